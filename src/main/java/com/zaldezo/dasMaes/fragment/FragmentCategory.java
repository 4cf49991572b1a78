/*
 * Shows every category in a one-column list. A tap first goes through AdsManager.showNext, and
 * only when its close callback fires does it open the items screen for that category. The category
 * list is read once when the view is created.
 */
package com.zaldezo.dasMaes.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldezo.dasMaes.R;
import com.zaldezo.dasMaes.activity.ActivtyItems;
import com.zaldezo.dasMaes.adapter.CategoryAdapter;
import com.zaldezo.dasMaes.data.DatabaseHelper;
import com.zaldezo.dasMaes.model.Category;
import com.zaldezo.dasMaes.utils.AdsManager;
import com.zaldezo.dasMaes.utils.ItemClickListener;

import java.util.List;

/**
 * Registers itself as the adapter's click listener, so onClick receives the tapped position in
 * data.
 */
public class FragmentCategory extends Fragment implements ItemClickListener {
    private View view;
    private RecyclerView recyclerView;
    private List<Category> data;
    private DatabaseHelper db;
    private CategoryAdapter mAdapter;

    public FragmentCategory() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_category, container, false);
        db = new DatabaseHelper(getContext());
        // This must run before getCategory, because the tables exist only after the asset copy.
        db.openDataBase();
        data = db.getCategory();
        recyclerView = view.findViewById(R.id.Category);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new CategoryAdapter(getContext(), R.layout.item_category, data);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setClickListener(this);
        loadInter();
        CheckAds();
        return view;
    }

    @Override
    public void onClick(View view, final int position) {
        // The new screen opens only inside AdClosed, so navigation waits for the ad flow to
        // finish.
        AdsManager.showNext(requireActivity(), new AdsManager.AdCloseListener() {
            @Override
            public void AdClosed() {
                Intent intent = new Intent(getContext(), ActivtyItems.class);
                // Passes the category's ID and name under the keys "CategoryID" and
                // "CategoryName". The items screen reads its category from these.
                intent.putExtra("CategoryID", data.get(position).getId());
                intent.putExtra("CategoryName", data.get(position).getName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    public boolean isInternetAvailable() {
        ConnectivityManager connManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    private void loadInter()
    {
        getActivity().getResources().getString(R.string.Admob_interstitial);
    }

    private void CheckAds()
    {
    }
}
