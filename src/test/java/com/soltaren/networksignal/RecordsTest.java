package com.soltaren.networksignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.soltaren.networksignal.adapter.CellMarker;
import com.soltaren.networksignal.adapter.ListRecordingAdapter;
import com.soltaren.networksignal.data.RecordDatabase;
import com.soltaren.networksignal.data.Recording;
import com.soltaren.networksignal.util.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.Number;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/** The records list and grid, search, the record screen and the about screen. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Spreadsheets and renamed files live here; file() creates them in this folder.
	 */
	private final File reports = new File(Environment.getExternalStorageDirectory(), "NetworkSignal/Reports");

	@Before
	public void setUp() {
		AppPrefs.setTosAccepted(context);
		// the app's tasks run their background work in line, their results come through the main looper
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@Test
	public void recordsListAndGrid() throws Exception {
		// The four records are stored before the main screen exists, so the list loads all four.
		Recording alpha = store("Alpha", "GSM", file("Alpha")), beta = store("Beta", "GSM", file("Beta"));
		Recording gamma = store("Gamma", "GSM", file("Gamma")), delta = store("Delta", "GSM", file("Delta"));
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.listRecords, 0);
		idle();
		ListView list = (ListView) main.findViewById(R.id.listItemRecordings);
		GridView grid = (GridView) main.findViewById(R.id.gridItemRecordings);
		assertEquals(4, list.getChildCount());
		assertEquals("Alpha", ((TextView) list.getChildAt(0).findViewById(R.id.txtNameRecording)).getText().toString());
		assertEquals(View.GONE, main.findViewById(R.id.layoutWelcome).getVisibility());

		// a tap opens the record screen with the record's id
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertOpens(main, beta);

		// renamed from the row's overflow menu: stored, file moved, row shows it
		overflow(list.getChildAt(0), R.id.action_rename);
		rename("Omega");
		assertEquals("Omega", load(alpha.getId()).getName());
		assertTrue(new File(reports, "Omega.xls").exists());
		assertFalse(new File(alpha.getExcelPath()).exists());
		assertEquals("Omega", ((TextView) list.getChildAt(0).findViewById(R.id.txtNameRecording)).getText().toString());
		// its details from the same menu
		overflow(list.getChildAt(0), R.id.action_about);
		Intent about = shadowOf(main).getNextStartedActivity();
		assertEquals(AboutRecordActivity.class.getName(), about.getComponent().getClassName());
		// The id is passed as a string extra.
		assertEquals("" + alpha.getId(), about.getStringExtra("idRecord"));
		// From the list, btnOpen is true; from the record screen it is false.
		assertTrue(about.getBooleanExtra("btnOpen", false));

		// the grid: shown instead of the list, its own overflow deletes one record after the confirmation
		shadowOf(main).clickMenuItem(R.id.action_type_view);
		idle();
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertEquals(View.GONE, list.getVisibility());
		assertEquals(4, grid.getChildCount());
		// a name the file can't be moved to: renamed, the file stays where the record points
		overflow(grid.getChildAt(1), R.id.action_rename);
		// "/" cannot be part of a file name, so only the stored name changes.
		rename("North/South");
		assertEquals("North/South", load(beta.getId()).getName());
		assertEquals(beta.getExcelPath(), load(beta.getId()).getExcelPath());
		assertTrue(new File(beta.getExcelPath()).exists());
		// Grid position 3 is Delta.
		overflow(grid.getChildAt(3), R.id.action_delete);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(null, load(delta.getId()));
		assertFalse(new File(delta.getExcelPath()).exists());
		assertEquals(3, grid.getChildCount());
		// After Delta is gone, position 2 is Gamma.
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		assertOpens(main, gamma);

		// back to the list; several checked at once and deleted after the confirmation
		shadowOf(main).clickMenuItem(R.id.action_type_view);
		idle();
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(3, list.getCount());
		// Positions 0 and 2 are Omega and Gamma; North/South is left.
		list.setItemChecked(0, true);
		list.setItemChecked(2, true);
		// The choice action mode is a private ListView field, read by reflection; its title counts
		// the checked rows.
		android.view.ActionMode mode = ReflectionHelpers.getField(list, "mChoiceActionMode");
		assertEquals("2", mode.getTitle().toString());
		mode.getMenu().performIdentifierAction(R.id.menu_delete, 0);
		// DeleteRecordsTask paces itself with pauses, so it runs on a real thread while the main looper turns
		ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		View progress = main.findViewById(R.id.layoutProgress);
		int[] visibility = { -1 };
		// once deleting has begun, the main thread is busy while both deletions are handed over
		new Handler(Looper.getMainLooper()).post(() -> {
			// This runs once the confirmation has been handled, so the progress layout must be
			// showing by then.
			visibility[0] = progress.getVisibility();
			// The main thread is held for 1 s while the background deletions go on.
			LockSupport.parkNanos(1000000000L);
		});
		// A reload sets a new adapter, so a change of identity marks the reload as done.
		Object shown = list.getAdapter();
		// done when its progress is hidden and the list reloaded
		until(() -> progress.getVisibility() == View.GONE && list.getAdapter() != shown);
		assertEquals(View.VISIBLE, visibility[0]);
		assertEquals(1, list.getCount());
		assertEquals(Arrays.asList("North/South"), names());
		assertFalse(new File(reports, "Omega.xls").exists());
		assertFalse(new File(gamma.getExcelPath()).exists());
	}

	@Test
	public void searchFiltersAndOpens() throws Exception {
		store("Alpha", "GSM", file("Alpha"));
		store("Beta", "GSM", file("Beta"));
		Recording alphabet = store("Alphabet", "GSM", file("Alphabet"));
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		idle();
		ListView list = (ListView) search.findViewById(R.id.listItemRecordings);
		View clear = search.findViewById(R.id.btnCancel);
		assertEquals(3, list.getCount());
		assertEquals(View.GONE, clear.getVisibility());

		((EditText) search.findViewById(R.id.editTextSearch)).setText("lph");
		// "lph" matches Alpha and Alphabet; position 1 is Alphabet.
		until(() -> list.getCount() == 2);
		assertEquals(2, list.getCount());
		assertEquals(View.VISIBLE, clear.getVisibility());
		list.performItemClick(null, 1, 1);
		assertOpens(search, alphabet);
		// a shown row renamed while filtered renames that recording only
		overflow(list.getChildAt(1), R.id.action_rename);
		// Later only Alphabet becomes Zeta: Alpha and Beta keep their names in the database.
		rename("Zeta");

		// a spoken query: the best of the recognizer's candidates is searched
		search.onActivityResult(1234, android.app.Activity.RESULT_OK, new Intent().putStringArrayListExtra(
				android.speech.RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("Beta", "Better"))));
		// Only the first candidate, "Beta", is searched: "Better" would not narrow the list to
		// Beta alone.
		until(() -> list.getCount() == 1);
		assertEquals(Arrays.asList("Beta"), shown(list));

		clear.performClick();
		// Clearing shows all three again and empties the search text.
		until(() -> list.getCount() == 3);
		assertEquals(Arrays.asList("Alpha", "Beta", "Zeta"), shown(list));
		assertEquals(Arrays.asList("Alpha", "Beta", "Zeta"), names());
		assertEquals("", ((EditText) search.findViewById(R.id.editTextSearch)).getText().toString());
		assertEquals(View.GONE, clear.getVisibility());
	}

	@Test
	public void recordScreen() throws Exception {
		// the serving cell goes 11, 22, back to 11
		Recording stored = recorded("Drive", new long[][] { { 1700000000000L, 20, 7, 11 }, { 1700000001000L, 25, 7, 11 },
				{ 1700000002000L, 12, 7, 22 }, { 1700000003000L, 15, 7, 11 } });
		RecordActivity record = open(stored);

		// loaded: duration, one legend row per change of cell with the palette's colours, the series on the chart
		assertEquals("00:00:04", record.timeSecView.getText().toString());
		ListView legend = (ListView) record.findViewById(R.id.listCidLegend);
		assertEquals(3, legend.getCount());
		// A return to CID 11 keeps its first colour, palette[0], rather than taking a new one.
		int[] colors = { 0, 1, 0 }, cids = { 11, 22, 11 };
		for (int i = 0; i < 3; i++) {
			CellMarker marker = (CellMarker) legend.getItemAtPosition(i);
			assertEquals(cids[i], marker.getCid());
			assertEquals(7, marker.getLac());
			assertEquals(android.graphics.Color.parseColor(record.colorPalette[colors[i]]), marker.getColor());
		}
		// Each run of one cell is its own series: 20 and 25 on CID 11, then 12 on 22, then 15 on
		// 11 again.
		assertEquals(Arrays.asList(20.0, 25.0), record.chartDataSet.series.get(2).y);
		assertEquals(Arrays.asList(12.0), record.chartDataSet.series.get(3).y);
		assertEquals(Arrays.asList(15.0), record.chartDataSet.series.get(4).y);
		assertEquals(1, ((android.view.ViewGroup) record.findViewById(R.id.chart)).getChildCount());
		// a record without a screenshot gets one on its first load
		assertTrue(new File(load(stored.getId()).getImagePath()).length() > 0);

		// renamed: stored, the title, the spreadsheet moved under the new name
		record.findViewById(R.id.btnEditName).performClick();
		rename("Walk");
		Recording renamed = load(stored.getId());
		assertEquals("Walk", renamed.getName());
		assertEquals("Walk", record.getSupportActionBar().getTitle().toString());
		// The spreadsheet path follows the new name in the reports folder.
		assertEquals(new File(reports, "Walk.xls").getPath(), renamed.getExcelPath());
		assertTrue(new File(renamed.getExcelPath()).exists());

		// a screenshot saved, its path stored, then opened from the dialog
		record.findViewById(R.id.btnPrintscreen).performClick();
		// The screenshot is stored under the record's current name, Walk.
		String image = load(stored.getId()).getImagePath();
		assertTrue(image.endsWith("/NetworkSignal/Images/Walk.png"));
		assertTrue(new File(image).length() > 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		Intent view = shadowOf(record).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.fromFile(new File(image)), view.getData());

		// shared: the share button's intent holds the screenshot and the spreadsheet
		Object model = ReflectionHelpers.callStaticMethod(Class.forName("android.support.v7.widget.ActivityChooserModel"), "get",
				ReflectionHelpers.ClassParameter.from(Context.class, record),
				ReflectionHelpers.ClassParameter.from(String.class, android.support.v7.widget.ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME));
		assertShares(ReflectionHelpers.callInstanceMethod(model, "getIntent"), "Walk", image, renamed.getExcelPath());

		shadowOf(record).clickMenuItem(R.id.action_about);
		Intent about = shadowOf(record).getNextStartedActivity();
		assertEquals("" + stored.getId(), about.getStringExtra("idRecord"));
		assertFalse(about.getBooleanExtra("btnOpen", true));

		// the spreadsheet opened from the menu
		shadowOf(record).clickMenuItem(R.id.action_export_excel);
		Intent excel = shadowOf(record).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, excel.getAction());
		assertEquals("application/vnd.ms-excel", excel.getType());
		assertEquals(Uri.fromFile(new File(renamed.getExcelPath())), excel.getData());
	}

	@Test
	public void aboutScreen() throws Exception {
		Recording trip = store("Trip", "CDMA", file("Trip"));
		Intent intent = new Intent(context, AboutRecordActivity.class).putExtra("idRecord", "" + trip.getId());
		// opened from the record screen itself, View is hidden
		assertEquals(View.GONE, Robolectric.buildActivity(AboutRecordActivity.class, new Intent(intent).putExtra("btnOpen", false))
				.setup().get().findViewById(R.id.btnAboutView).getVisibility());
		// The same intent object is reused; putExtra sets btnOpen to true on it.
		AboutRecordActivity about = Robolectric.buildActivity(AboutRecordActivity.class, intent.putExtra("btnOpen", true)).setup().get();
		assertEquals("Trip", text(about, R.id.txtAboutName));
		assertEquals("Operator", text(about, R.id.txtAboutOperator));
		assertEquals("CDMA", text(about, R.id.txtAboutNetworkType));
		assertEquals(trip.getExcelPath(), text(about, R.id.txtAboutPath));
		assertTrue(text(about, R.id.txtAboutDate).contains("2023"));

		about.findViewById(R.id.btnAboutView).performClick();
		assertOpens(about, trip);
		about.findViewById(R.id.btnAboutShare).performClick();
		Intent chooser = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertShares((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT), "Trip", "", trip.getExcelPath());
		about.findViewById(R.id.btnAboutOpenExcel).performClick();
		Intent excel = shadowOf(about).getNextStartedActivity();
		assertEquals("application/vnd.ms-excel", excel.getType());
		assertEquals(Uri.fromFile(new File(trip.getExcelPath())), excel.getData());

		// delete: cancelled keeps it, confirmed removes record and file and goes back to the main screen
		about.findViewById(R.id.btnAboutDelete).performClick();
		// The negative button leaves the record as it was.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals("Trip", load(trip.getId()).getName());
		about.findViewById(R.id.btnAboutDelete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(null, load(trip.getId()));
		assertFalse(new File(trip.getExcelPath()).exists());
		Intent back = shadowOf(about).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
		// Going back clears the activities above the main screen.
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		about.findViewById(R.id.btnAboutClose).performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void filterKeepsNamesContainingTextInAnyCase() throws Exception {
		ArrayList<Recording> all = new ArrayList<>(Arrays.asList(store("Night drive", "GSM", file("a")),
				store("DAY walk", "GSM", file("b")), store("Midday", "GSM", file("c"))));
		ListRecordingAdapter adapter = new ListRecordingAdapter(context, R.layout.custom_list_recording, all);
		assertEquals(Arrays.asList("DAY walk", "Midday"), filter(adapter, "Day"));
		assertEquals(Arrays.asList(), filter(adapter, "zz"));
		// an empty text brings back all, also after a filter that kept none
		assertEquals(Arrays.asList("Night drive", "DAY walk", "Midday"), filter(adapter, ""));
	}

	// helpers

	/** A stored GSM recording whose spreadsheet holds the rows as the app writes them: TIME, ASU, LAC, CID. */
	private Recording recorded(String name, long[][] rows) throws Exception {
		File xls = file(name);
		// The cells are written with jxl, in the layout the record screen reads back.
		WritableWorkbook book = Workbook.createWorkbook(xls);
		WritableSheet sheet = book.createSheet("Recording", 0);
		String[] head = { "TIME", "ASU", "LAC", "CID" };
		for (int c = 0; c < 4; c++) {
			sheet.addCell(new Label(c, 0, head[c]));
			for (int r = 0; r < rows.length; r++) {
				// Data rows start at row 1, under the header row.
				sheet.addCell(new Number(c, r + 1, rows[r][c]));
			}
		}
		book.write();
		book.close();
		return store(name, "GSM", xls);
	}

	/** The record screen of the recording, loaded. */
	private RecordActivity open(Recording stored) throws InterruptedException {
		// AppCompat 23's TintResources loads framework drawables through the JVM's class loader: one ProgressBar
		// made first caches the spinner's drawable class from Robolectric's, for the load task's ProgressDialog
		new android.widget.ProgressBar(context);
		ArrayList<Runnable> load = new ArrayList<>();
		// The load task is captured rather than run, so its start can be timed by hand.
		ShadowPausedAsyncTask.overrideExecutor(load::add);
		RecordActivity record = Robolectric.buildActivity(RecordActivity.class,
				new Intent(context, RecordActivity.class).putExtra("id_signal", "" + stored.getId())).setup().get();
		// the menu is made before the recording has loaded, which then loads on a worker thread
		idle();
		Thread worker = new Thread(load.get(0));
		worker.start();
		// join makes the background work finish before the next idle delivers its result on the
		// main looper.
		worker.join();
		idle();
		// Later tasks in the test run inline again.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		return record;
	}

	private static ArrayList<String> filter(ListRecordingAdapter adapter, String text) throws Exception {
		// -1 marks "not yet filtered"; the listener sets the count once filtering is done.
		int[] count = { -1 };
		adapter.getFilter().filter(text, c -> count[0] = c);
		until(() -> count[0] >= 0);
		ArrayList<String> names = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			names.add(adapter.getRecording(i).getName());
		}
		return names;
	}

	private static void assertShares(Intent share, String subject, String image, String excel) {
		assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
		assertEquals(subject, share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(Arrays.asList(Uri.parse("file://" + image), Uri.parse("file://" + excel)),
				share.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
	}

	private static ArrayList<String> shown(ListView list) {
		ArrayList<String> names = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++) {
			names.add(((Recording) list.getItemAtPosition(i)).getName());
		}
		return names;
	}

	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void overflow(View row, int action) {
		row.findViewById(R.id.imgOverflow).performClick();
		ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(action, 0);
	}

	/** Types the name into the open rename dialog and confirms it. */
	private static void rename(String name) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	private void assertOpens(android.app.Activity from, Recording recording) {
		Intent started = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started", started);
		assertEquals(RecordActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("" + recording.getId(), started.getStringExtra("id_signal"));
	}

	private static void idle() {
		// Posted work due within the next second runs too, not only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** Turns the main looper, for at most 20 s, while background work runs on. */
	private static void until(BooleanSupplier done) throws InterruptedException {
		// A timeout does not fail here; the assertions after the call do.
		for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean() && System.currentTimeMillis() < end;) {
			idle();
			Thread.sleep(10);
		}
	}

	private File file(String name) throws Exception {
		reports.mkdirs();
		File file = new File(reports, name + ".xls");
		// An empty file is enough for tests that only move or delete it.
		file.createNewFile();
		return file;
	}

	private Recording store(String name, String type, File file) {
		RecordDatabase database = new RecordDatabase(context);
		database.open();
		try {
			// Every record gets the same operator, time and image path; only name, type and file
			// differ.
			return database.addRecord(name, "Operator", type, 1700000000000L, file.getPath(), "");
		} finally {
			database.close();
		}
	}

	private Recording load(long id) {
		RecordDatabase database = new RecordDatabase(context);
		database.open();
		try {
			return database.getRecording(id);
		} finally {
			database.close();
		}
	}

	private ArrayList<String> names() {
		RecordDatabase database = new RecordDatabase(context);
		database.open();
		ArrayList<String> names = new ArrayList<>();
		for (Recording r : database.getAllRecordings()) {
			names.add(r.getName());
		}
		database.close();
		return names;
	}
}
