/*
 * Shows the items of one category, read through DatabaseHelper using the category id from the
 * starting intent, and rebuilds the list each time the search text changes. onCreate opens the
 * database before either query runs. The id and the database are kept in fields and reused by the
 * text watcher, so every search stays within the same category.
 */
package com.zaldezo.dasMaes.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldezo.dasMaes.R;
import com.zaldezo.dasMaes.adapter.FavAdapter;
import com.zaldezo.dasMaes.data.DatabaseHelper;

/**
 * Lists the items of the category sent by FragmentCategory; the search field above narrows them
 * to those that start with its text.
 */
public class ActivtyItems extends AppCompatActivity {
    private DatabaseHelper db;
    private RecyclerView recyclerView;
    private String categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_items);
        categoryId = getIntent().getStringExtra("CategoryID");
        setTitle(getIntent().getStringExtra("CategoryName"));
        db = new DatabaseHelper(this);
        // Called once here, before getItemBy and before every later getItemSearch made through db.
        db.openDataBase();
        recyclerView = findViewById(R.id.List);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The first list comes from getItemBy, without any search text.
        recyclerView.setAdapter(new FavAdapter(this, R.layout.item_fav, db.getItemBy(categoryId)));
        EditText search = findViewById(R.id.Search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Fires after every edit, including setText, so each keystroke runs a new query and
            // swaps in a new adapter rather than filtering the old list.
            @Override
            public void afterTextChanged(Editable s) {
                // An empty text matches every item of the category again.
                recyclerView.setAdapter(new FavAdapter(ActivtyItems.this, R.layout.item_fav, db.getItemSearch(categoryId, s.toString())));
            }
        });
    }
}
