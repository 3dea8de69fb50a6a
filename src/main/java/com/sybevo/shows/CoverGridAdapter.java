/*
 * Keeps two lists: the full items list given at construction and the shown list the grid reads.
 * getCount, getItem and getView all read shown, so the grid displays only what the last filter
 * published. Each filter run scans the full list and builds a new list of matches, then publishing
 * swaps that list into shown and tells the grid to redraw. Because every run starts from the full
 * list, deleting typed characters widens the result again.
 */
package com.sybevo.shows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The grid of the movie and series screens: a cell shows the cover and the title, and the filter
 * keeps the items whose title or genre contains the typed text, ignoring case.
 */
abstract class CoverGridAdapter<T extends ContentItem> extends BaseAdapter implements Filterable {
    private final Context context;
    /**
     * The full list; it is never replaced, so every filter run can scan all of it.
     */
    private final ArrayList<T> items;
    /**
     * Starts as the very same list as items and is replaced by each published filter result.
     */
    private ArrayList<T> shown;

    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence text) {
            // Title and genre are lowercased the same way, so matching ignores case; empty text is
            // contained in every string and so keeps all items.
            String typed = text.toString().toLowerCase();
            ArrayList<T> matches = new ArrayList<>();
            for (T item : items) {
                // Example: typing "dra" keeps an item whose genre is "Drama" even if "dra" is not
                // in its title.
                if (item.getTitle().toLowerCase().contains(typed) || item.getGenre().toLowerCase().contains(typed)) {
                    matches.add(item);
                }
            }
            FilterResults results = new FilterResults();
            results.values = matches;
            results.count = matches.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence text, FilterResults results) {
            // performFiltering runs on a worker thread and this runs on the UI thread, so shown is
            // only swapped here, where the grid reads it.
            shown = (ArrayList<T>) results.values;
            notifyDataSetChanged();
        }
    };

    CoverGridAdapter(Context context, ArrayList<T> items) {
        this.context = context;
        this.items = items;
        shown = items;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public T getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position within shown is the id, so an item's id changes once the filter changes
        // what is shown.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled cell is reused as is; only a missing cell is inflated.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        }
        T item = shown.get(position);
        ((TextView) view.findViewById(R.id.grid_text)).setText(item.getTitle());
        // Glide replaces any earlier load on this recycled image view, so a reused cell does not
        // keep showing a cover from its previous item.
        Glide.with(context).load(item.cover).into((ImageView) view.findViewById(R.id.grid_cover));
        return view;
    }
}
