/*
 * Click handler that opens the system data roaming settings screen, started through the owning
 * DeviceInfoFragment.
 */
package com.soltaren.networksignal.screens;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class DataRoamingListener implements View.OnClickListener
{
	final DeviceInfoFragment owner;
	
	DataRoamingListener(DeviceInfoFragment owner)
	{
		this.owner = owner;
	}
	

	@Override
	public void onClick(View v)
	{
		owner.startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
	}
}
