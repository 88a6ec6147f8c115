/*
 * Deletes the shown recording when the dialog button is pressed. It removes the database row and
 * the exported spreadsheet file, then returns to MainActivity. If anything throws, the user stays
 * on this screen and sees an error toast.
 */
package com.soltaren.networksignal;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import java.io.File;

class DeleteRecordingClickListener implements android.content.DialogInterface.OnClickListener {
    final AboutRecordActivity activity;

    DeleteRecordingClickListener(AboutRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            activity.database.open();
            activity.database.deleteRecording(activity.recording.getId());
            new File(activity.recording.getExcelPath()).delete();
        } catch (Exception e) {
            e.printStackTrace();
            // Not deleted: the user stays on this screen and is told so.
            Toast.makeText(activity, R.string.Error, Toast.LENGTH_SHORT).show();
            return;
        } finally {
            // Runs on both paths, including after the catch's return, so the database is closed
            // before any navigation.
            activity.database.close();
        }
        Intent listIntent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP closes activities above an existing MainActivity in the task, so Back does not
        // lead to the deleted recording.
        listIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(listIntent);
        activity.overridePendingTransition(R.anim.slide_left_to_right, R.anim.slide_right_to_left);

    }
}
