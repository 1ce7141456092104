package com.solledor.btsworld.btssong.btsvideocall;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/** A camera that another app holds: every open fails, as Camera.open does then. */
@Implements(Camera.class)
public class BusyCamera extends ShadowCamera {
    @Implementation
    protected static Camera open() {
        throw new RuntimeException("Fail to connect to camera service");
    }

    @Implementation
    protected static Camera open(int cameraId) {
        return open();
    }
}
