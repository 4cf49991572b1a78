/*
 * Shows a list of Item rows as one text line each, inflating the layout id it is given and filling
 * the TextView whose id is Text. It has no click handling.
 */
package com.zaldezo.dasMaes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldezo.dasMaes.R;
import com.zaldezo.dasMaes.model.Item;

import java.util.List;

public class FavAdapter extends RecyclerView.Adapter<FavAdapter.ViewHolder> {
    private Context context;
    private int layoutId;
    private List<Item> data;

    /**
     * The list is stored by reference and read on every bind, so the adapter keeps no copy of its
     * own. ActivtyItems swaps in a new adapter instead of changing the list.
     */
    public FavAdapter(Context context, int layoutId, List<Item> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.Text.setText(data.get(position).getItem());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView Text;

        ViewHolder(View itemView) {
            super(itemView);
            Text = itemView.findViewById(R.id.Text);
        }
    }
}
