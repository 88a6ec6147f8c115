// Stand-in for the chart library's XY multiple-series renderer: keeps the x and y range,
// the x labels, the series renderers and the background colour; the other style setters are taken and not drawn.
package b.a.c;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class d {
	public double xMin = Double.NaN, xMax = Double.NaN, yMin, yMax;
	public int background;
	public final Map<Double, String> xLabels = new TreeMap<>();
	public final List<f> renderers = new ArrayList<>();

	public void a(double xMin) {
		this.xMin = xMin;
	}

	public void b(double xMax) {
		this.xMax = xMax;
	}

	public double O() {
		return xMin;
	}

	public double P() {
		return xMax;
	}

	public void c(double yMin) {
		this.yMin = yMin;
	}

	public void d(double yMax) {
		this.yMax = yMax;
	}

	public void a(double x, String text) {
		xLabels.put(x, text);
	}

	/** Clears the x labels. */
	public void S() {
		xLabels.clear();
	}

	public void a(f renderer) {
		renderers.add(renderer);
	}

	/** Drops the series renderers. */
	public void c() {
		renderers.clear();
	}

	public void b(int color) {
		background = color;
	}

	public void a(float value) {}
	public void b(float value) {}
	public void d(float value) {}
	public void e(float value) {}
	public void f(float value) {}
	public void e(double value) {}
	public void a(boolean value) {}
	public void d(boolean value) {}
	public void e(boolean value) {}
	public void f(boolean value) {}
	public void g(boolean value) {}
	public void h(boolean value) {}
	public void a(boolean x, boolean y) {}
	public void b(boolean x, boolean y) {}
	public void c(int color) {}
	public void f(int color) {}
	public void r(int color) {}
	public void t(int color) {}
	public void u(int color) {}
	public void z(int color) {}
	public void a(int index, int color) {}
	public void a(Paint.Align align) {}
	public void a(e orientation) {}
	public void a(double[] limits) {}
	public void a(int[] margins) {}
	public void b(double y, String text) {}
}
