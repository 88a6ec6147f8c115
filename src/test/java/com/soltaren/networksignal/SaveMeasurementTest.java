/*
 * Drives the main screen through one measurement and its save. A GSM signal of -85 dBm is fed in,
 * sampling is started and stopped, and then the save dialog is answered three times. An empty name
 * must start no export and create no files. The name "trip" must write a spreadsheet with one row
 * per sample and store one record. The name "a/b" must fail, show an error toast and store nothing
 * new. Control passes through MainActivity's fields and its exportTask, and background work is
 * awaited with MainScreenTest.waitFor.
 */
package com.soltaren.networksignal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;

import com.soltaren.networksignal.data.RecordDatabase;
import com.soltaren.networksignal.data.Recording;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

@RunWith(RobolectricTestRunner.class)
public class SaveMeasurementTest {

	/** Clicks Save, types the name and confirms the save dialog. */
	private static void save(MainActivity main, String name) {
		main.saveButton.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The name is typed only after the click has built the dialog, and idling then runs
		// whatever the confirmation posts.
		main.recordNameInput.setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	private static List<Recording> records(MainActivity main) {
		RecordDatabase database = new RecordDatabase(main);
		try {
			return database.getAllRecordings();
		} finally {
			database.close();
		}
	}

	@Test
	public void measurementSavedUnderANameAndOpened() throws Exception {
		MainActivity main = MainScreenTest.startMain();
		shadowOf(main.telephonyManager).setSignalStrength(MainScreenTest.gsm(-85));
		main.startButton.performClick();
		MainScreenTest.waitFor(() -> main.sampleRows.size() > 0);
		main.stopButton.performClick();
		ShadowLooper.idleMainLooper();
		// Read after stopping, so that the spreadsheet check below counts the same samples.
		int rows = main.sampleRows.size();
		File reports = new File(Environment.getExternalStorageDirectory(), "NetworkSignal/Reports");

		// An empty name saves nothing.
		save(main, "");
		assertNull(main.exportTask);
		assertTrue(records(main).isEmpty());
		assertFalse(reports.exists());

		save(main, "trip");
		// The export button appearing marks the end of the save.
		MainScreenTest.waitFor(() -> main.exportExcelButton.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, main.saveButton.getVisibility());
		File file = new File(reports, "trip.xls");
		Sheet sheet = Workbook.getWorkbook(file).getSheet(0);
		// There is a header row plus one row per sample, so 3 samples give 4 rows.
		assertEquals(rows + 1, sheet.getRows());
		assertEquals("TIME", sheet.getCell(0, 0).getContents());
		assertEquals("CID", sheet.getCell(3, 0).getContents());
		// With the usual GSM mapping, -85 dBm gives an ASU of (-85 + 113) / 2 = 14.
		assertEquals("14", sheet.getCell(1, 1).getContents());
		assertEquals("100", sheet.getCell(2, 1).getContents());
		assertEquals("11", sheet.getCell(3, 1).getContents());

		List<Recording> stored = records(main);
		assertEquals(1, stored.size());
		assertEquals("trip", stored.get(0).getName());
		assertEquals("GSM", stored.get(0).getNetworkType());
		assertEquals(file.getPath(), stored.get(0).getExcelPath());

		main.exportExcelButton.performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(Uri.fromFile(file), open.getData());
		assertEquals("application/vnd.ms-excel", open.getType());

		// The next measurement under a name whose file can't be made: the error is shown, not that it was saved.
		main.startButton.performClick();
		MainScreenTest.waitFor(() -> main.sampleRows.size() > 0);
		main.stopButton.performClick();
		// Counted first so that exactly one new toast can be asserted.
		int toasts = ShadowToast.shownToastCount();
		save(main, "a/b");
		MainScreenTest.waitFor(() -> main.exportTask.getStatus() == AsyncTask.Status.FINISHED);
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(main.getString(R.string.Error) + " ! "));
		// Still the single "trip" record, because the failed save stored nothing.
		assertEquals(1, records(main).size());
	}
}
