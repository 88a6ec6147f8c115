/*
 * Drives MainActivity's device info screen against Robolectric's telephony shadow. Each test fixes
 * the phone type and cell, picks the drawer entry, then feeds events and checks the texts. The
 * first test also follows the phone info, data roaming and map buttons. The second answers the
 * map's GSM lookup from a local HTTP cell location server, then checks a CDMA cell without it.
 */
package com.soltaren.networksignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrength;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.widget.TextView;

import com.soltaren.networksignal.dialogs.DialogMap;
import com.soltaren.networksignal.dialogs.NetworkPhoneFragment;
import com.soltaren.networksignal.screens.DeviceInfoFragment;
import com.soltaren.networksignal.util.AppPrefs;
import com.soltaren.networksignal.util.ServiceUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.SignalStrengthBuilder;

import java.util.Collections;

/** Device info (drawer entry infodevice) and the map it opens. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private ShadowTelephonyManager phone;

	@Before
	public void setUp() {
		AppPrefs.setTosAccepted(app);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		phone = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
	}

	/** The main screen with device info picked in its drawer, the phone in the given cell. */
	private MainActivity openDeviceInfo(int phoneType, CellLocation cell) {
		// Type and cell are set before the activity exists, because the fragment reads the phone
		// type only once, when its view is made.
		phone.setPhoneType(phoneType);
		phone.setCellLocation(cell);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Picks the drawer item as a tap would. Idling the looper lets the fragment swap run
		// before the caller looks for DeviceInfoFragment.
		main.navigationView.getMenu().performIdentifierAction(R.id.infodevice, 0);
		ShadowLooper.idleMainLooper();
		return main;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static GsmCellLocation gsm(int lac, int cid) {
		GsmCellLocation cell = new GsmCellLocation();
		cell.setLacAndCid(lac, cid);
		return cell;
	}

	@Test
	public void deviceInfoShowsCellSignalAndDataAndOpensPhoneInfoRoamingAndMap() {
		// Starting with no cell means LAC 1001 and CID 10001 can only reach the screen through the
		// change made below.
		MainActivity main = openDeviceInfo(TelephonyManager.PHONE_TYPE_GSM, null);
		assertTrue(main.getFragmentManager().findFragmentById(R.id.frame_container) instanceof DeviceInfoFragment);
		// Setting cell and signal on the shadow notifies the registered listeners. −85 dBm is
		// shown with (−85 + 113) / 2 = 14 ASU.
		phone.setCellLocation(gsm(1001, 10001));
		phone.setSignalStrength(SignalStrengthBuilder.newBuilder().setCellSignalStrengths(Collections.<CellSignalStrength>singletonList(
				CellSignalStrengthGsmBuilder.newBuilder().setRssi(-85).build())).build());
		// getListener gives the most recently registered listener, which here is the fragment's;
		// the data events are called on it directly.
		PhoneStateListener cellState = phone.getListener();
		cellState.onDataConnectionStateChanged(TelephonyManager.DATA_CONNECTED, TelephonyManager.NETWORK_TYPE_LTE);
		cellState.onDataActivity(TelephonyManager.DATA_ACTIVITY_INOUT);
		assertEquals("10001", text(main, R.id.txtCid));
		assertEquals("1001", text(main, R.id.txtLac));
		assertEquals("-85 dBm 14 asu", text(main, R.id.txtSignalStrength));
		assertEquals(app.getResources().getStringArray(R.array.data_states)[TelephonyManager.DATA_CONNECTED], text(main, R.id.txtDataState));
		assertEquals(app.getResources().getStringArray(R.array.data_activities)[TelephonyManager.DATA_ACTIVITY_INOUT], text(main, R.id.txtDataActivity));
		// The network type text comes from the type passed with the connection state, LTE here,
		// not from the phone type.
		assertEquals(ServiceUtils.getNetworkTypeName(TelephonyManager.NETWORK_TYPE_LTE), text(main, R.id.txtNetworkType));

		phone.setDeviceId("356938035643809");
		main.findViewById(R.id.btnPhoneInfo).performClick();
		ShadowLooper.idleMainLooper();
		DialogFragment info = (DialogFragment) main.getFragmentManager().findFragmentByTag("dialog");
		assertTrue(info instanceof NetworkPhoneFragment && info.getDialog().isShowing());
		assertEquals("356938035643809", ((TextView) info.getView().findViewById(R.id.deviceId)).getText().toString());
		assertEquals("GSM", ((TextView) info.getView().findViewById(R.id.phoneType)).getText().toString());

		main.findViewById(R.id.btnDataRoaming).performClick();
		// The roaming button starts the system's data roaming settings. The map button starts
		// DialogMap with type, LAC and CID joined by colons.
		assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
		main.findViewById(R.id.btnMap).performClick();
		Intent map = shadowOf(main).getNextStartedActivity();
		assertEquals(DialogMap.class.getName(), map.getComponent().getClassName());
		assertEquals("GSM:1001:10001", map.getStringExtra("location"));
	}

	/** Opens the map from device info's map button and gives the text the map shows. */
	private String mapFromDeviceInfo(MainActivity main) {
		// The started intent is built into a real DialogMap. The cast shows that the map
		// fragment's view is a TextView here, and its text is what the tests search.
		main.findViewById(R.id.btnMap).performClick();
		DialogMap map = Robolectric.buildActivity(DialogMap.class, shadowOf(main).getNextStartedActivity()).setup().get();
		ShadowLooper.idleMainLooper();
		return ((TextView) map.getSupportFragmentManager().findFragmentById(R.id.map).getView()).getText().toString();
	}

	@Test
	public void mapLocatesGsmCellThroughServiceAndShowsCdmaCoordinates() throws Exception {
		// Port 0 lets the server take any free port, read back through getAddress. With the inline
		// executor, each AsyncTask's background work runs inside execute, and idling the looper
		// delivers its result.
		HttpServer server = cellservice.CellLocationServer.start(0, "stubs/cells.csv");
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// serviceUrl is static and shared by all tests, so the old value is kept and restored in
		// finally, even when an assertion fails.
		String address = ServiceUtils.serviceUrl;
		try {
			ServiceUtils.serviceUrl = "http://127.0.0.1:" + server.getAddress().getPort();
			MainActivity main = openDeviceInfo(TelephonyManager.PHONE_TYPE_GSM, gsm(1001, 10001));
			String known = mapFromDeviceInfo(main);
			// A known cell shows its LAC, its CID and the coordinates listed for it in
			// stubs/cells.csv. The full text is the assertion message, so a failure shows what was
			// found.
			assertTrue(known, known.contains("LAC : 1001 / CID : 10001") && known.contains("(51.5074") && known.contains(",-0.1278"));
			phone.setCellLocation(gsm(1001, 99999));
			assertFalse(mapFromDeviceInfo(main).contains("Position"));
		} finally {
			ServiceUtils.serviceUrl = address;
			server.stop(0);
		}
		CdmaCellLocation cdma = new CdmaCellLocation();
		// The arguments are base station id 77, latitude 48, longitude 2, system id 7 and network
		// id 9. The map shows 48 and 2 as given, with no server running.
		cdma.setCellLocationData(77, 48, 2, 7, 9);
		String shown = mapFromDeviceInfo(openDeviceInfo(TelephonyManager.PHONE_TYPE_CDMA, cdma));
		assertTrue(shown, shown.contains("Station ID : 77") && shown.contains("(48.0,2.0)"));
	}
}
