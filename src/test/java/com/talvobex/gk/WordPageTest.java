/*
 * Drives WordPage over list 1, reached by tapping iv_1 on MainPage, and expects that list to read
 * apple, banana, cherry and to reopen at the word it was left at.
 */
package com.talvobex.gk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WordPageTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void stepsThroughTheListAndShowsMeanings() {
		Activity page = openList1().get();
		assertEquals("apple", text(page, R.id.tvword));
		assertEquals("", text(page, R.id.tvtrans));
		// Before any step, btlast at the first word leaves apple shown.
		page.findViewById(R.id.btlast).performClick();
		assertEquals("apple", text(page, R.id.tvword));
		page.findViewById(R.id.btnext).performClick();
		assertEquals("banana", text(page, R.id.tvword));
		page.findViewById(R.id.btDisplayChinese).performClick();
		assertEquals("香蕉", text(page, R.id.tvtrans));
		// Stepping back shows the word again with its meaning cleared.
		page.findViewById(R.id.btlast).performClick();
		assertEquals("apple", text(page, R.id.tvword));
		assertEquals("", text(page, R.id.tvtrans));
		// Three steps from apple pass banana and stop at cherry, so list 1 must end at its third
		// word.
		page.findViewById(R.id.btnext).performClick();
		page.findViewById(R.id.btnext).performClick();
		page.findViewById(R.id.btnext).performClick();
		assertEquals("cherry", text(page, R.id.tvword));
	}

	@Test
	public void reopensTheListAtTheWordItWasLeftAt() {
		ActivityController<WordPage> opened = openList1();
		Activity page = opened.get();
		page.findViewById(R.id.btnext).performClick();
		shadowOf(page).clickMenuItem(shadowOf(page).getOptionsMenu().getItem(0).getItemId());
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(MainPage.class.getName(), next.getComponent().getClassName());
		// Destroying the page closes its cursor and helper before the list is opened again.
		opened.pause().stop().destroy();

		// The lock row exists, so this tap seeds nothing and WordPage opens at pin 2, row 1.
		assertEquals("banana", text(openList1().get(), R.id.tvword));
	}

	/** Taps list 1's tile on MainPage and starts the WordPage that it asks for. */
	private ActivityController<WordPage> openList1() {
		Robolectric.buildActivity(MainPage.class).setup().get().findViewById(R.id.iv_1).performClick();
		// The recorded intent carries tablePosition 0 and pinTablePosition 98, which
		// WordPage.onCreate reads.
		return Robolectric.buildActivity(WordPage.class, shadowOf(app).getNextStartedActivity()).setup();
	}

	private static String text(Activity page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}
}
