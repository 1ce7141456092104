/*
 * Reads the file names under assets/wallpapers into a list that WallpaperAdapter shows, with this
 * activity as its click listener. onWallpaperClick opens the tapped file from the same folder and
 * hands its bytes to WallpaperManager.
 */
package com.solledor.btsworld.btssong.btsvideocall.activity;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solledor.btsworld.btssong.btsvideocall.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the pictures in assets/wallpapers; tapping one sets it as the device wallpaper.
 */
public class WallpaperActivity extends AppCompatActivity implements WallpaperAdapter.OnWallpaperClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);

        ArrayList<String> wallpapers = new ArrayList<>();
        // If listing the folder throws, the error is printed and the list stays empty, so the
        // screen opens with no rows.
        try {
            wallpapers.addAll(Arrays.asList(getAssets().list("wallpapers")));
        } catch (IOException e) {
            e.printStackTrace();
        }

        RecyclerView wallpapersRecyclerView = findViewById(R.id.wallpapersRV);
        wallpapersRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        wallpapersRecyclerView.setAdapter(new WallpaperAdapter(this, wallpapers, this));

        findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onWallpaperClick(String fileName) {
        // The path joins the folder with a name taken from the listing. Try-with-resources closes
        // the stream after setStream, whether or not setStream throws.
        try (InputStream wallpaper = getAssets().open("wallpapers/" + fileName)) {
            WallpaperManager.getInstance(this).setStream(wallpaper);
            Toast.makeText(this, "Wallpaper set", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            // A failed open or set only prints the error, and no toast appears.
            e.printStackTrace();
        }
    }
}
