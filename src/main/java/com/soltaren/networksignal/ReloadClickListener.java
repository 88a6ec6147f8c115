package com.soltaren.networksignal;

import android.view.View;

/**
 * Opens the rename dialog.
 */
class ReloadClickListener implements View.OnClickListener {
    final RecordActivity activity;

    ReloadClickListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showRenameDialog();
    }
}
