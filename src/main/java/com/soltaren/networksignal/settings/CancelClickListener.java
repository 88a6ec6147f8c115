/*
 * Handles a dialog button click by doing nothing; it holds the settings fragment but never reads
 * it.
 */
package com.soltaren.networksignal.settings;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener{
	final SettingsFragment fragment;
	
	CancelClickListener(SettingsFragment frag){fragment = frag;}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// nothing to do
	}
	
}
