/*
 * Binds a list of Category rows to RecyclerView rows that show a name and an image, and reports
 * taps through an ItemClickListener set from outside. Each holder registers itself as the click
 * handler of its row view and forwards the tap with the row's adapter position.
 */
package com.zaldezo.dasMaes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldezo.dasMaes.R;
import com.zaldezo.dasMaes.model.Category;
import com.zaldezo.dasMaes.utils.ItemClickListener;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private Context context;
    private int layoutId;
    private List<Category> data;
    private ItemClickListener clickListener;

    public CategoryAdapter(Context context, int layoutId, List<Category> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    /**
     * Must be called before any row can be tapped, since onClick calls the listener without a null
     * check.
     */
    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Category category = data.get(position);
        holder.Name.setText(category.getName());
        // getIdentifier looks up a drawable resource by the name stored in the category and
        // returns 0 when no resource has that name.
        holder.Img.setImageResource(context.getResources().getIdentifier(category.getImg(), "drawable", context.getPackageName()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView Name;
        ImageView Img;

        ViewHolder(View itemView) {
            super(itemView);
            Name = itemView.findViewById(R.id.Name);
            Img = itemView.findViewById(R.id.Img);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is the row's current index in data, or RecyclerView.NO_POSITION
            // (-1) when the row has no position yet.
            clickListener.onClick(view, getAdapterPosition());
        }
    }
}
