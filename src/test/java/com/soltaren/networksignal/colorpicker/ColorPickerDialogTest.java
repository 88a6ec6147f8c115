/*
 * Drives a colour picker dialog with synthetic touch events inside a Robolectric activity, and
 * checks both the colour it derives and where it puts its two cursors. The dialog is shown and
 * then laid out by idling the main looper, so every measured size and cursor margin is read only
 * after layout. The hue strip and the saturation-value square are then touched in turn. The
 * positive and negative buttons report back through the listener into the shared field picked, and
 * each callback overwrites what the one before it left.
 */
package com.soltaren.networksignal.colorpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.soltaren.networksignal.settings.SettingsLegendsActivity;
import com.soltaren.networksignal.util.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The colour picker's maths: hue, saturation and value from touches, and the cursors placed back from a colour. */
@RunWith(RobolectricTestRunner.class)
public class ColorPickerDialogTest {
	/**
	 * Set by the listener: onOk stores the chosen colour and onCancel stores 1, which no opaque
	 * colour can equal, so the two callbacks can be told apart.
	 */
	private int picked;

	/**
	 * Builds a single-pointer event with down time 0 and no meta state at the current uptime, and
	 * returns whether the view consumed it; the cancel check on the hue strip depends on this
	 * result.
	 */
	private static boolean touch(View view, int action, float x, float y) {
		return view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
	}

	/**
	 * Gives the cursor's vertical centre in the container as its top margin plus half its measured
	 * height, which requires the cursor to carry RelativeLayout params.
	 */
	private static int centreY(View cursor) {
		return ((RelativeLayout.LayoutParams) cursor.getLayoutParams()).topMargin + cursor.getMeasuredHeight() / 2;
	}

	@Test
	public void touchesGiveHueSaturationValueAndColourPlacesCursors() {
		AppPrefs.setTosAccepted(RuntimeEnvironment.getApplication());
		SettingsLegendsActivity host = Robolectric.buildActivity(SettingsLegendsActivity.class).setup().get();
		// Magenta with alpha 0: without alpha support the picker keeps it opaque.
		ColorPickerDialog picker = new ColorPickerDialog(host, 0x00FF00FF, false, new ColorPickerListener() {
			public void onCancel(ColorPickerDialog dialog) {
				picked = 1;
			}

			public void onOk(ColorPickerDialog dialog, int color) {
				picked = color;
			}
		});
		picker.show();
		// Idling lets the shown dialog measure and lay out; before this the sizes are 0 and the
		// cursor margins are not yet placed.
		ShadowLooper.idleMainLooper();
		// One width w serves both axes of the square, which the next assertion requires.
		int h = picker.viewHue.getMeasuredHeight(), w = picker.viewSatBri.getMeasuredWidth();
		assertTrue(h > 0 && w == picker.viewSatBri.getMeasuredHeight());
		assertEquals(0xFFFF00FF, picker.getColor());
		// Back from the colour: hue 300 sits a sixth down the hue strip; saturation 1, value 1 at the top right.
		assertEquals(h / 6, centreY(picker.cursor) - picker.viewHue.getTop() + picker.viewContainer.getPaddingTop(), 1);
		// The target's centre x relative to the square is leftMargin plus half its width, minus
		// the square's left, plus the container's padding; with saturation 1 this comes to w,
		// within one pixel.
		RelativeLayout.LayoutParams target = (RelativeLayout.LayoutParams) picker.target.getLayoutParams();
		assertEquals(w, target.leftMargin + picker.target.getMeasuredWidth() / 2 - picker.viewSatBri.getLeft() + picker.viewContainer.getPaddingLeft(), 1);
		assertEquals(0, centreY(picker.target) - picker.viewSatBri.getTop() + picker.viewContainer.getPaddingTop(), 1);

		// The hue strip: half way down is 180, the top (and above it) is 0 not 360, below it just above 0.
		touch(picker.viewHue, MotionEvent.ACTION_MOVE, 5, h / 2f);
		// The assertions imply hue = 360 − 360·y/h: at y = h/6 it is 300, and at y = h/2 it is
		// 180.
		assertEquals(180f, picker.getHue(), 0.01f);
		// Hue 180 with saturation and value still at 1 is cyan, 0xFF00FFFF, and the new-colour
		// swatch shows the same value.
		assertEquals(0xFF00FFFF, picker.getColor());
		assertEquals(0xFF00FFFF, ((ColorDrawable) picker.newColorView.getBackground()).getColor());
		// A touch above the strip is clamped to the top, and the expected 0 rather than 360 shows
		// that the top end wraps to 0.
		touch(picker.viewHue, MotionEvent.ACTION_DOWN, 5, -20);
		assertEquals(0f, picker.getHue(), 0f);
		touch(picker.viewHue, MotionEvent.ACTION_UP, 5, h + 20);
		// Below the strip the hue is a small positive value, not exactly 0, so the bottom does not
		// wrap.
		assertTrue(picker.getHue() > 0f && picker.getHue() < 0.01f);
		// ACTION_CANCEL is not consumed, so the call returns false, and the hue stays where the
		// previous touch left it.
		assertEquals(false, touch(picker.viewHue, MotionEvent.ACTION_CANCEL, 5, h / 2f));
		assertTrue(picker.getHue() < 0.01f);

		// The square: saturation across, value down; a drag outside is held at its edges.
		touch(picker.viewSatBri, MotionEvent.ACTION_DOWN, w / 2f, w * 3 / 4f);
		// x = w/2 gives saturation 0.5, and y = 3w/4 gives value 1 − 3/4 = 0.25, since value falls
		// going down.
		assertEquals(0.5f, picker.currentColorHsv[1], 0.001f);
		assertEquals(0.25f, picker.currentColorHsv[2], 0.001f);
		// The target follows the touch and is centred at (w/2, 3w/4), within a pixel.
		assertEquals(w / 2, target.leftMargin + picker.target.getMeasuredWidth() / 2 - picker.viewSatBri.getLeft() + picker.viewContainer.getPaddingLeft(), 1);
		assertEquals(w * 3 / 4, centreY(picker.target) - picker.viewSatBri.getTop() + picker.viewContainer.getPaddingTop(), 1);
		touch(picker.viewSatBri, MotionEvent.ACTION_MOVE, -30, w + 30);
		// Left of and below the square clamps to saturation 0 and value 0, which is opaque black
		// whatever the hue.
		assertEquals(0xFF000000, picker.getColor());
		touch(picker.viewSatBri, MotionEvent.ACTION_UP, w + 30, -30);
		// Right of and above the square clamps to saturation 1 and value 1; with the hue just
		// above 0 this gives red, 0xFFFF0000.
		assertEquals(0xFFFF0000, picker.getColor());

		// The OK click passes the current colour to onOk once the looper runs.
		picker.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(0xFFFF0000, picked);
		// The same dialog is shown again and cancelled, and onCancel overwrites picked with 1.
		picker.show();
		picker.dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(1, picked);
	}
}
