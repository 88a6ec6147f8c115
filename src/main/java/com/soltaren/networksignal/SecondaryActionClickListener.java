package com.soltaren.networksignal;

import android.view.View;

/**
 * Forwards the click to playbackControls.b().
 */
class SecondaryActionClickListener implements View.OnClickListener {
    final RecordActivity activity;

    SecondaryActionClickListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playbackControls.b();
    }

}
