/*
 * Feeds a RecyclerView from a list of Movie objects. onCreateViewHolder inflates video_list_item
 * rows, and onBindViewHolder fills each row's name and loads its thumbnail with Glide. A row tap
 * passes that row's Movie to the OnVideoClickListener given at construction.
 */
package com.solledor.btsworld.btssong.btsvideocall.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solledor.btsworld.btssong.btsvideocall.R;
import com.solledor.btsworld.btssong.btsvideocall.api.Movie;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Binds each song to a row with its thumbnail and name; tapping a row hands its Movie to the
 * listener.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    private ArrayList<Movie> movies;
    private Context context;
    VideoAdapter.OnVideoClickListener listener;

    /**
     * Keeps the caller's list itself rather than a copy, so the count and the rows follow whatever
     * that list holds when they are read.
     */
    public VideoAdapter(Context context, ArrayList<Movie> movies, VideoAdapter.OnVideoClickListener videoClickListener) {
        this.context = context;
        this.movies = movies;
        listener = videoClickListener;
    }

    public int getItemCount() {
        return movies.size();
    }

    public void onBindViewHolder(VideoAdapter.VideoViewHolder videoHolder, int position) {
        // Reads the holder's adapter position instead of the position argument. The click handler
        // below reads it again at tap time, so a tapped row reports the Movie it holds at that
        // moment.
        Movie movie = movies.get(videoHolder.getAdapterPosition());
        videoHolder.name.setText(movie.getMovieName());
        Glide.with(context).load(movie.getThumbnail()).into(videoHolder.thumbnail);
        videoHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                listener.onSongClick(movies.get(videoHolder.getAdapterPosition()));
            }
        });
    }

    public VideoViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new VideoViewHolder(LayoutInflater.from(group.getContext()).inflate(R.layout.video_list_item, group, false));
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView name;

        public VideoViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);
            name = view.findViewById(R.id.movieName);
        }
    }

    public interface OnVideoClickListener {
        void onSongClick(Movie movie);
    }
}
