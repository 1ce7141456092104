/*
 * Plays a short audio call: on creation one of two bundled tracks is picked at random and started,
 * and the cut button shows an interstitial ad through the shared manager before closing the
 * screen. The player created in onCreate is stopped and released in onDestroy, so the two methods
 * share that one field.
 */
package com.solledor.btsworld.btssong.btsvideocall.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solledor.btsworld.btssong.btsvideocall.R;
import com.solledor.btsworld.btssong.btsvideocall.utils.InterstitialAdManager;

import java.util.Random;

public class AudioCallActivity extends AppCompatActivity {

    ImageView cutButton;

    private MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_call);

        // pick one of the two audio tracks at random
        Random random= new Random();
        // nextInt(2) returns 0 or 1, so one of the two branches always sets player; for example 1
        // selects bts2.
        int track= random.nextInt(2);
        if(track==0){
             player= MediaPlayer.create(this, R.raw.bts1);
        }else if(track==1){
             player= MediaPlayer.create(this, R.raw.bts2);
        }
        player.start();

        TextView durationElapsed = findViewById(R.id.callDuration);

        cutButton = findViewById(R.id.callAudioCut);

        cutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // finish runs only from the listener, after the ad manager reports that its ad
                // step is done.
                InterstitialAdManager.getInstance().showAdThenContinue(AudioCallActivity.this, new InterstitialAdManager.OnAdFinishedListener() {
                    @Override
                    public void onFinished() {

                        finish();
                    }
                });

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops and frees the chosen track when the screen is destroyed, whether it closed through
        // the cut button or otherwise.
        player.stop();
        player.release();

    }
}
