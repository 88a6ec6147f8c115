/*
 * Runs the app's two background services under Robolectric against a shadowed TelephonyManager.
 * Phone type, cell location and operator name are set first, then a SignalStrength change is
 * pushed. The measuring tests read back a stored Recording and its workbook, and the notification
 * test reads back a posted notification. measure() is the path both measuring tests share: it
 * waits for a sample, destroys the service, then reads the record database.
 */
package com.soltaren.networksignal.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.telephony.*;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.soltaren.networksignal.data.RecordDatabase;
import com.soltaren.networksignal.data.Recording;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.io.File;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

@RunWith(RobolectricTestRunner.class)
public class BackgroundServicesTest {
	final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The shadow of the application's TelephonyManager, through which the tests set everything the
	 * services read.
	 */
	final ShadowTelephonyManager telephony = shadowOf(app.getSystemService(TelephonyManager.class));

	/**
	 * A SignalStrength where only the GSM part carries a value, with dbm as its first argument;
	 * every other technology has default values.
	 */
	static SignalStrength gsmSignal(int dbm) {
		return new SignalStrength(new CellSignalStrengthCdma(), new CellSignalStrengthGsm(dbm, 0, Integer.MAX_VALUE),
				new CellSignalStrengthWcdma(), new CellSignalStrengthTdscdma(), new CellSignalStrengthLte(), new CellSignalStrengthNr());
	}

	/** Runs the measuring service as the system does, with one signal change, and gives back the record it stored. */
	Recording measure(SignalStrength signal) throws Exception {
		// The permissions are granted before the service is created.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
		telephony.setNetworkOperatorName("TestNet");
		// Only create() is called, so the signal set on the next line arrives as a change after
		// the service exists.
		ServiceController<MeasureBGService> controller = Robolectric.buildService(MeasureBGService.class).create();
		telephony.setSignalStrength(signal);
		// Polls up to 300 times at 10 ms, about 3 seconds, because the sample can arrive
		// asynchronously; if none comes the loop just ends and the record assertions below fail.
		for (int i = 0; i < 300 && controller.get().samples.isEmpty(); i++)
			Thread.sleep(10);
		// Destroying the service is what the test expects to write the report and store its
		// record.
		controller.destroy();
		List<Recording> records = new RecordDatabase(app).getAllRecordings();
		assertEquals(1, records.size());
		assertEquals("TestNet", records.get(0).getOperator());
		assertTrue(records.get(0).getName().startsWith("BG_"));
		// no colon, which FAT-formatted storage refuses in a file name
		assertFalse(records.get(0).getExcelPath().contains(":"));
		return records.get(0);
	}

	/**
	 * The expected sheet is named Recording and holds a header row plus one data row. The TIME
	 * column is checked only in the header because its value varies, and row[c − 1] is the value
	 * for column c.
	 */
	static void assertRows(Sheet sheet, String[] header, String[] row) {
		assertEquals("Recording", sheet.getName());
		assertEquals(2, sheet.getRows());
		for (int c = 0; c < header.length; c++) {
			assertEquals(header[c], sheet.getCell(c, 0).getContents());
			if (c > 0)
				assertEquals(row[c - 1], sheet.getCell(c, 1).getContents());
		}
	}

	/** The measuring service samples the GSM cell and signal and, on stop, writes a report and its record. */
	@Test
	public void measureServiceWritesReportAndRecord() throws Exception {
		telephony.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
		GsmCellLocation cell = new GsmCellLocation();
		// LAC 1001 and CID 10001 must appear in the report's LAC and CID columns.
		cell.setLacAndCid(1001, 10001);
		telephony.setCellLocation(cell);
		Recording record = measure(gsmSignal(-89));
		assertEquals("GSM", record.getNetworkType());
		// The ASU value comes from the -89 dBm GSM signal: (-89 + 113) / 2 = 12.
		assertRows(Workbook.getWorkbook(new File(record.getExcelPath())).getSheet(0), new String[] { "TIME", "ASU", "LAC", "CID" },
				new String[] { "12", "1001", "10001" });
	}

	/** CDMA: the signal in dBm is reported on the ASU scale, (-75 + 113) / 2 = 19, with the base station's five columns. */
	@Test
	public void measureServiceCdmaReport() throws Exception {
		telephony.setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
		CdmaCellLocation cell = new CdmaCellLocation();
		// setCellLocationData takes base station id, latitude, longitude, system id and network
		// id, in that order; the report reorders them as SID 33, NID 4, BID 7, latitude,
		// longitude.
		cell.setCellLocationData(7, 514000, -1200, 33, 4);
		telephony.setCellLocation(cell);
		Recording record = measure(new SignalStrength(new CellSignalStrengthCdma(-75, -100, -75, -100, 5), new CellSignalStrengthGsm(),
				new CellSignalStrengthWcdma(), new CellSignalStrengthTdscdma(), new CellSignalStrengthLte(), new CellSignalStrengthNr()));
		assertEquals("CDMA", record.getNetworkType());
		assertRows(Workbook.getWorkbook(new File(record.getExcelPath())).getSheet(0),
				new String[] { "TIME", "ASU", "SID", "NID", "BID", "LATITUDE", "LONGITUDE" },
				new String[] { "19", "33", "4", "7", "514000", "-1200" });
	}

	/** The notification service posts the no-signal notification when the signal drops to 0 (99, unknown), not before. */
	@Test
	public void notificationServicePostsOnNoSignal() {
		telephony.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
		// Only created; nothing is posted until a signal arrives.
		Robolectric.buildService(NotificationBGService.class).create();
		NotificationManager manager = app.getSystemService(NotificationManager.class);
		telephony.setSignalStrength(gsmSignal(-89));
		// A -89 dBm GSM signal posts nothing.
		assertEquals(0, shadowOf(manager).size());
		// A default SignalStrength carries no measurement, which the service treats as no signal.
		telephony.setSignalStrength(new SignalStrength());
		// The notification is looked up under id 1.
		Notification notification = shadowOf(manager).getNotification(1);
		assertEquals("No signal", shadowOf(notification).getContentText());
		assertEquals("Network Signal", shadowOf(notification).getContentTitle());
		// a tap opens the main screen
		assertEquals(com.soltaren.networksignal.MainActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
