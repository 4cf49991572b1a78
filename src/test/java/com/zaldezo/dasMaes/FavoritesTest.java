/*
 * Walks the favorites screen from empty to filled. With no favorites it shows the noResult view
 * and an empty list. After two items are starred through DatabaseHelper, the rebuilt screen hides
 * that view and lists the starred items with the higher id first.
 */
package com.zaldezo.dasMaes;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldezo.dasMaes.activity.MainActivity;
import com.zaldezo.dasMaes.data.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    @Test
    public void listsStarredItemsHighestIdFirstElseThePlaceholder() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = Screens.show(activity, R.id.nav_favorites).getView();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noResult).getVisibility());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.List)).getAdapter().getItemCount());

        DatabaseHelper db = new DatabaseHelper(activity);
        db.UpdateFav(1, "3");
        db.UpdateFav(1, "7");
        // Each navigation builds a new fragment, so leaving and coming back gives a favorites
        // screen made after the two writes.
        Screens.show(activity, R.id.nav_category);
        screen = Screens.show(activity, R.id.nav_favorites).getView();
        assertEquals(View.GONE, screen.findViewById(R.id.noResult).getVisibility());
        assertEquals(Arrays.asList("What gets wetter the more it dries? A towel.", "All that glitters is not gold."),
                Screens.rows(screen.findViewById(R.id.List), R.id.Text));
    }
}
