/*
 * Keeps recordings in a SQLite table named records inside records.db, which is created on first
 * use. Each read and write fetches the writable database through the helper, and query turns every
 * cursor row into a Recording by column position. Callers open the database before use and close
 * it when done.
 */
package com.soltaren.networksignal.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The stored recordings, one row each.
 */
public class RecordDatabase extends SQLiteOpenHelper {

	public RecordDatabase(Context context) {
		super(context, "records.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// This column order fixes the indexes 0 to 7 that query reads, so adding or reordering
		// columns means changing query too.
		db.execSQL("CREATE TABLE records (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, operator TEXT, type TEXT, date INTEGER, excel_path TEXT, image_path TEXT, remarks TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void open() {
		getWritableDatabase();
	}

	/** Stores a new recording, without a screenshot yet, and gives it back as saved. */
	public Recording addRecord(String name, String operator, String networkType, long date, String excelPath, String remarks) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("operator", operator);
		values.put("type", networkType);
		values.put("date", date);
		values.put("excel_path", excelPath);
		values.put("image_path", "");
		values.put("remarks", remarks);
		// insertOrThrow returns the new row id and raises SQLException on failure instead of
		// returning -1.
		return new Recording(getWritableDatabase().insertOrThrow("records", null, values), name, operator, networkType, date, excelPath, "", remarks);
	}

	public ArrayList<Recording> getAllRecordings() {
		return query("SELECT * FROM records", null);
	}

	/** The recording with that id, or null when there is none. */
	public Recording getRecording(long id) {
		// The id is bound as text, and SQLite converts it to match the INTEGER primary key column.
		ArrayList<Recording> found = query("SELECT * FROM records WHERE id = ?", new String[] { "" + id });
		// The primary key allows at most one matching row, so the first row is the only one.
		return found.isEmpty() ? null : found.get(0);
	}

	private ArrayList<Recording> query(String sql, String[] args) {
		ArrayList<Recording> recordings = new ArrayList<Recording>();
		Cursor c = getWritableDatabase().rawQuery(sql, args);
		try {
			// The cursor starts before the first row, so an empty result leaves the list empty.
			while (c.moveToNext()) {
				recordings.add(new Recording(c.getLong(0), c.getString(1), c.getString(2), c.getString(3), c.getLong(4), c.getString(5), c.getString(6), c.getString(7)));
			}
		} finally {
			// The cursor is closed even when reading a row throws.
			c.close();
		}
		return recordings;
	}

	public void deleteRecording(long id) {
		// Deleting an id that does not exist changes nothing and raises no error.
		getWritableDatabase().execSQL("DELETE FROM records WHERE id = ?", new Object[] { id });
	}

	public void deleteAll() {
		// This removes every row; AUTOINCREMENT still keeps later ids from reusing the deleted
		// ones.
		getWritableDatabase().execSQL("DELETE FROM records");
	}

	public void updateName(long id, String name) {
		getWritableDatabase().execSQL("UPDATE records SET name = ? WHERE id = ?", new Object[] { name, id });
	}

	public void updateFilePath(long id, String path) {
		getWritableDatabase().execSQL("UPDATE records SET excel_path = ? WHERE id = ?", new Object[] { path, id });
	}

	/** Stores the recording's name and screenshot path. */
	public void updateRecording(Recording recording) {
		// Only name and image_path are written, and the row's other columns keep their stored
		// values.
		getWritableDatabase().execSQL("UPDATE records SET name = ?, image_path = ? WHERE id = ?",
				new Object[] { recording.getName(), recording.getImagePath(), recording.getId() });
	}
}
