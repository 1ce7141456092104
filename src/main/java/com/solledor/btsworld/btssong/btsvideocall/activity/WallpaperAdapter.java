/*
 * Shows wallpaper images whose file names come from the caller's list, loading each one from the
 * app's assets/wallpapers folder with Glide. Each view holder keeps the Glide target of its latest
 * load so the next bind of that row can cancel it. A tap on an image hands the file name back
 * through OnWallpaperClickListener.
 */
package com.solledor.btsworld.btssong.btsvideocall.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solledor.btsworld.btssong.btsvideocall.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;

public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder>{
    /**
     * Bare file names under assets/wallpapers; getItemCount and both lookups below read this same
     * list object.
     */
    private ArrayList<String> wallpapers;
    private Context context;
    WallpaperAdapter.OnWallpaperClickListener listener;




    public WallpaperAdapter(Context context, ArrayList<String> wallpapers, WallpaperAdapter.OnWallpaperClickListener wallpaperClickListener) {
        this.context = context;
        this.wallpapers = wallpapers;
        listener = wallpaperClickListener;
        Log.e("WallPaperAdapter", "WallPaperAdapter: "+wallpapers.size() );
    }



    public int getItemCount() {
        return wallpapers.size();
    }

    public void onBindViewHolder(WallpaperAdapter.WallpaperViewHolder wallpaperHolder, int position) {
        // A rebound row cancels its earlier load, so that load can't finish last over this one.
        Glide.with(context).clear(wallpaperHolder.target);
        // The file name is read at the holder's current adapter position, and the loading panel is
        // hidden only once a drawable arrives, so it stays visible while the load is pending.
        wallpaperHolder.target = Glide.with(context).load(Uri.parse("file:///android_asset/wallpapers/" + wallpapers.get(wallpaperHolder.getAdapterPosition()))).into(new CustomTarget<Drawable>() {
            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                wallpaperHolder.loadingPanel.setVisibility(View.GONE);
                wallpaperHolder.image.setImageDrawable(drawable);
            }

            // A cancelled load's drawable is freed, so the row lets go of it until the new load
            // completes.
            public void onLoadCleared(Drawable drawable) {
                wallpaperHolder.image.setImageDrawable(drawable);
            }
        });
        wallpaperHolder.image.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The position is looked up at click time rather than bind time, so a row that
                // moved since binding reports the name now at its position.
                listener.onWallpaperClick(wallpapers.get(wallpaperHolder.getAdapterPosition()));
            }
        });
    }

    public WallpaperViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        return new WallpaperViewHolder(LayoutInflater.from(group.getContext()).inflate(R.layout.wallpaper_list_item, group, false));
    }

    class WallpaperViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        RelativeLayout loadingPanel;
        /**
         * Target of this row's latest Glide load, replaced on every bind so the next bind can
         * clear it.
         */
        CustomTarget<Drawable> target;

        public WallpaperViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imageView);
            loadingPanel = view.findViewById(R.id.loadingPanel);
        }
    }

    /**
     * Receives the bare file name of the tapped wallpaper, without the asset path prefix.
     */
    interface OnWallpaperClickListener {
        void onWallpaperClick(String fileName);
    }
}
