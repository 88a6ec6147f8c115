/*
 * Maps a touch inside the saturation/value square to saturation (0 at the left, 1 at the right)
 * and value (1 at the top, 0 at the bottom). Coordinates are first clamped to the square's bounds.
 * It then moves the target cursor and repaints the new-color swatch.
 */
package com.soltaren.networksignal.colorpicker;

import android.view.MotionEvent;
import android.view.View;

class SatBriTouchListener implements View.OnTouchListener {
  private final ColorPickerDialog dialog;

  SatBriTouchListener(final ColorPickerDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public boolean onTouch(final View v, final MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_MOVE
        || event.getAction() == MotionEvent.ACTION_DOWN
        || event.getAction() == MotionEvent.ACTION_UP) {

      float x = event.getX();
      float y = event.getY();

      if (x < 0.f) {
        x = 0.f;
      }
      if (x > dialog.viewSatBri.getMeasuredWidth()) {
        x = dialog.viewSatBri.getMeasuredWidth();
      }
      if (y < 0.f) {
        y = 0.f;
      }
      if (y > dialog.viewSatBri.getMeasuredHeight()) {
        y = dialog.viewSatBri.getMeasuredHeight();
      }

      // Example: on a 200x100 square, a touch at (150, 25) gives saturation 0.75 and value 1 -
      // 0.25 = 0.75.
      dialog.setSaturation(1.f / dialog.viewSatBri.getMeasuredWidth() * x);
      dialog.setValue(1.f - (1.f / dialog.viewSatBri.getMeasuredHeight() * y));

      // update view
      dialog.updateSatBriCursor();
      dialog.newColorView.setBackgroundColor(dialog.getColor());
      return true;
    }
    return false;
  }
}
