// Stand-in for CatLoadingView (com.roger.catloadinglibrary, not served): a dialog fragment that
// shows a spinning loading indicator with its title. show, setCancelable and dismiss are
// DialogFragment's own.
package com.roger.catloadinglibrary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public class CatLoadingView extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        layout.addView(new ProgressBar(inflater.getContext()));
        TextView title = new TextView(inflater.getContext());
        title.setText("Loading...");
        layout.addView(title);
        return layout;
    }
}
