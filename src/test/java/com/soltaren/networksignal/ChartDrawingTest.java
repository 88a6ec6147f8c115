package com.soltaren.networksignal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.soltaren.networksignal.data.RecordDatabase;
import com.soltaren.networksignal.data.Recording;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.time.Duration;

import app.render.Document;
import app.render.output.DocumentWriter;
import jxl.write.Label;
import jxl.write.Number;
import jxl.write.WritableSheet;

/** The charts as they show in the window drawn in software (issue 12). */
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

	@Test
	public void recordChartMarksCellsOfOneSample() throws Exception {
		// the serving cell changes at every sample: 301, 302, 301, 303
		File reports = new File(Environment.getExternalStorageDirectory(), "NetworkSignal/Reports");
		reports.mkdirs();
		File xls = new File(reports, "Walk.xls");
		DocumentWriter book = Document.create(xls);
		WritableSheet page = book.createPage("Recording", 0);
		String[] head = { "TIME", "ASU", "LAC", "CID" };
		long[][] rows = { { 1700000000000L, 20, 7, 301 }, { 1700000001000L, 14, 7, 302 }, { 1700000002000L, 12, 7, 301 }, { 1700000003000L, 18, 7, 303 } };
		for (int c = 0; c < 4; c++) {
			page.addCell(new Label(c, 0, head[c]));
			for (int r = 0; r < rows.length; r++) {
				page.addCell(new Number(c, r + 1, rows[r][c]));
			}
		}
		book.write();
		book.close();
		RecordDatabase database = new RecordDatabase(RuntimeEnvironment.getApplication());
		database.open();
		Recording stored = database.addRecord("Walk", "Operator", "GSM", 1700000000000L, xls.getPath(), "");
		database.close();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		new android.widget.ProgressBar(RuntimeEnvironment.getApplication());
		RecordActivity record = Robolectric.buildActivity(RecordActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class).putExtra("id_signal", "" + stored.getId())).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		for (int i = 0; i < 3; i++) {
			assertTrue("cell " + i, shows(record, record.playbackControls, Color.parseColor(record.colorPalette[i]), -1));
		}
	}

	/** Whether the chart, in the whole window drawn into a software canvas, has the colour in the given row (-1: anywhere). */
	private static boolean shows(Activity activity, View chart, int color, int row) {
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
