/*
 * Finish handler of the welcome flow: stores terms acceptance in AppPrefs, then asks
 * WelcomeActivity to open the main screen.
 */
package com.soltaren.networksignal;

import android.view.View;

import com.soltaren.networksignal.util.AppPrefs;

class WelcomeFinishListener implements View.OnClickListener {

    final WelcomeActivity activity;

    WelcomeFinishListener(WelcomeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(final View v) {
        AppPrefs.setTosAccepted(activity);
        activity.openMainActivity();
    }
}
