/*
 * Robolectric tests of the home screen against the content stub that TestSupport serves, with both
 * storage permissions granted before each test. start() opens MainActivityNew with the stub's api
 * base and a fixed promotion text. The helpers return the next started intent, idle the main
 * looper after clicks, and register fake packages and intent filters so app lookups resolve. The
 * tests check where taps lead and how the featured row, random cover and failure panel follow the
 * two list loads. They also check how config values are applied after a fetch or a failed fetch,
 * and which start conditions close the screen or open another.
 */
package com.sybevo.shows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Tasks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityNewTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private String api;

    @Before
    public void setUp() throws Exception {
        // startServer returns the api base every start() passes on; failedPanelRetriesBothLists
        // later restarts the stub on that base's port.
        api = TestSupport.startServer(0);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
        // playerEnabled is static, so a test that sets it would otherwise affect the next one.
        SplashScreen.playerEnabled = false;
    }

    private MainActivityNew start() {
        Intent intent = new Intent().putExtra("api", api).putExtra("promotion", "Promo");
        return Robolectric.buildActivity(MainActivityNew.class, intent).setup().get();
    }

    private static Intent next(Activity a) {
        // This is null when nothing was started, which several tests use to assert that a tap
        // opened nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    // Installs the package with one activity answering the filter.
    private void install(String pkg, IntentFilter filter) {
        // The activity name is built from the package; only the package's presence and the filter
        // matter to the lookups under test.
        ComponentName c = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(c);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(c, filter);
    }

    // A video1 of "3" opens the series screen with episodes and season, anything else the movie screen.
    private static void assertOpens(MovieItem m, Intent i) {
        boolean series = m.getVideo1().equals("3");
        assertEquals((series ? EpisodeActivity.class : MovieInfoActivity.class).getName(), i.getComponent().getClassName());
        assertEquals(m.getTitle() + m.getGenre() + m.getYear() + m.getInfo() + m.getCover(), i.getStringExtra("title")
                + i.getStringExtra("genre") + i.getStringExtra("year") + i.getStringExtra("info") + i.getStringExtra("cover"));
        // For a series item the episodes extra carries video3 and the season extra carries video2;
        // a movie passes video1 to video3 unchanged, and each side is compared as one joined
        // string.
        assertEquals(series ? m.getVideo3() + m.getVideo2() : m.getVideo1() + m.getVideo2() + m.getVideo3(), series
                ? i.getStringExtra("episodes") + i.getStringExtra("season")
                : i.getStringExtra("video1") + i.getStringExtra("video2") + i.getStringExtra("video3"));
    }

    @Test
    public void featuredRowOpensMoviesAndSeries() throws Exception {
        MainActivityNew a = start();
        RecyclerView row = a.findViewById(R.id.fe_recycler);
        // The row fills asynchronously from the stub, so the test polls until all three items are
        // laid out.
        TestSupport.waitFor(() -> row.getChildCount() == 3);
        assertEquals("Harbour Lights", ((TextView) row.getChildAt(1).findViewById(R.id.title)).getText().toString());
        // Each clicked row item must open the screen and extras of the featuredList entry at the
        // same position.
        for (int p = 0; p < 2; p++) {
            click(row.getChildAt(p));
            assertOpens(a.featuredList.get(p), next(a));
        }
    }

    @Test
    public void randomCoverOpensItsTitle() throws Exception {
        MainActivityNew a = start();
        TestSupport.waitFor(() -> a.mainCover.getDrawable() != null);
        // The cover's item is picked from the latest list loaded from the stub.
        assertTrue(a.latestList.contains(a.selectedItem));
        click(a.mainCover);
        assertOpens(a.selectedItem, next(a));

        TestSupport.stopServer();
        MainActivityNew empty = start();
        // An empty latest list leaves no item behind the cover, so clicking it starts nothing.
        empty.onLatestLoaded("[]");
        click(empty.mainCover);
        assertNull(next(empty));
    }

    @Test
    public void failedPanelRetriesBothLists() throws Exception {
        // Stopping the stub before the start makes both list requests fail and shows the failed
        // panel.
        TestSupport.stopServer();
        MainActivityNew a = start();
        View failed = a.findViewById(R.id.failed);
        TestSupport.waitFor(() -> failed.getVisibility() == View.VISIBLE);
        Thread.sleep(300); // lets the second failed request report too
        idle();
        // Restarting on the same port keeps the activity's stored api base valid for the retry.
        TestSupport.startServer(Uri.parse(api).getPort());
        a.findViewById(R.id.retry).performClick();
        FragmentManager fm = a.getSupportFragmentManager();
        fm.executePendingTransactions();
        // Retry shows the MOVIES fragment at once, before either list has reloaded.
        assertTrue(fm.findFragmentByTag("MOVIES").isAdded());
        TestSupport.waitFor(() -> a.featuredList.size() == 3 && a.selectedItem != null);
        assertEquals(View.GONE, failed.getVisibility());
        // Once both lists are back, the failed panel is hidden and the fragment is removed.
        assertNull(fm.findFragmentByTag("MOVIES"));
    }

    private static Intent pick(Activity a, ListView menu, int position) {
        // A null view still fires the menu's item listener; the returned intent is null if the
        // pick started nothing.
        menu.performItemClick(null, position, position);
        idle();
        return next(a);
    }

    @Test
    public void hamburgerMenuItemsDoWhatTheSwitchSays() {
        MainActivityNew a = start();
        click(a.findViewById(R.id.hamburger));
        ListView menu = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.power_menu_listView);
        // The picks below walk the eight entries in order from 0 to 7 and rely on that order.
        assertEquals(8, menu.getCount());
        assertEquals(Readme.class.getName(), pick(a, menu, 0).getComponent().getClassName());
        // Item 1 starts a chooser, so the share intent itself is read from the chooser's
        // EXTRA_INTENT.
        Intent share = pick(a, menu, 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("group https://t.me/example_group\nLink to download App https://example.com/app"));
        Intent tv = pick(a, menu, 2);
        // The TV screen receives the same api base as the home screen.
        assertEquals(TvActivityMain.class.getName() + api, tv.getComponent().getClassName() + tv.getStringExtra("api"));
        a.isLiveTvOnline = false;
        // With the live flag off, the same entry starts nothing and only shows a toast.
        assertNull(pick(a, menu, 2));
        assertEquals("LiveTv is Offline!...", ShadowToast.getTextOfLatestToast());
        assertEquals("http://bit.ly/ExampleDonate", pick(a, menu, 3).getDataString());
        // Both versions are 58 after config, as configFetchAndFailedFetchBothApplyValues shows, so
        // the update check starts nothing and reports the latest version.
        assertNull(pick(a, menu, 4));
        assertEquals("You have the latest version of App", ShadowToast.getTextOfLatestToast());
        Intent request = pick(a, menu, 5);
        // Request is opened with a single space as the movie name.
        assertEquals(Request.class.getName() + " ", request.getComponent().getClassName() + request.getStringExtra("movieName"));
        assertEquals(Feedback.class.getName(), pick(a, menu, 6).getComponent().getClassName());

        // Raising latestVersion by one makes item 4 show the update dialog instead, whose three
        // buttons are checked next.
        a.latestVersion = a.currentVersion + 1;
        pick(a, menu, 4);
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button opens the dialog link, the neutral button the movie link, and the
        // negative button starts nothing and shows a toast.
        click(update.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(a.dialogLink, next(a).getDataString());
        click(update.getButton(DialogInterface.BUTTON_NEUTRAL));
        assertEquals(a.movieLink, next(a).getDataString());
        click(update.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("To watch latest content update your app!", ShadowToast.getTextOfLatestToast());

        // Without the package installed, item 7 opens its store page; once that package has a
        // launcher activity, the item launches the package instead.
        assertEquals("market://details?id=com.sybevo.downloader", pick(a, menu, 7).getDataString());
        assertEquals("Install Downloader !", ShadowToast.getTextOfLatestToast());
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        install("com.sybevo.downloader", launcher);
        assertEquals("com.sybevo.downloader", pick(a, menu, 7).getComponent().getPackageName());
    }

    @Test
    public void buttonsAndLinksOpenTheirTargets() {
        MainActivityNew a = start();
        int[] buttons = {R.id.holly, R.id.bolly, R.id.web, R.id.searchBtn, R.id.live_tv};
        Class<?>[] screens = {HollyActivity.class, BollyActivity.class, SeriesActivity.class, Search.class, TvActivityMain.class};
        for (int i = 0; i < buttons.length; i++) {
            click(a.findViewById(buttons[i]));
            Intent opened = next(a);
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertEquals(api, opened.getStringExtra("api"));
            // Only HollyActivity receives pick 1; the other screens get 0 or no pick extra, which
            // reads as the default 0.
            assertEquals(i == 0 ? 1 : 0, opened.getIntExtra("pick", 0));
        }
        View logo = a.findViewById(R.id.logo);
        logo.performLongClick();
        // A long click on the logo starts an animation; by the final check after the link clicks,
        // it has been cleared.
        assertNotNull(logo.getAnimation());
        int[] links = {R.id.logo, R.id.youtube, R.id.donate, R.id.website};
        // The logo and the website button both lead to movieLink.
        String[] targets = {a.movieLink, "http://www.youtube.com/c/ExampleChannel", "http://bit.ly/ExampleDonate", a.movieLink};
        for (int i = 0; i < links.length; i++) {
            click(a.findViewById(links[i]));
            assertEquals(targets[i], next(a).getDataString());
        }
        assertNull(logo.getAnimation());
        click(a.findViewById(R.id.promotion));
        assertEquals("Promo", next(a).getStringExtra("promotion"));

        // With activity checks on, an intent that no activity resolves fails to start, so a store
        // handler for market and https links is installed first.
        shadowOf(app).checkActivities(true);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("market");
        view.addDataScheme("https");
        install("com.store", view);
        // Without the messaging package, the click shows a toast and opens that package's store
        // page.
        click(a.findViewById(R.id.tele));
        assertEquals("Install Telegram to Join Group !", ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=org.telegram.messenger", next(a).getDataString());
        install("org.telegram.messenger", view);
        click(a.findViewById(R.id.tele));
        Intent group = next(a);
        // Once the package is installed, the group link is opened inside that package.
        assertEquals("org.telegram.messenger " + a.telegramLink, group.getPackage() + " " + group.getDataString());
    }

    @Test
    public void configFetchAndFailedFetchBothApplyValues() {
        MainActivityNew a = start();
        // The values expected after config, joined by spaces in the same field order as the two
        // assertions below.
        String applied = "58 58 true https://example.com/movies https://example.com/live-tv https://example.com/update "
                + "https://t.me/example_group New titles every week";
        assertEquals(applied, a.latestVersion + " " + a.currentVersion + " "
                + a.isLiveTvOnline + " " + a.movieLink + " " + a.liveTvLink + " " + a.dialogLink + " "
                + a.telegramLink + " " + a.flashText.getText());
        assertEquals(View.VISIBLE, a.liveTvCard.getVisibility());
        // The links and the hot user agent are also persisted; ExoPlayerTest relies on that stored
        // agent to outrank a live one.
        AppInitializer s = new AppInitializer(a);
        assertEquals("https://t.me/example_group https://example.com/app Mozilla/5.0 (Linux; Android 10) ShowsPlayer/58",
                s.getLink("tel") + " " + s.getString("appLink") + " " + s.getString("hot"));
        // Every applied field is cleared first so that the listener call below must restore each
        // one.
        a.isLiveTvOnline = false;
        a.movieLink = a.liveTvLink = a.dialogLink = a.telegramLink = null;
        a.flashText.setText("");
        a.liveTvCard.setVisibility(View.GONE);
        // A failed fetch task still runs the apply step, so every cleared field comes back and the
        // failure is logged under the RemoteConfig tag.
        new RemoteConfigListener(a).onComplete(Tasks.forException(new Exception("offline")));
        assertEquals(applied, a.latestVersion + " " + a.currentVersion + " "
                + a.isLiveTvOnline + " " + a.movieLink + " " + a.liveTvLink + " " + a.dialogLink + " "
                + a.telegramLink + " " + a.flashText.getText());
        assertEquals(View.VISIBLE, a.liveTvCard.getVisibility());
        assertEquals(" Error in Remote config", ShadowLog.getLogsForTag("RemoteConfig").get(0).msg);
    }

    @Test
    public void oldAppInstalledAsksToUninstall() {
        // Only the old package's presence matters, so an empty filter is enough.
        install("com.sybevo.audionetime", new IntentFilter());
        MainActivityNew a = start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
        assertTrue(dialog.isShowing());
        // The positive button asks the system to delete the old package.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent uninstall = next(a);
        assertEquals(Intent.ACTION_DELETE + " package:com.sybevo.audionetime", uninstall.getAction() + " " + uninstall.getDataString());
        // The negative button starts nothing and only shows a toast.
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("Old Version no longer supported!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onStartClosesForVpnOrBlockedAppAndAsksForPlayer() {
        SplashScreen.playerEnabled = true;
        MainActivityNew a = start();
        assertFalse(a.isFinishing());
        // With playerEnabled set, the start stays open but opens the Install screen.
        assertEquals(Install.class.getName(), next(a).getComponent().getClassName());
        SplashScreen.playerEnabled = false;
        // Having this package installed is enough for the start to finish with the R.string.pp
        // toast; removing it lets the next start stay open.
        install("ooof", new IntentFilter());
        assertTrue(start().isFinishing());
        assertEquals(app.getString(R.string.pp), ShadowToast.getTextOfLatestToast());
        shadowOf(app.getPackageManager()).removePackage("ooof");
        assertFalse(start().isFinishing());
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        // Marking the active network as a VPN transport is also enough for the next start to
        // finish.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), vpn);
        assertTrue(start().isFinishing());
    }
}
