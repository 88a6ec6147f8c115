/*
 * Provides shared drawing resources and helpers: gradient shaders, a two-decimal number format,
 * sp-to-pixel conversion, a font loaded from assets and two entry animations. The fields are
 * static single instances, so a change made through one caller is seen by all.
 */
package com.soltaren.networksignal.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;

import java.text.DecimalFormat;

public class AppTheme {

	/**
	 * Vertical gradients from white at y 0 to a color at y 111, clamped beyond that span. The
	 * light gray shader mirrors instead, repeating back and forth past the span.
	 */
	public static Shader shaderRed = new LinearGradient(0.0f, 0.0f, 0.0f, 111.0f,
			new int[] { Color.WHITE, Color.parseColor("#992f2f") }, new float[] { 0, 1 }, Shader.TileMode.CLAMP);

	public static Shader shaderGreen = new LinearGradient(0.0f, 0.0f, 0.0f, 111.0f, new int[] {
			Color.WHITE, Color.parseColor("#007259") }, new float[] { 0, 1 }, Shader.TileMode.CLAMP);

	public static Shader shaderBlue = new LinearGradient(0.0f, 0.0f, 0.0f, 111.0f,
			new int[] { Color.WHITE, Color.parseColor("#2f6699") }, new float[] { 0, 1 }, Shader.TileMode.CLAMP);

	public static Shader shaderDarkGray = new LinearGradient(0.0f, 0.0f, 0.0f, 111.0f,
			new int[] { Color.WHITE, Color.GRAY }, new float[] { 0, 1 }, Shader.TileMode.CLAMP);

	public static Shader shaderLightGray = new LinearGradient(0.0f, 0.0f, 0.0f, 111.0f,
			new int[] { Color.WHITE, Color.LTGRAY }, new float[] { 0, 1 }, Shader.TileMode.MIRROR);

	/**
	 * Runs from (750, 0) to (0, 100). Passing null positions spreads the three colors evenly along
	 * that line.
	 */
	public static Shader shaderMultiColor = new LinearGradient(750.0f, 0.0f, 0.0f, 100.0f, new int[] {
			Color.parseColor("#40A497"),
			Color.parseColor("#DF9142"),
			Color.RED}, null, Shader.TileMode.CLAMP);
	
	
	/**
	 * Pads to at least two integer digits with exactly two decimals; for example, 5.678 formats as
	 * "05.68".
	 */
	public static DecimalFormat decimalFormat2d = new DecimalFormat("00.00");

	public static float spToPx(Context context, int sp) {
		Resources r = context.getResources();
		float px = TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
						r.getDisplayMetrics());

		return px;
	}

	public static Typeface getDigitalTypeface(Context context) {

		// Loads a new Typeface from the asset on every call.
		return Typeface.createFromAsset(context.getAssets(), "Digital.ttf");
	}

	public static TranslateAnimation createSlideInAnimation() {
		// Slides in from 300 pixels to the left over 600 ms, and fillAfter keeps the view at the
		// end position.
		TranslateAnimation anim = new TranslateAnimation(-300f, 0f, 0f, 0f);
		anim.setFillAfter(true);
		anim.setDuration(600);

		return anim;
	}

	public static LayoutAnimationController createLayoutAnimation() {

		Animation animation = new Rotate3dAnimation(90, 0, 0.5f, 0.5f, 0.5f, false);

		animation.setDuration(500);

		// Each child starts 10% of the 500 ms duration (50 ms) after the previous one, in normal
		// order.
		LayoutAnimationController controller = new LayoutAnimationController(animation,
				0.10f);
		controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
		return controller;
	}

}
