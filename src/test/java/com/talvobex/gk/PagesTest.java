/*
 * Checks that the launcher opens MainPage with its nine image tiles, and that on each of the six
 * list pages every options menu item starts the page whose title it shows and finishes the page it
 * was chosen on.
 */
package com.talvobex.gk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.Menu;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	private static final Class<?>[] PAGES = {MainPage.class, MainPage_2.class, MainPage_3.class,
			MainPage_4.class, MainPage_5.class, MainPage_6.class};

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void startGivesMainPageWithItsNineTiles() {
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainPage.class.getName(), launcher.getComponent().getClassName());
		Activity page = Robolectric.buildActivity(MainPage.class, launcher).setup().get();
		int[] tiles = {R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4, R.id.iv_5, R.id.iv_6, R.id.iv_7,
				R.id.iv_8, R.id.iv_9};
		for (int tile : tiles) {
			assertTrue(page.findViewById(tile) instanceof ImageView);
		}
	}

	@Test
	public void everyMenuItemOpensThePageItsTitleNames() {
		// titles[i] is the menu title of PAGES[i], so the map turns a shown title into the page it
		// must open.
		int[] titles = {R.string.str_main, R.string.str_main_2, R.string.str_main_3,
				R.string.str_main_4, R.string.str_main_5, R.string.str_main_6};
		Map<String, String> pageOfTitle = new HashMap<>();
		for (int i = 0; i < PAGES.length; i++) {
			pageOfTitle.put(app.getString(titles[i]), PAGES[i].getName());
		}
		for (Class<?> page : PAGES) {
			Menu menu = shadowOf(start(page)).getOptionsMenu();
			// Five items: each page offers the other five, as the check below rejects an item
			// naming its own page.
			assertEquals(5, menu.size());
			for (int i = 0; i < menu.size(); i++) {
				// A new page for each item, since choosing an item finishes the page it was chosen
				// on.
				Activity shown = start(page);
				shadowOf(shown).clickMenuItem(menu.getItem(i).getItemId());
				Intent next = shadowOf(app).getNextStartedActivity();
				// A title missing from the map gives null, which then fails the class name check.
				String expected = pageOfTitle.get(menu.getItem(i).getTitle().toString());
				assertNotEquals(page.getName(), expected);
				assertEquals(page.getSimpleName() + " " + menu.getItem(i).getTitle(), expected,
						next.getComponent().getClassName());
				assertTrue(shown.isFinishing());
			}
		}
	}

	private Activity start(Class<?> page) {
		return Robolectric.buildActivity(page.asSubclass(Activity.class)).setup().get();
	}
}
