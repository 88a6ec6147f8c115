/*
 * Reads all recordings from the fragment's database on a background thread. Then, on the UI
 * thread, it binds them to new list and grid adapters and attaches the click and multi-choice
 * listeners. Both adapters are built over the same records list, and the welcome layout is shown
 * only when that list is empty.
 */
package com.soltaren.networksignal.screens;

import android.os.AsyncTask;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.soltaren.networksignal.R;
import com.soltaren.networksignal.data.Recording;

import java.util.ArrayList;

/**
 * Background task for loading records as list or grid.
 */
class LoadRecordsTask extends AsyncTask<Void, Void, Void>
{
	final RecordsFragment owner;
	
	
	LoadRecordsTask(RecordsFragment owner)
	{
		this.owner = owner;
	}
	

	@Override
	protected Void doInBackground(Void... params)
	{
		try
		{
			// If getAllRecordings throws, records keeps the empty list assigned just before, so
			// onPostExecute still has a list to bind.
			owner.records = new ArrayList<Recording>();
			owner.records = owner.recordDatabase.getAllRecordings();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	protected void onPreExecute(){}
	
	@Override
	protected void onPostExecute(Void result)
    {
		owner.listView.setOnItemClickListener(new ListItemClickListener(this));
		owner.gridView.setOnItemClickListener(new GridItemClickListener(this));
		
	    // Contextual ActionBar configuration
		owner.listView.setMultiChoiceModeListener(new ChoiceModeCallback(this));// ActionMode on long click
		owner.listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL); // enables multiple selection
		
		// Updates list
		owner.listAdapter = new RecordListAdapter(owner, owner.getActivity(), R.layout.custom_list_recording, owner.records);
		owner.listAdapter.setNotifyOnChange(true);
		owner.listView.setAdapter(owner.listAdapter);
		
		owner.gridAdapter = new RecordGridAdapter(owner, owner.getActivity(), R.layout.custom_grid_recording, owner.records);
		owner.gridAdapter.setNotifyOnChange(true);
		owner.gridView.setAdapter(owner.gridAdapter);
		
		// Check records availability
		if(!owner.records.isEmpty())
		{
			owner.welcomeLayout.setVisibility(LinearLayout.GONE);
		}
		else
		{
			owner.welcomeLayout.setVisibility(LinearLayout.VISIBLE);
		}
    }
}
