/*
 * Applies a new recording name from the dialog's text field. It saves the name to the database,
 * updates the action bar title, refreshes sharing and renames the report, then shows a
 * confirmation toast. An empty name is ignored. On any exception the rename dialog is shown again,
 * with an error toast naming the rejected title.
 */
package com.soltaren.networksignal;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

class RenameClickListener implements DialogInterface.OnClickListener {
    final RecordActivity activity;
    final EditText titleInput;

    RenameClickListener(RecordActivity activity, EditText titleInput) {
        this.activity = activity;
        this.titleInput = titleInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String title = titleInput.getText().toString();
        if (!title.equals("")) {
            try {
                activity.recordDatabase.open();
                // The in-memory recording is renamed before the database update, so it keeps the
                // new name even if updateRecording throws.
                activity.recording.setName(title);
                activity.recordDatabase.updateRecording(activity.recording);
                activity.getSupportActionBar().setTitle(title);
                activity.shareRecording();
                activity.renameReport();
                Toast.makeText(activity, activity.getResources().getString(R.string.Update) + " !", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
                activity.showRenameDialog();
                Toast.makeText(activity, activity.getResources().getString(R.string.Error) + " : " + title, Toast.LENGTH_SHORT).show();
            } finally {
                // Closes the database on success and on failure alike.
                activity.recordDatabase.close();
            }
        }
    }
}
