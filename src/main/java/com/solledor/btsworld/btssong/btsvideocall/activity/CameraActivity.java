/*
 * Shows a live camera preview for a video call screen beside a large native ad, with buttons to
 * move on to a themed call screen or to end the call. setupCamera opens the default camera, adds a
 * CameraPreview, wires both buttons, then starts the preview and switches facing once. The camera
 * field and the useFrontCamera flag tie the camera methods together, and callEnded links the theme
 * button to onResume.
 */
package com.solledor.btsworld.btssong.btsvideocall.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.solledor.btsworld.btssong.btsvideocall.MainActivity;
import com.solledor.btsworld.btssong.btsvideocall.R;
import com.solledor.btsworld.btssong.btsvideocall.utils.CameraPreview;
import com.solledor.btsworld.btssong.btsvideocall.utils.InterstitialAdManager;
import com.solledor.btsworld.btssong.btsvideocall.utils.NativeAdHelper;
import com.solledor.btsworld.btssong.btsvideocall.utils.SoundService;
import com.solledor.btsworld.btssong.btsvideocall.utils.SongRepository;

public class CameraActivity extends AppCompatActivity {

    public Boolean callEnded=false;

    private Camera camera;
    private CameraPreview cameraPreview;

    /**
     * Written only by the two find methods, so it tracks the facing of the last camera found, not
     * of the default camera opened in setupCamera.
     */
    private boolean useFrontCamera = false;
    FrameLayout adContainer;

    /**
     * Scans camera ids from 0 upward and returns the first back-facing one, clearing the flag;
     * with no back camera it returns -1 and leaves the flag as it was.
     */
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
     * Mirror of findBackCameraId for the front camera: the first front-facing id sets the flag,
     * otherwise -1.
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


    /**
     * Nulling the field after release makes a second call do nothing and tells onResume to reopen
     * a camera.
     */
    private void releaseCamera() {
        if (this.camera != null) {
            this.camera.stopPreview();
            this.camera.setPreviewCallback(null);
            this.camera.release();
            this.camera = null;
        }
    }

    private void setupCamera() {

        // An open failure is only logged; the buttons below are set up all the same.
        try {
            this.camera = Camera.open();
            this.camera.setDisplayOrientation(90);
        }catch (Exception e){
            Log.e("cccaaaaaattttccchhh", "startCameraAc: ");
            e.printStackTrace();
        }

        this.cameraPreview = new CameraPreview(this, this.camera);
        ((LinearLayout) findViewById(R.id.cPreview)).addView(this.cameraPreview);


        // Tab values 1 to 4 each start one theme activity, for example 3 opens
        // SnapChatThemeActivity; any other value starts nothing, though the sound service is still
        // stopped and callEnded still set.
        findViewById(R.id.btnCam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                   stopService(new Intent(CameraActivity.this, SoundService.class));
                   callEnded=true;
                   if(SongRepository.getSelectedTab() == 1){
                       startActivity(new Intent(CameraActivity.this,WhatsAppThemeActivity.class));
                   }else if(SongRepository.getSelectedTab() == 2){
                       startActivity(new Intent(CameraActivity.this,MessangerThemeActivity.class));
                   }else if(SongRepository.getSelectedTab() == 3){
                       startActivity(new Intent(CameraActivity.this,SnapChatThemeActivity.class));
                   }else if(SongRepository.getSelectedTab() == 4){
                       startActivity(new Intent(CameraActivity.this,DuoThemeActivity.class));
                   }


            }
        });

        // CLEAR_TOP brings an existing MainActivity in the task forward and removes the screens
        // above it; FromVideo is passed as true, and this screen finishes.
        findViewById(R.id.btnEndCall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InterstitialAdManager.getInstance().showAdThenContinue(CameraActivity.this, new InterstitialAdManager.OnAdFinishedListener() {
                    @Override
                    public void onFinished() {
                        Log.e("ISSSSOPTIONS", "onFacebookClosed: ");
                        stopService(new Intent(CameraActivity.this, SoundService.class));
                        Intent intent=new Intent(CameraActivity.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("FromVideo",true);
                        startActivity(intent);

                        finish();
                    }
                });

            }
        });

        // The flag starts false, so on a device with two or more cameras this first switch
        // releases the default camera and opens the front one if there is one, setting the flag to
        // true; with one camera the default stays open.
        try {
            this.camera.startPreview();
            switchCamera();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only devices with more than one camera switch; the current camera is released before the
     * other one is opened.
     */
    public void switchCamera() {
        if (Camera.getNumberOfCameras() > 1) {
            releaseCamera();
            openSelectedCamera();
        }
    }

    // opens the camera facing the other way from the current one
    public void openSelectedCamera() {
        // A true flag means the front camera was found last, so the back one is sought, and the
        // find call flips the flag for the next switch. With no camera facing that way, nothing
        // opens and camera stays null.
        if (this.useFrontCamera) {
            int cameraId = findBackCameraId();
            if (cameraId >= 0) {
                this.camera = Camera.open(cameraId);
                this.camera.setDisplayOrientation(90);
                this.cameraPreview.restartPreview(this.camera);
            }
            return;
        }
        int cameraId = findFrontCameraId();
        if (cameraId >= 0) {
            this.camera = Camera.open(cameraId);
            this.camera.setDisplayOrientation(90);
            this.cameraPreview.restartPreview(this.camera);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        adContainer = findViewById(R.id.native_ad_containermain);

        NativeAdHelper.loadNativeAd(this, adContainer, NativeAdHelper.largeLayoutType);
        setupCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set by the theme button: coming back here sends the user to MainActivity in a new task
        // and finishes this screen.
        if(callEnded){

            Intent intent=new Intent(getApplicationContext(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();

        }
        // The camera selected before the pause is reopened; a failure to open it is only logged.
        try {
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
