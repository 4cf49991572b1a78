/*
 * Lists the items marked as favorites and shows the noResult view when there are none. The list is
 * queried once, in onCreateView, so it shows the favorites as they were when the view was built.
 */
package com.zaldezo.dasMaes.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldezo.dasMaes.R;
import com.zaldezo.dasMaes.adapter.FavAdapter;
import com.zaldezo.dasMaes.data.DatabaseHelper;
import com.zaldezo.dasMaes.model.Item;

import java.util.List;

public class FragmentFavorites extends Fragment {
    private View view;
    private RecyclerView recyclerView;
    private List<Item> data;
    private DatabaseHelper db;
    private FavAdapter mAdapter;
    private LinearLayout noResult;

    public FragmentFavorites() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_favorites, container, false);
        db = new DatabaseHelper(getContext());
        // Ensures the asset database exists before getFavorite queries the Itemes table.
        db.openDataBase();
        data = db.getFavorite();
        recyclerView = view.findViewById(R.id.List);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new FavAdapter(getContext(), R.layout.item_fav, data);
        recyclerView.setAdapter(mAdapter);
        noResult = view.findViewById(R.id.noResult);
        validateItemCount();
        return view;
    }

    public boolean isInternetAvailable() {
        ConnectivityManager connManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Toggles between the empty-state layout and the list. It must run after noResult is looked
     * up, or it would dereference null.
     */
    private void validateItemCount()
    {
        if(data.isEmpty())
        {
            noResult.setVisibility(View.VISIBLE);
        }
        else {
            noResult.setVisibility(View.GONE);
        }
    }
}
