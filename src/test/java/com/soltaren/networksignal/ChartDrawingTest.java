package com.soltaren.networksignal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The charts as they show in the window drawn in software (issue 12); the record screen's is in RecordsTest. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartDrawingTest {

	@Test
	public void mainChartDrawsGuideLinesAtTheViewsScale() throws Exception {
		MainActivity main = MainScreenTest.startMain();
		shadowOf(main.telephonyManager).setSignalStrength(MainScreenTest.gsm(-85));
		main.startButton.performClick();
		MainScreenTest.waitFor(() -> main.trackedCells.size() > 0);
		main.stopButton.performClick();
		// scrolled back up to the chart
		main.findViewById(R.id.scrollLayout).scrollTo(0, 0);
		// guide lines at 30 and 10 of 0..36
		int height = main.chartView.getHeight();
		assertTrue(shows(main, main.chartView, Color.parseColor("#027D54"), height * 6 / 36));
		assertTrue(shows(main, main.chartView, Color.parseColor("#7D0202"), height * 26 / 36));
	}

	/** Whether the chart, in the whole window drawn into a software canvas, has the colour in the given row (-1: anywhere). */
	static boolean shows(Activity activity, View chart, int color, int row) {
		View root = activity.getWindow().getDecorView();
		Bitmap window = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(window));
		int[] at = new int[2];
		chart.getLocationInWindow(at);
		for (int y = row < 0 ? 0 : row - 1; y <= (row < 0 ? chart.getHeight() - 1 : row + 1); y++) {
			for (int x = 0; x < chart.getWidth(); x++) {
				if (window.getPixel(at[0] + x, at[1] + y) == color) {
					return true;
				}
			}
		}
		return false;
	}
}
