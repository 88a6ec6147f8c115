/*
 * Static helpers covering build facts, names for telephony network and phone type codes, size,
 * duration and date formatting, running-service checks, and a cell-to-position lookup. The lookup
 * first runs isInternetAvailable, which itself connects to serviceUrl. It then posts a binary
 * request built by writeLocationRequest to the same host and reads a position back. Both network
 * methods block, and Android rejects network calls made on the main thread.
 */
package com.soltaren.networksignal.util;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.android.gms.maps.model.LatLng;
import com.soltaren.networksignal.services.MeasureBGService;
import com.soltaren.networksignal.services.NotificationBGService;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ServiceUtils {

	// The cell-location service's address: the system property networksignal.service, else Google's.
	public static String serviceUrl = System.getProperty("networksignal.service", "https://www.google.com");

	public static String getAndroidVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * Any code not listed returns lower-case "unknown", while NETWORK_TYPE_UNKNOWN itself gives
	 * "Unknown".
	 */
	public static String getNetworkTypeName(int networkType) {

		String networkTypeName = "unknown";

		switch (networkType) {
		case TelephonyManager.NETWORK_TYPE_1xRTT:
			networkTypeName = "1xRTT";
			break;
		case TelephonyManager.NETWORK_TYPE_CDMA:
			networkTypeName = "CDMA";
			break;
		case TelephonyManager.NETWORK_TYPE_EDGE:
			networkTypeName = "EDGE";
			break;
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
			networkTypeName = "EVDO revision 0";
			break;
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
			networkTypeName = "EVDO revision A";
			break;
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
			networkTypeName = "EVDO revision B";
			break;
		case TelephonyManager.NETWORK_TYPE_GPRS:
			networkTypeName = "GPRS";
			break;
		case TelephonyManager.NETWORK_TYPE_HSDPA:
			networkTypeName = "HSDPA";
			break;
		case TelephonyManager.NETWORK_TYPE_HSPA:
			networkTypeName = "HSPA";
			break;
		case TelephonyManager.NETWORK_TYPE_HSPAP:
			networkTypeName = "HSPA+";
			break;
		case TelephonyManager.NETWORK_TYPE_HSUPA:
			networkTypeName = "HSUPA";
			break;
		case TelephonyManager.NETWORK_TYPE_IDEN:
			networkTypeName = "iDen";
			break;

		case TelephonyManager.NETWORK_TYPE_LTE:
			networkTypeName = "LTE";
			break;

		case TelephonyManager.NETWORK_TYPE_EHRPD:
			networkTypeName = "eHRPD";
			break;

		case TelephonyManager.NETWORK_TYPE_UMTS:
			networkTypeName = "UMTS";
			break;
		case TelephonyManager.NETWORK_TYPE_UNKNOWN:
			networkTypeName = "Unknown";
			break;
		}
		return networkTypeName;
	}

	public static String formatBytes(final long bytes, boolean si) {
		// si selects decimal units (1000, kB) or binary units (1024, KiB).
		int unit = si ? 1000 : 1024;
		if (bytes < unit)
			return bytes + " B";
		// exp counts whole unit steps. Example: 1,500,000 with si gives exp 2, prefix "M", and
		// 1.5, printed as "1.5 MB"; without si the prefix gains "i", as in "MiB". Negative counts
		// fall under the first check and print as plain bytes.
		int exp = (int) (Math.log(bytes) / Math.log(unit));
		String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1)
				+ ((si) ? "" : "i");
		// String.format uses the default locale, so the decimal separator may be a comma.
		return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
	}

	public static Date toDate(long timestamp) {
		return new Date(timestamp);
	}

	/**
	 * Writes a fixed header, then the cell id, the location area code and four zero ints. Ints use
	 * DataOutputStream's big-endian order, and strings use writeUTF's length-prefixed form. The
	 * stream is flushed but left open.
	 */
	public static void writeLocationRequest(final OutputStream output,
			final int cell, final int lac) throws IOException {
		final DataOutputStream dataOutputStream = new DataOutputStream(output);

		dataOutputStream.writeShort(21);
		dataOutputStream.writeLong(0);
		dataOutputStream.writeUTF("en");
		dataOutputStream.writeUTF("Android");
		dataOutputStream.writeUTF("1.0");
		dataOutputStream.writeUTF("Web");
		dataOutputStream.writeByte(27);
		dataOutputStream.writeInt(0);
		dataOutputStream.writeInt(0);
		dataOutputStream.writeInt(3);
		dataOutputStream.writeUTF("");

		// Write cell-info
		dataOutputStream.writeInt(cell);
		dataOutputStream.writeInt(lac);
		dataOutputStream.writeInt(0);
		dataOutputStream.writeInt(0);
		dataOutputStream.writeInt(0);
		dataOutputStream.writeInt(0);
		dataOutputStream.flush();
	}

	public static LatLng fetchLatLng(int cellId, int locationAreaCode,
			Context context) {
		LatLng loc = null;
		HttpURLConnection connection = null;
		try {

			if (null == loc) {

				if (isInternetAvailable(context)) {
					URL url = new URL(serviceUrl + "/glm/mmap");

					connection = (HttpURLConnection) url.openConnection();

					connection.setRequestMethod("POST");
					connection.setDoOutput(true);
					connection.setDoInput(true);

					connection.connect();

					OutputStream outputStream = connection.getOutputStream();
					writeLocationRequest(outputStream, cellId, locationAreaCode);

					InputStream inputStream = connection.getInputStream();
					DataInputStream dataInputStream = new DataInputStream(
							inputStream);

					// The reply's leading short and byte are read only to skip past them.
					dataInputStream.readShort();
					dataInputStream.readByte();
					// a zero code means the response carries a position
					if (dataInputStream.readInt() == 0) {
						// Coordinates arrive as integers scaled by a million; for example, 1500000
						// becomes 1.5.
						float latitude = dataInputStream.readInt() / 1E6f;
						float longitude = dataInputStream.readInt() / 1E6f;

						loc = new LatLng(latitude, longitude);
					}

				}

			}
		} catch (IOException e) {

		} finally {
			// Closes the connection's streams and socket, after an error too.
			if (connection != null)
				connection.disconnect();
		}
		// Null means no internet, an I/O error, or a non-zero code in the reply.
		return loc;
	}

	/**
	 * Besides requiring a connected active network, it opens and closes a connection to serviceUrl
	 * with 4-second connect and read timeouts. It returns true only if that connect succeeds, and
	 * it never reads a response.
	 */
	public static boolean isInternetAvailable(Context context) {

		boolean ret = false;
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

			if (activeNetwork != null && activeNetwork.isAvailable()
					&& activeNetwork.isConnected()) {

				URL url = new URL(serviceUrl);

				HttpURLConnection urlc = (HttpURLConnection) url
						.openConnection();
				urlc.setRequestProperty("User-Agent", "TestActivity");
				urlc.setRequestProperty("Connection", "close");
				urlc.setConnectTimeout(4000);
				urlc.setReadTimeout(4000);
				urlc.connect();
				urlc.disconnect();
				ret = true;
			}
		} catch (IOException e) {

			ret = false;
		}
		return ret;
	}

	public static String getSdkVersion() {

		return Build.VERSION.SDK_INT + "";
	}

	/**
	 * Unlisted codes such as 1xRTT, EVDO B, eHRPD and iDen return "Unknown", while
	 * NETWORK_TYPE_UNKNOWN gives "None".
	 */
	public static String getNetworkGeneration(int networkType) {
		String networkTypeName = "Unknown";

		switch (networkType) {
		case TelephonyManager.NETWORK_TYPE_CDMA:
			networkTypeName = "3G";
			break;
		case TelephonyManager.NETWORK_TYPE_EDGE:
			networkTypeName = "2G";
			break;
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
			networkTypeName = "3G";
			break;
		case TelephonyManager.NETWORK_TYPE_GPRS:
			networkTypeName = "2G";
			break;
		case TelephonyManager.NETWORK_TYPE_HSDPA:
			networkTypeName = "3G";
			break;
		case TelephonyManager.NETWORK_TYPE_HSPA:
			networkTypeName = "3G";
			break;
		case TelephonyManager.NETWORK_TYPE_HSPAP:
			networkTypeName = "3G";
			break;
		case TelephonyManager.NETWORK_TYPE_HSUPA:
			networkTypeName = "3G";
			break;

		case TelephonyManager.NETWORK_TYPE_LTE:
			networkTypeName = "4G";
			break;

		case TelephonyManager.NETWORK_TYPE_UMTS:
			networkTypeName = "3G";
			break;
		case TelephonyManager.NETWORK_TYPE_UNKNOWN:
			networkTypeName = "None";
			break;
		}
		return networkTypeName;
	}

	/**
	 * Scans running services, with Integer.MAX_VALUE as the limit, for a class name matching
	 * MeasureBGService. On newer Android, getRunningServices returns only the caller's own
	 * services.
	 */
	public static boolean isMeasureServiceRunning(Context context) {
		ActivityManager manager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager
				.getRunningServices(Integer.MAX_VALUE)) {
			if (MeasureBGService.class.getName().equals(
					service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the day, the full month name in the default locale, the year, then the zero-padded
	 * 24-hour hour, minute and second. For example, 9:05:03 ends in "09", "05", "03".
	 */
	public static String[] getDateParts(long timestamp) {
		Calendar c = Calendar.getInstance();
		c.setTime(toDate(timestamp));
		String[] parts = { c.get(Calendar.DAY_OF_MONTH) + "",
				c.getDisplayName(Calendar.MONTH, Calendar.LONG,
						Locale.getDefault()), c.get(Calendar.YEAR) + "",
				padTwoDigits(c.get(Calendar.HOUR_OF_DAY)),
				padTwoDigits(c.get(Calendar.MINUTE)),
				padTwoDigits(c.get(Calendar.SECOND)) };
		return parts;
	}

	public static String getRadioVersion() {
		// Concatenating with "" turns a null radio version into the string "null".
		return Build.getRadioVersion() + "";
	}

	public static String getPhoneType(int type) {
		String phoneTypeName = "Unknown";
		switch (type) {
		case TelephonyManager.PHONE_TYPE_CDMA:
			phoneTypeName = "CDMA";
			break;
		case TelephonyManager.PHONE_TYPE_GSM:
			phoneTypeName = "GSM";
			break;
		case TelephonyManager.PHONE_TYPE_NONE:
			phoneTypeName = "No phone radio";
			break;
		case TelephonyManager.PHONE_TYPE_SIP:
			phoneTypeName = "Phone is via SIP";
			break;
		}

		return phoneTypeName;
	}

	/**
	 * Takes seconds. Example: 3725 gives 1 hour, 2 minutes and 5 seconds, so "01:02:05". Hours
	 * above 99 print in full.
	 */
	public static String formatDuration(long duration) {

		long hours = duration / 3600;
		long minutes = (duration % 3600) / 60;
		long seconds = duration % 60;
		return padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":"
				+ padTwoDigits(seconds);

	}

	/**
	 * Uses the same scan as isMeasureServiceRunning, but matches NotificationBGService.
	 */
	public static boolean isNotificationServiceRunning(Context context) {
		ActivityManager manager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager
				.getRunningServices(Integer.MAX_VALUE)) {
			if (NotificationBGService.class.getName().equals(
					service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}

	public static String getModel() {
		return Build.MODEL;
	}


	/**
	 * Zero and negative numbers both give "00", 1–9 get a leading zero, and 10 and above print as
	 * is; for example, 7 gives "07" and 123 gives "123".
	 */
	public static String padTwoDigits(long num) {
		if (num <= 0)
			return "00";
		return num / 10 == 0 ? "0" + (num) : (num) + "";
	}

	public static String getProduct() {
		return Build.PRODUCT;
	}

	public static String getUser() {
		return Build.USER;
	}

	public static String getBootloader() {
		return Build.BOOTLOADER;
	}

	public static String getBrand() {
		return Build.BRAND;
	}

	/**
	 * CPU_ABI and CPU_ABI2 are deprecated in favor of Build.SUPPORTED_ABIS from API 21.
	 */
	public static String getCpuAbi() {
		return Build.CPU_ABI;
	}

	public static String getCpuAbi2() {
		return Build.CPU_ABI2;
	}

	public static String getDevice() {
		return Build.DEVICE;
	}

	public static String getDisplay() {
		return Build.DISPLAY;
	}

}
