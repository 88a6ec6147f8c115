package com.soltaren.networksignal;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

/**
 * Sends the record's attachment and spreadsheet through the share chooser, with the record name as
 * subject and chooser title.
 */
class ShareRecordListener implements android.view.View.OnClickListener
{
	final AboutRecordActivity activity;

	ShareRecordListener(final AboutRecordActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v)
	{
		Log.i("sendMailIntent", activity.recording.getExcelPath() + "");
		ArrayList<Uri> imageUris = new ArrayList<>();
		// Both files are given as raw file paths turned into file URIs; the attachment comes
		// first.
		imageUris.add(Uri.parse("file://"+activity.recording.getImagePath()));
		imageUris.add(Uri.parse("file://"+activity.recording.getExcelPath()));
		Intent sendIntent = new Intent("android.intent.action.SEND_MULTIPLE");
		sendIntent.putExtra("android.intent.extra.SUBJECT", activity.recording.getName());
		sendIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", imageUris);
		// The type is plain text even though files are attached.
		sendIntent.setType("text/plain");
		activity.startActivity(Intent.createChooser(sendIntent, activity.recording.getName()));
	}
}
