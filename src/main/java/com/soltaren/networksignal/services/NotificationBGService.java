/*
 * Background service that watches signal strength and posts a no-signal notification. onCreate
 * registers a SignalStrengthListener and records whether the phone is GSM or CDMA. The listener
 * reads those flags to turn each update into a signal value and calls showNoSignalNotification
 * when that value is 0. onDestroy removes the listener.
 */
package com.soltaren.networksignal.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.soltaren.networksignal.MainActivity;
import com.soltaren.networksignal.R;

public class NotificationBGService extends Service {
    private TelephonyManager telephony;
    private SignalStrengthListener phoneListener;
    SignalStrength signalStrength;
    /**
     * A fixed id, so each new no-signal notification replaces the one already shown instead of
     * adding another.
     */
    int  notificationId = 1;
    /**
     * If the phone is neither GSM nor CDMA, both stay false, and the listener then treats every
     * update as no signal.
     */
    boolean isGsm = false;
    boolean isCdma = false;

    public NotificationBGService() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * START_STICKY asks the system to re-create the service if it kills it.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {

        return START_STICKY;
    }

    public void onCreate() {
        try {
            telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            phoneListener = new SignalStrengthListener(this);

            telephony.listen(phoneListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);

            if (telephony.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
                isGsm = true;
            } else if (telephony.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {

                isCdma = true;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onDestroy() {
        try {

            telephony.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }

    final void showNoSignalNotification() {
        // The vibration pattern starts with a 500 ms wait, then alternates 500 ms on and 500 ms
        // off. The LED blinks red, 3 s on and 3 s off.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                NotificationBGService.this)
                .setSmallIcon(R.drawable.no_signal)
                .setContentTitle(getString(R.string.app_name))
                .setVibrate(new long[] { 500, 500, 500, 500, 500 })
                .setLights(Color.RED, 3000, 3000)
                .setContentText(getString(R.string.NoSignal));

        // Opens the main activity when the notification is tapped
        Intent resultIntent = new Intent(this, MainActivity.class);

        // Back stack for the started activity
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);

        // The parent stack declared for MainActivity in the manifest is added first, so Back from
        // the opened activity goes up through those parents.
        stackBuilder.addParentStack(MainActivity.class);

        stackBuilder.addNextIntent(resultIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and updates its extras
        // on each call.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,
                PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(resultPendingIntent);
        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        mNotifyMgr.notify(notificationId, builder.build());
    }
}
