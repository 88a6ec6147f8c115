/*
 * Runs when the clear-cache dialog is confirmed. It empties the record database, deletes the files
 * in the Reports and Images folders under external storage and then the folders themselves, and
 * finally marks the clear-cache preference as cleared and disables it. Any exception is printed,
 * and the database is closed in every case.
 */
package com.soltaren.networksignal.settings;

import android.content.DialogInterface;
import android.os.Environment;

import com.soltaren.networksignal.R;
import com.soltaren.networksignal.data.RecordDatabase;

import java.io.File;

class ClearCacheClickListener implements DialogInterface.OnClickListener{
	final SettingsFragment fragment;
	
	ClearCacheClickListener(SettingsFragment frag){fragment = frag;}
	
	/**
	 * Clears the stored records and the cached report and image files
	 */
	@Override
	public void onClick(DialogInterface dialog, int which ) {
		RecordDatabase db = new RecordDatabase(fragment.getActivity());
		try {
			db.open();
			db.deleteAll();
			
			File dir = new File(Environment.getExternalStorageDirectory().toString() + "/NetworkSignal/Reports");
			// File.delete removes only empty directories, so each folder's entries are deleted
			// first and the folder itself after.
			if (dir.isDirectory()) {
				String[] children = dir.list();
				for (int i = 0; i < children.length; i++) {
					new File(dir, children[i]).delete();
				}
			}
			dir.delete();

			dir = new File(Environment.getExternalStorageDirectory().toString() + "/NetworkSignal/Images");
			if (dir.isDirectory()) {
				String[] children = dir.list();
				for (int i = 0; i < children.length; i++) {
					new File(dir, children[i]).delete();
				}
			}
			dir.delete();
			
			// Reached only when nothing above threw, so a failed clear leaves the preference
			// enabled with its old summary.
			fragment.clearCachePref.setSummary(R.string.pref_cleared_cache_summary);
			fragment.clearCachePref.setEnabled(false);
		}
		catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}
	
}
