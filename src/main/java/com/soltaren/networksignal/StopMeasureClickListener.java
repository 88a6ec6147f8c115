/*
 * Stops a live measurement. It disables Stop, enables Start, cancels the polling task with
 * interruption so its one-second sleep ends at once, and clears the activity's measuring flag. It
 * then shows the zoom and save buttons again, each with a slide-in animation.
 */
package com.soltaren.networksignal;

import android.graphics.Color;
import android.view.View;

import com.soltaren.networksignal.util.AppTheme;

class StopMeasureClickListener implements View.OnClickListener {

    final MainActivity activity;

    StopMeasureClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Cancel the task
        activity.stopButton.setEnabled(false);
        activity.startButton.setEnabled(true);
        activity.signalPollTask.cancel(true);
        activity.measuring = false;

        activity.plotView.b(Color.WHITE);
        activity.zoomInButton.setVisibility(View.VISIBLE);
        activity.zoomInButton.startAnimation(AppTheme.createSlideInAnimation());
        activity.zoomOutButton.setVisibility(View.VISIBLE);
        activity.zoomOutButton.startAnimation(AppTheme.createSlideInAnimation());
        activity.saveButton.setVisibility(View.VISIBLE);
        activity.saveButton.startAnimation(AppTheme.createSlideInAnimation());

    }

}
