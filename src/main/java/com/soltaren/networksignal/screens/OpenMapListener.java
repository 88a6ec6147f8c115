/*
 * Starts DialogMap with a colon-separated location extra built from the owning
 * DeviceInfoFragment's cell fields. GSM sends type, lac and cid, for example "GSM:1234:5678". CDMA
 * sends type, latitude, longitude and base station id. Any other network type starts the activity
 * with no extra.
 */
package com.soltaren.networksignal.screens;

import android.content.Intent;
import android.view.View;

import com.soltaren.networksignal.dialogs.DialogMap;

class OpenMapListener implements View.OnClickListener
{
	final DeviceInfoFragment owner;
	
	OpenMapListener(DeviceInfoFragment owner)
	{
		this.owner = owner;
	}
	

	@Override
	public void onClick(View v)
	{
		Intent myIntent = new Intent(owner.getActivity(), DialogMap.class);
		if(owner.networkType.equals("GSM"))	myIntent.putExtra("location", owner.networkType + ":" + owner.lac + ":" + owner.cid);
		else if(owner.networkType.equals("CDMA"))	myIntent.putExtra("location", owner.networkType + ":" + owner.baseStationLatitude + ":" + owner.baseStationLongitude + ":" + owner.baseStationId);
		
		owner.startActivity(myIntent);
	}
}
