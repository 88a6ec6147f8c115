/*
 * Decline button of EulaActivity: finishes with RESULT_CANCELED and stores nothing, so
 * EulaPageFragment keeps the welcome screen open.
 */
package com.soltaren.networksignal;

import android.app.Activity;
import android.view.View;

class EulaDeclineListener implements View.OnClickListener {

    final EulaActivity activity;

    EulaDeclineListener(final EulaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

}
