package com.solledor.btsworld.btssong.btsvideocall.activity;

/**
 * The same fake call as MessangerThemeActivity, with its layout; CameraActivity opens it for its tab.
 */
public class SnapChatThemeActivity extends MessangerThemeActivity {
}
