/*
 * Runs a themed video call screen: a clip picked at random is streamed and looped in a VideoView
 * while a CameraPreview shows the user's camera. onCreate sets up the camera through
 * setupCameraPreview, wires the cut, video and mic buttons, and points the VideoView at the clip;
 * onResume then starts playback and onPause pauses it. The camera field and useFrontCamera flag
 * are shared by the find, release, switch and open methods, and the lifecycle methods release and
 * reopen the camera across pauses. The cut button leaves only after the shared interstitial
 * manager finishes its ad step.
 */
package com.solledor.btsworld.btssong.btsvideocall.activity;

import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.solledor.btsworld.btssong.btsvideocall.R;
import com.solledor.btsworld.btssong.btsvideocall.utils.CameraPreview;
import com.solledor.btsworld.btssong.btsvideocall.utils.InterstitialAdManager;

import java.util.Random;

public class MessangerThemeActivity extends AppCompatActivity {
    /**
     * toggleOn and micOn only choose the icons drawn on their buttons.
     */
    public Boolean toggleOn = true;
    public Boolean micOn = true;
    public ImageView videoButton,micButton;
    public VideoView videoView;
    private Camera camera;
    private CameraPreview cameraPreview;
    /**
     * The find methods are its only writers, so it reflects the facing found last, not the default
     * camera opened first.
     */
    private boolean useFrontCamera = false;

    private int findBackCameraId() {
        int cameraId = -1;
        int numberOfCameras = Camera.getNumberOfCameras();
        int i = 0;
        while (i < numberOfCameras) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                this.useFrontCamera = false;
                return i;
            }
            i++;
        }
        return cameraId;
    }

    /**
     * Scans ids from 0 and returns the first front-facing one, setting the flag; with no front
     * camera it returns -1 and the flag keeps its value.
     */
    private int findFrontCameraId() {
        int cameraId = -1;
        int numberOfCameras = Camera.getNumberOfCameras();
        int i = 0;
        while (i < numberOfCameras) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                this.useFrontCamera = true;
                return i;
            }
            i++;
        }
        return cameraId;
    }

    private void setupCameraPreview() {

        // The screen is kept on while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        try {
            this.camera = Camera.open();
            this.camera.setDisplayOrientation(90);
        }catch (Exception e){
            e.printStackTrace();
        }



        LinearLayout preView = findViewById(R.id.cPreview);
        LinearLayout preViewHiger = findViewById(R.id.cPreviewHiger);
        this.cameraPreview = new CameraPreview(this, this.camera);


        // Build O is API 26: from there on the preview sits in cPreviewHiger, below it in
        // cPreview.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            preViewHiger.addView(this.cameraPreview);
        } else {
            preView.addView(this.cameraPreview);
        }



        findViewById(R.id.btnSwitch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessangerThemeActivity.this.switchCamera();
            }
        });
        // With the flag false at start, this switch releases the default camera and opens the
        // front one on devices with two or more cameras; any exception here reaches the catch in
        // onCreate.
        this.camera.startPreview();
        switchCamera();
    }

    /**
     * Stops the preview, detaches the callback and releases the camera, then nulls the field so
     * repeat calls do nothing and onResume knows to reopen.
     */
    private void releaseCamera() {
        if (this.camera != null) {
            this.camera.stopPreview();
            this.camera.setPreviewCallback(null);
            this.camera.release();
            this.camera = null;
        }
    }


    public void switchCamera() {
        if (Camera.getNumberOfCameras() > 1) {
            releaseCamera();
            openSelectedCamera();
        }
    }

    public void openSelectedCamera() {
        try {
            int cameraId;
            // Picks the opposite facing from the flag; since the find call rewrites the flag,
            // alternate calls go back and front. If no camera faces that way, or opening throws,
            // camera stays null.
            if (this.useFrontCamera) {
                cameraId = findBackCameraId();
                if (cameraId >= 0) {
                    this.camera = Camera.open(cameraId);
                    this.camera.setDisplayOrientation(90);
                    this.cameraPreview.restartPreview(this.camera);
                }
                return;
            }
            cameraId = findFrontCameraId();
            if (cameraId >= 0) {
                this.camera = Camera.open(cameraId);
                this.camera.setDisplayOrientation(90);
                this.cameraPreview.restartPreview(this.camera);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messanger_theme);

        try {
            setupCameraPreview();

        }catch (Exception e){
            e.printStackTrace();
        }

        videoButton = findViewById(R.id.btnShowVideo);
        micButton = findViewById(R.id.btnMic);



        findViewById(R.id.btnCut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InterstitialAdManager.getInstance().showAdThenContinue(MessangerThemeActivity.this, new InterstitialAdManager.OnAdFinishedListener() {
                    @Override
                    public void onFinished() {
                        finish();
                    }
                });

            }
        });




        videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping alternates toggleOn between the no-video and video icons; nothing else
                // changes.
                if(toggleOn){
                    videoButton.setBackgroundResource(R.drawable.messanger_novideo);
                    toggleOn=false;
                }else{
                    videoButton.setBackgroundResource(R.drawable.messanger_video);
                    toggleOn=true;
                }
            }
        });

        micButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping alternates micOn between the mic-off and mic icons.
                if(micOn){
                    micButton.setBackgroundResource(R.drawable.messanger_microphone_off);
                    micOn=false;
                }else{
                    micButton.setBackgroundResource(R.drawable.messanger_microphone);
                    micOn=true;
                }
            }
        });


        // stream a randomly chosen clip and loop it
        Random random= new Random();
        // The bound 18 gives clip numbers 0 to 17; for example clip 12 names bts12.mp4.
        int clip= random.nextInt(18);
        String videoFile="bts"+clip+".mp4";
        String url="https://media.example/BTS/"+videoFile;

        videoView = findViewById(R.id.simpleVideoView);

        videoView.setVideoURI(Uri.parse(url));

        // With no media controller the user gets no playback controls.
        videoView.setMediaController(null);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.start();
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
            }
        });



    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.videoView != null) {
            this.videoView.pause();
        }
        try {
            releaseCamera();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after onCreate is what starts the clip; later resumes restart playback
        // after onPause paused it.
        if (this.videoView != null) {
            this.videoView.start();
        }
        try {
            // A null camera means onPause released it; the last selected camera is reopened.
            if (this.camera == null) {
                this.camera = Camera.open(this.useFrontCamera ? findFrontCameraId() : findBackCameraId());
                this.camera.setDisplayOrientation(90);
                this.cameraPreview.restartPreview(this.camera);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
