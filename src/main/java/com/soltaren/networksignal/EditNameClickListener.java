/*
 * View click listener that hands the tap to RecordActivity.showRenameDialog, keeping the rename
 * flow inside the activity.
 */
package com.soltaren.networksignal;

import android.view.View;

class EditNameClickListener implements View.OnClickListener {
    final RecordActivity activity;

    EditNameClickListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showRenameDialog();
    }
}
