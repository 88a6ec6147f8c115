/*
 * Forwards the dialog's cancel event to the picker listener's onCancel. It does nothing when the
 * picker was built with a null listener.
 */
package com.soltaren.networksignal.colorpicker;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
  private final ColorPickerDialog dialog;

  CancelListener(final ColorPickerDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onCancel(final DialogInterface dialogInterface) {
    if (dialog.listener != null) {
      dialog.listener.onCancel(dialog);
    }
  }
}
