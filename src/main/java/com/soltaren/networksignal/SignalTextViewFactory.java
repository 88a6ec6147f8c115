/*
 * Builds the TextViews that MainActivity's switcher shows: bold, centred, size 25, with the
 * activity's gradient as text shader.
 */
package com.soltaren.networksignal;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

class SignalTextViewFactory implements ViewSwitcher.ViewFactory
{
	final MainActivity activity;

	SignalTextViewFactory(final MainActivity activity) {
		this.activity = activity;
	}

	public View makeView()
	{
		// Each call replaces activity.headerText, so it points at the view made last; gradient
		// must be set before the switcher asks for views.
		activity.headerText = new TextView(activity);
		activity.headerText.setTextSize(25);
		activity.headerText.getPaint().setShader(activity.gradient);
		activity.headerText.setTypeface(null, Typeface.BOLD);
		activity.headerText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		return activity.headerText;
	}
}
