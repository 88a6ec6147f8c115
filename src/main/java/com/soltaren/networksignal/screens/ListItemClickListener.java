/*
 * Opens the recording tapped in the list: the item at that position is cast to Recording and its
 * id goes to the RecordsFragment, reached through the load task.
 */
package com.soltaren.networksignal.screens;

import android.view.View;
import android.widget.AdapterView;

import com.soltaren.networksignal.data.Recording;

class ListItemClickListener implements AdapterView.OnItemClickListener
{
	final LoadRecordsTask loadTask;
	
	ListItemClickListener(LoadRecordsTask task)
	{
		loadTask = task;
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Recording recording = (Recording)loadTask.owner.listView.getItemAtPosition(position);
		loadTask.owner.openRecord(recording.getId());
	}
}
