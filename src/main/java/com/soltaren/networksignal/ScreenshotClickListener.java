/*
 * Forwards every click to saveScreenshot() on the RecordActivity passed in, whichever view was
 * clicked.
 */
package com.soltaren.networksignal;

import android.view.View;

class ScreenshotClickListener implements View.OnClickListener {
    final RecordActivity activity;

    ScreenshotClickListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveScreenshot();
    }
}
