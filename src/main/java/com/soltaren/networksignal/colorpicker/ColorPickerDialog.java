/*
 * Holds the picker's state and the views it draws into: hue, saturation and value in a three-float
 * array, with alpha kept apart as a 0–255 int. The touch listeners write that state through the
 * setters and then call the update methods to move cursors and repaint swatches. The constructor
 * inflates the layout, hides the alpha views when alpha is off, wires the listeners and builds an
 * AlertDialog whose buttons report through the ColorPickerListener. Cursor placement needs
 * measured sizes, so the first placement happens in a one-shot global layout listener, not here.
 */
package com.soltaren.networksignal.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.soltaren.networksignal.R;

public class ColorPickerDialog {
  final AlertDialog dialog;
  final ColorPickerListener listener;
  final View viewHue;
  final ColorPickerView viewSatBri;

  final boolean supportsAlpha;
  /**
   * Filled by Color.colorToHSV: hue in degrees from 0 to 360, saturation and value from 0 to 1.
   */
  final float[] currentColorHsv = new float[3];

  final ImageView cursor;

  final ViewGroup viewContainer;
  final ImageView target;
  final View viewOldColor;
  final View newColorView;
  final ImageView alphaCursor;
  final View viewOverlay;
  final ImageView alphaCheckered;

  public ColorPickerDialog(final Context context, int color,
      final boolean supportsAlpha, final ColorPickerListener listener) {
    this.supportsAlpha = supportsAlpha;
    this.listener = listener;

    // without alpha support the color is always fully opaque
    if (!supportsAlpha) {
      // Because the top byte is forced to 0xFF, setAlpha below stores 255, so getColor yields
      // opaque colors.
      color |= 0xFF000000;
    }
    Color.colorToHSV(color, currentColorHsv);
    setAlpha(Color.alpha(color));
    final View view = LayoutInflater.from(context).inflate(
        R.layout.dialog_colorpicker, null);

    this.viewHue = view.findViewById(R.id.ambilwarna_viewHue);
    this.viewSatBri = (ColorPickerView) view
        .findViewById(R.id.ambilwarna_viewSatBri);
    this.cursor = (ImageView) view.findViewById(R.id.ambilwarna_cursor);
    viewOldColor = view.findViewById(R.id.ambilwarna_oldColor);
    newColorView = view.findViewById(R.id.ambilwarna_newColor);
    target = (ImageView) view.findViewById(R.id.ambilwarna_target);
    viewContainer = (ViewGroup) view.findViewById(R.id.ambilwarna_viewContainer);
    viewOverlay = view.findViewById(R.id.ambilwarna_overlay);
    alphaCursor = (ImageView) view.findViewById(R.id.ambilwarna_alphaCursor);
    alphaCheckered = (ImageView) view
        .findViewById(R.id.ambilwarna_alphaCheckered);
    // GONE removes the alpha views from layout. The alpha touch listener and the layout listener's
    // alpha steps are also skipped when alpha is off.
    viewOverlay.setVisibility(supportsAlpha ? View.VISIBLE : View.GONE);
    alphaCursor.setVisibility(supportsAlpha ? View.VISIBLE : View.GONE);
    alphaCheckered.setVisibility(supportsAlpha ? View.VISIBLE : View.GONE);
    viewSatBri.setHue(getHue());
    viewOldColor.setBackgroundColor(color);
    newColorView.setBackgroundColor(color);
    viewHue.setOnTouchListener(new HueTouchListener(this));
    if (supportsAlpha) {
      alphaCheckered.setOnTouchListener(new AlphaTouchListener(this));
    }
    viewSatBri.setOnTouchListener(new SatBriTouchListener(this));
    dialog = new AlertDialog.Builder(context)
        .setPositiveButton(android.R.string.ok,
            new PositiveClickListener(this))
        .setNegativeButton(android.R.string.cancel,
            new NegativeClickListener(this))
        .setOnCancelListener(new CancelListener(this)).create();
    dialog.setView(view, 0, 0, 0, 0);
    view.getViewTreeObserver().addOnGlobalLayoutListener(
        new LayoutListener(this, view));
  }

  void setHue(float hue) {
    currentColorHsv[0] = hue;

  }

  /**
   * Alpha from 0 to 255, which getColor shifts into the top byte.
   */
  int alpha;

  void setAlpha(int alpha) {

    this.alpha = alpha;
  }

  final void setSaturation(float saturation) {
    currentColorHsv[1] = saturation;

  }

  final void setValue(float value) {

    currentColorHsv[2] = value;
  }

  /**
   * Masks the alpha byte off the RGB built from HSV and puts the stored alpha on top. For example,
   * alpha 128 with pure red gives 0x80FF0000.
   */
  final int getColor() {
    return Color.HSVToColor(currentColorHsv) & 0xFFFFFF | alpha << 24;
  }

  final float getHue() {

    return currentColorHsv[0];
  }

  private float getAlpha() {

    return alpha;
  }

  private float getSaturation() {

    return currentColorHsv[1];
  }

  private float getValue() {

    return currentColorHsv[2];
  }

  final void updateOverlay() {
    // Paints a top-to-bottom gradient from the current opaque color to transparent (0). This
    // matches the alpha scale, where the top means 255.
    final GradientDrawable gd = new GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
            Color.HSVToColor(currentColorHsv), 0 });
    viewOverlay.setBackgroundDrawable(gd);
  }

  public void show() {

    dialog.show();
  }

  protected void updateHueCursor() {
    // This is the inverse of HueTouchListener's mapping, with hue 0 at the bottom and 360 at the
    // top. Example: height 300 and hue 120 gives y = 300 - 120 * 300 / 360 = 200.
    float y = viewHue.getMeasuredHeight() - getHue()
        * viewHue.getMeasuredHeight() / 360.f;
    // Hue 0 would land on the bottom edge, so it is drawn at the top, the same place hue 360 maps
    // to.
    if (y == viewHue.getMeasuredHeight()) {
      y = 0.f;
    }

    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cursor
        .getLayoutParams();
    // Margins count from the container's content area, so container padding is subtracted.
    // Subtracting half the cursor size centers the cursor on the point.
    layoutParams.leftMargin = (int) (viewHue.getLeft()
        - Math.floor(cursor.getMeasuredWidth() / 2) - viewContainer
        .getPaddingLeft());
    layoutParams.topMargin = (int) (y + viewHue.getTop()
        - Math.floor(cursor.getMeasuredHeight() / 2) - viewContainer
        .getPaddingTop());
    cursor.setLayoutParams(layoutParams);
  }

  protected void updateSatBriCursor() {
    // Saturation grows left to right and value falls top to bottom. Example: a 200x200 square with
    // s 0.25 and v 0.75 puts the target at (50, 50).
    float x = getSaturation() * viewSatBri.getMeasuredWidth();

    float y = (1.f - getValue()) * viewSatBri.getMeasuredHeight();

    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) target
        .getLayoutParams();
    layoutParams.leftMargin = (int) (viewSatBri.getLeft() + x
        - Math.floor(target.getMeasuredWidth() / 2) - viewContainer
        .getPaddingLeft());
    layoutParams.topMargin = (int) (viewSatBri.getTop() + y
        - Math.floor(target.getMeasuredHeight() / 2) - viewContainer
        .getPaddingTop());
    target.setLayoutParams(layoutParams);
  }

  protected void updateAlphaCursor() {
    int height = alphaCheckered.getMeasuredHeight();

    // Example: height 200 and alpha 191 gives y = 200 - 191 * 200 / 255 ≈ 50.2.
    float y = height - getAlpha() * height / 255f;
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) alphaCursor
        .getLayoutParams();
    layoutParams.leftMargin = (int) (alphaCheckered.getLeft()
        - Math.floor(alphaCursor.getMeasuredWidth() / 2) - viewContainer
        .getPaddingLeft());
    layoutParams.topMargin = (int) (y + alphaCheckered.getTop()
        - Math.floor(alphaCursor.getMeasuredHeight() / 2) - viewContainer
        .getPaddingTop());
    alphaCursor.setLayoutParams(layoutParams);
  }

}
