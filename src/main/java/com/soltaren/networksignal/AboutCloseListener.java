/*
 * Forwards any click to AboutRecordActivity.close(), ignoring which view was clicked.
 */
package com.soltaren.networksignal;

import android.view.View;

class AboutCloseListener implements android.view.View.OnClickListener
{
	final AboutRecordActivity activity;

	AboutCloseListener(final AboutRecordActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.close();
	}
}
