/*
 * A SurfaceView that shows the live preview of an android.hardware.Camera given by the caller. The
 * preview starts when the surface is created and is restarted on every surface size or format
 * change, and restartPreview lets the caller swap in another camera while the surface exists.
 * surfaceDestroyed does nothing, so the camera is neither stopped nor released here.
 */
package com.solledor.btsworld.btssong.btsvideocall.utils;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private Camera camera;
    private SurfaceHolder holder;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        holder = getHolder();
        this.camera = camera;
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * Stops the current camera's preview, ignoring failures, then switches to newCamera and starts
     * it on this surface; with no surface yet the call does nothing and the camera is not swapped.
     */
    public void restartPreview(Camera newCamera) {
        if (holder.getSurface() != null) {
            try {
                camera.stopPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
            setCamera(newCamera);
            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (Exception e) {
                Log.d("View", "Error starting camera preview: " + e.getMessage());
            }
        }
    }

    /**
     * Only stores the camera; the preview moves to it only through restartPreview or the next
     * surface event.
     */
    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    /**
     * Restarts with the same camera so the preview follows the new surface size or format.
     */
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        restartPreview(camera);
    }

    /**
     * With no camera set yet the surface is left empty.
     */
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        try {
            if (camera != null) {
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }
}
