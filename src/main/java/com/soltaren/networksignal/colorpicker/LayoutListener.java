/*
 * Runs after the picker's first layout pass, once measured sizes exist. It places the hue, alpha
 * and saturation/value cursors and paints the alpha overlay, then unregisters itself so later
 * layouts don't repeat this.
 */
package com.soltaren.networksignal.colorpicker;

import android.view.View;
import android.view.ViewTreeObserver;

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  private final ColorPickerDialog dialog;
  private final View view;

  LayoutListener(final ColorPickerDialog dialog, final View view) {
    this.dialog = dialog;
    this.view = view;
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onGlobalLayout() {
    dialog.updateHueCursor();
    if (dialog.supportsAlpha) {
      dialog.updateAlphaCursor();
    }
    dialog.updateSatBriCursor();
    if (dialog.supportsAlpha) {
      dialog.updateOverlay();
    }
    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
  }
}
