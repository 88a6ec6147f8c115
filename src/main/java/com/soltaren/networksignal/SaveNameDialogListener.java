/*
 * Confirm handler for the record-name dialog: copies the typed name to MainActivity and starts an
 * export task.
 */
package com.soltaren.networksignal;

import android.content.DialogInterface;
import android.os.AsyncTask;

class SaveNameDialogListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    SaveNameDialogListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        activity.recordName = activity.recordNameInput.getText().toString();

        // An empty name starts no export, though recordName still holds the empty string.
        if (!activity.recordName.isEmpty()) {

            activity.exportTask = new ExportExcelTask(activity);
            // THREAD_POOL_EXECUTOR runs it alongside other AsyncTasks instead of queueing
            // serially; it takes no arguments.
            activity.exportTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);

        }
    }
}
