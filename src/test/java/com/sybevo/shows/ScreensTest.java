/*
 * Robolectric tests for the remaining screens: movie info and live TV starting the player, the
 * splash screen handing off to home, the text-only screens, the request and feedback forms, and
 * the join button. Tests read started intents through next() and start the content server through
 * TestSupport when a screen needs data or a form needs somewhere to post. The send() helper takes
 * a form through a failed post, a blank entry and a successful post in that order, then checks the
 * server's form log. Teardown stops any server left running.
 */
package com.sybevo.shows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    /**
     * Builds and sets up a screen that needs a single string extra.
     */
    private static <T extends Activity> T open(Class<T> screen, String key, String value) {
        return Robolectric.buildActivity(screen, new Intent().putExtra(key, value)).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns from the shadow's queue, so successive
     * calls see successive starts, or null once none remain.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void movieInfoAndLiveTvStartThePlayer() throws Exception {
        Intent movie = new Intent().putExtra("title", "Dune").putExtra("genre", "Sci-Fi")
                .putExtra("year", "2021").putExtra("info", "Desert").putExtra("video2", "http://v/d.mp4");
        MovieInfoActivity info = Robolectric.buildActivity(MovieInfoActivity.class, movie).setup().get();
        assertEquals("Dune Sci-Fi 2021 Desert", text(info, R.id.title) + " " + text(info, R.id.genre)
                + " " + text(info, R.id.year) + " " + text(info, R.id.info));
        info.findViewById(R.id.play).performClick();
        Intent play = next(info);
        assertEquals(ExoPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals("http://v/d.mp4 Dune", play.getStringExtra("video2") + " " + play.getStringExtra("title"));
        // After the play click the title is expected to be readable through AppInitializer on the
        // same context.
        assertEquals("Dune", new AppInitializer(info).getString("title"));

        TvActivityMain tv = open(TvActivityMain.class, "api", TestSupport.startServer(0));
        ListView list = tv.findViewById(R.id.channels);
        // Channels load in the background, so the list is polled until it has a row.
        TestSupport.waitFor(() -> list.getCount() > 0);
        // A null view is enough here because only the position selects the channel.
        list.performItemClick(null, 0, 0);
        play = next(tv);
        assertEquals(list.getItemAtPosition(0), play.getStringExtra("title"));
        // A "live" value of 1 marks the stream as live, and the user agent comes from the channel
        // data served.
        assertEquals(1, play.getIntExtra("live", 0));
        assertEquals("http://127.0.0.1:8089/live/city-news/index.m3u8 CityNewsPlayer/3.2 (Linux; Android 10)",
                play.getStringExtra("video2") + " " + play.getStringExtra("useragent"));
    }

    @Test
    public void splashOpensHomeWithConfiguredApi() throws Exception {
        // The splash screen is expected to hand home an API on port 8089, so the server must
        // listen there before the activity is built; startServer throws if that port is taken.
        TestSupport.startServer(8089);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent home = next(splash);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivityNew.class.getName(), home.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8089/", home.getStringExtra("api"));
        assertEquals("Watch the pick of the week", home.getStringExtra("promotion"));
        // Reusing the splash screen's intent gives home the same extras it would receive on a
        // device.
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class, home).setup().get();
        // The test passes only if both home lists fill before waitFor's deadline.
        TestSupport.waitFor(() -> main.featuredList.size() > 0 && main.latestList.size() > 0);
    }

    @Test
    public void readmePromotionAndInstallShowTheirText() {
        Readme readme = Robolectric.buildActivity(Readme.class).setup().get();
        assertEquals(readme.getString(R.string.readme_text), text(readme, R.id.readme_text));
        assertEquals("Free week", text(open(Promotion.class, "promotion", "Free week"), R.id.promotion_text));
        Install install = Robolectric.buildActivity(Install.class).setup().get();
        assertEquals(install.getString(R.string.install_text), text(install, R.id.install_text));
        install.findViewById(R.id.install).performClick();
        // The install button is expected to open a market URI for the player package, compared as
        // the intent's data string.
        assertEquals("market://details?id=com.sybevo.exoplayer", next(install).getDataString());
    }

    // No server: error toast, text kept; blank: Snackbar, nothing sent; then sent, cleared, closed.
    private static void send(Activity form, int button, String key, String done) throws Exception {
        EditText input = form.findViewById(R.id.edtFeedback);
        input.setText("Dune");
        form.findViewById(button).performClick();
        // No server runs yet, so the post fails; the toast appears asynchronously, hence the wait.
        TestSupport.waitFor(() -> "Error while Submitting Data".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Dune", input.getText().toString());
        assertFalse(form.isFinishing());
        // Forms post to port 8089; each start creates a fresh form log, so only posts made from
        // here on are recorded.
        TestSupport.startServer(8089);
        input.setText(" ");
        form.findViewById(button).performClick();
        // The blank check needs no network, so a single idle is enough for the Snackbar to show.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Required Field is Empty!", text(form, com.google.android.material.R.id.snackbar_text));
        input.setText("Dune");
        form.findViewById(button).performClick();
        TestSupport.waitFor(form::isFinishing);
        assertEquals(done, ShadowToast.getTextOfLatestToast());
        assertEquals("", input.getText().toString());
        // Exactly one logged line shows that the blank entry sent nothing and that the successful
        // post sent the field under the given key.
        assertEquals(Collections.singletonList(key + "=Dune"), Files.readAllLines(TestSupport.formLog().toPath()));
    }

    @Test
    public void requestIsPrefilledAndPosts() throws Exception {
        // The "movieName" extra prefills the input.
        Request request = open(Request.class, "movieName", "Avatar");
        assertEquals("Avatar", text(request, R.id.edtFeedback));
        send(request, R.id.request, "entry.1419838652", "Successfully Requested!");
        // After a successful post the button's text is expected to change to the requested string.
        assertEquals(request.getString(R.string.requested), text(request, R.id.request));
    }

    @Test
    public void feedbackPosts() throws Exception {
        send(Robolectric.buildActivity(Feedback.class).setup().get(), R.id.submit,
                "entry.1585527949", "Successfully Submitted!");
    }

    @Test
    public void telegramOpensGroupElseStore() {
        // The "tel" value is stored before Request is built; a plain Activity is built only to
        // provide a context for AppInitializer.
        new AppInitializer(Robolectric.buildActivity(Activity.class).get()).putString("tel", "https://t.me/shows");
        Request request = Robolectric.buildActivity(Request.class).setup().get();
        // With activity checking on, starting an intent that no registered activity matches
        // throws, as it would on a device.
        shadowOf(request.getApplication()).checkActivities(true);
        String store = "https://play.google.com/store/apps/details?id=org.telegram.messenger";
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        ComponentName browser = new ComponentName("com.browser", "com.browser.Main");
        shadowOf(request.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(request.getPackageManager()).addIntentFilterForActivity(browser, web);
        request.findViewById(R.id.join).performClick();
        // With only a browser handling https, the click is expected to open the store page for the
        // messaging app.
        assertEquals(store, next(request).getDataString());
        // Once the messaging app's package has an activity with the same filter, the click is
        // expected to target that package with the group link.
        ComponentName telegram = new ComponentName("org.telegram.messenger", "org.telegram.Main");
        shadowOf(request.getPackageManager()).addActivityIfNotPresent(telegram);
        shadowOf(request.getPackageManager()).addIntentFilterForActivity(telegram, web);
        request.findViewById(R.id.join).performClick();
        Intent group = next(request);
        assertEquals("org.telegram.messenger https://t.me/shows", group.getPackage() + " " + group.getDataString());
    }
}
