/*
 * Dialog fragment that lists device details. The device id, software version and phone type come
 * from the TelephonyManager. Build properties such as product, OS and SDK version, radio,
 * bootloader, brand, CPU ABIs, device and display come from ServiceUtils, and the model becomes
 * the dialog title. All views are looked up and filled once in onCreateView, and nothing refreshes
 * them later.
 */
package com.soltaren.networksignal.dialogs;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltaren.networksignal.R;
import com.soltaren.networksignal.util.ServiceUtils;

public class NetworkPhoneFragment extends DialogFragment {

    private TextView deviceIdView;
    private TextView deviceSoftwareVersionView;
    private TextView phoneTypeView;
    private TextView osVersionView;
    private TextView sdkVersionView;
    private TextView productView;
    private TextView radioVersionView;
    private TextView userNameView;
    private TextView bootloaderView;
    private TextView brandView;
    private TextView cpuAbiView;
    private TextView cpuAbi2View;
    private TextView deviceView;
    private TextView displayView;
    private TelephonyManager telephonyManager;

    /**
     * Fragments must keep a public no-argument constructor, which the framework uses when it
     * re-creates them. Values are passed through the arguments bundle instead.
     */
    public NetworkPhoneFragment() {
    }

    /**
     * Stores the given int under the "title" key of the arguments bundle, which the framework
     * keeps when it re-creates the fragment.
     */
    public static NetworkPhoneFragment newInstance(int title) {
        NetworkPhoneFragment frag =  new NetworkPhoneFragment();
        Bundle args = new Bundle();
        args.putInt("title", title);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // STYLE_NORMAL keeps a standard dialog frame with a title area, which onCreateView fills.
        // Theme 0 lets the framework pick a theme that matches the style.
        int style = DialogFragment.STYLE_NORMAL, theme = 0;
        setStyle(style, theme);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_fragment_networkphone, container);

        deviceIdView = (TextView) view.findViewById(R.id.deviceId);
        deviceSoftwareVersionView = (TextView) view.findViewById(R.id.deviceSoftwareVersion);
        phoneTypeView = (TextView) view.findViewById(R.id.phoneType);
        productView = (TextView) view.findViewById(R.id.product);
        osVersionView = (TextView) view.findViewById(R.id.osVersion);
        sdkVersionView = (TextView) view.findViewById(R.id.sdkVersion);
        radioVersionView = (TextView) view.findViewById(R.id.radioVersion);
        userNameView = (TextView) view.findViewById(R.id.userName);
        bootloaderView = (TextView) view.findViewById(R.id.bootloader);
        brandView = (TextView) view.findViewById(R.id.brand);
        cpuAbiView = (TextView) view.findViewById(R.id.cpu_abi);
        cpuAbi2View = (TextView) view.findViewById(R.id.cpu_abi2);
        deviceView = (TextView) view.findViewById(R.id.device);
        displayView = (TextView) view.findViewById(R.id.display);
        
        // Taken from the host activity, so the fragment must be attached. getDeviceId and
        // getDeviceSoftwareVersion need the phone-state permission.
        telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        
        deviceIdView.setText(telephonyManager.getDeviceId());
        deviceSoftwareVersionView.setText(telephonyManager.getDeviceSoftwareVersion());
        phoneTypeView.setText(ServiceUtils.getPhoneType(telephonyManager.getPhoneType()));
        productView.setText(ServiceUtils.getProduct());
        osVersionView.setText(ServiceUtils.getAndroidVersion());
        sdkVersionView.setText(ServiceUtils.getSdkVersion());
        radioVersionView.setText(ServiceUtils.getRadioVersion());
        userNameView.setText(ServiceUtils.getUser());
        bootloaderView.setText(ServiceUtils.getBootloader());
        brandView.setText(ServiceUtils.getBrand());
        cpuAbiView.setText(ServiceUtils.getCpuAbi());
        cpuAbi2View.setText(ServiceUtils.getCpuAbi2());
        deviceView.setText(ServiceUtils.getDevice());
        displayView.setText(ServiceUtils.getDisplay());


        // Needs the fragment to be shown as a dialog, since getDialog() returns null when it is
        // embedded as a plain fragment.
        getDialog().setTitle(ServiceUtils.getModel());

        return view;
    }
}
