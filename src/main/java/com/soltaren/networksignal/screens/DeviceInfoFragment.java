/*
 * Shows the phone's telephony state on a screen titled by getTitleRes. onCreateView looks up the
 * text views, wires the phone info, data roaming and map buttons, reads the phone type once and
 * builds the CellStateListener. That listener is registered in onResume for cell location, data
 * activity, data connection and signal strength changes, and cleared with LISTEN_NONE in onPause.
 * The two update methods turn integer data codes into words from resource arrays.
 */
package com.soltaren.networksignal.screens;

import android.content.Context;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltaren.networksignal.R;
import com.soltaren.networksignal.util.ServiceUtils;

/**
 * Device info: the serving cell's identity, the data state and activity and the signal strength,
 * kept current by a CellStateListener while the fragment is shown.
 */
public class DeviceInfoFragment extends TitledFragment
{
	TelephonyManager telephonyManager;
	GsmCellLocation gsmLocation;
	CdmaCellLocation cdmaLocation;
	/**
	 * Package-private, like the views below, so code in this package holding the fragment can
	 * reach them; each listener here is given the fragment itself.
	 */
	int lac, cid, baseStationId, baseStationLatitude, baseStationLongitude, networkId, systemId;
	SignalStrength signalStrength;
	int signalLevel;
	/**
	 * "GSM" or "CDMA" from the phone type; OpenMapListener builds the map extra from it.
	 */
	String networkType;
	TextView cidView, lacView, baseStationIdView, networkIdView, systemIdView, latitudeView, longitudeView;
	TextView networkTypeView, dataStateView, dataActivityView, signalStrengthView;
	private CellStateListener cellStateListener;
	
	@Override
	public int getTitleRes()
	{
		return R.string.title_deviceinfo;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_deviceinfo, container, false);
		cidView = (TextView) rootView.findViewById(R.id.txtCid);
		lacView = (TextView) rootView.findViewById(R.id.txtLac);
		baseStationIdView = (TextView) rootView.findViewById(R.id.txtBaseStationId);
		networkIdView = (TextView) rootView.findViewById(R.id.txtNetworkId);
		systemIdView = (TextView) rootView.findViewById(R.id.txtSystemId);
		latitudeView = (TextView) rootView.findViewById(R.id.txtLatitude);
		longitudeView = (TextView) rootView.findViewById(R.id.txtLongitude);
		networkTypeView = (TextView) rootView.findViewById(R.id.txtNetworkType);
		dataStateView = (TextView) rootView.findViewById(R.id.txtDataState);
		dataActivityView = (TextView) rootView.findViewById(R.id.txtDataActivity);
		signalStrengthView = (TextView) rootView.findViewById(R.id.txtSignalStrength);
		rootView.findViewById(R.id.btnPhoneInfo).setOnClickListener(new PhoneInfoListener(this));
		rootView.findViewById(R.id.btnDataRoaming).setOnClickListener(new DataRoamingListener(this));
		rootView.findViewById(R.id.btnMap).setOnClickListener(new OpenMapListener(this));
		
		// The phone type is read only here, so networkType stays fixed for the life of the view.
		// DeviceInfoTest expects a GSM phone in LAC 1001, CID 10001 to give the map extra
		// GSM:1001:10001.
		telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
		networkType = ServiceUtils.getPhoneType(telephonyManager.getPhoneType());
		// Created here but only registered in onResume, so no telephony events are requested while
		// the fragment is paused.
		cellStateListener = new CellStateListener(this);
		return rootView;
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		telephonyManager.listen(cellStateListener, PhoneStateListener.LISTEN_CELL_LOCATION | PhoneStateListener.LISTEN_DATA_ACTIVITY
				| PhoneStateListener.LISTEN_DATA_CONNECTION_STATE | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
	}
	
	@Override
	public void onPause()
	{
		// LISTEN_NONE cancels all four registrations made in onResume with one call.
		telephonyManager.listen(cellStateListener, PhoneStateListener.LISTEN_NONE);
		super.onPause();
	}
	
	/**
	 * Shows TelephonyManager.DATA_ACTIVITY_NONE to DATA_ACTIVITY_DORMANT (0 to 4) as words.
	 */
	final void updateDataActivity(int direction)
	{
		String[] words = getResources().getStringArray(R.array.data_activities);
		// Any code outside the array, such as -1, shows Unknown instead of throwing
		// ArrayIndexOutOfBoundsException. For example, DATA_ACTIVITY_INOUT (3) picks the fourth
		// word.
		if(direction >= 0 && direction < words.length)	dataActivityView.setText(words[direction]);
		else dataActivityView.setText(R.string.Unknown);
	}
	
	/**
	 * Shows TelephonyManager.DATA_DISCONNECTED to DATA_SUSPENDED (0 to 3) as words.
	 */
	final void updateDataConnectionState(int state)
	{
		String[] words = getResources().getStringArray(R.array.data_states);
		// Follows the same bounds rule as updateDataActivity: DATA_CONNECTED (2) picks the third
		// word, and a code past the array's end shows Unknown.
		if(state >= 0 && state < words.length)	dataStateView.setText(words[state]);
		else dataStateView.setText(R.string.Unknown);
	}
}
