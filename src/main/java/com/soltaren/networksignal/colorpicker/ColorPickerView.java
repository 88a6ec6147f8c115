package com.soltaren.networksignal.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The saturation and value square of one hue: saturation 0 to 1 from left to right, value 1 to 0
 * from top to bottom, as SatBriTouchListener reads a touch.
 */
public class ColorPickerView extends View {
  private final Paint paint = new Paint();
  /**
   * This is HSV with saturation and value fixed at 1, so HSVToColor gives the pure hue for the
   * right-hand edge.
   */
  private final float[] color = { 0f, 1f, 1f };

  public ColorPickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * The hue is in degrees, 0 to 360, as Color.HSVToColor takes it. invalidate redraws the square
   * in the new hue.
   */
  void setHue(float hue) {
    color[0] = hue;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // White to the pure hue across, multiplied by white to black down.
    Shader value = new LinearGradient(0, 0, 0, getMeasuredHeight(), Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
    // The shaders are rebuilt on every draw because the size and the hue can both change between
    // draws.
    Shader saturation = new LinearGradient(0, 0, getMeasuredWidth(), 0, Color.WHITE, Color.HSVToColor(color), Shader.TileMode.CLAMP);
    // MULTIPLY keeps the saturation row where the value gradient is white and darkens it toward
    // black lower down. At half height a mid-row colour is halved in each channel, and the bottom
    // row is always black.
    paint.setShader(new ComposeShader(value, saturation, PorterDuff.Mode.MULTIPLY));
    canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint);
  }
}
