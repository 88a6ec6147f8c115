/*
 * Shows the phone information dialog as a NetworkPhoneFragment under the tag "dialog". Any
 * fragment already holding that tag is removed in the same transaction, so repeated clicks replace
 * the dialog instead of stacking copies. The transaction is also added to the back stack.
 */
package com.soltaren.networksignal.screens;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.view.View;

import com.soltaren.networksignal.R;
import com.soltaren.networksignal.dialogs.NetworkPhoneFragment;

class PhoneInfoListener implements View.OnClickListener
{
	final DeviceInfoFragment owner;
	
	PhoneInfoListener(DeviceInfoFragment owner)
	{
		this.owner = owner;
	}
	

	@Override
	public void onClick(View v)
	{
		FragmentTransaction ft = owner.getFragmentManager().beginTransaction();
		Fragment prev = owner.getFragmentManager().findFragmentByTag("dialog");
		if(prev != null) 	ft.remove(prev);
		ft.addToBackStack(null);
		
		DialogFragment dialogFr = NetworkPhoneFragment.newInstance(R.string.phone_info);
		dialogFr.show(ft, "dialog");
	}
}
