package com.soltaren.networksignal.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

/**
 * The app's stored settings: the background report interval (minutes, as text, one of the values
 * of the preffrequencymeasure list) and the 22 colours of the legend palette.
 */
public class FrequencyDatabase extends SQLiteOpenHelper {

	/**
	 * This is kept as text because the setting is stored as text and compared to the list's
	 * values.
	 */
	static final String DEFAULT_FREQUENCY = "30";
	/**
	 * These are stored joined with commas and split again on read, so no colour string may contain
	 * a comma. The list size sets how many legend rows exist.
	 */
	static final String[] DEFAULT_COLORS = { "#1F77B4", "#FF7F0E", "#2CA02C", "#D62728", "#9467BD", "#8C564B",
			"#E377C2", "#7F7F7F", "#BCBD22", "#17BECF", "#393B79", "#637939", "#8C6D31", "#843C39", "#7B4173",
			"#3182BD", "#E6550D", "#31A354", "#756BB1", "#636363", "#FF00FF", "#00CED1" };

	public FrequencyDatabase(Context context) {
		super(context, "settings.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// name is the primary key, so INSERT OR REPLACE in set keeps exactly one row per setting.
		db.execSQL("CREATE TABLE settings (name TEXT PRIMARY KEY, value TEXT)");
	}

	/**
	 * This is empty, so raising the version number leaves the table as it is.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void open() {
		getWritableDatabase();
	}

	private String get(String name, String defaultValue) {
		// The read goes through the writable database, which also creates the file and table on
		// first use.
		Cursor c = getWritableDatabase().rawQuery("SELECT value FROM settings WHERE name = ?", new String[] { name });
		try {
			// A setting never stored reads as its default. Nothing is written until a set.
			return c.moveToFirst() ? c.getString(0) : defaultValue;
		} finally {
			c.close();
		}
	}

	private void set(String name, String value) {
		getWritableDatabase().execSQL("INSERT OR REPLACE INTO settings (name, value) VALUES (?, ?)", new Object[] { name, value });
	}

	/** The background report interval in minutes. */
	public String getFrequency() {
		return get("frequency", DEFAULT_FREQUENCY);
	}

	/**
	 * The value is stored as given, with no check that it is one of the list's values.
	 */
	public void setMeasureFrequency(String minutes) {
		set("frequency", minutes);
	}

	/** The legend palette, 22 colours as "#RRGGBB" (or "#AARRGGBB" once edited). */
	public String[] getLegendColors() {
		// A missing row gives all 22 defaults. A stored row gives as many colours as were saved.
		return get("legend_colors", TextUtils.join(",", DEFAULT_COLORS)).split(",");
	}

	public void setLegendColors(String[] colors) {
		set("legend_colors", TextUtils.join(",", colors));
	}
}
