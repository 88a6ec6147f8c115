/*
 * The main screen of a signal-measuring app. It hosts a navigation drawer with swappable
 * fragments, a live chart with one coloured marker per serving cell, an info panel for data
 * connection state and mobile traffic, and the dialog that saves a measurement record. onCreate
 * finds the views, loads the legend palette, registers four phone-state listeners and reads the
 * phone type and first cell location. setupChart must run before addMarker, markServingCell and
 * applyLevelStyle, because they use plotView, chartData and chartView. setConnectionState writes
 * statusText, which updateInfoPanel reads. showSaveDialog sets recordTime and the name field
 * before saveRecord writes the row.
 */
package com.soltaren.networksignal;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.TrafficStats;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;

import b.a.b.c;
import b.a.b.d;

import com.soltaren.networksignal.adapter.CellMarker;
import com.soltaren.networksignal.adapter.LocationLegendAdapter;
import com.soltaren.networksignal.data.FrequencyDatabase;
import com.soltaren.networksignal.data.RecordDatabase;
import com.soltaren.networksignal.screens.DeviceInfoFragment;
import com.soltaren.networksignal.screens.MeasureSignalFragment;
import com.soltaren.networksignal.screens.RecordsFragment;
import com.soltaren.networksignal.util.AppPrefs;
import com.soltaren.networksignal.util.AppTheme;
import com.soltaren.networksignal.util.ChartFactory;
import com.soltaren.networksignal.util.ServiceUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MainActivity extends AppCompatActivity {

	/**
	 * Bundle key under which onSaveInstanceState stores savedFragmentId and onCreate reads it
	 * back.
	 */
	private static String stateKey = "BDL_SELFRG";
	int drawerTitleRes = R.string.app_name;
	NavigationView navigationView;
	DrawerLayout drawerLayout;
	ProgressBar navProgressBar;
	TextSwitcher navTextSwitcher;
	TextView headerText, timeSecView;
	private TextView dataStateView, receivedDataView, transmittedDataView;
	private ScrollView scrollLayout;
	private LinearLayout chartContainer;
	LinearLayout tooltipLayout, imageChartContainer;
	private Button goItButton;
	private ActionBarDrawerToggle drawerToggle;

	private com.soltaren.networksignal.screens.TitledFragment currentFragment;
	private int savedFragmentId;

	/**
	 * Maps a cell id to the palette colour it was first given, so a cell that comes back is drawn
	 * in the same colour.
	 */
	private SparseArray<String> colorByCid;
	Shader gradient = AppTheme.shaderMultiColor;
	EditText recordNameInput;
	ListView legendList;
    
	/* START Main Chart Variables */
	private d chartData;
	ArrayList legendItems = null;
	private ArrayList pendingItems = null;
	c upperSeries = new c("");
	c lowerSeries = new c("");
	c markerSeries;
	b.a.c.d plotView = null;
	/* END Main Chart Variables */

	private int colorLevel = -10;
	com.soltaren.networksignal.data.Recording savedRecord = null;
	String radioType = "GSM";
	String excelPath = "";
	private String remarks = "";
	boolean gsmMode = false;
	boolean cdmaMode = false;
	/**
	 * Index 0 holds the data-state text and index 1 a colour string that updateInfoPanel passes to
	 * Color.parseColor, so index 1 must always be a parseable colour.
	 */
	private String[] statusText = new String[2];
	GsmCellLocation gsmLocation = null;
	CdmaCellLocation cdmaLocation = null;
	/**
	 * These stay 0 unless onCreate reads a GSM location with a known cid.
	 */
	int gsmCid = 0;
	int gsmLac = 0;
	int networkId;
	int systemId;
	int baseStationId;
	int baseStationLatitude;
	int baseStationLongitude;

	TelephonyManager telephonyManager;
	private SignalStateListener signalListener;
	private SignalStateListener cellLocationListener;
	private SignalStateListener dataStateListener;
	SignalStrength lastSignalStrength;
	private SignalStateListener serviceStateListener;

	String recordName;

	ArrayList<String> sampleRows;
	ImageButton startButton, stopButton, saveButton, zoomInButton, zoomOutButton, exportExcelButton;
	ProgressDialog exportDialog, loadingDialog;
	
	/**
	 * The sentinel -10 is assumed never to match a real cell id, so the first markServingCell call
	 * after a reset always adds a marker.
	 */
	private int lastCid = -10;
	private int colorIndex = 0;
	/**
	 * Loaded from FrequencyDatabase in onCreate and indexed by colorIndex in markServingCell.
	 */
	private String[] colorPalette;

	private TransitionDrawable greenTransition;
	private TransitionDrawable redTransition;
	private TransitionDrawable grayTransition;
	private Drawable greenShadow;
	private Drawable redShadow;
	private Drawable chartShadow;
	/**
	 * Holds the background the chart shows now, so the next TransitionDrawable fades from it
	 * rather than from a fixed style.
	 */
	private Drawable currentShadow;
	
	private Animation fadeInAnimation;
	private Animation fadeOutAnimation;
	b.a.b_2 chartView;

	SignalPollTask signalPollTask;
	ExportExcelTask exportTask;

	boolean measuring = false;

	private Calendar recordTime;
	

	/* START Chart Adapter */
	final void setupChart(){
		// On a rebuild, the previous chart view is taken out of the container before a new one is
		// added, so only one chart is ever attached.
		if (plotView != null){
			plotView.c();
			chartContainer.removeAllViews();
			chartData.a();
		}
		
		// chartData is recreated here. addMarker, addAxisLabels and applyLevelStyle all depend on
		// plotView and chartData, so they must not run before this method.
		plotView = ChartFactory.createChartStyle(this);
		chartData = new d();
		
		// Both calls pass false, so neither creates a legend entry or a cell series; they only add
		// a styled config with a fixed colour.
		addMarker("#027D54", false);
		addMarker("#7D0202", false);
		
		// Each series gets 200 points, at x from -100 to 99. The constants 30.0 and 10.0 equal the
		// lower bounds of the green and gray bands in applyLevelStyle.
		for (int step = -100; step < 100; step++){
			upperSeries.a(step, 30.0);
			lowerSeries.a(step, 10.0);
		}
		
		chartData.a(upperSeries);
		chartData.a(lowerSeries);
		
		chartView = b.a.a_2.a(this, chartData, plotView, "HH:mm:ss");
		chartView.a(new AxisZoomListener(this), true, true);
		chartView.a(new AxisPanListener(this));
		chartContainer.addView(chartView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}
	
	/**
	 * Builds one styled config from a "#RRGGBB" or "#FFRRGGBB" colour. When getInfo is true, it
	 * also records the current cell's ids in a CellMarker, adds a named series for it and appends
	 * it to the legend list.
	 */
	public void addMarker(String color, boolean getInfo){

		b.a.c.f markerConfig = new b.a.c.f();
		markerConfig.c(1.0f);
	    markerConfig.a(Color.parseColor(color));
	    markerConfig.a(true);
	    markerConfig.c(true);
	    markerConfig.a(1.0f);
	    markerConfig.d(getInfo);
	    markerConfig.e(getInfo);
	    markerConfig.b(AppTheme.spToPx(this, 11));
	    markerConfig.c(20.0f);
	    markerConfig.a(Paint.Align.CENTER);
	    markerConfig.a(new SignalStrengthFormat(this));
	    
	    // The time view takes the colour of every call, so it ends up in the colour of the most
	    // recent marker.
	    timeSecView.setTextColor(Color.parseColor(color));
	    
	    if(getInfo){
	    	b.a.c.g backgroundFill = new b.a.c.g(b.a.c.h.BOUNDS_ALL);

	    	// Turns the colour into a translucent ARGB string by putting 25 in the alpha position.
	    	// For example, "#027D54" (7 chars) becomes "#25027D54", and "#FF027D54" has its FF
	    	// alpha replaced to give the same result.
	    	if (color.length() == 7){
		    	backgroundFill.a(Color.parseColor(color.replace("#", "#25")));
		    }else{
		    	backgroundFill.a(Color.parseColor(color.replace("#FF", "#25")));
		    }
	    	
	    	markerConfig.a(b.a.a.e.SQUARE);
	        markerConfig.a(5.0f);
	        markerConfig.a(backgroundFill);
		    CellMarker marker = new CellMarker();
		    marker.setBackgroundColor(Color.WHITE);
		    marker.setColor(Color.parseColor(color));
		    marker.setTime(Calendar.getInstance().getTimeInMillis());

		    // Only the ids of the phone type chosen in onCreate are stored. When neither mode is
		    // set, the marker carries just its colours and time.
		    if (gsmMode){
		    	marker.setLac(gsmLac);
			    marker.setCid(gsmCid);
		    }else if(cdmaMode){
		    	marker.setBid(baseStationId);
			    marker.setNid(networkId);
			    marker.setSid(systemId);
			    marker.setLatitude(baseStationLatitude);
			    marker.setLongitude(baseStationLongitude);
		    }
		    
		    // The series is named by the marker's string form.
		    markerSeries = new c(marker.toString());
		    chartData.a(markerSeries);

		    // legendItems must already be created; onCreate creates it before any cell is
		    // marked. The adapter is rebuilt on every call and the list scrolls to the newest
		    // entry.
		    legendItems.add(marker);
		    legendList.setAdapter(new LocationLegendAdapter(this, legendItems));
		    legendList.setOnItemClickListener(new LocationItemClickListener(this));
		    legendList.setSelection(legendList.getCount() - 1);
	    }
	    plotView.a(markerConfig);
	}
	/* END Chart Adapter */
	
	public String getOperatorName(){
		String operatorName = getResources().getString(R.string.Unknown);
		// Falls back to the localized Unknown string when the operator name is null or empty.
		operatorName = telephonyManager.getNetworkOperatorName() != null && !telephonyManager.getNetworkOperatorName().equals("") ? telephonyManager.getNetworkOperatorName() : operatorName;
		return operatorName;
	}

	/**
	 * The dialog is cancelable, so tapping outside or pressing back closes it without running
	 * either button listener.
	 */
	public void confirmStop() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.Stop);
		builder.setMessage(R.string.Areyousuretostopmeasuring).setCancelable(true).setPositiveButton(this.getResources().getString(R.string.ok),new DialogExitListener(this)).setNegativeButton(this.getResources().getString(R.string.Cancel),new DialogCancelListener(this));
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	@Override
	public void onBackPressed() {
		// While a measurement runs, back asks for confirmation instead of leaving.
		if (measuring) {
			confirmStop();
		} else {
			this.finish();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// Without accepted terms, the welcome screen is started and this activity is finished.
		if (!AppPrefs.isTosAccepted(this)){
			startActivity(new Intent(MainActivity.this, WelcomeActivity.class));
			MainActivity.this.finish();
		}
		
		navigationView = (NavigationView)findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new DrawerItemSelectedListener(this));

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navProgressBar = (ProgressBar) navigationView.findViewById(R.id.mProgressBar);
        navTextSwitcher = (TextSwitcher) navigationView.findViewById(R.id.textswitcher);
        
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        navTextSwitcher.setInAnimation(fadeInAnimation);
        navTextSwitcher.setOutAnimation(fadeOutAnimation);
        navTextSwitcher.setFactory(new SignalTextViewFactory(this));
        
        drawerLayout.setDrawerShadow(R.drawable.navigation_drawer_shadow, Gravity.START);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        
        drawerToggle = new MainDrawerToggle(this, this, drawerLayout, toolbar, R.string.app_name, drawerTitleRes);

        drawerLayout.setDrawerListener(drawerToggle);
        
        if (toolbar !=  null){
            setSupportActionBar(toolbar);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        drawerToggle.syncState();
        

        // After recreation the framework normally restores the shown fragment itself; a new one is
        // built from the saved id only when the container is empty.
        if (savedInstanceState != null){
        	savedFragmentId = savedInstanceState.getInt(stateKey);
        	if (getFragmentManager().findFragmentById(R.id.frame_container) == null){
        		selectFragment(savedFragmentId);
        	}
        }else{
        	// On a first launch savedFragmentId stays 0, which selectFragment maps to the same
        	// measuring screen.
        	currentFragment = new MeasureSignalFragment();
            showFragment(currentFragment);
        }
        
        
        scrollLayout = (ScrollView)findViewById(R.id.scrollLayout);
        legendList = (ListView) findViewById(R.id.listCidLegend);
        timeSecView = (TextView) findViewById(R.id.timeSec);
        dataStateView = (TextView) findViewById(R.id.txtInfoDataState);
	    receivedDataView = (TextView) findViewById(R.id.txtInfoReceivedData);
	    transmittedDataView = (TextView) findViewById(R.id.txtInfoTransmittedData);
	    chartContainer = (LinearLayout) findViewById(R.id.chart);
	    imageChartContainer = (LinearLayout) findViewById(R.id.imgChart);
        startButton = (ImageButton)findViewById(R.id.btnStart);
	    stopButton = (ImageButton)findViewById(R.id.btnStop);
	    saveButton = (ImageButton)findViewById(R.id.btnSave);
	    zoomInButton = (ImageButton)findViewById(R.id.btnZoomIn);
	    zoomOutButton = (ImageButton)findViewById(R.id.btnZoomOut);
	    exportExcelButton = (ImageButton)findViewById(R.id.btnExportExcel);
	    
	    // The palette is read once here, so it must exist before markServingCell first indexes it.
	    FrequencyDatabase frequencyDatabase = new FrequencyDatabase(this);
		frequencyDatabase.open();
		colorPalette = frequencyDatabase.getLegendColors();
		frequencyDatabase.close();
		
		// The tooltip view and its button are looked up only while the tooltip has not been
		// accepted; otherwise both fields stay null.
		if (!AppPrefs.isTooltipsAccepted(this)){
			tooltipLayout = (LinearLayout)findViewById(R.id.tooltipLegend);
		    tooltipLayout.setVisibility(View.VISIBLE);
		    goItButton = (Button)findViewById(R.id.btnGoIt);
		    goItButton.setOnClickListener(new DismissTooltipListener(this));
		}
		
		timeSecView.setTypeface(AppTheme.getDigitalTypeface(this));
		greenShadow = getResources().getDrawable(R.drawable.shadow_green_style);
		redShadow = getResources().getDrawable(R.drawable.shadow_red_style);
		chartShadow = getResources().getDrawable(R.drawable.chart_shadow_style);
		currentShadow = getResources().getDrawable(R.drawable.chart_shadow_style);
        
        colorByCid = new SparseArray<String>();
        legendItems = new ArrayList<>();
        pendingItems = new ArrayList<>();
        
        sampleRows = new ArrayList();
        
        // statusText gets a valid colour before updateInfoPanel below parses index 1.
        statusText[0] = "No data activity";
	    statusText[1] = "#000000";
	    
	    TrafficStats.clearThreadStatsTag();
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

	    // Each of the four listener instances is registered for exactly one event type, and
	    // onDestroy unregisters each one separately.
	    signalListener = new SignalStateListener(this);
	    cellLocationListener = new SignalStateListener(this);
	    dataStateListener = new SignalStateListener(this);
	    serviceStateListener = new SignalStateListener(this);

	    telephonyManager.listen(signalListener,PhoneStateListener.LISTEN_SIGNAL_STRENGTHS); 
	    telephonyManager.listen(cellLocationListener,PhoneStateListener.LISTEN_CELL_LOCATION); 
	    telephonyManager.listen(dataStateListener,PhoneStateListener.LISTEN_DATA_CONNECTION_STATE); 
	    telephonyManager.listen(serviceStateListener,PhoneStateListener.LISTEN_SERVICE_STATE); 
	    
	    // The phone type is read once at creation, and exactly one of gsmMode or cdmaMode can be
	    // set here. On other phone types both stay false and markServingCell falls back to cell id
	    // 0.
	    if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM){
	    	gsmLocation = (GsmCellLocation) telephonyManager.getCellLocation();
            // The platform returns a cid of -1 when the cell is unknown. In that case lac and cid
            // keep their default 0.
            if (gsmLocation != null && gsmLocation.getCid() != -1){
          	  gsmLac = gsmLocation.getLac();
          	  gsmCid = gsmLocation.getCid();
            }
            gsmMode = true;
          	radioType = "GSM";
	    }else if(telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA){
	    	cdmaLocation = (CdmaCellLocation) telephonyManager.getCellLocation();
	    	if (cdmaLocation != null){
	    		  baseStationLatitude = cdmaLocation.getBaseStationLatitude();
	    		  baseStationLongitude = cdmaLocation.getBaseStationLongitude();
	    		  baseStationId = cdmaLocation.getBaseStationId();
	    		  networkId = cdmaLocation.getNetworkId();
	    		  systemId = cdmaLocation.getSystemId();
	    	  }
	    	  cdmaMode = true;
	    	  radioType = "CDMA";
	    }
	    // This runs after the info views were found and statusText was filled, both of which it
	    // reads.
	    updateInfoPanel();
        // Stop starts disabled, as no measurement is running yet.
        stopButton.setEnabled(false);
        
        startButton.setOnClickListener(new StartMeasureClickListener(this));
        stopButton.setOnClickListener(new StopMeasureClickListener(this));
        saveButton.setOnClickListener(new SaveRecordClickListener(this));
        zoomInButton.setOnClickListener(new ZoomInClickListener(this));
        zoomOutButton.setOnClickListener(new ZoomOutClickListener(this));
        exportExcelButton.setOnClickListener(new OpenMainExcelListener(this));
        
        scrollLayout.setOnTouchListener(new ListTouchReleaseListener(this));
        legendList.setOnTouchListener(new ListTouchCaptureListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	@Override
	public void onDestroy() {
		// Cancel running tasks and stop the phone state listeners
		try{
			// Either task may never have been started, hence the null checks.
			if (signalPollTask != null){
				signalPollTask.cancel(true);
			}
			if (exportTask != null){
				exportTask.cancel(true);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		try{
		    // Passing LISTEN_NONE with the same instance that was registered stops its callbacks
		    // after this activity is gone.
		    telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_NONE);
		    telephonyManager.listen(cellLocationListener, PhoneStateListener.LISTEN_NONE);
		    telephonyManager.listen(dataStateListener, PhoneStateListener.LISTEN_NONE);
		    telephonyManager.listen(serviceStateListener, PhoneStateListener.LISTEN_NONE);
		}catch(IllegalStateException e){
			e.printStackTrace();
		}
		super.onDestroy();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		drawerToggle.syncState();
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the drawer fragment id is kept across recreation; chart data, legend and cell state
		// are not saved here.
		outState.putInt(MainActivity.stateKey, savedFragmentId);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	private void showFragment(com.soltaren.networksignal.screens.TitledFragment fragment) {
		// A null fragment is ignored, leaving the current screen and title as they are.
		if (fragment != null) {
			FragmentManager fragmentManager = getFragmentManager();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			//Specify custom animation resources to run for the transaction
			transaction.setCustomAnimations(R.anim.frag_fade_in, R.anim.frag_fade_out);
			transaction.replace(R.id.frame_container, fragment);
			// Each switch is pushed on the fragment back stack. The overridden onBackPressed
			// finishes the activity or asks to stop, so it does not pop this stack.
			transaction.addToBackStack(null);
			//Commit the transaction
			transaction.commit();
			
			// The drawer title changes only for fragments with a positive title resource.
			if (fragment.getTitleRes() > 0) {
				drawerTitleRes = fragment.getTitleRes();
			}
		}
	}
	
	/**
	 * Maps 0, 1 and 2 to the measuring, records and device-info screens. Any other id leaves
	 * currentFragment as it was, which is null on a freshly recreated activity, so nothing is
	 * shown.
	 */
	final void selectFragment(int fragId){
		switch (fragId) {
		case 0:
			currentFragment = new MeasureSignalFragment();
			break;
		case 1:
			currentFragment = new RecordsFragment();
			break;
		case 2:
			currentFragment = new DeviceInfoFragment();
			break;
		}
		
		if (currentFragment != null){
			showFragment(currentFragment);
		}
	}
	
	/**
	 * Clears the cell-to-colour map and restarts the palette, so after a reset the first cell seen
	 * again gets the first palette colour. legendItems is not cleared here.
	 */
	final void resetCellColors(){
		pendingItems.clear();
		colorByCid.clear();
		colorIndex = 0;
		lastCid = -10;
	}
	
	final void applyLevelStyle(int intensity){
		// colorLevel is stored before the branches, so a repeated value does nothing. A negative
		// value is recorded but changes no style.
		if (colorLevel != intensity){
			colorLevel = intensity;
			
			// 99 is tested first because it also satisfies >= 30. It gets the same red style as
			// the 0–9 band. For example, 45 gives green, 15 gray and 5 red.
			if (intensity == 99){
				plotView.b(Color.parseColor("#23992f2f"));
				// Each band fades from the current background to its target over 2700 ms.
				// currentShadow is then replaced by a fresh drawable of that style, so the next
				// fade starts from it.
				redTransition = new TransitionDrawable(new Drawable[] { currentShadow, redShadow });
				chartView.setBackground(redTransition);
				redTransition.startTransition(2700);
				currentShadow = getResources().getDrawable(R.drawable.shadow_red_style);
			}else if(intensity >= 30){
				plotView.b(Color.parseColor("#23007259"));
				greenTransition = new TransitionDrawable(new Drawable[] { currentShadow, greenShadow });
				chartView.setBackground(greenTransition);
				greenTransition.startTransition(2700);
				currentShadow = getResources().getDrawable(R.drawable.shadow_green_style);
			}else if(intensity >= 10){
				plotView.b(-1);
				grayTransition = new TransitionDrawable(new Drawable[] { currentShadow, chartShadow });
				chartView.setBackground(grayTransition);
				grayTransition.startTransition(2700);
				currentShadow = getResources().getDrawable(R.drawable.chart_shadow_style);
			}else if(intensity >= 0){
				// Values 0 to 9 land here and use the same red style as 99.
				plotView.b(Color.parseColor("#23992f2f"));
				redTransition = new TransitionDrawable(new Drawable[] { currentShadow, redShadow });
				chartView.setBackground(redTransition);
				redTransition.startTransition(2700);
				currentShadow = getResources().getDrawable(R.drawable.shadow_red_style);
			}
		}
	}
	
	final void saveRecord(){
		// Needs recordName and recordTime, which the save dialog supplies. Any failure, including
		// a missing recordTime, is caught and shown as a toast, and savedRecord keeps its previous
		// value.
		RecordDatabase recordDB = new RecordDatabase(this);
        try{
        	recordDB.open();
        	savedRecord = recordDB.addRecord(recordName, getOperatorName(), radioType, recordTime.getTimeInMillis(), excelPath, remarks);
        }catch(Exception e){
        	e.printStackTrace();
        	Toast.makeText(this, getResources().getString(R.string.Error) + " ! " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }finally{
        	// The database is closed in finally, so it is closed even when opening or inserting
        	// fails.
        	recordDB.close();
        }
	}
	
	final void hideKeyboard(){
		InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE); 
        // recordNameInput is created only by showSaveDialog, so this must not run before that
        // dialog has been shown.
        inputManager.hideSoftInputFromWindow(recordNameInput.getWindowToken(), 0); 
	}
	
	final void showSaveDialog(){
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle(R.string.Savethisrecord);
		alert.setIcon(R.drawable.ic_action_save_dark);
		// The dialog cannot be dismissed by tapping outside; only the OK or Cancel listeners end
		// it.
		alert.setCancelable(false);
		
		recordNameInput = new EditText(this);
		// The same instant supplies both the default name and the time that saveRecord stores.
		recordTime = Calendar.getInstance();
		// The default name has the form day-month-year_hour-minute-second, with no colon, which
		// FAT-formatted storage refuses in the report's file name. Calendar months are
		// zero-based, hence the +1, so 5 March gives a month field of 3.
		recordNameInput.setText(ServiceUtils.padTwoDigits(recordTime.get(Calendar.DATE)) + "-" + ServiceUtils.padTwoDigits(recordTime.get(Calendar.MONTH)+1) + "-" + ServiceUtils.padTwoDigits(recordTime.get(Calendar.YEAR)) + "_"
				+ ServiceUtils.padTwoDigits(recordTime.get(Calendar.HOUR_OF_DAY)) + "-" + ServiceUtils.padTwoDigits(recordTime.get(Calendar.MINUTE)) + "-" + ServiceUtils.padTwoDigits(recordTime.get(Calendar.SECOND)));
		alert.setView(recordNameInput);
		alert.setPositiveButton(getResources().getString(R.string.ok), new SaveNameDialogListener(this));
		alert.setNegativeButton(getResources().getString(R.string.Cancel), new SaveCancelListener(this));

		alert.show();
	}
	
	/* START Label the X axis with formatted time values */
	final void addAxisLabels() {
		double minXRange = plotView.O();
		double maxXRange = plotView.P();
		plotView.S();
		
		List<Double> labels = b.a.e.b_2.a(minXRange, maxXRange, 5);
		for (double label : labels) {
			// Each label value is cast to long before formatting, so any fractional part is
			// dropped: 1234.7 is formatted as 1234.
			plotView.a(label, ServiceUtils.formatDuration((long) label));
		}
	}
	/* END Label the X axis with formatted time values */
	
	/* START Set network connection values to be displayed on info panel */
	void setConnectionState(int connectionState) {
		// The four data states map to status text and a color. Any other code leaves the previous text and
		// color in place.
		switch (connectionState) {
			// This only updates statusText. The panel shows the change only after the next
			// updateInfoPanel call.
			case TelephonyManager.DATA_DISCONNECTED:
				statusText[0] = "DISCONNECTED";
				statusText[1] = "#ef4444";
				break;
			case TelephonyManager.DATA_CONNECTING:
				statusText[0] = "CONNECTING";
				statusText[1] = "#AF6816";
				break;
			case TelephonyManager.DATA_CONNECTED:
				statusText[0] = "CONNECTED";
				statusText[1] = "#009876";
				break;
			case TelephonyManager.DATA_SUSPENDED:
				statusText[0] = "SUSPENDED";
				statusText[1] = "#737575";
				break;
		}
	}
	/* END Set network connection values to be displayed on info panel */
	
	final void markServingCell(){
		// Without a known phone type, targetId stays 0, so all readings count as the same cell.
		int targetId = 0;
		
		if (gsmMode){
			targetId = gsmCid;
		}else if (cdmaMode){
			targetId = baseStationId;
		}
		
		// Markers are added only when the serving cell changes, so repeated readings from the same
		// cell do not stack markers. The sentinel -10 set by resetCellColors forces a marker on the
		// first reading after a reset.
		if (lastCid != targetId){
			lastCid = targetId;
    		// Palette colours wrap after 22 entries, so colorPalette must hold at least 22 strings; with
    		// fewer, colorPalette[colorIndex] throws before the counter resets. The 23rd new cell
    		// reuses the first label.
    		if (colorIndex == 22){
    			colorIndex = 0;
    		}
    		
    		if (colorByCid.get(targetId) == null){
    			colorByCid.put(targetId, colorPalette[colorIndex]);
    			addMarker(colorPalette[colorIndex], true);
    			colorIndex += 1;
    		}else{
    			addMarker(colorByCid.get(targetId), true);
    		}
    	}
	}

	/* START Update Information Panel */
	final void updateInfoPanel() {
		// The network type is read twice, once for its name and once for its generation, and both
		// are shown after the status text.
		dataStateView.setText(statusText[0] + " ("+ ServiceUtils.getNetworkTypeName(telephonyManager.getNetworkType()) + "/"+ ServiceUtils.getNetworkGeneration(telephonyManager.getNetworkType()) +")");
		dataStateView.setTextColor(Color.parseColor(statusText[1]));
		// TrafficStats totals count mobile bytes since device boot, not since the measurement
		// started.
		receivedDataView.setText(ServiceUtils.formatBytes(TrafficStats.getMobileRxBytes(), false));
		transmittedDataView.setText(ServiceUtils.formatBytes(TrafficStats.getMobileTxBytes(), false));
	}
	/* END Update Information Panel */
}
