/*
 * Shares one recording through a chooser: its image and spreadsheet go as two file URIs in a
 * multi-send intent whose subject and chooser title are the recording's name.
 */
package com.soltaren.networksignal;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

class ShareRecordListener implements android.view.View.OnClickListener
{
	final AboutRecordActivity activity;

	ShareRecordListener(final AboutRecordActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v)
	{
		// Concatenating an empty string makes a missing path log as "null" instead of throwing.
		Log.i("sendMailIntent", activity.recording.getExcelPath() + "");
		ArrayList<Uri> fileUris = new ArrayList<>();
		// Image first, spreadsheet second.
		fileUris.add(Uri.parse("file://"+activity.recording.getImagePath()));
		fileUris.add(Uri.parse("file://"+activity.recording.getExcelPath()));
		Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.recording.getName());
		sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris);
		sendIntent.setType("text/plain");
		activity.startActivity(Intent.createChooser(sendIntent, activity.recording.getName()));
	}
}
