/*
 * Tests the random screen inside MainActivity. The star button must toggle the fav flag of the
 * page in view, in the database, and switch its icon and toast; the icon must follow the page when
 * the pager moves; and copy and share must carry the text of the page in view. showRandom opens
 * the screen before each test and keeps the pager and star button.
 */
package com.zaldezo.dasMaes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zaldezo.dasMaes.activity.MainActivity;
import com.zaldezo.dasMaes.data.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RandomTest {
    private MainActivity activity;
    private ViewPager pager;
    private FloatingActionButton star;

    @Before
    public void showRandom() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.show(activity, R.id.nav_random);
        pager = activity.findViewById(R.id.viewPager);
        star = activity.findViewById(R.id.Fav);
    }

    /**
     * Reads fav straight from the Itemes table by the item's text through a separate helper, so
     * the check does not rely on the screen's own state. It takes the first matching row.
     */
    private String favOf(String item) {
        Cursor cursor = new DatabaseHelper(activity).getReadableDatabase()
                .rawQuery("SELECT fav FROM Itemes WHERE item = ?", new String[]{item});
        cursor.moveToFirst();
        String fav = cursor.getString(0);
        cursor.close();
        return fav;
    }

    private int starIcon() {
        // Robolectric records which resource a drawable was made from, and comparing that id tells
        // which icon the star shows.
        return shadowOf(star.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void starTogglesTheShownItemInTheDatabase() {
        String shown = Screens.shownPage(pager);
        assertEquals(R.drawable.ic_fav_outline, starIcon());

        star.performClick();
        assertEquals("1", favOf(shown));
        assertEquals(R.drawable.ic_fav_solid, starIcon());
        assertEquals(activity.getString(R.string.addFav), ShadowToast.getTextOfLatestToast());

        star.performClick();
        assertEquals("0", favOf(shown));
        assertEquals(R.drawable.ic_fav_outline, starIcon());
        assertEquals(activity.getString(R.string.removeFav), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageChangeShowsTheNewPagesStar() {
        // Page 0 is starred first so the two pages differ: page 1 must show the outline icon, and
        // page 0 the solid icon again on return.
        star.performClick();
        pager.setCurrentItem(1, false);
        assertEquals(R.drawable.ic_fav_outline, starIcon());
        pager.setCurrentItem(0, false);
        assertEquals(R.drawable.ic_fav_solid, starIcon());
    }

    @Test
    public void copyAndShareCarryTheShownPage() {
        // The pager is moved off page 0 first, so the text compared is the selected page and not
        // merely the first one.
        pager.setCurrentItem(2, false);
        String shown = Screens.shownPage(pager);

        activity.findViewById(R.id.Copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shown, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.Share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(shown, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
