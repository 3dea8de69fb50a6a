/*
 * Lets the user find a movie by typing or by tapping a category, then opens its details. onCreate
 * reads the "api" and "gen" extras. With "gen" 1 or 2 it reuses a static loader list at once;
 * otherwise it shows a non-cancelable loading dialog, and fetchMovieCache sends a GET whose result
 * goes to listener classes. The public methods showMovies and onFetchError either swap in a
 * freshly loaded list or just close that dialog. Every text change runs the adapter's filter and
 * toggles the grid, categories and request layout, and a tapped result goes to MovieInfoActivity.
 */
package com.sybevo.shows;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.roger.catloadinglibrary.CatLoadingView;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerButton;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;

/**
 * Movie search screen. Its list comes from FeaturedLoader, LatestLoader or a fetched cache, chosen
 * by the "gen" extra, and it is filtered as the user types.
 */
public class Search extends AppCompatActivity {

    EditText searchField;
    private GridView resultsGrid;
    /**
     * Replaced wholesale rather than edited: onCreate points it at a loader's static list or an
     * empty list, and fetchMovies points it at MovieLoader.items.
     */
    ArrayList<MovieItem> movies;
    MovieGridAdapter movieAdapter;
    ScrollView categoryScroll;
    /**
     * Shown in place of the grid when a filter finds no match.
     */
    LinearLayout requestLayout;
    Shimmer shimmerEffect;
    ShimmerButton requestButton;
    /**
     * title through coverUrl are scratch fields: selectMovie writes them and onMovieItemClick
     * reads them straight away into the Intent.
     */
    private String title;
    private String year;
    private CatLoadingView loadingDialog;
    private String genre;
    private String info;
    private String video1Url;
    private String video2Url;
    private String video3Url;
    /**
     * Base URL from the "api" extra; fetchMovieCache appends "m_caches" to it.
     */
    private String apiBase;
    private String coverUrl;
    private RequestQueue requestQueue;

    /**
     * Setting the text fires the TextWatcher, so a category tap filters the grid just as typing
     * does; the categories are hidden here as well.
     */
    private void setSearchText(String str) {
        searchField.setText(str);
        categoryScroll.setVisibility(View.GONE);
    }


    /**
     * Asks PackageManager for the package; NameNotFoundException is the not-installed answer and
     * maps to false.
     */
    private boolean isPackageInstalled(String packagename) {

        PackageManager pm = getPackageManager();
        boolean installed;
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;

    }

    /**
     * position must index movies; the fields read here are the ones onMovieItemClick then puts in
     * the Intent.
     */
    private void selectMovie(int position) {

        coverUrl = movies.get(position).getCover();
        title = movies.get(position).getTitle();
        year = movies.get(position).getYear();
        genre = movies.get(position).getGenre();
        info = movies.get(position).getInfo();
        video1Url = movies.get(position).getVideo1();
        video2Url = movies.get(position).getVideo2();
        video3Url = movies.get(position).getVideo3();

    }

    /**
     * Expects loadingDialog to exist, which onCreate arranges only on the cache path. After load()
     * returns, movies refers to MovieLoader's static items list itself.
     */
    private void fetchMovies(String url) {

        loadingDialog.dismiss();
        MovieLoader loader = new MovieLoader(url);
        loader.load();
        movies = MovieLoader.items;

    }

    private void fetchMovieCache() {

        // A StringRequest built without a method is a GET; success and error go to listener
        // classes constructed with this activity.
        com.android.volley.Request<String> stringRequest = new StringRequest(
                apiBase +
                        "m_caches",
                new MoviesCacheSuccessListener(this), new MoviesCacheErrorListener(this));

        int socketTimeout = 30000;
        // A 30 000 ms first timeout, one retry and multiplier 1 mean the retry waits 30 000 + 30
        // 000 × 1 = 60 000 ms.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, 1, 1);

        stringRequest.setRetryPolicy(retryPolicy);
        // The screen's request queue; onDestroy stops it.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the cache path creates a queue, so with "gen" 1 or 2 it is null here.
        if (requestQueue != null)
            requestQueue.stop();
    }

    /**
     * Same as a category tap: puts the Punjabi string into the field.
     */
    public void onPunjabiClick(View view) {
        String pun = getString(R.string.punjabi);
        setSearchText(pun);
    }

    public void onMovieItemClick(AdapterView<?> parent, View view, int position, long rowId) {

        // Find the clicked movie by its displayed title, falling back to the grid position.
        int pos = position;
        // Titles are compared against the full movies list, so pos indexes that list rather than
        // the filtered grid. For example, if a filter shows two movies and the first cell reads
        // the title stored at index 7, pos becomes 7 though position was 0. With repeated titles,
        // the first match in the list wins.
        for (int i = 0; i < movies.size(); i++) {
            // The same clicked view is read on every pass; only the list entry compared changes.
            TextView textView = view.findViewById(R.id.grid_text);
            if (textView.getText().toString().equals(movies.get(i).getTitle())) {
                pos = i;
                break;
            }
        }
        selectMovie(pos);

        // MovieInfoActivity gets the eight selected fields under these keys.
        Intent intent = new Intent(Search.this, MovieInfoActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("genre", genre);
        intent.putExtra("year", year);
        intent.putExtra("info", info);
        intent.putExtra("video1", video1Url);
        intent.putExtra("video2", video2Url);
        intent.putExtra("video3", video3Url);
        intent.putExtra("cover", coverUrl);
        startActivity(intent);

    }

    /**
     * Only closes the loading dialog; on the cache path the grid keeps the empty list onCreate
     * gave it.
     */
    public void onFetchError(VolleyError error) {
        loadingDialog.dismiss();
    }

    /**
     * A new adapter is needed because fetchMovies points movies at another list; the TextWatcher
     * reads movieAdapter at each change, so later typing filters this one.
     */
    public void showMovies(String apiPath) {
        fetchMovies(apiPath);
        movieAdapter = new MovieGridAdapter(getApplicationContext(), movies, 1);
        resultsGrid.setAdapter(movieAdapter);
    }

    public void onRequestClick(View view) {
        Intent requestIntent = new Intent(this, Request.class);
        // Request fills its field from "movieName", here the current search text followed by a
        // request line.
        requestIntent.putExtra("movieName", searchField.getText().toString() + "\nPlease! upload this movie");
        startActivity(requestIntent);
    }

    public void onHintClick(View view) {
        searchField.setHint(R.string.HintTxt);
    }

    // Returns true if any of the checked packages is installed.
    public boolean checkInstalledApps() {
        boolean isInstalled;

        // Each later check runs only while none before it has matched, so the first match decides
        // the result.
        isInstalled = isPackageInstalled("ooof");

        if (!isInstalled) {
            isInstalled = isPackageInstalled("ooof");
        }

        if (!isInstalled) {
            isInstalled = isPackageInstalled("ooof");
        }

        if (!isInstalled) {
            isInstalled = isPackageInstalled("ooof");
        }

        if (!isInstalled) {
            isInstalled = isPackageInstalled("ooof");
        }

        if (!isInstalled) {
            isInstalled = isPackageInstalled("ooof");
        }

        if (!isInstalled) {
            isInstalled = isPackageInstalled("ooof");
        }

        if (!isInstalled) {
            isInstalled = isPackageInstalled("ooof");
        }

        if (!isInstalled) {
            isInstalled = isPackageInstalled("ooof");
        }

        if (!isInstalled) {
            isInstalled = isPackageInstalled("ooof");
        }

        if (!isInstalled) {
            isInstalled = isPackageInstalled("ooof");
        }
        return isInstalled;
    }

    @Override
    public void onBackPressed() {
        // With text present, back clears it instead of leaving, and the clearing fires the
        // TextWatcher too; only a back press on an empty field leaves the screen.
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
        // The window may extend past the screen bounds; translucent navigation is added only from
        // KitKat, the API level that has that flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        setContentView(R.layout.activity_search_view);

        Intent mIntent = getIntent();
        // Used only by fetchMovieCache; a missing extra leaves it null.
        apiBase = mIntent.getStringExtra("api");

        requestButton = findViewById(R.id.requestMovieBtn);

        shimmerEffect = new Shimmer();
        shimmerEffect.start(requestButton);

        searchField = findViewById(R.id.search);
        resultsGrid = findViewById(R.id.gridView);
        movies = new ArrayList<>();
        new AppInitializer(this);
        categoryScroll = findViewById(R.id.cate);
        searchField.requestFocus();

        Intent extras = getIntent();
        // A missing "gen" extra reads as 0, which takes the cache path.
        int cat = extras.getIntExtra("gen", 0);

        StartAppSDK.setUserConsent(this,
                "pas",
                System.currentTimeMillis(),
                true);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdView mAdView = findViewById(R.id.adView);
        AdView mAdView2 = findViewById(R.id.adView2);
        if (MainActivityNew.adsEnabled) {
            mAdView.loadAd(new AdRequest.Builder().build());
            mAdView2.loadAd(new AdRequest.Builder().build());
        }

        // For 1 and 2, movies refers to the loader's static list itself, so filtering sees
        // whatever that loader holds at this moment.
        if (cat == 1) {

            movies = FeaturedLoader.movies;

        } else if (cat == 2) {

            movies = LatestLoader.movies;

        } else {

            // The user cannot cancel the dialog; fetchMovies or onFetchError dismisses it.
            loadingDialog = new CatLoadingView();
            loadingDialog.show(getSupportFragmentManager(), "MOVIES");
            loadingDialog.setCancelable(false);
            fetchMovieCache();
        }

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(searchField, InputMethodManager.SHOW_IMPLICIT);

        // On the cache path this adapter wraps the empty list until showMovies replaces it.
        movieAdapter = new MovieGridAdapter(getApplicationContext(), movies, 1);

        resultsGrid.setAdapter(movieAdapter);

        //Request Window Initialization
        requestLayout = findViewById(R.id.requestMovie);

        // Each category view puts one string resource into the field through setSearchText.
        findViewById(R.id.sci).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sci = getString(R.string.sci_fi);
                setSearchText(sci);
            }
        });

        findViewById(R.id.act).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String act = getString(R.string.action);
                setSearchText(act);
            }
        });

        findViewById(R.id.com).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String comedy = getString(R.string.comedy);
                setSearchText(comedy);
            }
        });

        findViewById(R.id.fam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String family = getString(R.string.family);
                setSearchText(family);
            }
        });

        findViewById(R.id.net).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String netflix = getString(R.string.netflix);
                setSearchText(netflix);
            }
        });

        findViewById(R.id.thr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String thriller = getString(R.string.thriller);
                setSearchText(thriller);
            }
        });

        findViewById(R.id.adv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String adventure = getString(R.string.adventure);
                setSearchText(adventure);
            }
        });

        findViewById(R.id.hor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String horror = getString(R.string.horror);
                setSearchText(horror);
            }
        });

        findViewById(R.id.cri).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String crime = getString(R.string.crime);
                setSearchText(crime);
            }
        });

        findViewById(R.id.ani).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String animation = getString(R.string.animation);
                setSearchText(animation);
            }
        });

        findViewById(R.id.dual).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String dual = getString(R.string.dual);
                setSearchText(dual);
            }
        });

        findViewById(R.id.mys).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mystery = getString(R.string.mystery);
                setSearchText(mystery);
            }
        });

        findViewById(R.id.dra).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String drama = getString(R.string.drama);
                setSearchText(drama);
            }
        });

        findViewById(R.id.rom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String romance = getString(R.string.romance);
                setSearchText(romance);
            }
        });

        // These three views use listener classes constructed with this activity.
        findViewById(R.id.pun).setOnClickListener(new PunjabiClickListener(this));

        requestButton.setOnClickListener(new RequestClickListener(this));
        
        searchField.setOnClickListener(new MovieSearchFieldClickListener(this));

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The hint shows only on an empty field; afterTextChanged sets it back to "Search"
                // after every change.
                searchField.setHint(R.string.HintTxt);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter runs on its own thread, so its result is read once it is done. An
                // empty result hides both the grid and the categories and offers the request
                // layout instead. Cleared text is left to afterTextChanged.
                movieAdapter.getFilter().filter(s, found -> {
                    if (searchField.getText().length() == 0) {
                        return;
                    }
                    // found is the filtered count; zero swaps the grid for the request layout.
                    if (found < 1) {
                        resultsGrid.setVisibility(View.GONE);
                        categoryScroll.setVisibility(View.GONE);
                        requestLayout.setVisibility(View.VISIBLE);
                    } else {
                        resultsGrid.setVisibility(View.VISIBLE);
                        requestLayout.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs right after each change, before the filter has finished, so a
                // non-empty field shows the grid first and the filter callback may hide it again.
                // Typing a title with no match shows the grid here; then the callback, with found
                // 0, hides it and shows the request layout.
                searchField.setHint("Search");
                if (searchField.getText().toString().isEmpty()) {
                    resultsGrid.setVisibility(View.GONE);
                    requestLayout.setVisibility(View.GONE);
                    categoryScroll.setVisibility(View.VISIBLE);
                } else {
                    resultsGrid.setVisibility(View.VISIBLE);
                    categoryScroll.setVisibility(View.GONE);
                }
            }
        });

        resultsGrid.setOnItemClickListener(new MovieItemClickListener(this));

    }

    @Override
    protected void onStart() {
        super.onStart();

        // finish() does not end onStart, so the installed-apps check below still runs after a
        // blocked result.
        if (AccessGate.isBlocked(this)) {
            finish();

        }

        if (checkInstalledApps()) {
            // Shows the R.string.pp text as a toast before closing.
            String pass = getResources().getString(R.string.pp);
            Toast.makeText(Search.this, pass + "", Toast.LENGTH_LONG).show();
            finish();
        }
        
    }
}
