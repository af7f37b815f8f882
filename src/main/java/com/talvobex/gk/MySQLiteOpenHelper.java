package com.talvobex.gk;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The word-list store. onCreate makes every table that the schema arrays name, and initial(n)
 * fills list n's word table from the asset words.txt, whose lines read "list, word, meaning",
 * separated by tabs.
 */
public class MySQLiteOpenHelper extends SQLiteOpenHelper {

	private Context context;
	private String[] tables;
	private String[][] fieldNames;
	private String[][] fieldTypes;

	public MySQLiteOpenHelper(Context context, String name, CursorFactory factory, int version,
			String[] tables, String[][] fieldNames, String[][] fieldTypes) {
		super(context, name, factory, version);
		this.context = context;
		this.tables = tables;
		this.fieldNames = fieldNames;
		this.fieldTypes = fieldTypes;
	}

	/**
	 * This runs only when "mydb" does not exist yet, and onUpgrade is empty at version 1. A change
	 * to the DBParameter arrays therefore never reaches a store made earlier. Example: index 0
	 * gives "create table list1 (id integer primary key, word text, chinese text)".
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		for (int i = 0; i < tables.length; i++) {
			StringBuilder sql = new StringBuilder("create table " + tables[i] + " (");
			for (int j = 0; j < fieldNames[i].length; j++) {
				sql.append(j == 0 ? "" : ", ").append(fieldNames[i][j]).append(" ").append(fieldTypes[i][j]);
			}
			db.execSQL(sql.append(")").toString());
		}
	}

	//只有一个版本，无需升级
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public Cursor select(String table, String[] columns, String selection, String[] selectionArgs,
			String groupBy, String having, String orderBy) {
		return getReadableDatabase().query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
	}

	public long insert(String table, String[] fieldNames, String[] values) {
		return getWritableDatabase().insert(table, null, toValues(fieldNames, values));
	}

	/** Sets the columns on every row of table: a pin table holds one row. */
	public int update(String table, String[] fieldNames, String[] values) {
		// With no where clause every row changes. That keeps a pin table at its single row.
		return getWritableDatabase().update(table, toValues(fieldNames, values), null, null);
	}

	/**
	 * Names and values pair by index, so values needs at least fieldNames.length entries. Each
	 * value goes in as text, and an integer column's affinity turns "1" into 1.
	 */
	private ContentValues toValues(String[] fieldNames, String[] values) {
		ContentValues cv = new ContentValues();
		for (int i = 0; i < fieldNames.length; i++) {
			cv.put(fieldNames[i], values[i]);
		}
		return cv;
	}

	/** Fills the word table of list n, tables[n - 1], with that list's words, their ids from 1. */
	public void initial(int n) {
		// Only matching lines advance id, so a list's ids run 1, 2, 3 wherever its lines sit in
		// the file.
		int id = 0;
		try (BufferedReader in = new BufferedReader(
				new InputStreamReader(context.getAssets().open("words.txt"), "UTF-8"))) {
			for (String line; (line = in.readLine()) != null;) {
				String[] word = line.split("\t");
				// The whole first field is compared, so list 1 does not take lines of list 10 to
				// 19.
				if (word[0].equals(String.valueOf(n))) {
					// A matching line needs at least three tab-separated fields, or word[2]
					// throws.
					insert(tables[n - 1], fieldNames[n - 1], new String[] {String.valueOf(++id), word[1], word[2]});
				}
			}
		} catch (IOException e) {
			// The reader is closed by try-with-resources before this is thrown.
			throw new IllegalStateException("words.txt cannot be read", e);
		}
	}
}
