/*
 * Feeds a ViewPager with one page per item. Each page is a TextView inflated from item_random and
 * holding that item's text; it is added to the container when the pager asks for it and removed
 * when the pager drops it.
 */
package com.zaldezo.dasMaes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.zaldezo.dasMaes.R;
import com.zaldezo.dasMaes.model.Item;

import java.util.List;

/**
 * One page per item, showing its text.
 */
public class RandomAdapter extends PagerAdapter {
    private Context context;
    private List<Item> data;

    public RandomAdapter(Context context, List<Item> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key returned by instantiateItem, so matching is plain
        // identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The cast requires the root of item_random to be a TextView.
        TextView page = (TextView) LayoutInflater.from(context).inflate(R.layout.item_random, container, false);
        page.setText(data.get(position).getItem());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
