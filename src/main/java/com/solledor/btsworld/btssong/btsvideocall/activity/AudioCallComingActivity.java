/*
 * Shows an incoming audio call screen that rings from creation until destruction and displays a
 * large native ad. Both buttons first go through the shared interstitial manager: cancel then
 * closes the screen, while receive opens AudioCallActivity and closes this one. The ring player
 * lives in one field, created in onCreate and freed in onDestroy, so leaving by either button ends
 * the ring.
 */
package com.solledor.btsworld.btssong.btsvideocall.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.solledor.btsworld.btssong.btsvideocall.R;
import com.solledor.btsworld.btssong.btsvideocall.utils.InterstitialAdManager;
import com.solledor.btsworld.btssong.btsvideocall.utils.NativeAdHelper;

public class AudioCallComingActivity extends AppCompatActivity {
    ImageView cancelButton;
    ImageView receiveButton;
    FrameLayout adContainer;

    private MediaPlayer ringPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_call_coming);

        adContainer = findViewById(R.id.native_ad_containermain);

        // The native ad is loaded into the container looked up just above, using the large layout
        // type.
        NativeAdHelper.loadNativeAd(this, adContainer, NativeAdHelper.largeLayoutType);

        ringPlayer= MediaPlayer.create(this, R.raw.ring);
        // Ringing begins as soon as the screen is created and is stopped and freed only in
        // onDestroy.
        ringPlayer.start();


        cancelButton = findViewById(R.id.ivCallCut);
        receiveButton = findViewById(R.id.ivCallReceive);

        ImageView openQureka = findViewById(R.id.openQureka);



        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InterstitialAdManager.getInstance().showAdThenContinue(AudioCallComingActivity.this, new InterstitialAdManager.OnAdFinishedListener() {
                    @Override
                    public void onFinished() {
                        finish();
                    }
                });

            }
        });
        receiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Finishing after starting AudioCallActivity removes this screen from the back
                // stack, so going back from the call does not return to the ringing screen.
                InterstitialAdManager.getInstance().showAdThenContinue(AudioCallComingActivity.this, new InterstitialAdManager.OnAdFinishedListener() {
                    @Override
                    public void onFinished() {
                        Intent myIntent = new Intent(AudioCallComingActivity.this, AudioCallActivity.class);
                        AudioCallComingActivity.this.startActivity(myIntent);
                        finish();
                    }
                });

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stop comes before release; the player is not used after this.
        ringPlayer.stop();
        ringPlayer.release();

    }
}
