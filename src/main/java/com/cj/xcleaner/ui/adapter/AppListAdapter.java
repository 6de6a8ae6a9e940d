/*
 * Shows a list of Programe entries as RecyclerView rows, each with a name and an icon, inflated
 * from item_memory_apps. onCreateViewHolder wraps each inflated row in a MyHolder that caches its
 * two child views. onBindViewHolder sizes the row for a twowayview StaggeredGridLayoutManager and
 * fills it from the entry at that position. The adapter keeps and reads the same list reference it
 * was given in the constructor.
 */
package com.cj.xcleaner.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.xcleaner.R;
import com.cj.xcleaner.entity.Programe;

import java.util.List;

import ads.lottie.util.AdUtils;

import org.lucasr.twowayview.widget.StaggeredGridLayoutManager;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<Programe> programes;

    public AppListAdapter(Context context, List<Programe> programes) {
        this.context = context;
        this.programes = programes;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0, so no row is bound and get(position) is never
        // reached on null.
        if (this.programes == null || this.programes.size() <= 0) {
            return 0;
        }
        return this.programes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast requires the RecyclerView to use twowayview's StaggeredGridLayoutManager;
        // params from any other manager throw ClassCastException here.
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        params.height = AdUtils.dp2px(this.context, 60.0d);
        params.span = 2;
        // The edited params are set back so the fixed height and span take effect on the row.
        holder.itemView.setLayoutParams(params);
        // This cast holds because onCreateViewHolder only ever creates MyHolder.
        MyHolder myHolder = (MyHolder) holder;
        myHolder.name.setText(this.programes.get(position).getName());
        // An entry without an icon falls back to icon_default. Both branches set the view's
        // background, not its image.
        if (this.programes.get(position).getIcon() != null) {
            myHolder.icon.setBackground(this.programes.get(position).getIcon());
        } else {
            myHolder.icon.setBackgroundResource(R.drawable.icon_default);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_memory_apps, parent, false));
    }

    /**
     * Looks up the icon and name views once per inflated row, so binding does not search the view
     * tree again.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public MyHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.icon);
            this.name = itemView.findViewById(R.id.name);
        }
    }
}
