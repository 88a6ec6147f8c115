/*
 * Same flow as OpenMainExcelListener but for AboutRecordActivity's recording: the file at
 * getExcelPath is viewed with the Excel MIME type.
 */
package com.soltaren.networksignal;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class OpenRecordExcelListener implements android.view.View.OnClickListener
{
	final AboutRecordActivity activity;

	OpenRecordExcelListener(final AboutRecordActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v)
	{
		File file = new File(activity.recording.getExcelPath());

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.ms-excel");

		// When no viewer app matches, startActivity throws; the trace is logged and a short toast
		// is shown instead.
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(activity, R.string.NoApplicationAvailabletoViewExcel, Toast.LENGTH_SHORT).show();
		}
	}
}
