/*
 * Dialog button handler that does nothing; the delete confirmation dialog uses it for Cancel.
 */
package com.soltaren.networksignal.screens;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener
{
	final RecordsFragment owner;
	
	NoOpDialogListener(RecordsFragment owner)
	{
		this.owner = owner;
	}
	
	
	@Override
	public void onClick(DialogInterface dialog, int which){}
}
