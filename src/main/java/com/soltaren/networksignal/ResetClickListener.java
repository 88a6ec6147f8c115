package com.soltaren.networksignal;

import android.view.View;

import com.soltaren.networksignal.util.AppTheme;

class ResetClickListener implements View.OnClickListener {

    final MainActivity activity;

    ResetClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Cancel the task
        activity.stopButton.setEnabled(false);
        activity.startButton.setEnabled(true);
        // Throws if no measurement task was started yet.
        activity.chartTask.cancel(true);
        activity.measuring = false;

        // Here -1 is passed to b on the plot view.
        activity.plotView.b(-1);
        activity.zoomInButton.setVisibility(View.VISIBLE);
        activity.zoomInButton.startAnimation(AppTheme.createSlideInAnimation());
        activity.zoomOutButton.setVisibility(View.VISIBLE);
        activity.zoomOutButton.startAnimation(AppTheme.createSlideInAnimation());
        activity.saveButton.setVisibility(View.VISIBLE);
        activity.saveButton.startAnimation(AppTheme.createSlideInAnimation());

    }

}
