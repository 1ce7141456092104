package com.solledor.btsworld.btssong.btsvideocall.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solledor.btsworld.btssong.btsvideocall.R

/**
 * Shows the app's privacy policy; opened from the drawer's privacy item.
 */
class PrivacyPolicyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)
    }
}
