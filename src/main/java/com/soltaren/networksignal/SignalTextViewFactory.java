package com.soltaren.networksignal;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * Builds the header text views the switcher rotates between.
 */
class SignalTextViewFactory implements ViewSwitcher.ViewFactory
{
	final MainActivity activity;

	SignalTextViewFactory(final MainActivity activity) {
		this.activity = activity;
	}

	public View makeView()
	{
		// Each new view replaces activity.headerText, so it always points at the newest one.
		activity.headerText = new TextView(activity);
		activity.headerText.setTextSize(25);
		activity.headerText.getPaint().setShader(activity.gradient);
		activity.headerText.setTypeface(null, 1);
		// Bold text, centered both ways (1 is bold; 1|16 is horizontal plus vertical center).
		activity.headerText.setGravity(1|16);
		return activity.headerText;
	}
}
