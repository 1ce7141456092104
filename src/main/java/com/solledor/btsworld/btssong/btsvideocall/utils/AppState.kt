/*
 * Shared process-wide state; AdBanner reads config and adShowCount to choose a banner.
 */
package com.solledor.btsworld.btssong.btsvideocall.utils

import com.solledor.btsworld.btssong.btsvideocall.api.AppConfig

object AppState {

    @JvmStatic
    var launchCount = 0
    @JvmStatic
    var adShowCount = 0
    @JvmStatic
    var config: AppConfig? = null
}
