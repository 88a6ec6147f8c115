/*
 * Starts voice recognition when the voice button is tapped; any exception is printed and the tap
 * otherwise has no effect.
 */
package com.soltaren.networksignal;

import android.view.View;

class VoiceSearchClickListener implements View.OnClickListener {
    final SearchActivity activity;

    VoiceSearchClickListener(SearchActivity activity) {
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
