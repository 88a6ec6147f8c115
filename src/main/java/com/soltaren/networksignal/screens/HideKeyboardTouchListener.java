/*
 * Touch handler that hides the soft keyboard on any touch; returning false leaves the event
 * unconsumed, so the touched view still receives it.
 */
package com.soltaren.networksignal.screens;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class HideKeyboardTouchListener implements View.OnTouchListener
{
	final RecordsFragment owner;
	
	HideKeyboardTouchListener(RecordsFragment owner)
	{
		this.owner = owner;
	}

	
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		owner.hideKeyboard();
		return false;
	}
}
