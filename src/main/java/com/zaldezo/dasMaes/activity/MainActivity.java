/*
 * Hosts three screens behind a bottom navigation bar. Each selection builds a fresh fragment and
 * replaces whatever is in the container, and the categories screen is chosen for any item that is
 * not random or favorites.
 */
package com.zaldezo.dasMaes.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zaldezo.dasMaes.R;
import com.zaldezo.dasMaes.fragment.FragmentCategory;
import com.zaldezo.dasMaes.fragment.FragmentFavorites;
import com.zaldezo.dasMaes.fragment.FragmentRandom;

/**
 * The start: the bottom navigation puts one of the three screens into the container, Categories
 * first.
 */
public class MainActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(this);
        // Runs only on a first start. After a recreation the fragment manager restores the
        // fragment already in the container, and placing another one here would replace it.
        if (savedInstanceState == null) {
            onNavigationItemSelected(navigation.getMenu().findItem(R.id.nav_category));
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Fragment fragment;
        if (item.getItemId() == R.id.nav_random) {
            fragment = new FragmentRandom();
        } else if (item.getItemId() == R.id.nav_favorites) {
            fragment = new FragmentFavorites();
        } else {
            fragment = new FragmentCategory();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        // Returning true marks the tapped item as selected in the bar.
        return true;
    }
}
