/*
 * Runs the home screen of a movie catalogue: it picks a layout by screen width, gives each button
 * a listener object built with this activity, and fetches two lists from the server named by the
 * "api" intent extra. The featured list fills a horizontal RecyclerView, and one random item of
 * the latest list becomes the large cover. apiBase is read once in onCreate and passed on to every
 * section screen, and every request goes through one Volley queue. The loading dialog is shown in
 * onCreate and refreshContent and is closed by a featured success, by either error callback, or by
 * onPause. onStart redraws the cover and runs checks that can finish the screen.
 */
package com.sybevo.shows;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.roger.catloadinglibrary.CatLoadingView;
import com.skydoves.powermenu.OnDismissedListener;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;
import com.startapp.android.publish.adsCommon.AutoInterstitialPreferences;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.Random;

public class MainActivityNew extends AppCompatActivity implements MovieAdapter.OnItemClickListener
{
    /**
     * adsEnabled copies this value once, when the class initialises; since Boolean is immutable,
     * reassigning sDefaultFlag later does not change adsEnabled.
     */
    static Boolean sDefaultFlag = true;
    static Boolean adsEnabled = sDefaultFlag;

    /**
     * The menu's update entry compares this with currentVersion. Both int fields start at 0, so
     * until something sets them the "latest version" toast is shown.
     */
    int latestVersion;
    int currentVersion;
    /**
     * Opened with Uri.parse by openMovieLink, openDownloadLink and openMovieLinkAfterUpdate; no
     * method shown here sets it.
     */
    String movieLink;
    /**
     * Set only by showRandomCover and read by openSelectedItem, so it always refers to the item
     * whose cover is on screen.
     */
    MovieItem selectedItem;
    // Created in onCreate and stopped in onDestroy.
    RequestQueue requestQueue;
    /**
     * Replaced with a new adapter on each featured response instead of being updated in place.
     */
    MovieAdapter adapter;
    private String apiBase;
    ImageView mainCover;
    ImageView donateIcon;
    String liveTvLink;
    String dialogLink, telegramLink;
    /**
     * isLiveTvOnline starts false, and while it stays false the live-TV menu entry only shows an
     * offline toast.
     */
    Boolean flagOn= true,isLiveTvOnline = false;
    AppInitializer settings;
    /**
     * Both lists are created empty in onCreate, so the size checks in onStart and onLatestLoaded
     * never see null. Each is then pointed at its loader's static movies list after a response.
     */
    ArrayList<MovieItem> featuredList;
    ArrayList<MovieItem> latestList;
    private ImageView teleIcon;
    private ImageView youtubeIcon;
    private TextView promotionText;
    private ImageView websiteIcon;
    private PowerMenu powerMenu;
    private RecyclerView recyclerView;
    private LinearLayout failedLayout;
    private CatLoadingView loadingDialog;
    TextView flashText,liveTvText;
    CardView liveTvCard;
    /**
     * The dismiss listener comes from a shared static instance, not from a new object.
     */
    private OnDismissedListener powerMenuAnim = MenuCloseListener.instance;
    /**
     * Handles taps in the drawer menu built by MenuFactory. The position picks the action, so the
     * order of items in that menu must stay in line with these cases.
     */
    private OnMenuItemClickListener<PowerMenuItem> powerMenuListener = new OnMenuItemClickListener<PowerMenuItem>() {
        @Override
        public void onItemClick(int position, PowerMenuItem item) {
            // The tapped row is marked as selected before its action runs, so the menu shows the
            // highlight the next time it opens.
            powerMenu.setSelectedPosition(position);
            switch (position){
                case 0:
                    startActivity(new Intent(MainActivityNew.this,Readme.class));
                    break;
                case 1:
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // The tel and appLink values are read from AppInitializer at tap time, so the
                    // share text always carries the current stored values.
                    sendIntent.putExtra(Intent.EXTRA_TEXT,
                            "Movies Time\n\n" +
                                    "◘ Latest Movie On the Go\n" +
                                    "◘ Easy to Download\n" +
                                    "◘ Less or no ads\n" +
                                    "◘ Simple & Clean UI\n" +
                                    "\n"+
                                    "Telegram support group " + settings.getString("tel") +
                                    "\nLink to download App "  +settings.getString("appLink"));
                    sendIntent.setType("text/plain");
                    startActivity(Intent.createChooser(sendIntent, "Movies Time"));
                    break;
                case 2:
                    if (isLiveTvOnline){
                        Intent liveTv = new Intent(MainActivityNew.this, TvActivityMain.class);
                        liveTv.putExtra("api", apiBase);
                        startActivity(liveTv);
                    }
                    else {
                        Toast.makeText(MainActivityNew.this,"LiveTv is Offline!...",Toast.LENGTH_LONG).show();
                    }
                    break;
                case 3:
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://bit.ly/ExampleDonate")));
                    break;
                case 4:
                    // Version check: for example, with currentVersion 57 and latestVersion 58 the
                    // update dialog opens; with equal values the toast shows.
                    if (currentVersion < latestVersion) {
                        showUpdateDialog();
                    }
                    else
                        Toast.makeText(MainActivityNew.this, "You have the latest version of App", Toast.LENGTH_LONG).show();
                    break;
                case 5:
                    Intent requestPage = new Intent(MainActivityNew.this, Request.class);
                    // The request screen gets a single space as the movie name, which leaves its
                    // name field blank.
                    requestPage.putExtra("movieName"," ");
                    startActivity(requestPage);
                    break;
                case 6:
                    startActivity(new Intent(MainActivityNew.this,Feedback.class));
                    break;
                case 7:
                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launcher activity, and that null chooses the store branch.
                    Intent intent = getPackageManager().getLaunchIntentForPackage("com.sybevo.downloader");
                    if(intent != null){
                        // We found the activity now start the activity
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        // Not installed: point the user to the store
                        Toast.makeText(getBaseContext(),"Install Downloader !",Toast.LENGTH_LONG).show();
                        try {
                            // The market scheme opens the store app. If no app handles it,
                            // ActivityNotFoundException is thrown and the https store page opens
                            // in a browser instead.
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.sybevo.downloader")));
                        } catch (android.content.ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.sybevo.downloader")));
                        }

                    }
                    break;
            }
        }
    };

    /**
     * getPackageInfo throws NameNotFoundException for a package that is absent, so the exception
     * alone decides the result; the returned info is not used.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }
    FirebaseRemoteConfig remoteConfig;

    /**
     * Loads the featured list. The listener objects get this activity, and the parsed result
     * reaches the screen through loadFeatured.
     */
    private void fetchFeCache(String api){
        StringRequest stringRequest = new StringRequest(api, new FeCacheListener(this), new FeCacheErrorListener(this));
        // Volley's DefaultRetryPolicy adds timeout times multiplier after each failure, so this
        // request waits up to 30000 ms, retries once, and then waits up to 60000 ms before the
        // error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        // Every fetch of this screen goes through its one request queue.
        requestQueue.add(stringRequest);
    }

    /**
     * Loads the latest list, with the same 30 s timeout and single retry as fetchFeCache.
     */
    private void fetchRCache(String api){
        StringRequest stringRequest = new StringRequest(api, new RCacheListener(this), new RCacheErrorListener(this));
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }

    /**
     * FeaturedLoader keeps its parsed result in a static field, so featuredList must be read after
     * parse() returns. The loading dialog closes only here on success, not when the latest list
     * loads.
     */
    private void loadFeatured(String response){
        new FeaturedLoader(response).parse();
        featuredList = FeaturedLoader.movies;
        loadingDialog.dismiss();
    }

    private void loadLatest(String response){
        new LatestLoader(response).parse();
        latestList = LatestLoader.movies;
    }

    /**
     * Fetched values are handed to RemoteConfigListener; until a fetch succeeds, the defaults from
     * R.xml.default_config apply.
     */
    private void setupRemoteConfig(){
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settings=
                new FirebaseRemoteConfigSettings.Builder();
        settings.setDeveloperModeEnabled(false);
        FirebaseRemoteConfigSettings fireConfigSettings = settings.build();
        remoteConfig.setConfigSettings(fireConfigSettings);
        remoteConfig.setDefaults(R.xml.default_config);
        // A cache expiry of 0 seconds makes every fetch skip cached values and ask the server.
        // Because the listener is registered with this activity, Play Services drops it once the
        // activity stops.
        remoteConfig.fetch(0L).addOnCompleteListener(this, new RemoteConfigListener(this));
        // Subscribes to a messaging topic whose name is the same literal as the version shown in
        // the footer set in onCreate.
        FirebaseMessaging.getInstance().subscribeToTopic("58");
    }

    private boolean hasReadPermission(){
        return ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.READ_EXTERNAL_STORAGE)==
                PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasWritePermission(){
        return ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)==
                PackageManager.PERMISSION_GRANTED;
    }

    private void showRandomCover(){
        Random rr = new Random();
        // latestList must not be empty here, because Random.nextInt(0) throws
        // IllegalArgumentException. onStart and onLatestLoaded check the size first.
        selectedItem = latestList.get(rr.nextInt(latestList.size()));

        // The error drawable is set as default on this RequestManager, so the fallback image also
        // covers later loads made through it, not only this cover.
        RequestOptions requestOptions = new RequestOptions().error(R.drawable.default_error);
        RequestManager glide = Glide.with(mainCover.getContext());
        glide.setDefaultRequestOptions(requestOptions);
        glide.load(selectedItem.getCover()).into(mainCover);
    }

    /**
     * Nothing is requested below Lollipop. Otherwise both storage permissions are asked for
     * together with request code 23 whenever either is missing.
     */
    private void requestStoragePermissions(){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }

        if (!(hasReadPermission() && hasWritePermission())) {
            ActivityCompat.requestPermissions(this, new String[]
                    {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 23);
        }
    }

    /**
     * Has the DialogInterface.OnClickListener signature so the old-app dialog's positive button
     * can forward to it. The delete intent opens the system uninstall prompt for that package.
     */
    public void uninstallOldApp(DialogInterface dialog, int which){
        Intent intent = new Intent(Intent.ACTION_DELETE);
        intent.setData(Uri.parse("package:com.sybevo.audionetime"));
        startActivity(intent);
    }
    public void openBollywood(View view){
        Intent holly = new Intent(this, BollyActivity.class);
        holly.putExtra("api",apiBase);
        startActivity(holly);
    }
    public void onFetchError(VolleyError error) {
        failedLayout.setVisibility(View.VISIBLE);
        loadingDialog.dismiss();
    }
    /**
     * The task's exception is fetched but only a fixed message is logged, so the cause does not
     * appear in the log.
     */
    public void onRemoteConfigFailed(Task task) {
        task.getException();
        Log.d("RemoteConfig", " Error in Remote config");
    }
    @Override
    public void openMovieOrEpisode(MovieItem selected){
        // A video1 value of "3" marks a series. Its video3 is sent as the episode data and video2
        // as the season; any other value opens the movie info screen with all three video fields.
        if (selected.getVideo1().equals("3")) {
            Intent episode = new Intent(MainActivityNew.this, EpisodeActivity.class);
            episode.putExtra("title", selected.getTitle());
            episode.putExtra("genre", selected.getGenre());
            episode.putExtra("year", selected.getYear());
            episode.putExtra("info", selected.getInfo());
            episode.putExtra("episodes", selected.getVideo3());
            episode.putExtra("season", selected.getVideo2());
            episode.putExtra("cover", selected.getCover());
            startActivity(episode);
        }
        else {
            Intent movie = new Intent(MainActivityNew.this, MovieInfoActivity.class);
            movie.putExtra("title", selected.getTitle());
            movie.putExtra("genre", selected.getGenre());
            movie.putExtra("year", selected.getYear());
            movie.putExtra("info", selected.getInfo());
            movie.putExtra("video1", selected.getVideo1());
            movie.putExtra("video2", selected.getVideo2());
            movie.putExtra("video3", selected.getVideo3());
            movie.putExtra("cover", selected.getCover());
            startActivity(movie);
        }
    }

    /**
     * The error layout is hidden first, so an earlier failure banner disappears once any fresh
     * data arrives.
     */
    public void onFeaturedLoaded(String response) {
        failedLayout.setVisibility(View.GONE);
        loadFeatured(response);
        adapter = new MovieAdapter(featuredList,this);
        recyclerView.setAdapter(adapter);
    }

    public void openPromotion(String promotion, View v) {
        Intent movie = new Intent(MainActivityNew.this, Promotion.class);
        movie.putExtra("promotion", promotion);
        startActivity(movie);
    }

    /**
     * setFillAfter keeps the logo in its final rotated pose after the animation ends, until
     * openMovieLink or openYoutube calls clearAnimation. The false return lets a caller report the
     * long press as not consumed.
     */
    public boolean rotateLogo(ImageView logo, View v) {
        Animation a = AnimationUtils.loadAnimation(MainActivityNew.this, R.anim.ratation);
        a.setFillAfter(true);
        logo.startAnimation(a);
        return false;
    }

    public void showOldVersionMessage(DialogInterface dialog, int which){
        Toast.makeText(MainActivityNew.this, "Old Version no longer supported!", Toast.LENGTH_LONG).show();
    }

    public void openSearch(View v) {
        Intent search = new Intent(this, Search.class);
        search.putExtra("api",apiBase);
        startActivity(search);
    }

    public void openMovieLink(ImageView logo, View v) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(movieLink)));
        logo.clearAnimation();
    }

    public void onLatestError(VolleyError error) {
        failedLayout.setVisibility(View.VISIBLE);
        loadingDialog.dismiss();
    }

    /**
     * Showing the cover only for a list of one or more items keeps nextInt away from a zero bound
     * in showRandomCover.
     */
    public void onLatestLoaded(String response) {
        failedLayout.setVisibility(View.GONE);
        loadLatest(response);
        if (latestList.size() >= 1)
            showRandomCover();
    }

    /**
     * LinkOpener gets dialogLink as it is when the button is pressed, not when the dialog was
     * built.
     */
    public void openUpdateLink(DialogInterface dialog, int which) {
        new LinkOpener(this).open(dialogLink);
    }

    public void openSeries(View v) {
        Intent series = new Intent(this, SeriesActivity.class);
        series.putExtra("api", apiBase);
        startActivity(series);
    }

    public void openYoutube(ImageView logo, View v) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/c/ExampleChannel")));
        logo.clearAnimation();
    }

    public void showUpdateRequired(DialogInterface dialog, int which) {
        Toast.makeText(MainActivityNew.this,
                "To watch latest content update your app!", Toast.LENGTH_LONG).show();
    }
    /**
     * Re-shows the loading dialog and fires both requests again. The dialog closes on a featured
     * success or on either error.
     */
    public void refreshContent(View v) {
        loadingDialog.show(getSupportFragmentManager(), "MOVIES");
        reloadData();
    }
    public void openMovieLinkAfterUpdate(DialogInterface dialog, int which) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(movieLink)));
    }
    public void openDonate(View v) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://bit.ly/ExampleDonate")));
    }
    public void openSelectedItem(View v) {
        // This uses the same routing as openMovieOrEpisode. selectedItem is set only by
        // showRandomCover; until a latest list with items has loaded, a tap does nothing.
        if (selectedItem == null)
            return;
        if (selectedItem.getVideo1().equals("3")) {
            Intent episode = new Intent(MainActivityNew.this, EpisodeActivity.class);
            episode.putExtra("title", selectedItem.getTitle());
            episode.putExtra("genre", selectedItem.getGenre());
            episode.putExtra("year", selectedItem.getYear());
            episode.putExtra("info", selectedItem.getInfo());
            episode.putExtra("episodes", selectedItem.getVideo3());
            episode.putExtra("season", selectedItem.getVideo2());
            episode.putExtra("cover", selectedItem.getCover());
            startActivity(episode);
        }
        else {
            Intent movie = new Intent(MainActivityNew.this, MovieInfoActivity.class);
            movie.putExtra("title", selectedItem.getTitle());
            movie.putExtra("genre", selectedItem.getGenre());
            movie.putExtra("year", selectedItem.getYear());
            movie.putExtra("info", selectedItem.getInfo());
            movie.putExtra("video1", selectedItem.getVideo1());
            movie.putExtra("video2", selectedItem.getVideo2());
            movie.putExtra("video3", selectedItem.getVideo3());
            movie.putExtra("cover", selectedItem.getCover());
            startActivity(movie);
        }
    }

    public void openDownloadLink(View v) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(movieLink)));
    }

    /**
     * setPackage limits the view intent to the Telegram app, so if that app is absent
     * startActivity throws ActivityNotFoundException rather than opening a browser.
     */
    public void openTelegram(View v) {
        try {
            Intent telegram = new Intent(Intent.ACTION_VIEW, Uri.parse(telegramLink));
            telegram.setPackage("org.telegram.messenger");
            startActivity(telegram);
        } catch (android.content.ActivityNotFoundException anfe) {
            Toast.makeText(getBaseContext(),"Install Telegram to Join Group !",Toast.LENGTH_LONG).show();
            // As in the menu's downloader entry, the market scheme is tried first and the https
            // store page is the fallback.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=org.telegram.messenger")));
            } catch (android.content.ActivityNotFoundException anfe2) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=org.telegram.messenger")));
            }
        }
    }

    /**
     * Besides the API base, the Hollywood screen gets a pick value of 1.
     */
    public void openHolly(View v) {
        Intent holly = new Intent(this, HollyActivity.class);
        holly.putExtra("pick",1);
        holly.putExtra("api",apiBase);
        startActivity(holly);
    }

    public void openTvActivity(View v) {
        Intent liveTv = new Intent(MainActivityNew.this, TvActivityMain.class);
        liveTv.putExtra("api",apiBase);
        startActivity(liveTv);
    }

    // Checks repeatedly whether the blocked package is installed
    public boolean hasBlockingApp(){
        // The result is true as soon as any check finds the package; onStart then shows the pp
        // string and finishes the activity.
        boolean fm = isPackageInstalled("ooof");
        if (!fm)
            fm = isPackageInstalled("ooof");
        if (!fm)
            fm = isPackageInstalled("ooof");
        if (!fm)
            fm = isPackageInstalled("ooof");
        if (!fm)
            fm = isPackageInstalled("ooof");
        if (!fm)
            fm = isPackageInstalled("ooof");
        if (!fm)
            fm = isPackageInstalled("ooof");
        if (!fm)
            fm = isPackageInstalled("ooof");
        if (!fm)
            fm = isPackageInstalled("ooof");
        if (!fm)
            fm = isPackageInstalled("ooof");
        if (!fm)
            fm = isPackageInstalled("ooof");
        if (!fm)
            fm = isPackageInstalled("ooof");
        if (!fm)
            fm = isPackageInstalled("ooof");
        return fm;
    }

    /**
     * Fires both requests at once with no order between them, so either response can arrive first;
     * each handler updates only its own part of the screen.
     */
    protected void reloadData(){
        fetchFeCache(apiBase+ "fe_caches");
        fetchRCache(apiBase+ "r_caches");
    }

    @Override
    public void onBackPressed() {
        // An open power menu takes the back press, so back closes the menu before it can leave the
        // screen.
        if (powerMenu.isShowing()) {
            powerMenu.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flags let content draw under the system bars, and on KitKat and later they
        // also make the navigation bar translucent.
        Window window = this.getWindow();
        super.onCreate(savedInstanceState);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        DisplayMetrics dMetrics = getApplicationContext().getResources().getDisplayMetrics();
        // Width in dp is pixels divided by density. For example, 1080 px at density 3.0 gives 360
        // dp and the small layout, while 1440 px at 3.5 gives 411 dp and the normal one.
        int widthDp = (int) (dMetrics.widthPixels / dMetrics.density);
        if (widthDp <= 360)
            setContentView (R.layout.activity_main_new_small);
        else
            setContentView (R.layout.activity_main_new);
        mainCover = findViewById(R.id.main_cover);
        loadingDialog = new CatLoadingView();
        loadingDialog.show(getSupportFragmentManager(), "MOVIES");
        // The loading dialog cannot be cancelled by the user, so it stays until code dismisses it.
        loadingDialog.setCancelable(false);
        liveTvText = findViewById(R.id.live_tv);
        liveTvCard = findViewById(R.id.live_tv_card);
        promotionText = findViewById(R.id.promotion);
        teleIcon = findViewById(R.id.tele);
        youtubeIcon = findViewById(R.id.youtube);
        websiteIcon = findViewById(R.id.website);
        donateIcon = findViewById(R.id.donate);
        powerMenu = MenuFactory.create(this,this, powerMenuListener, powerMenuAnim);
        // apiBase is the prefix for the two cache endpoints and is passed on to search, series, TV
        // and section screens.
        apiBase = getIntent().getStringExtra("api");
        String promotion = getIntent().getStringExtra("promotion");
        // When the splash screen has promotions enabled, the promotion label is shown and the
        // promotion screen opens at once, on top of this one.
        if (SplashScreen.promotionEnabled) {
            promotionText.setVisibility(View.VISIBLE);
            Intent movie = new Intent(MainActivityNew.this, Promotion.class);
            movie.putExtra("promotion", promotion);
            startActivity(movie);
        }
        StartAppSDK.setUserConsent(this,
                "pas",
                System.currentTimeMillis(),
                true);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();
        // Sets the StartApp ad SDK to show an automatic interstitial after every six activity
        // changes.
        StartAppAd.setAutoInterstitialPreferences(
                new AutoInterstitialPreferences()
                        .setActivitiesBetweenAds(6)
        );

        ImageView logo = findViewById(R.id.logo);
        logo.setOnLongClickListener(new LogoLongClickListener(this,logo));
        logo.setOnClickListener(new LogoClickListener(this,logo));
        youtubeIcon.setOnClickListener(new YoutubeClickListener(this,logo));
        // Runs after the logo and YouTube listeners are set, so the uninstall dialog can appear
        // while the rest of the screen is still being wired.
        checkOldAppInstalled();
        donateIcon.setOnClickListener(new DonateClickListener(this));
        mainCover.setOnClickListener(new MainCoverClickListener(this));
        websiteIcon.setOnClickListener(new WebsiteClickListener(this));
        promotionText.setOnClickListener(new PromotionClickListener(this,promotion));
        teleIcon.setOnClickListener(new TeleClickListener(this));
        settings = new AppInitializer(this);
        // Writes 1 under the Flag key through AppInitializer each time this screen is created.
        settings.putInt("Flag",1);
        flashText = findViewById(R.id.flashText);
        failedLayout = findViewById(R.id.failed);
        recyclerView = findViewById(R.id.fe_recycler);
        featuredList = new ArrayList<>();
        latestList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(MainActivityNew.this,
                LinearLayoutManager.HORIZONTAL, false));
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdView mAdView = findViewById(R.id.adViewMain);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        AdView mAdView2 = findViewById(R.id.adViewMain2);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequest2);
        findViewById(R.id.holly).setOnClickListener(new HollyClickListener(this));
        liveTvText.setOnClickListener(new LiveTvClickListener(this));
        findViewById(R.id.bolly).setOnClickListener(new BollyClickListener(this));
        findViewById(R.id.searchBtn).setOnClickListener(new SearchClickListener(this));
        findViewById(R.id.web).setOnClickListener(new WebClickListener(this));
        setupRemoteConfig();
        // The queue must exist before reloadData queues the two requests. Every click handler that
        // reloads runs on the main thread after onCreate returns, so it also finds the queue
        // ready.
        requestQueue = Volley.newRequestQueue(this);
        reloadData();
        findViewById(R.id.retry).setOnClickListener(new RetryClickListener(this));
        // Notification channels exist only from Android O on. The channel is created with low
        // importance under the default id from resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = getString(R.string.default_notification_channel_id);
            CharSequence name = getString(R.string.app_name);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
                notificationManager.createNotificationChannel(mChannel);
            }
        }
        TextView name = findViewById(R.id.tagg);
        name.setText(getString(R.string.app_name) + " " + "v58");
        requestStoragePermissions();
    }

    /**
     * Toggles the power menu, dropping it below the tapped view when it opens.
     */
    public void onHamburger(View v) {
        if (powerMenu.isShowing()) {
            powerMenu.dismiss();
        } else {
            powerMenu.showAsDropDown(v);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing the dialog here stops it from staying over the screen when the user leaves while
        // data is still loading.
        loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After stop the queue no longer dispatches requests, so responses still pending do not
        // call back into this finished activity.
        requestQueue.stop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen picks a new random cover from the
        // list already loaded.
        if (latestList.size()>= 1)
            showRandomCover();
        // finish() does not end this method, so the following checks still run after the activity
        // is marked to finish.
        if(AccessGate.isBlocked(this))
            finish();
        if (hasBlockingApp()) {
            Toast.makeText(this, ""+getResources().getString(R.string.pp), Toast.LENGTH_LONG).show();
            finish();
        }
        // When the splash screen enables the player, a missing player package opens the Install
        // screen.
        if (SplashScreen.playerEnabled) {
            PackageManager p = getPackageManager();
            try {
                p.getPackageInfo("com.sybevo.exoplayer", PackageManager.GET_ACTIVITIES);
            } catch (PackageManager.NameNotFoundException e) {
                startActivity(new Intent(this, Install.class));
            }
        }
    }

    /**
     * The uninstall dialog appears only when the old package is installed, because
     * NameNotFoundException sets the flag to false.
     */
    protected void checkOldAppInstalled(){
        PackageManager p = getPackageManager();
        Boolean pp= true;
        try {
            p.getPackageInfo("com.sybevo.audionetime", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            pp= false;
        }
        if (pp) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Uninstall Old App");
            builder.setPositiveButton("Uninstall", new UninstallClickListener(this));
            builder.setNegativeButton(R.string.later, new LaterListener(this));
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Offers three choices, update now, later, or the website, each handled by its own listener
     * object built with this activity.
     */
    protected void showUpdateDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.update_a);
        builder.setPositiveButton(R.string.update_o, new UpdateListener(this));
        builder.setNegativeButton(R.string.later, new LaterUpdateListener(this));
        builder.setNeutralButton(R.string.website, new WebsiteUpdateListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
