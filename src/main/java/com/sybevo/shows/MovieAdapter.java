/*
 * RecyclerView adapter over a fixed MovieItem list. Each row is inflated from movie_adapter_item,
 * and a Holder keeps its cover and title views. Binding fills those views and sets a click that
 * passes the bound item to the listener.
 */
package com.sybevo.shows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The featured row: each item shows its cover and title; a tap opens the title.
 */
public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.Holder> {
    /**
     * Implemented by the host screen; it receives the tapped item itself, not its position.
     */
    public interface OnItemClickListener {
        void openMovieOrEpisode(MovieItem selected);
    }

    private final ArrayList<MovieItem> items;
    private final OnItemClickListener listener;

    MovieAdapter(ArrayList<MovieItem> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MovieItem item = items.get(position);
        // If loading the cover fails, the default_error drawable is shown instead.
        Glide.with(holder.cover).load(item.getCover()).error(R.drawable.default_error).into(holder.cover);
        holder.title.setText(item.getTitle());
        // The lambda captures this bind's item, so a recycled holder gets a new listener on each
        // bind and never opens the item it showed before.
        holder.itemView.setOnClickListener(view -> listener.openMovieOrEpisode(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the cover and title views once per inflated row, so binding does not call
     * findViewById again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView title;

        Holder(View view) {
            super(view);
            cover = view.findViewById(R.id.cover);
            title = view.findViewById(R.id.title);
        }
    }
}
