/*
 * Runs the path from the categories screen to the item list under Robolectric. Tapping the second
 * category row must start ActivtyItems with that category's id and name. The started activity must
 * then list that category's items and narrow them as a prefix is typed.
 */
package com.zaldezo.dasMaes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldezo.dasMaes.activity.ActivtyItems;
import com.zaldezo.dasMaes.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CategoryItemsTest {

    @Test
    public void tappedCategoryOpensItsItemsAndSearchNarrowsThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView categories = main.findViewById(R.id.Category);
        // The RecyclerView has no children until it is measured and laid out, so the tap below
        // needs this pass first.
        Screens.layout(categories);
        categories.getChildAt(1).performClick();

        // Robolectric records started intents instead of launching them, so the test builds the
        // activity from that same intent by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivtyItems.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("CategoryID"));
        assertEquals("Quotes", intent.getStringExtra("CategoryName"));

        ActivtyItems items = Robolectric.buildActivity(ActivtyItems.class, intent).setup().get();
        assertEquals("Quotes", items.getTitle().toString());
        RecyclerView list = items.findViewById(R.id.List);
        assertEquals(Arrays.asList("Be yourself; everyone else is already taken.",
                "Simplicity is the ultimate sophistication.", "Stay hungry, stay foolish."), Screens.rows(list, R.id.Text));

        EditText search = items.findViewById(R.id.Search);
        search.setText("S");
        assertEquals(Arrays.asList("Simplicity is the ultimate sophistication.", "Stay hungry, stay foolish."),
                Screens.rows(list, R.id.Text));
        search.setText("St");
        assertEquals(Arrays.asList("Stay hungry, stay foolish."), Screens.rows(list, R.id.Text));
        // Clearing the field also fires afterTextChanged, which brings back all three items.
        search.setText("");
        assertEquals(3, Screens.rows(list, R.id.Text).size());
    }
}
