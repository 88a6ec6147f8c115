/*
 * Returns a new d configured by a fixed series of calls with constant arguments. The one exception
 * is 8 sp converted to pixels for the given context's display. Each call builds a fresh instance,
 * so callers can alter theirs freely.
 */
package com.soltaren.networksignal.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import b.a.c.d;
import b.a.c.e;

public class ChartFactory {

	public static d createChartStyle(Context context) {

		d chartStyle = new d();

		chartStyle.d(16F);
		chartStyle.a(20F);
		chartStyle.b(AppTheme.spToPx(context, 8));
		chartStyle.e((double) 0.20F);
		
		chartStyle.b(true, false);
		
		chartStyle.g(true);
		chartStyle.a(true, false);
		chartStyle.h(true);
		chartStyle.u(Color.WHITE);
		chartStyle.z(Color.BLACK);
		chartStyle.r(0);
		chartStyle.S();
		chartStyle.a(0, Color.BLACK);
		chartStyle.a(Paint.Align.RIGHT);
		chartStyle.a(e.HORIZONTAL);
		chartStyle.a(true);
		chartStyle.b(Color.WHITE);
		chartStyle.a(new double[] { 0, 1000 * 1000, 0, 1000 * 1000 });
		chartStyle.a(new int[] { 45, 45, 0, 45 });
		chartStyle.t(0);
		chartStyle.f(10F);
		chartStyle.f(false);
		chartStyle.e(false);
		chartStyle.a(0.5);
		chartStyle.c(0.0);
		chartStyle.d(36.0);
		chartStyle.c(Color.BLACK);
		chartStyle.f(Color.BLACK);
		// These three calls pair 10, 20 and 30 with the strings "-93", "-73" and "-53", so each
		// step of 10 shifts the string's number by 20.
		chartStyle.b(10.0, "-93");
		chartStyle.b(20.0, "-73");
		chartStyle.b(30.0, "-53");
		chartStyle.e(6F);
		chartStyle.d(true);
		return chartStyle;
	}
}
