/*
 * Accept button of EulaActivity: stores acceptance in AppPrefs, then finishes with RESULT_OK,
 * which EulaPageFragment.onActivityResult takes as the signal to open MainActivity.
 */
package com.soltaren.networksignal;

import android.app.Activity;
import android.view.View;

import com.soltaren.networksignal.util.AppPrefs;

class EulaAcceptListener implements View.OnClickListener {

    final EulaActivity activity;

    EulaAcceptListener(final EulaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        AppPrefs.setTosAccepted(activity);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

}
