/*
 * Plays a looping ring sound, vibrates and brings up CameraActivity in a new task when started.
 * onCreate prepares the player, starts the vibration and launches the activity, and each start
 * command then starts playback. onDestroy cancels the vibration and stops and releases the player.
 */
package com.solledor.btsworld.btssong.btsvideocall.utils;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.Vibrator;

import com.solledor.btsworld.btssong.btsvideocall.R;
import com.solledor.btsworld.btssong.btsvideocall.activity.CameraActivity;

public class SoundService extends Service {
    private MediaPlayer mediaPlayer;
    private Vibrator vibrator;

    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onCreate() {
        mediaPlayer = MediaPlayer.create(this, R.raw.ring);
        mediaPlayer.setLooping(true);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern alternates off and on times in milliseconds after a 0 ms start: eight
        // one-second buzzes separated by one-second pauses, about 16 seconds in all; -1 plays it
        // once.
        vibrator.vibrate(new long[]{0, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000}, -1);
        Intent intent = new Intent(getApplicationContext(), CameraActivity.class);
        // Needed to start an activity from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
    }

    public void onDestroy() {
        vibrator.cancel();
        mediaPlayer.stop();
        mediaPlayer.release();
        stopSelf();
        super.onDestroy();
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        mediaPlayer.start();
        // If the system kills the service, it is not recreated.
        return Service.START_NOT_STICKY;
    }
}
