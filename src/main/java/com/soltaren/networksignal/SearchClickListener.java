package com.soltaren.networksignal;

import android.view.View;

/**
 * Starts voice search; any failure is only logged.
 */
class SearchClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.startVoiceRecognition();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
