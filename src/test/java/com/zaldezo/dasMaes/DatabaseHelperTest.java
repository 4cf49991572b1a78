/*
 * Checks DatabaseHelper against the bundled data. It tests that an existing database file is kept
 * when another helper opens it, that onUpgrade drops a favorite set before it, and what the item
 * queries and the connectivity check return. Before each test, open builds a helper on the
 * application context and opens the database.
 */
package com.zaldezo.dasMaes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zaldezo.dasMaes.activity.MainActivity;
import com.zaldezo.dasMaes.data.DatabaseHelper;
import com.zaldezo.dasMaes.fragment.FragmentCategory;
import com.zaldezo.dasMaes.model.Item;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    private Context context;
    private DatabaseHelper db;

    @Before
    public void open() {
        context = RuntimeEnvironment.getApplication();
        db = new DatabaseHelper(context);
        db.openDataBase();
    }

    /**
     * Reduces items to their ids, so a result can be compared with a plain list of strings.
     */
    private static List<String> ids(List<Item> items) {
        List<String> ids = new ArrayList<>();
        for (Item item : items) ids.add(item.getId());
        return ids;
    }

    @Test
    public void openDataBaseCopiesOnceAndKeepsAnExistingFile() {
        assertEquals(3, db.getCategory().size());
        db.UpdateFav(1, "5");
        // A second helper opening the same file must not copy the asset over it, so the favorite
        // set just before remains the only one.
        new DatabaseHelper(context).openDataBase();
        assertEquals(Arrays.asList("5"), ids(db.getFavorite()));
    }

    @Test
    public void onUpgradeCopiesTheAssetAgain() {
        db.UpdateFav(1, "5");
        // Calls onUpgrade directly with old version 1 and new version 2. Afterwards no item is a
        // favorite, so the write above is gone.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertTrue(db.getFavorite().isEmpty());
    }

    @Test
    public void getItemDetailsListsTheCategorysItemsInIdOrder() {
        // In the bundled data category 3 holds items 4, 7 and 9, and the list must come back in
        // that id order.
        assertEquals(Arrays.asList("4", "7", "9"), ids(db.getItemDetails("3")));
    }

    @Test
    public void getItemNotifyIsAnOpenCursorOverEveryItem() {
        Cursor cursor = db.getItemNotify();
        assertFalse(cursor.isClosed());
        // The caller owns the returned cursor and must close it, as done here.
        assertEquals(9, cursor.getCount());
        cursor.close();
    }

    @Test
    public void isInternetAvailableFollowsTheActiveNetwork() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // FragmentCategory is the fragment MainActivity places in the container on a first start,
        // so this lookup needs no navigation.
        FragmentCategory screen = (FragmentCategory) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(screen.isInternetAvailable());
        // With no active network at all, the check must report false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(screen.isInternetAvailable());
    }
}
