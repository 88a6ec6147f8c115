package com.soltaren.networksignal;

import android.view.View;

/**
 * Saves a screenshot of the recording.
 */
class SaveClickListener implements View.OnClickListener {
    final RecordActivity activity;

    SaveClickListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveScreenshot();
    }
}
