/*
 * Taps list tiles on new pages under Robolectric and reads the store "mydb" back to check
 * first-open seeding: one pin row "1", one lock row "yes" and the list's words. Expected word rows
 * are rebuilt from words.txt, and each tap only yields the intent for WordPage.
 */
package com.talvobex.gk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import db.DBParameter;

@RunWith(RobolectricTestRunner.class)
public class ListStoreTest {

	/**
	 * Tile n sits on PAGES[(n - 1) / 9]: tile 20 gives 19 / 9 = 2, MainPage_3, and tiles 46 to 49
	 * fall on MainPage_6.
	 */
	private static final Class<?>[] PAGES = {MainPage.class, MainPage_2.class, MainPage_3.class,
			MainPage_4.class, MainPage_5.class, MainPage_6.class};

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void firstTapSeedsTheListAndSecondTapAddsNothing() throws Exception {
		// Tile 20 is list 20, so the intent should carry word table 19 and pin table 19 + 98 =
		// 117.
		Intent word = tap(MainPage_3.class, R.id.iv_20);
		assertEquals("---首次打开该list---", ShadowToast.getTextOfLatestToast());
		assertEquals(WordPage.class.getName(), word.getComponent().getClassName());
		assertEquals(19, word.getIntExtra("tablePosition", -1));
		assertEquals(117, word.getIntExtra("pinTablePosition", -1));
		assertEquals(Arrays.asList("1"), rows("list20_pin"));
		assertEquals(Arrays.asList("yes"), rows("list20_lock"));
		assertEquals(wordsOfList(20), rows("list20"));

		// The lock row now exists, so the second tap only shows the other toast and leaves all
		// three tables as they were, with no second pin, lock or word rows.
		tap(MainPage_3.class, R.id.iv_20);
		assertEquals("非首次打开", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("1"), rows("list20_pin"));
		assertEquals(Arrays.asList("yes"), rows("list20_lock"));
		assertEquals(wordsOfList(20), rows("list20"));
	}

	@Test
	public void everyTileLoadsItsOwnList() throws Exception {
		for (int n = 1; n <= 49; n++) {
			int tile = app.getResources().getIdentifier("iv_" + n, "id", app.getPackageName());
			Intent word = tap(PAGES[(n - 1) / 9], tile);
			assertEquals("tile " + n, n - 1, word.getIntExtra("tablePosition", -1));
			assertEquals("tile " + n, n + 97, word.getIntExtra("pinTablePosition", -1));
			assertEquals("tile " + n, Arrays.asList("yes"), rows(DBParameter.tables[n + 48]));
			// At least three words per list, so an empty list and an empty table cannot pass the
			// next check as equal.
			assertTrue("tile " + n, wordsOfList(n).size() >= 3);
			assertEquals("tile " + n, wordsOfList(n), rows(DBParameter.tables[n - 1]));
		}
	}

	/** Taps a tile on a new page and returns the intent that it started. */
	private Intent tap(Class<?> page, int tile) {
		Activity shown = Robolectric.buildActivity(page.asSubclass(Activity.class)).setup().get();
		shown.findViewById(tile).performClick();
		return shadowOf(app).getNextStartedActivity();
	}

	/** A table's rows in id order (rowid for tables without id), their columns joined by tabs. */
	private List<String> rows(String table) {
		MySQLiteOpenHelper db = new MySQLiteOpenHelper(app, "mydb", null, 1,
				DBParameter.tables, DBParameter.fieldNames, DBParameter.fieldTypes);
		// Null columns reads every column; rowid order is id order for word tables, whose integer
		// primary key aliases rowid, and insert order for the others.
		Cursor c = db.select(table, null, "", null, null, null, "rowid");
		List<String> rows = new ArrayList<>();
		while (c.moveToNext()) {
			String[] row = new String[c.getColumnCount()];
			for (int i = 0; i < row.length; i++) {
				row[i] = c.getString(i);
			}
			rows.add(String.join("\t", row));
		}
		c.close();
		db.close();
		return rows;
	}

	/** List n's lines of words.txt, as rows of its word table: id, word, meaning. */
	private List<String> wordsOfList(int n) throws Exception {
		List<String> words = new ArrayList<>();
		BufferedReader in = new BufferedReader(new InputStreamReader(app.getAssets().open("words.txt"), "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			// The tab after n keeps list 2 from taking the lines of list 20.
			if (line.startsWith(n + "\t")) {
				// The list number is replaced by the line's place in the list, as initial numbers
				// ids: the third line of list 20 gets id 3.
				words.add((words.size() + 1) + line.substring(line.indexOf('\t')));
			}
		}
		in.close();
		return words;
	}
}
