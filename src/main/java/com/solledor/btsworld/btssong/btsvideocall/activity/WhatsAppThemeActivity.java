package com.solledor.btsworld.btssong.btsvideocall.activity;

/**
 * The same fake call as DuoThemeActivity, with its layout; CameraActivity opens it for its tab.
 */
public class WhatsAppThemeActivity extends DuoThemeActivity {
}
