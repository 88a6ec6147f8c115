/*
 * Tests MainActivity's measuring screen on a GSM phone faked through Robolectric's
 * TelephonyManager shadow. Static helpers start the activity, build signal strengths through
 * hidden constructors, and send data connection events to every listener the activity registered;
 * waitFor polls while background tasks run. Tests cover start, stop, back and zoom, the one-time
 * tooltip, the dBm to ASU rule, the legend colour cycle and the data state texts. The @After hook
 * cancels any poll task a test leaves running.
 */
package com.soltaren.networksignal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soltaren.networksignal.adapter.CellMarker;
import com.soltaren.networksignal.data.FrequencyDatabase;
import com.soltaren.networksignal.util.AppPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.SignalStrengthBuilder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Collections;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	private MainActivity main;

	/** The main screen behind the licence check, on a GSM phone in cell LAC 100 / CID 11. */
	static MainActivity startMain() {
		AppPrefs.setTosAccepted(RuntimeEnvironment.getApplication());
		ShadowTelephonyManager tm = shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE));
		tm.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
		// The cell is set before the activity is built, so its first read already finds LAC 100 /
		// CID 11.
		tm.setCellLocation(cell(11));
		// appcompat's TintResources loads framework drawables through the JVM's class loader; one
		// ProgressBar made first caches the spinner's drawable class from Robolectric's loader.
		new ProgressBar(RuntimeEnvironment.getApplication());
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static String[] palette(Context context) {
		FrequencyDatabase database = new FrequencyDatabase(context);
		try {
			// Closed in finally, so the database is released even when the read throws.
			return database.getLegendColors();
		} finally {
			database.close();
		}
	}

	static GsmCellLocation cell(int cid) {
		GsmCellLocation location = new GsmCellLocation();
		location.setLacAndCid(100, cid);
		return location;
	}

	static SignalStrength signal(CellSignalStrength strength) {
		return SignalStrengthBuilder.newBuilder().setCellSignalStrengths(Collections.singletonList(strength)).build();
	}

	static SignalStrength gsm(int rssi) {
		// The int constructor is hidden, hence reflection. Its arguments are rssi, bit error rate
		// 0, and Integer.MAX_VALUE for timing advance, the platform's value for unavailable.
		return signal(ReflectionHelpers.callConstructor(CellSignalStrengthGsm.class, ClassParameter.from(int.class, rssi),
				ClassParameter.from(int.class, 0), ClassParameter.from(int.class, Integer.MAX_VALUE)));
	}

	/** Fires the data connection listener the screen registered with the TelephonyManager. */
	static void dataState(MainActivity activity, int state) {
		// getListenersForFlags is called by name through ReflectionHelpers. Every listener for
		// data connection state gets the state, with LTE as the network type.
		for (Object listener : (Iterable<?>) ReflectionHelpers.callInstanceMethod(shadowOf(activity.telephonyManager), "getListenersForFlags",
				ClassParameter.from(int.class, PhoneStateListener.LISTEN_DATA_CONNECTION_STATE))) {
			((PhoneStateListener) listener).onDataConnectionStateChanged(state, TelephonyManager.NETWORK_TYPE_LTE);
		}
	}

	/** Idles the main looper until the condition holds, while the app's background tasks run. */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		// Runs at most 500 rounds of 10 ms, about five seconds, before the final assert fails with
		// the condition still false.
		for (int i = 0; i < 500 && !condition.call(); i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(condition.call());
	}

	/** The signal text: Robolectric's ViewAnimator shadow keeps its own current child, so setText always fills getNextView(). */
	static String text(MainActivity activity) {
		return ((TextView) activity.navTextSwitcher.getNextView()).getText().toString();
	}

	@After
	public void stopTask() {
		// A test that never presses stop leaves the poll task running; cancelling it here keeps it
		// from touching the next test.
		if (main != null && main.signalPollTask != null) {
			main.signalPollTask.cancel(true);
		}
	}

	@Test
	public void measurementShowsStateAddsCellsZoomsAndAsksBeforeLeaving() throws Exception {
		main = startMain();
		String[] palette = palette(main);
		ShadowTelephonyManager tm = shadowOf(main.telephonyManager);
		tm.setSignalStrength(gsm(-85));
		// −85 dBm is (−85 + 113) / 2 = 14 ASU, which is also the value the progress bar takes.
		assertEquals("-85 dBm ( 14 ASU )", text(main));
		assertEquals(14, main.navProgressBar.getProgress());
		dataState(main, TelephonyManager.DATA_CONNECTED);

		main.startButton.performClick();
		// Measuring starts in the background, so the test waits for the first sample row instead
		// of reading it at once.
		waitFor(() -> main.sampleRows.size() > 0);
		assertTrue(main.measuring);
		assertFalse(main.startButton.isEnabled());
		assertTrue(main.stopButton.isEnabled());
		assertFalse(main.loadingDialog.isShowing());
		// A sample row ends with ASU, LAC and CID joined by semicolons: 14, 100 and 11.
		assertTrue(main.sampleRows.get(0).endsWith(";14;100;11"));
		assertTrue(((TextView) main.findViewById(R.id.txtInfoDataState)).getText().toString().startsWith("CONNECTED ("));
		assertEquals(1, main.legendItems.size());
		assertEquals(Color.parseColor(palette[0]), ((CellMarker) main.legendItems.get(0)).getColor());

		// A new serving cell gets a legend row in the palette's next colour.
		tm.setCellLocation(cell(12));
		// The new cell reaches the legend asynchronously, so the test waits for the second row.
		waitFor(() -> main.legendItems.size() == 2);
		CellMarker added = (CellMarker) main.legendItems.get(1);
		assertEquals(12, added.getCid());
		assertEquals(Color.parseColor(palette[1]), added.getColor());
		assertEquals(2, main.legendList.getAdapter().getCount());

		// Back while measuring asks first; cancelling keeps measuring.
		main.onBackPressed();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(confirm.isShowing());
		confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(confirm.isShowing());
		assertFalse(main.isFinishing());
		assertTrue(main.measuring);

		// Stop cancels the poll task at once and reveals the save and zoom buttons.
		main.stopButton.performClick();
		assertFalse(main.measuring);
		assertTrue(main.signalPollTask.isCancelled());
		assertTrue(main.startButton.isEnabled());
		assertFalse(main.stopButton.isEnabled());
		assertEquals(View.VISIBLE, main.saveButton.getVisibility());
		assertEquals(View.VISIBLE, main.zoomInButton.getVisibility());

		// P and O are compared only through their difference: zooming in must shrink it, and
		// zooming out must restore it to within 1e-9.
		double width = main.plotView.P() - main.plotView.O();
		main.zoomInButton.performClick();
		assertTrue(main.plotView.P() - main.plotView.O() < width);
		main.zoomOutButton.performClick();
		assertEquals(width, main.plotView.P() - main.plotView.O(), 1e-9);

		// Once measuring has stopped, back leaves without asking.
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void tooltipDismissedForGood() {
		MainActivity first = startMain();
		assertEquals(View.VISIBLE, first.findViewById(R.id.tooltipLegend).getVisibility());
		first.findViewById(R.id.btnGoIt).performClick();
		assertEquals(View.GONE, first.findViewById(R.id.tooltipLegend).getVisibility());
		// A fresh activity also hides the tooltip, so the dismissal is stored rather than held by
		// the first activity.
		assertEquals(View.GONE, startMain().findViewById(R.id.tooltipLegend).getVisibility());
	}

	@Test
	public void asuToDbm() {
		// Fractions are dropped before dBm = 2 * ASU - 113.
		assertEquals("-83", new SignalStrengthFormat(null).format(15.7));
		assertEquals("-85", new AsuNumberFormat(null).format(14.7));
		main = startMain();
		ShadowTelephonyManager tm = shadowOf(main.telephonyManager);
		// 99 (unknown) shows the floor; CDMA dBm is put on the ASU scale.
		tm.setSignalStrength(new SignalStrength());
		assertEquals("-113 dBm ( 0 ASU )", text(main));
		assertEquals(0, main.navProgressBar.getProgress());
		tm.setSignalStrength(signal(ReflectionHelpers.callConstructor(CellSignalStrengthCdma.class, ClassParameter.from(int.class, -75),
				ClassParameter.from(int.class, -20), ClassParameter.from(int.class, -75), ClassParameter.from(int.class, -20),
				ClassParameter.from(int.class, 8))));
		// CDMA −75 dBm becomes (−75 + 113) / 2 = 19 ASU.
		assertEquals("-75 dBm ( 19 ASU )", text(main));
	}

	@Test
	public void paletteWrapsAfter22CellsAndKnownCellKeepsItsColour() {
		main = startMain();
		String[] palette = palette(main);
		// Resetting and setting up the chart directly starts the legend empty, so the loop's rows
		// are the only ones counted.
		main.resetCellColors();
		main.setupChart();
		for (int cid = 1; cid <= 23; cid++) {
			main.gsmCid = cid;
			main.markServingCell();
			// Marking the same cell twice in a row adds only one row, so CIDs 1 to 23 give 23
			// rows.
			main.markServingCell();
		}
		main.gsmCid = 5;
		main.markServingCell();
		main.gsmCid = 24;
		main.markServingCell();
		int[] expected = new int[25];
		for (int i = 0; i < 22; i++) {
			expected[i] = Color.parseColor(palette[i]);
		}
		// CID 23 is the 23rd row and wraps to colour 0 of the 22. Returning to CID 5 adds a row in
		// its old colour 4 without using up a colour, so CID 24 takes colour 1 next.
		expected[22] = expected[0];
		expected[23] = expected[4];
		expected[24] = expected[1];
		assertEquals(25, main.legendItems.size());
		for (int i = 0; i < 25; i++) {
			assertEquals("row " + i, expected[i], ((CellMarker) main.legendItems.get(i)).getColor());
		}
	}

	@Test
	public void connectionStates() {
		main = startMain();
		TextView state = (TextView) main.findViewById(R.id.txtInfoDataState);
		assertTrue(state.getText().toString().startsWith("No data activity ("));
		String[][] cases = { { "0", "DISCONNECTED", "#ef4444" }, { "1", "CONNECTING", "#AF6816" }, { "2", "CONNECTED", "#009876" },
				{ "3", "SUSPENDED", "#737575" }, { "4", "SUSPENDED", "#737575" } };
		for (String[] c : cases) {
			dataState(main, Integer.parseInt(c[0]));
			// updateInfoPanel is called after each state, so the label's text and colour are
			// redrawn from it.
			main.updateInfoPanel();
			assertTrue(c[0], state.getText().toString().startsWith(c[1] + " ("));
			assertEquals(c[0], Color.parseColor(c[2]), state.getCurrentTextColor());
		}
	}
}

