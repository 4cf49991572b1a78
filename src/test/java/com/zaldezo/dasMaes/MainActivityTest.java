/*
 * Checks the start state and the bottom navigation. The first screen lists the three category
 * names in order, and each navigation item then puts its own fragment type in the container.
 */
package com.zaldezo.dasMaes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldezo.dasMaes.activity.MainActivity;
import com.zaldezo.dasMaes.fragment.FragmentCategory;
import com.zaldezo.dasMaes.fragment.FragmentFavorites;
import com.zaldezo.dasMaes.fragment.FragmentRandom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsCategoriesAndEachNavigationItemItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView categories = activity.findViewById(R.id.Category);
        assertEquals(Arrays.asList("Proverbs", "Quotes", "Riddles"), Screens.rows(categories, R.id.Name));

        // Screens.show selects the item and runs the main looper until idle, so the fragment
        // transaction has been applied before the container is read.
        assertTrue(Screens.show(activity, R.id.nav_random) instanceof FragmentRandom);
        assertTrue(Screens.show(activity, R.id.nav_favorites) instanceof FragmentFavorites);
        assertTrue(Screens.show(activity, R.id.nav_category) instanceof FragmentCategory);
    }
}
