/*
 * Maps a vertical drag on the hue strip to a hue, from 360 at the top toward 0 at the bottom. It
 * then pushes the new hue to the saturation/value square, the hue cursor, the new-color swatch and
 * the alpha overlay.
 */
package com.soltaren.networksignal.colorpicker;

import android.view.MotionEvent;
import android.view.View;

class HueTouchListener implements View.OnTouchListener {
  private final ColorPickerDialog dialog;

  HueTouchListener(final ColorPickerDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public boolean onTouch(final View v, final MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_MOVE
        || event.getAction() == MotionEvent.ACTION_DOWN
        || event.getAction() == MotionEvent.ACTION_UP) {

      float y = event.getY();
      if (y < 0.f) {
        y = 0.f;
      }
      if (y > dialog.viewHue.getMeasuredHeight()) {
        // clamp just below the bottom edge
        y = dialog.viewHue.getMeasuredHeight() - 0.001f;
      }
      // Example: height 300 and y 100 gives 360 - 1.2 * 100 = 240. Clamping y just below the
      // height keeps the hue near but above 0, and the next step folds the top value 360 to 0.
      float hue = 360.f - 360.f / dialog.viewHue.getMeasuredHeight() * y;
      if (hue == 360.f) {

        hue = 0.f;
      }
      dialog.setHue(hue);

      // update view
      dialog.viewSatBri.setHue(dialog.getHue());
      dialog.updateHueCursor();
      dialog.newColorView.setBackgroundColor(dialog.getColor());
      dialog.updateOverlay();
      return true;
    }
    return false;
  }
}
