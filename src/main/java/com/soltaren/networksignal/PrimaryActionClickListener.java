package com.soltaren.networksignal;

import android.view.View;

/**
 * Forwards the click to playbackControls.a().
 */
class PrimaryActionClickListener implements View.OnClickListener {
    final RecordActivity activity;

    PrimaryActionClickListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playbackControls.a();
    }

}
