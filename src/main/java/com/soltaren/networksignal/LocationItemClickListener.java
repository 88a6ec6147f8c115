/*
 * Opens DialogMap for the tapped legend entry, packing the entry's cell identity into one
 * colon-separated "location" extra whose layout depends on the radio mode.
 */
package com.soltaren.networksignal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.soltaren.networksignal.adapter.CellMarker;
import com.soltaren.networksignal.dialogs.DialogMap;

class LocationItemClickListener implements AdapterView.OnItemClickListener
{
	final MainActivity activity;

	LocationItemClickListener(final MainActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		CellMarker item = (CellMarker)activity.legendList.getItemAtPosition(position);
		Intent intent = new Intent(activity, DialogMap.class);
		// For example a GSM entry with lac 100 and cid 2001 gives the radio type followed by
		// ":100:2001". When neither mode flag is set, the dialog still opens but without the
		// extra.
		if (activity.gsmMode)
		{
			// GSM uses type:lac:cid; CDMA uses type:latitude:longitude:bid.
			intent.putExtra("location", activity.radioType + ":" + item.getLac() + ":" + item.getCid());
		}
		else if (activity.cdmaMode) {
			intent.putExtra("location", activity.radioType + ":" + item.getLatitude() + ":" + item.getLongitude() + ":" + item.getBid());
		}
		activity.startActivity(intent);
	}

}
