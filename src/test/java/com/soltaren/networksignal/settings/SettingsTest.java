/*
 * Walks through the settings screen as a user would, tapping preference rows in the fragment's
 * list and answering the dialogs they open. It then checks each effect on the databases, services,
 * files and screens. Everything runs in one method because later steps depend on earlier state. A
 * record and a report file are created first so that clearing the cache has something to remove.
 * The legends screen is then built from the intent the settings screen started. The main looper is
 * idled after each action so that clicks and fragment transactions settle before the checks.
 */
package com.soltaren.networksignal.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.soltaren.networksignal.R;
import com.soltaren.networksignal.data.FrequencyDatabase;
import com.soltaren.networksignal.data.RecordDatabase;
import com.soltaren.networksignal.dialogs.LicenceDialogFragment;
import com.soltaren.networksignal.services.MeasureBGService;
import com.soltaren.networksignal.services.NotificationBGService;
import com.soltaren.networksignal.util.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/** The settings screen and the palette's colour picker. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * The Robolectric application, shared by the databases and the started services in this test.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/** Taps the preference's row in the settings list, as a person does. */
	private static void tap(PreferenceFragment settings, String key) {
		// Finds the preference's row by comparing adapter items with the Preference object, then
		// clicks it with a null view and position as id; if the key is absent, nothing is tapped.
		ListView list = (ListView) settings.getView().findViewById(android.R.id.list);
		Preference pref = settings.findPreference(key);
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (list.getAdapter().getItem(i) == pref)
				list.performItemClick(null, i, i);
		ShadowLooper.idleMainLooper();
	}

	/**
	 * A single ACTION_DOWN is enough for the picker to take the touched position.
	 */
	private static void touch(View view, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0));
	}

	@Test
	public void settingsSaveIntervalSwitchServicesClearCacheShowLicencesAndStoreAPickedColour() throws Exception {
		AppPrefs.setTosAccepted(app);
		RecordDatabase records = new RecordDatabase(app);
		// The database is opened before addRecord, and the report file uses the record's name
		// "walk" under NetworkSignal/Reports on external storage.
		records.open();
		records.addRecord("walk", "op", "GSM", 1L, "/x.xls", "");
		File report = new File(Environment.getExternalStorageDirectory(), "NetworkSignal/Reports/walk.xls");
		// The folders are made first so that createNewFile can succeed.
		report.getParentFile().mkdirs();
		report.createNewFile();
		SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		// The settings fragment sits in the activity's android.R.id.content.
		PreferenceFragment settings = (PreferenceFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);

		tap(settings, "preffrequencymeasure");
		// Choosing the third item (index 2) of the frequency list stores "60".
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		ShadowLooper.idleMainLooper();
		assertEquals("60", new FrequencyDatabase(app).getFrequency());

		// Each switch toggles on a tap: the first tap starts its service and the second stops it,
		// and both started and stopped services are read back in tap order.
		tap(settings, "switchMeasurebg");
		assertEquals(MeasureBGService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		tap(settings, "switchNotifbg");
		assertEquals(NotificationBGService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		tap(settings, "switchMeasurebg");
		tap(settings, "switchNotifbg");
		assertEquals(MeasureBGService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals(NotificationBGService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

		tap(settings, "prefclearcache");
		// Confirming the clear removes every record and the whole Reports folder, and disables the
		// preference.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(records.getAllRecordings().isEmpty());
		assertFalse(report.getParentFile().exists());
		assertFalse(settings.findPreference("prefclearcache").isEnabled());

		tap(settings, "prefLicences");
		// The licence dialog is expected under the fragment tag "dialog".
		DialogFragment licences = (DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog");
		assertTrue(licences instanceof LicenceDialogFragment && licences.getDialog().isShowing());
		assertEquals(app.getString(R.string.licences_text), shadowOf((AlertDialog) licences.getDialog()).getMessage().toString());
		((AlertDialog) licences.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// After the OK click the fragment's dialog may be null, hence the null check before
		// isShowing.
		assertFalse(licences.getDialog() != null && licences.getDialog().isShowing());

		tap(settings, "prefChartLegends");
		// Robolectric does not launch the started activity, so the legends screen is built here
		// from the captured intent.
		Intent legendsIntent = shadowOf(activity).getNextStartedActivity();
		assertEquals(SettingsLegendsActivity.class.getName(), legendsIntent.getComponent().getClassName());
		SettingsLegendsActivity legends = Robolectric.buildActivity(SettingsLegendsActivity.class, legendsIntent).setup().get();
		ListView list = (ListView) legends.findViewById(R.id.listLegends);
		// Opens the colour picker for the second legend, at index 1.
		list.performItemClick(list.getChildAt(1), 1, 1);
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		// Idling lays out the picker so that the measured sizes used below are not 0.
		ShadowLooper.idleMainLooper();
		View hue = picker.findViewById(R.id.ambilwarna_viewHue);
		// The middle of the hue strip is hue 180.
		touch(hue, 0, hue.getMeasuredHeight() / 2f);
		View satBri = picker.findViewById(R.id.ambilwarna_viewSatBri);
		// The top right corner of the square is saturation 1 and value 1, so together with hue 180
		// the result is cyan.
		touch(satBri, satBri.getMeasuredWidth(), 0);
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// The colour is stored as "#AARRGGBB" text at the legend's index, and the list row's text
		// colour is updated to match.
		assertEquals("#FF00FFFF", new FrequencyDatabase(app).getLegendColors()[1]);
		assertEquals(0xFF00FFFF, ((TextView) list.getChildAt(1).findViewById(R.id.txtLegend)).getCurrentTextColor());
	}
}
