/*
 * Opens RecordActivity for the shown recording, passing its id under "id_signal" as a string;
 * prefixing "" converts the id to text.
 */
package com.soltaren.networksignal;

import android.content.Intent;
import android.view.View;

class ViewRecordListener implements android.view.View.OnClickListener
{
	final AboutRecordActivity activity;

	ViewRecordListener(final AboutRecordActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v)
	{
		Intent i = new Intent(activity, RecordActivity.class);
		i.putExtra("id_signal", "" + activity.recording.getId());
		activity.startActivity(i);
	}
}
