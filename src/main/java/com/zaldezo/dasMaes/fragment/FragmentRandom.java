/*
 * Shows up to 100 random items as swipeable pages, with buttons to favorite, copy or share the
 * current page. The current item is always looked up through viewPager.getCurrentItem() in data. A
 * page change goes through AdsManager.showNext, and only after the ad closes does CheckFav sync
 * the heart icon. The helper is closed when the view is destroyed.
 */
package com.zaldezo.dasMaes.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zaldezo.dasMaes.R;
import com.zaldezo.dasMaes.adapter.RandomAdapter;
import com.zaldezo.dasMaes.data.DatabaseHelper;
import com.zaldezo.dasMaes.model.Item;
import com.zaldezo.dasMaes.utils.AdsManager;
import com.zaldezo.dasMaes.utils.sFunction;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class FragmentRandom extends Fragment {
    private View view;
    private List<Item> data;
    private DatabaseHelper db;
    private RandomAdapter mAdapter;
    private FloatingActionButton Fav;
    private ImageView Copy,Share;
    private ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_random, container, false);
        db = new DatabaseHelper(getContext());
        db.openDataBase();
        Fav = view.findViewById(R.id.Fav);
        Copy = view.findViewById(R.id.Copy);
        Share = view.findViewById(R.id.Share);
        viewPager =  view.findViewById(R.id.viewPager);
        // The code that follows reads data.get(viewPager.getCurrentItem()) right away, so it
        // relies on the table holding at least one item.
        data = db.getRandomItems(100);
        mAdapter = new RandomAdapter(getContext(), data);
        viewPager.setAdapter(mAdapter);
        // Sets the icon for page 0 at startup, because the page listener fires only on later page
        // changes.
        CheckFav();
        EditPgView();

        Fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFav();
            }
        });

        Copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is copied and the toast shown only after the ad flow calls AdClosed.
                AdsManager.showNext(requireActivity(), new AdsManager.AdCloseListener() {
                    @Override
                    public void AdClosed() {
                        sFunction.Copy(getContext(), data.get(viewPager.getCurrentItem()).getItem());
                        TastyToast.makeText(getActivity(), "Copied", TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                    }
                });
            }
        });

        Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sFunction.Share(getContext(), data.get(viewPager.getCurrentItem()).getItem());
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the helper whose database setFav and UpdateFav left open.
        db.close();
    }

    public boolean isInternetAvailable() {
        ConnectivityManager connManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * matches tests the whole string as a pattern, so only exactly "0" or "1" change the icon. Any
     * other value leaves it as it was.
     */
    private void CheckFav() {
        if (data.get(viewPager.getCurrentItem()).getFav().matches("0")) {
            Fav.setImageResource(R.drawable.ic_fav_outline);
        } else if (data.get(viewPager.getCurrentItem()).getFav().matches("1")) {
            Fav.setImageResource(R.drawable.ic_fav_solid);
        }
    }

    /**
     * Replaces the helper with a new one before writing. It then updates the database, the
     * in-memory item and the icon together, so later CheckFav calls and page returns show the new
     * state.
     */
    private void setFav() {
        db.close();
        db = new DatabaseHelper(getContext());
        if (data.get(viewPager.getCurrentItem()).getFav().matches("0")) {
            Fav.setImageResource(R.drawable.ic_fav_solid);
            db.UpdateFav(1, data.get(viewPager.getCurrentItem()).getId());
            data.get(viewPager.getCurrentItem()).setFav("1");
            TastyToast.makeText(getContext(), getContext().getResources().getString(R.string.addFav), TastyToast.LENGTH_LONG, TastyToast.SUCCESS);

        } else if (data.get(viewPager.getCurrentItem()).getFav().matches("1")) {
            Fav.setImageResource(R.drawable.ic_fav_outline);
            db.UpdateFav(0, data.get(viewPager.getCurrentItem()).getId());
            data.get(viewPager.getCurrentItem()).setFav("0");
            TastyToast.makeText(getContext(), getContext().getResources().getString(R.string.removeFav), TastyToast.LENGTH_LONG, TastyToast.ERROR);
        }
    }

    private void EditPgView() {
        // The icon on a newly selected page updates only after the ad flow calls AdClosed. Until
        // then the previous page's heart stays visible.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                AdsManager.showNext(requireActivity(), new AdsManager.AdCloseListener() {
                    @Override
                    public void AdClosed() {
                        CheckFav();
                    }
                });

            }
        });
        viewPager.setPageMargin(100);
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(final View page, float position) {
                // Works out each page's position relative to the visible area instead of using the
                // position argument. Take a page width of 1000 with no padding, which sets the
                // next page's left edge 1100 past the scroll. That gives a transformPos of 1.1, so
                // at rest a neighbour page falls in the scaled-down branch.
                int pageWidth = viewPager.getMeasuredWidth() -
                        viewPager.getPaddingLeft() - viewPager.getPaddingRight();
                int pageHeight = viewPager.getHeight();
                int paddingLeft = viewPager.getPaddingLeft();

                float transformPos = (float) (page.getLeft() -
                        (viewPager.getScrollX() + paddingLeft)) / pageWidth;

                // The centred page (0) gets an alpha of 1.8, a page at 0.5 gets 1.3, and a page at
                // ±1 gets 0.8.
                page.setAlpha(Math.abs(Math.abs(transformPos) - 1) + 0.8f);

                // Uses integer division, so a height of 1000 gives -10. The centred page is lifted
                // 10 pixels, and the lift falls linearly to 0 at ±1.
                final int max = -pageHeight / 100;

                if (transformPos < -1) {
                    page.setScaleY(0.7f);
                    page.setTranslationY(0);
                } else if (transformPos <= 1) {
                    page.setScaleY(1f);
                    page.setTranslationY(max * (1 - Math.abs(transformPos)));
                } else {
                    page.setTranslationY(0);
                    page.setScaleY(0.7f);
                }
            }
        });

    }
}
