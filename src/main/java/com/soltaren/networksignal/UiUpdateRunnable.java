/*
 * Runs on the UI thread to begin a measurement. It hides the chart image and the zoom, save and
 * export buttons, sets the activity's measuring flag, swaps the Start and Stop states and launches
 * a new SignalPollTask on the parallel executor.
 */
package com.soltaren.networksignal;

import android.os.AsyncTask;
import android.view.View;

// All UI related Updates
class UiUpdateRunnable implements Runnable {

    final UiThreadRunnerThread thread;

    UiUpdateRunnable(UiThreadRunnerThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {

        try {

            if (thread.listener.activity.imageChartContainer.isShown()) {
                thread.listener.activity.imageChartContainer.setVisibility(View.GONE);
            }

            thread.listener.activity.measuring = true;

            // Hide the menu buttons
            thread.listener.activity.zoomInButton.setVisibility(View.GONE);
            thread.listener.activity.zoomOutButton.setVisibility(View.GONE);
            thread.listener.activity.saveButton.setVisibility(View.GONE);
            thread.listener.activity.exportExcelButton.setVisibility(View.GONE);
            thread.listener.activity.zoomInButton.clearAnimation();
            thread.listener.activity.zoomOutButton.clearAnimation();
            thread.listener.activity.exportExcelButton.clearAnimation();

            thread.listener.activity.startButton.setEnabled(false);
            thread.listener.activity.stopButton.setEnabled(true);

            // A new task is created on each start because an AsyncTask instance can only be
            // executed once.
            thread.listener.activity.signalPollTask = new SignalPollTask(thread.listener.activity);
            thread.listener.activity.signalPollTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Outside the try block, so the loading dialog is dismissed even when starting the
        // measurement throws.
        thread.listener.activity.loadingDialog.dismiss();

    }


}
