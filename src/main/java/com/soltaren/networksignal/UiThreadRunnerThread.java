package com.soltaren.networksignal;

// All UI related Updates
class UiThreadRunnerThread extends Thread {

    final ShowProgressListener listener;

    UiThreadRunnerThread(ShowProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {

        // This thread only hands the work on; every view change happens on the UI thread.
        listener.activity.runOnUiThread(new UiUpdateRunnable(this));

    }

}
