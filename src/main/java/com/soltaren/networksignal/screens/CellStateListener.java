/*
 * Receives telephony callbacks and copies the reported cell identity, data connection and signal
 * values into fields of the owning DeviceInfoFragment, then shows them in that fragment's text
 * views. Cell location handling depends on the phone type reported by the fragment's
 * TelephonyManager: GSM fills lac and cid, while CDMA fills the base station position and ids.
 * Data activity and connection state are passed to the fragment's own update methods. Every
 * override ends by calling the superclass version.
 */
package com.soltaren.networksignal.screens;

import android.annotation.TargetApi;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.soltaren.networksignal.R;
import com.soltaren.networksignal.util.ServiceUtils;

import java.util.List;

/**
 * Telephony listener that copies cell, data and signal values into the owning DeviceInfoFragment and
 * updates its views.
 */
class CellStateListener extends PhoneStateListener
{
	/**
	 * Fragment whose fields and views each callback writes into.
	 */
	final DeviceInfoFragment owner;
	
	CellStateListener(DeviceInfoFragment owner)
	{
		this.owner = owner;
	}
	
	
	/**
	 * Only forwards the list to the superclass; no cell info is read here.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	@Override
	public void onCellInfoChanged(List<CellInfo> cellInfo)
	{
		super.onCellInfoChanged(cellInfo);
	}
	
	@Override
    public void onCellLocationChanged(CellLocation location)
	{
		// The phone type decides how the location is cast; any phone type other than GSM or CDMA
		// leaves all fields and views unchanged.
		if(owner.telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM)
		{
			if(location != null)
			{
			    owner.gsmLocation = (GsmCellLocation)location;
				owner.lac = owner.gsmLocation.getLac();
				owner.cid = owner.gsmLocation.getCid();
				// Both -1 or both 0 means no usable cell, so Unknown is shown: lac 0 with cid 0
				// gives Unknown, but lac 0 with cid 1234 still shows the numbers.
				if((owner.lac == -1 && owner.cid == -1) || (owner.lac == 0 && owner.cid == 0))
				{
					owner.cidView.setText(R.string.Unknown);
					owner.lacView.setText(R.string.Unknown);
				}
				else
				{
					// Appending to an empty string turns the int into its decimal text, so 1234
					// becomes "1234".
					owner.cidView.setText(owner.cid + "");
					owner.lacView.setText(owner.lac + "");
				}
	     	}
		}
		else if(owner.telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA)
		{
			// Casting null yields null, so a null location reaches the check below and leaves the
			// CDMA fields unchanged.
			owner.cdmaLocation = (CdmaCellLocation)location;
			if(owner.cdmaLocation != null)
			{
				owner.baseStationLatitude = owner.cdmaLocation.getBaseStationLatitude();
		        owner.baseStationLongitude = owner.cdmaLocation.getBaseStationLongitude();
		        owner.baseStationId = owner.cdmaLocation.getBaseStationId();
		        owner.networkId = owner.cdmaLocation.getNetworkId();
		        owner.systemId = owner.cdmaLocation.getSystemId();
		        
				owner.baseStationIdView.setText(owner.baseStationId + "");
				owner.networkIdView.setText(owner.networkId + "");
		        owner.systemIdView.setText(owner.systemId + "");
		        owner.latitudeView.setText(owner.baseStationLatitude + "");
		        owner.longitudeView.setText(owner.baseStationLongitude + "");
		    }
		}
		super.onCellLocationChanged(location);
    }
	
	@Override
    public void onDataActivity(int direction)
    {
        owner.updateDataActivity(direction);
        super.onDataActivity(direction);
    }
	
	@Override
    public void onDataConnectionStateChanged(int state)
    {
		owner.updateDataConnectionState(state);
        super.onDataConnectionStateChanged(state);
    }
	
	@Override
    public void onDataConnectionStateChanged(int state, int networkType)
    {
		// The network type name and generation come from ServiceUtils for the given type; the
		// state is then handled as in the one-argument overload.
		owner.networkTypeView.setText(ServiceUtils.getNetworkTypeName(networkType));
        owner.dataStateView.setText(ServiceUtils.getNetworkGeneration(networkType));
        owner.updateDataConnectionState(state);
        
        super.onDataConnectionStateChanged(state, networkType);
    }
	
	@Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength)
    {
        owner.signalStrength = signalStrength;
        if(owner.signalStrength.isGsm())
        {
        	owner.signalLevel = owner.signalStrength.getGsmSignalStrength();
        }
        else
        {
        	// CDMA dBm is mapped onto the GSM asu scale by inverting dBm = 2 * asu - 113, so -81
        	// dBm gives (-81 + 113) / 2 = 16; integer division drops any odd remainder.
        	owner.signalLevel = (owner.signalStrength.getCdmaDbm() + 113) / 2;
        }
        // 99 is the GSM scale's value for an unknown level; any other level is shown both as dBm,
        // recomputed as 2 * level - 113, and as asu, so level 16 shows "-81 dBm 16 asu".
        if(owner.signalLevel == 99)	owner.signalStrengthView.setText(R.string.NoSignal);
        else
        {
        	owner.signalStrengthView.setText((owner.signalLevel * 2 - 113) + " dBm " + owner.signalLevel + " asu");
        }
        super.onSignalStrengthsChanged(signalStrength);
    }
}
