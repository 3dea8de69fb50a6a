/*
 * Shows a grid of movies fetched over HTTP from a base URL passed in the launching intent, and
 * opens a detail screen for the tapped one. onCreate reads the "api" and "pick" extras, loads
 * banner ads, shows a loading dialog and starts the fetch. A successful response is parsed by
 * MovieParser and bound to a new MovieGridAdapter. A failed one reveals a retry layout whose
 * button refetches. Taps copy the chosen movie's fields into instance fields that become the
 * intent extras. onStart closes the screen when AccessGate blocks it or a listed package is
 * installed.
 */
package com.sybevo.shows;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.roger.catloadinglibrary.CatLoadingView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;

public class HollyActivity extends AppCompatActivity {


    private GridView gridView;
    private String cover, year;
    private MovieGridAdapter adapter;
    private CatLoadingView loadingDialog;
    private ArrayList<MovieItem> movies;
    /**
     * Filled by selectMovie and read by openMovieInfo right after, so they always describe the
     * last tapped movie.
     */
    private String title, genre, info, firstVideo, secondVideo, thirdVideo, apiUrl;
    /**
     * Picks the endpoint suffix: 2 selects "b_caches", any other value "h_caches"; it defaults to
     * 1 when the extra is absent.
     */
    int pick;

    /**
     * Visible after a failed fetch and hidden again by the next successful one.
     */
    private LinearLayout failedLayout;
    // Created in onCreate and stopped in onDestroy.
    private RequestQueue requestQueue;

    /**
     * Passes the int extra "gen" = 1 to Search.
     */
    public void openSearch(View v) {

        Intent intent = new Intent(this, Search.class);
        intent.putExtra("gen", 1);

        startActivity(intent);

    }


    /**
     * With duplicate titles the first match in the list wins; if no title matches, i keeps the
     * clicked position.
     */
    public void openMovieInfo(AdapterView<?> adapterView, View view,
                              int i, long l) {

        // find the tapped movie by its title, else fall back to the clicked position
        for (int j = 0; j < movies.size(); j++) {

            if (((TextView) view.findViewById(R.id.grid_text)).getText().toString().equals(movies.get(j).getTitle())) {
                i = j;
                break;
            }
        }
        // Must run before the extras are put, since they are read from the fields selectMovie
        // sets.
        selectMovie(i);


        Intent intent = new Intent(this, MovieInfoActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("genre", genre);
        intent.putExtra("year", year);
        intent.putExtra("info", info);
        intent.putExtra("video1", firstVideo);
        intent.putExtra("video2", secondVideo);
        intent.putExtra("video3", thirdVideo);
        intent.putExtra("cover", cover);
        startActivity(intent);


    }


    /**
     * movies then refers to MovieParser's static list rather than a list owned by this screen.
     */
    private void loadMovies(String response) {

        loadingDialog.dismiss();

        new MovieParser(response).parse();
        // init posters model
        movies = MovieParser.movies;

    }

    /**
     * An index outside movies throws IndexOutOfBoundsException, since each getter reads
     * movies.get(i).
     */
    private void selectMovie(int i) {

        cover = movies.get(i).getCover();
        title = movies.get(i).getTitle();
        year = movies.get(i).getYear();
        genre = movies.get(i).getGenre();
        info = movies.get(i).getInfo();
        firstVideo = movies.get(i).getVideo1();
        secondVideo = movies.get(i).getVideo2();
        thirdVideo = movies.get(i).getVideo3();
    }

    private void fetchMovies() {

        // The URL is plain concatenation, so apiUrl must end where the suffix belongs; for example
        // apiUrl "X/" with pick 2 requests "X/b_caches".
        Request<String> request = new StringRequest(apiUrl + (pick == 2 ? "b_caches" : "h_caches"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        onFetchSuccess(response);

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        onFetchError(error);
                    }
                });

        // The 30000 ms timeout with one retry and a backoff multiplier of 1.0 lets the second
        // attempt wait 60 s, so a dead server reaches the error listener after about 90 s.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        // The first fetch and every retry tap go through the screen's one request queue.
        requestQueue.add(request);

    }

    /**
     * Leaves movies and the grid's current adapter untouched, so a failed retry keeps any earlier
     * results on screen.
     */
    public void onFetchError(VolleyError error) {

        failedLayout.setVisibility(View.VISIBLE);
        loadingDialog.dismiss();
    }

    /**
     * Order matters: the list is parsed first, then a fresh adapter is built over it, replacing
     * any earlier one.
     */
    public void onFetchSuccess(String response) {
        failedLayout.setVisibility(View.GONE);
        loadMovies(response);
        adapter = new MovieGridAdapter(getApplicationContext(), movies, 1);
        gridView.setAdapter(adapter);
    }

    /**
     * Absence is detected by getPackageInfo throwing NameNotFoundException, which is caught and
     * mapped to false.
     */
    private boolean isPackageInstalled(String packagename) {

        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    // true as soon as any of the listed packages is installed
    public boolean isBlockingAppInstalled() {


        // Each later check runs only while apk1 is still false, so the chain stops querying once
        // one package is found.
        boolean apk1 = isPackageInstalled("ooof");

        if (!apk1)
            apk1 = isPackageInstalled("ooof");

        if (!apk1)
            apk1 = isPackageInstalled("ooof");

        if (!apk1)
            apk1 = isPackageInstalled("ooof");

        if (!apk1)
            apk1 = isPackageInstalled("ooof");

        if (!apk1)
            apk1 = isPackageInstalled("ooof");

        if (!apk1)
            apk1 = isPackageInstalled("ooof");

        if (!apk1)
            apk1 = isPackageInstalled("ooof");

        if (!apk1)
            apk1 = isPackageInstalled("ooof");

        if (!apk1)
            apk1 = isPackageInstalled("ooof");

        if (!apk1)
            apk1 = isPackageInstalled("ooof");

        return apk1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // Window flags are added after super.onCreate and before setContentView;
        // FLAG_TRANSLUCENT_NAVIGATION exists only from API 19, hence the version check.
        Window window = this.getWindow();

        super.onCreate(savedInstanceState);

        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        setContentView(R.layout.activity_main);

        new AppInitializer(this);

        findViewById(R.id.searchBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSearch(view);
            }
        });

        apiUrl = getIntent().getStringExtra("api");
        pick = getIntent().getIntExtra("pick", 1);


        // Init the 'Ad' object
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdView adView = findViewById(R.id.adView);
        AdView adView2 = findViewById(R.id.adView2);

        // Banner requests are made only while this static flag is set; otherwise the views stay
        // empty.
        if (MainActivityNew.adsEnabled) {
            adView.loadAd(new AdRequest.Builder().build());
            adView2.loadAd(new AdRequest.Builder().build());
        }

        loadingDialog = new CatLoadingView();
        // Not cancelable by the user; only a fetch callback or onPause dismisses it.
        loadingDialog.show(getSupportFragmentManager(), "MOVIES");
        loadingDialog.setCancelable(false);

        gridView = findViewById(R.id.gridView);
        // Starts empty and is replaced on every successful fetch.
        movies = new ArrayList<>();

        // Records consent with the current time as its timestamp.
        StartAppSDK.setUserConsent(this,
                "pas",
                System.currentTimeMillis(),
                true);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                openMovieInfo(parent, view, position, id);

            }
        });

        // Both must be assigned before fetchMovies, which uses the queue and whose callbacks touch
        // failedLayout.
        failedLayout = findViewById(R.id.failed);
        requestQueue = Volley.newRequestQueue(this);
        fetchMovies();

        findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reshows the same dialog instance under the same tag before refetching.
                loadingDialog.show(getSupportFragmentManager(), "MOVIES");
                fetchMovies();
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // A fetch still in flight will call dismiss again from its callback when it completes.
        loadingDialog.dismiss();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers so queued requests are no longer processed once the screen
        // is destroyed.
        requestQueue.stop();
    }


    @Override
    protected void onStart() {
        super.onStart();

        // onStart runs on each return to the foreground, so both checks repeat; finish does not
        // return early, so the package check and its toast still run after a block.
        if (AccessGate.isBlocked(this)) {

            finish();
        }

        if (isBlockingAppInstalled()) {
            Toast.makeText(HollyActivity.this, "" + getResources().getString(R.string.pp), Toast.LENGTH_LONG).show();
            finish();
        }
    }

}
