// Stand-in for the chart library's series renderer: keeps the line colour and the point
// style; the other style setters the app calls are taken and not drawn.
package b.a.c;

import android.graphics.Paint;

import java.text.NumberFormat;

public class f {
	public int color;
	public b.a.a.e pointStyle;

	public void a(int color) {
		this.color = color;
	}

	public void a(boolean value) {}
	public void b(boolean value) {}
	public void c(boolean value) {}
	public void d(boolean value) {}
	public void e(boolean value) {}
	public void a(float value) {}
	public void b(float value) {}
	public void c(float value) {}
	public void a(Paint.Align align) {}
	public void a(NumberFormat format) {}
	public void a(b.a.a.e pointStyle) {
		this.pointStyle = pointStyle;
	}
	public void a(g fill) {}
}
