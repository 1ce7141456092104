/*
 * A CountDownTimer that publishes the whole seconds left to a shared AppState counter on each
 * tick: mode 0 writes the launch count and any other mode writes the ad-show count. When the
 * countdown finishes, that same counter is reset to 0.
 */
package com.solledor.btsworld.btssong.btsvideocall.utils;

import android.os.CountDownTimer;
import android.util.Log;

public class TickCountDownTimer extends CountDownTimer {
    int mode;

    public TickCountDownTimer(long millisInFuture, long countDownInterval,int mode) {
        super(millisInFuture, countDownInterval);
        this.mode= mode;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division rounds down, e.g. 4500 ms left gives 4.
        int progress = (int) (millisUntilFinished / 1000);


        if (mode ==0){
            AppState.setLaunchCount(progress);

        }else {
            AppState.setAdShowCount(progress);
        }

        // Logs the launch count in every mode, even when the tick wrote the ad-show count.
        Log.e("MainCountDownTimer", "onTick: "+AppState.getLaunchCount() );


    }

    @Override
    public void onFinish() {
        // Resets the count that this mode's ticks wrote.
        if (mode ==0){
            AppState.setLaunchCount(0);
        }else {
            AppState.setAdShowCount(0);
        }

    }
}
