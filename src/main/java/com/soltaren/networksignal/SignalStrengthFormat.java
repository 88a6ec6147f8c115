/*
 * Formats a double value v as the integer text of 2v minus 113.
 */
package com.soltaren.networksignal;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

class SignalStrengthFormat extends NumberFormat
{
	final MainActivity activity;

	SignalStrengthFormat(final MainActivity activity) {
		this.activity = activity;
	}

	public StringBuffer format(double value, StringBuffer buffer, FieldPosition field)
	{
		// The cast binds before the multiply, so 15.7 becomes 15 and prints -83; the passed buffer
		// is not written to and a new one is returned.
		return new StringBuffer(((int)value * 2 - 113)+"");
	}

	public StringBuffer format(long value, StringBuffer buffer, FieldPosition field)
	{
		return null;
	}

	public Number parse(String string, ParsePosition position)
	{
		return null;
	}
}
