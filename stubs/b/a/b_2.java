// Stand-in for the chart library's chart view: draws each series as a plain line in its
// renderer's colour over the renderer's x and y range, with a small square at each point where the renderer has a
// point style, zooms and pans the x range, redraws and exports a Bitmap.
package b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class b_2 extends View {
	static final double ZOOM_RATE = 1.5;
	final b.a.b.d dataset;
	final b.a.c.d renderer;
	final List<b.a.d.g> zoomListeners = new ArrayList<>();
	final List<b.a.d.d> panListeners = new ArrayList<>();
	float lastX;

	b_2(Context context, b.a.b.d dataset, b.a.c.d renderer) {
		super(context);
		this.dataset = dataset;
		this.renderer = renderer;
		// An x bound that was never set takes the data's extent.
		double min = Double.POSITIVE_INFINITY, max = Double.NEGATIVE_INFINITY;
		for (b.a.b.c series : dataset.series)
			for (double x : series.x) {
				min = Math.min(min, x);
				max = Math.max(max, x);
			}
		if (Double.isNaN(renderer.xMin))
			renderer.a(min);
		if (Double.isNaN(renderer.xMax))
			renderer.b(max);
	}

	/** Adds a zoom listener; the two flags (zoom buttons, pinch) are not used by the stand-in. */
	public void a(b.a.d.g listener, boolean buttons, boolean pinch) {
		zoomListeners.add(listener);
	}

	public void a(b.a.d.d listener) {
		panListeners.add(listener);
	}

	/** Zoom in: narrows the x range about its middle. */
	public void a() {
		zoom(1 / ZOOM_RATE, true);
	}

	/** Zoom out: widens the x range about its middle. */
	public void b() {
		zoom(ZOOM_RATE, false);
	}

	void zoom(double factor, boolean zoomIn) {
		double middle = (renderer.xMin + renderer.xMax) / 2, half = (renderer.xMax - renderer.xMin) / 2 * factor;
		renderer.a(middle - half);
		renderer.b(middle + half);
		b.a.d.f event = new b.a.d.f(zoomIn, ZOOM_RATE);
		for (b.a.d.g listener : zoomListeners)
			listener.a(event);
		d();
	}

	/** Redraws the chart. */
	public void d() {
		invalidate();
	}

	/** The chart drawn into a Bitmap (the view's size, or 480 x 320 before it is laid out). */
	public Bitmap e() {
		Bitmap bitmap = Bitmap.createBitmap(getWidth() > 0 ? getWidth() : 480, getHeight() > 0 ? getHeight() : 320, Bitmap.Config.ARGB_8888);
		draw(new Canvas(bitmap));
		return bitmap;
	}

	/** A horizontal drag shifts the x range by the dragged share of the width. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE && getWidth() > 0) {
			double shift = (lastX - event.getX()) / getWidth() * (renderer.xMax - renderer.xMin);
			renderer.a(renderer.xMin + shift);
			renderer.b(renderer.xMax + shift);
			for (b.a.d.d listener : panListeners)
				listener.a();
			d();
		}
		lastX = event.getX();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(renderer.background);
		double sx = getWidth() / (renderer.xMax - renderer.xMin), sy = getHeight() / (renderer.yMax - renderer.yMin);
		Paint paint = new Paint();
		paint.setStrokeWidth(2);
		for (int i = 0; i < dataset.series.size(); i++) {
			b.a.b.c series = dataset.series.get(i);
			b.a.c.f seriesRenderer = i < renderer.renderers.size() ? renderer.renderers.get(i) : null;
			paint.setColor(seriesRenderer != null ? seriesRenderer.color : Color.BLACK);
			for (int p = 1; p < series.x.size(); p++)
				canvas.drawLine((float) ((series.x.get(p - 1) - renderer.xMin) * sx), (float) ((renderer.yMax - series.y.get(p - 1)) * sy),
						(float) ((series.x.get(p) - renderer.xMin) * sx), (float) ((renderer.yMax - series.y.get(p)) * sy), paint);
			if (seriesRenderer != null && seriesRenderer.pointStyle != null)
				for (int p = 0; p < series.x.size(); p++) {
					float x = (float) ((series.x.get(p) - renderer.xMin) * sx), y = (float) ((renderer.yMax - series.y.get(p)) * sy);
					canvas.drawRect(x - 3, y - 3, x + 3, y + 3, paint);
				}
		}
	}
}
