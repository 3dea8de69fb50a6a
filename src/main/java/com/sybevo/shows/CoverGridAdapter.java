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
import java.util.concurrent.CountDownLatch;

/**
 * The grid of the movie and series screens: a cell shows the cover and the title, and the filter
 * keeps the items whose title or genre contains the typed text, ignoring case.
 */
abstract class CoverGridAdapter<T> extends BaseAdapter implements Filterable {
    private final Context context;
    private final ArrayList<T> items;
    private ArrayList<T> shown;
    private ArrayList<T> found;
    private CountDownLatch filtering = new CountDownLatch(0);

    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence text) {
            String typed = text.toString().toLowerCase();
            ArrayList<T> matches = new ArrayList<>();
            for (T item : items) {
                if (title(item).toLowerCase().contains(typed) || genre(item).toLowerCase().contains(typed)) {
                    matches.add(item);
                }
            }
            found = matches;
            filtering.countDown();
            return new FilterResults();
        }

        @Override
        protected void publishResults(CharSequence text, FilterResults results) {
            show();
        }
    };

    CoverGridAdapter(Context context, ArrayList<T> items) {
        this.context = context;
        this.items = items;
        shown = items;
        found = items;
    }

    abstract String title(T item);

    abstract String genre(T item);

    abstract String cover(T item);

    private void show() {
        if (shown != found) {
            shown = found;
            notifyDataSetChanged();
        }
    }

    @Override
    public Filter getFilter() {
        // Filter.filter is final and filters on a worker thread, yet Search and SearchSeries read getCount() right after it, so getCount waits for that filtering.
        filtering = new CountDownLatch(1);
        return filter;
    }

    @Override
    public int getCount() {
        try {
            filtering.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        show();
        return shown.size();
    }

    @Override
    public T getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        }
        T item = shown.get(position);
        ((TextView) view.findViewById(R.id.grid_text)).setText(title(item));
        Glide.with(context).load(cover(item)).into((ImageView) view.findViewById(R.id.grid_cover));
        return view;
    }
}
