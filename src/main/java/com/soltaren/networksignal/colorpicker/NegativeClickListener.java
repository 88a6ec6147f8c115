/*
 * Reports the cancel button through the same listener.onCancel that CancelListener uses, so both
 * paths reach one callback. With a null listener it does nothing.
 */
package com.soltaren.networksignal.colorpicker;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener {
  private final ColorPickerDialog dialog;

  NegativeClickListener(final ColorPickerDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(final DialogInterface dialogInterface, final int which) {
    if (dialog.listener != null) {
      dialog.listener.onCancel(dialog);
    }
  }
}
