/*
 * Waits for an intent with one fixed action and, after the delay in milliseconds taken from its
 * "Data" extra, starts SoundService with the "card" extra passed along.
 */
package com.solledor.btsworld.btssong.btsvideocall.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Timer;
import java.util.TimerTask;

public class BroadcastReceivers extends BroadcastReceiver {
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("com.solledor.btsworld.btssong.btsvideocall")) {
            // A missing "Data" extra reads as 0, so the task then runs at once.
            final int delay = intent.getExtras().getInt("Data");
            final int card = intent.getExtras().getInt("card");
            // The service is started from the Timer's background thread once the delay passes.
            new Timer().schedule(new TimerTask() {
                public void run() {
                    Intent intent = new Intent(context, SoundService.class);
                    intent.putExtra("card", card);
                    context.startService(intent);
                }
            }, delay);
        }

    }
}
