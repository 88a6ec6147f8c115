/*
 * Worker thread whose only job is to post a UiUpdateRunnable onto the UI thread of the start
 * listener's activity.
 */
package com.soltaren.networksignal;

class UiThreadRunnerThread extends Thread {

    final StartMeasureClickListener listener;

    UiThreadRunnerThread(StartMeasureClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {

        listener.activity.runOnUiThread(new UiUpdateRunnable(this));

    }

}
