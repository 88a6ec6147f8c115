/*
 * Dialog click listener that opens a file in an outside viewer app. With actionType 0 it sends an
 * ACTION_VIEW intent for filePath with an image MIME type; any other actionType does nothing.
 */
package com.soltaren.networksignal;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

class OpenFileClickListener implements DialogInterface.OnClickListener {
    final RecordActivity activity;
    final int actionType;
    final String filePath;

    OpenFileClickListener(RecordActivity activity, int actionType, String filePath) {
        this.activity = activity;
        this.actionType = actionType;
        this.filePath = filePath;
    }

    public void onClick(DialogInterface dialog, int id) {

        Intent openFile;
        if (actionType == 0) {
            try {
                File file = new File(filePath);
                openFile = new Intent(Intent.ACTION_VIEW);
                openFile.setDataAndType(Uri.fromFile(file), "image/*");
                activity.startActivity(openFile);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(activity, R.string.NoApplicationAvailabletoViewImage, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
