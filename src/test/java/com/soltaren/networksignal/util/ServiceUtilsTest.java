/*
 * Checks the app's formatting helpers against fixed inputs: number padding, durations, byte sizes,
 * splitting a time into date parts, and the names given to Android network and phone type
 * constants. Each group also covers what comes back for values outside its table.
 */
package com.soltaren.networksignal.util;

import static android.telephony.TelephonyManager.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ServiceUtilsTest {

	/** Two-digit padding, durations in seconds (hours not wrapped), byte sizes in SI and binary units, and date parts. */
	@Test
	public void conversionsAndFormats() {
		// A negative value gives "00" rather than a signed number, and three digits pass through
		// with no padding.
		assertEquals("00", ServiceUtils.padTwoDigits(-3));
		assertEquals("00", ServiceUtils.padTwoDigits(0));
		assertEquals("07", ServiceUtils.padTwoDigits(7));
		assertEquals("10", ServiceUtils.padTwoDigits(10));
		assertEquals("123", ServiceUtils.padTwoDigits(123));
		assertEquals("00:00:59", ServiceUtils.formatDuration(59));
		// 3725 s is 1 h, 2 min (120 s) and 5 s.
		assertEquals("01:02:05", ServiceUtils.formatDuration(3725));
		// 360000 s is 100 hours; with no day field the hours keep growing.
		assertEquals("100:00:00", ServiceUtils.formatDuration(360000));
		// Sizes below the unit base, negatives included, are printed in plain bytes with no
		// decimals.
		assertEquals("-5 B", ServiceUtils.formatBytes(-5, true));
		assertEquals("999 B", ServiceUtils.formatBytes(999, true));
		// true selects SI units with base 1000 (kB), and false selects binary units with base 1024
		// (KiB): 1536 / 1024 = 1.5 KiB, while 1023 is below 1024 and stays in bytes.
		assertEquals("1.0 kB", ServiceUtils.formatBytes(1000, true));
		assertEquals("1023 B", ServiceUtils.formatBytes(1023, false));
		assertEquals("1.5 KiB", ServiceUtils.formatBytes(1536, false));
		assertEquals("2.5 MB", ServiceUtils.formatBytes(2500000, true));
		// Long.MAX_VALUE is just under 2^63 bytes, which rounds to 8.0 EiB in the top unit.
		assertEquals("8.0 EiB", ServiceUtils.formatBytes(Long.MAX_VALUE, false));
		TimeZone zone = TimeZone.getDefault();
		// The default zone is set to UTC so the epoch milliseconds map to fixed fields, and the
		// finally block restores it for other tests.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		try {
			// Parts come out as the unpadded day, the full English month name, the year, then
			// two-digit hour, minute and second.
			assertArrayEquals(new String[] { "5", "March", "2024", "07", "08", "09" }, ServiceUtils.getDateParts(1709622489000L));
			// Midnight gives "00" for all three time parts.
			assertArrayEquals(new String[] { "31", "December", "2023", "00", "00", "00" }, ServiceUtils.getDateParts(1703980800000L));
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	/** Network type names and generations, and phone types, with their fallbacks. */
	@Test
	public void networkAndPhoneTypeNames() {
		assertEquals("LTE", ServiceUtils.getNetworkTypeName(NETWORK_TYPE_LTE));
		assertEquals("HSPA+", ServiceUtils.getNetworkTypeName(NETWORK_TYPE_HSPAP));
		assertEquals("EVDO revision B", ServiceUtils.getNetworkTypeName(NETWORK_TYPE_EVDO_B));
		// NETWORK_TYPE_UNKNOWN is named "Unknown", while NR, which is not in the table, falls back
		// to lowercase "unknown".
		assertEquals("Unknown", ServiceUtils.getNetworkTypeName(NETWORK_TYPE_UNKNOWN));
		assertEquals("unknown", ServiceUtils.getNetworkTypeName(NETWORK_TYPE_NR));
		assertEquals("2G", ServiceUtils.getNetworkGeneration(NETWORK_TYPE_GPRS));
		assertEquals("2G", ServiceUtils.getNetworkGeneration(NETWORK_TYPE_EDGE));
		assertEquals("3G", ServiceUtils.getNetworkGeneration(NETWORK_TYPE_UMTS));
		assertEquals("3G", ServiceUtils.getNetworkGeneration(NETWORK_TYPE_CDMA));
		assertEquals("4G", ServiceUtils.getNetworkGeneration(NETWORK_TYPE_LTE));
		// UNKNOWN maps to "None", yet 1xRTT falls to "Unknown" even though NETWORK_TYPE_CDMA
		// counts as 3G.
		assertEquals("None", ServiceUtils.getNetworkGeneration(NETWORK_TYPE_UNKNOWN));
		assertEquals("Unknown", ServiceUtils.getNetworkGeneration(NETWORK_TYPE_1xRTT));
		assertEquals("GSM", ServiceUtils.getPhoneType(PHONE_TYPE_GSM));
		assertEquals("CDMA", ServiceUtils.getPhoneType(PHONE_TYPE_CDMA));
		assertEquals("No phone radio", ServiceUtils.getPhoneType(PHONE_TYPE_NONE));
		assertEquals("Phone is via SIP", ServiceUtils.getPhoneType(PHONE_TYPE_SIP));
		// 99 matches no phone type constant.
		assertEquals("Unknown", ServiceUtils.getPhoneType(99));
	}
}
