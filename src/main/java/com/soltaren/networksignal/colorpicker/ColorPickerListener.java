package com.soltaren.networksignal.colorpicker;

/**
 * onCancel covers both the cancel button and a cancelled dialog. Colors are ARGB ints.
 */
public interface ColorPickerListener {
  /**
   * 
   * Called when the user pressed the cancel button.
   * 
   */
  public void onCancel(final ColorPickerDialog dialog);

  /**
   * 
   * Called when the user pressed the ok button.
   * 
   */
  public void onOk(final ColorPickerDialog dialog, int color);
}
