/*
 * On the OK button, passes the picker's current color to the listener's onOk, with alpha in the
 * top byte as getColor builds it. Nothing happens when the listener is null.
 */
package com.soltaren.networksignal.colorpicker;

import android.content.DialogInterface;

class PositiveClickListener implements DialogInterface.OnClickListener {
  private final ColorPickerDialog dialog;

  PositiveClickListener(final ColorPickerDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(final DialogInterface dialogInterface, final int which) {
    if (dialog.listener != null) {
      dialog.listener.onOk(dialog, dialog.getColor());
    }
  }
}
