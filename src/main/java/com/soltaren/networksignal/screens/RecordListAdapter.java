/*
 * List adapter that keeps the fragment's welcome layout in step with removals, showing it when the
 * records list is empty and hiding it otherwise. Generic remove calls go through removeRecording,
 * so they get the same update.
 */
package com.soltaren.networksignal.screens;

import android.content.Context;
import android.widget.LinearLayout;

import com.soltaren.networksignal.adapter.ListRecordingAdapter;
import com.soltaren.networksignal.data.Recording;

import java.util.ArrayList;

class RecordListAdapter extends ListRecordingAdapter
{
	final RecordsFragment owner;
	
	public RecordListAdapter(RecordsFragment owner, Context context, int resource, ArrayList records)
	{
		super(context, resource, records);
		this.owner = owner;
	}

	
	@Override
	public void remove(Object item)
	{
		removeRecording((Recording)item);
	}
	
	
	@Override
	public void removeRecording(Recording recording)
	{
		super.removeRecording(recording);
		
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
