package com.soltaren.networksignal.services;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

/**
 * Simple {@link android.telephony.PhoneStateListener} that stores the current signal strength.
 * If the signal is 0, it will display an information notification
 */
class SignalStrengthListener extends PhoneStateListener {
	final NotificationBGService service;
	
	SignalStrengthListener(NotificationBGService service) {
		super();
		this.service = service;
	}

	/***
	 * When the signal strength changes, update the signal field, and show the notification if the signal strength is 0
	 */
	public void onSignalStrengthsChanged(SignalStrength signalStrength) {
		super.onSignalStrengthsChanged(signalStrength);
		service.signalStrength = signalStrength;

		// Other phone types stay at "0", which counts as no signal.
		String signal = "0";

		if (service.isGsm) {
			signal = service.signalStrength.getGsmSignalStrength() + "";
		} else if (service.isCdma) {
			// For example, -113 dBm gives (−113+113)/2 = 0, which fires the notification.
			signal = ((service.signalStrength.getCdmaDbm() + 113) / 2) + "";
		}

		if (signal.equals("99"))
			signal = "0";

		if (signal.equals("0")) {
			try {
				service.showNoSignalNotification();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
