/*
 * Turns a vertical drag on the checkered alpha strip into the dialog's alpha, with 255 at the top
 * edge and about 0 at the bottom. Once the alpha is stored, it moves the alpha cursor and repaints
 * the new-color swatch with that alpha over the current hue, saturation and value.
 */
package com.soltaren.networksignal.colorpicker;

import android.view.MotionEvent;
import android.view.View;

class AlphaTouchListener implements View.OnTouchListener {
  private final ColorPickerDialog dialog;

  AlphaTouchListener(final ColorPickerDialog dialog) {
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
      if (y > dialog.alphaCheckered.getMeasuredHeight()) {
        // clamp just below the bottom edge
        y = dialog.alphaCheckered.getMeasuredHeight() - 0.001f;
      }
      // Example: with height 200 and y 50, the result is 255 - 1.275 * 50 = 191.25, which rounds
      // to 191.
      final int alpha = Math
          .round(255.f - ((255.f / dialog.alphaCheckered.getMeasuredHeight()) * y));
      dialog.setAlpha(alpha);

      dialog.updateAlphaCursor();
      final int color = alpha << 24 | (dialog.getColor() & 0x00ffffff);
      dialog.newColorView.setBackgroundColor(color);
      return true;
    }
    return false;
  }
}
