/*
 * Lets the user find a TV series by typing or by tapping a category, then opens its episodes.
 * onCreate points seriesList at SeriesLoader's static items list, wraps it in the adapter,
 * registers listeners and starts StartApp; no network fetch happens here. Every text change runs
 * the adapter's filter and swaps among the grid, the categories and the not-found text. Category
 * views have their own listener classes, and the public onXClick methods each put one category
 * string in the field. A tapped result is matched to the list by title and its fields go to
 * EpisodeActivity, while onStart closes the screen when AccessGate reports blocked.
 */
package com.sybevo.shows;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;

public class SearchSeries extends AppCompatActivity {

    /**
     * The layout's not-found view; onCreate replaces its text with the series message.
     */
    TextView notFoundText;
    EditText searchField;
    private GridView resultsGrid;
    ArrayList<SeriesItem> seriesList;
    SeriesGridAdapter seriesAdapter;
    ScrollView categoryScroll;
    /**
     * title through coverUrl are scratch fields that selectSeries writes and onSeriesItemClick
     * reads straight away.
     */
    private String title;
    private String genre;
    private String year;
    private String info;
    private String imdbId;
    private String episodes;
    private String season;
    private String coverUrl;

    /**
     * Setting the text fires the TextWatcher, so the grid is filtered by the category string.
     */
    private void setSearchText(String str) {
        searchField.setText(str);
        categoryScroll.setVisibility(View.GONE);
    }

    /**
     * position must index seriesList.
     */
    private void selectSeries(int position) {
        coverUrl = seriesList.get(position).getCoverUrl();
        title = seriesList.get(position).getTitle();
        year = seriesList.get(position).getYear();
        genre = seriesList.get(position).getGenre();
        info = seriesList.get(position).getInfo();
        imdbId = seriesList.get(position).getImdbId();
        episodes = seriesList.get(position).getEpisodes();
        season = seriesList.get(position).getSeason();
    }

    /**
     * Each onXClick handler in this class puts one category string into the field through
     * setSearchText.
     */
    public void onSciFiClick(View view) {
        String sci = getString(R.string.sci_fi);
        setSearchText(sci);
    }

    public void onSeriesItemClick(AdapterView<?> parent, View view, int position, long rowId) {
        // Find the clicked series by its displayed title, falling back to the grid position.
        int pos = position;
        // pos indexes the full seriesList, not the filtered grid: a tapped cell showing the title
        // stored at index 4 gives pos 4 whatever its grid position was, and with repeated titles
        // the first wins.
        for (int i = 0; i < seriesList.size(); i++) {
            TextView textView = view.findViewById(R.id.grid_text);
            if (textView.getText().toString().equals(seriesList.get(i).getTitle())) {
                pos = i;
                break;
            }
        }
        selectSeries(pos);

        // EpisodeActivity gets the eight selected fields under these keys.
        Intent intent = new Intent(SearchSeries.this, EpisodeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("genre", genre);
        intent.putExtra("year", year);
        intent.putExtra("info", info);
        intent.putExtra("imdb", imdbId);
        intent.putExtra("episodes", episodes);
        intent.putExtra("season", season);
        intent.putExtra("cover", coverUrl);
        startActivity(intent);
    }

    public void onActionClick(View view) {
        String act = getString(R.string.action);
        setSearchText(act);
    }

    public void onMysteryClick(View view) {
        String mystery = getString(R.string.mystery);
        setSearchText(mystery);
    }

    public void onDramaClick(View view) {
        String drama = getString(R.string.drama);
        setSearchText(drama);
    }

    public void onRomanceClick(View view) {
        String romance = getString(R.string.romance);
        setSearchText(romance);
    }

    public void onHintClick(View view) {
        searchField.setHint(R.string.HintTxt);
    }

    public void onComedyClick(View view) {
        String comedy = getString(R.string.comedy);
        setSearchText(comedy);
    }

    public void onFamilyClick(View view) {
        String family = getString(R.string.family);
        setSearchText(family);
    }

    public void onNetflixClick(View view) {
        String netflix = getString(R.string.netflix);
        setSearchText(netflix);
    }

    public void onThrillerClick(View view) {
        String thriller = getString(R.string.thriller);
        setSearchText(thriller);
    }

    public void onAdventureClick(View view) {
        String adventure = getString(R.string.adventure);
        setSearchText(adventure);
    }

    public void onHorrorClick(View view) {
        String horror = getString(R.string.horror);
        setSearchText(horror);
    }

    public void onCrimeClick(View view) {
        String crime = getString(R.string.crime);
        setSearchText(crime);
    }

    public void onAnimationClick(View view) {
        String animation = getString(R.string.animation);
        setSearchText(animation);
    }

    @Override
    public void onBackPressed() {
        // Back first clears a non-empty field, which also fires the TextWatcher; only an empty
        // field lets back leave.
        if (!searchField.getText().toString().isEmpty()) {
            searchField.setText("");
            categoryScroll.setVisibility(View.VISIBLE);
            resultsGrid.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // Same window flags as the movie search: no layout limits, plus translucent navigation
        // from KitKat.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        setContentView(R.layout.activity_search);

        notFoundText = findViewById(R.id.not_found);
        // Replaces the not-found view's text with the series wording.
        notFoundText.setText(R.string.not_found_seri);

        searchField = findViewById(R.id.search);
        resultsGrid = findViewById(R.id.gridView);

        seriesList = new ArrayList<>();
        // seriesList refers to SeriesLoader's static list itself, so the grid shows whatever that
        // loader holds when this screen opens.
        seriesList = SeriesLoader.items;

        new AppInitializer(this);

        categoryScroll = findViewById(R.id.cate);

        // Consent is recorded as granted, with the current time, before StartApp is initialised;
        // this screen loads no banner ads.
        StartAppSDK.setUserConsent(this,
                "pas",
                System.currentTimeMillis(),
                true);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();

        searchField.requestFocus();

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(searchField, InputMethodManager.SHOW_IMPLICIT);

        // The adapter wraps that same list, and filtering works on it.
        seriesAdapter = new SeriesGridAdapter(getApplicationContext(), seriesList);

        resultsGrid.setAdapter(seriesAdapter);

        // Each category view gets its own listener class, constructed with this activity.
        findViewById(R.id.sci).setOnClickListener(new SciFiClickListener(this));

        findViewById(R.id.act).setOnClickListener(new ActionClickListener(this));

        findViewById(R.id.com).setOnClickListener(new ComedyClickListener(this));

        findViewById(R.id.fam).setOnClickListener(new FamilyClickListener(this));

        findViewById(R.id.net).setOnClickListener(new NetflixClickListener(this));

        findViewById(R.id.thr).setOnClickListener(new ThrillerClickListener(this));

        findViewById(R.id.adv).setOnClickListener(new AdventureClickListener(this));

        findViewById(R.id.hor).setOnClickListener(new HorrorClickListener(this));

        findViewById(R.id.cri).setOnClickListener(new SearchSeriesClickListener(this));

        findViewById(R.id.ani).setOnClickListener(new AnimationClickListener(this));

        findViewById(R.id.mys).setOnClickListener(new MysteryClickListener(this));

        findViewById(R.id.dra).setOnClickListener(new DramaClickListener(this));

        findViewById(R.id.rom).setOnClickListener(new RomanceClickListener(this));

        searchField.setOnClickListener(new SeriesSearchFieldClickListener(this));

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The hint shows only on an empty field; afterTextChanged resets it to "Search"
                // after each change.
                searchField.setHint(R.string.HintTxt);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter runs on its own thread, so its result is read once it is done. An
                // empty result hides the grid and the categories and shows the not-found text.
                // Cleared text is left to afterTextChanged.
                seriesAdapter.getFilter().filter(s, found -> {
                    if (searchField.getText().length() == 0) {
                        return;
                    }
                    // found is the filtered count; zero swaps the grid for the not-found text.
                    if (found < 1) {
                        resultsGrid.setVisibility(View.GONE);
                        categoryScroll.setVisibility(View.GONE);
                        notFoundText.setVisibility(View.VISIBLE);
                    } else {
                        resultsGrid.setVisibility(View.VISIBLE);
                        notFoundText.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs right after the change, before the filter finishes. A non-empty field shows
                // the grid here, and if the filter then counts 0, the callback hides it again and
                // shows the not-found text.
                searchField.setHint("Search");
                if (searchField.getText().toString().isEmpty()) {
                    resultsGrid.setVisibility(View.GONE);
                    notFoundText.setVisibility(View.GONE);
                    categoryScroll.setVisibility(View.VISIBLE);
                } else {
                    resultsGrid.setVisibility(View.VISIBLE);
                    categoryScroll.setVisibility(View.GONE);
                }
            }
        });

        resultsGrid.setOnItemClickListener(new SeriesItemClickListener(this));

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Blocked access closes the screen; nothing else is checked on start here.
        if (AccessGate.isBlocked(this)) {
            finish();

        }
    }
}
