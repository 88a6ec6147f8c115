/*
 * Click handler that forwards every click on its view to the main activity's showSaveDialog.
 */
package com.soltaren.networksignal;

import android.view.View;

class SaveRecordClickListener implements View.OnClickListener {

    final MainActivity activity;

    SaveRecordClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSaveDialog();
    }

}
