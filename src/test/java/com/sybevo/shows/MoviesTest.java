/*
 * Robolectric tests that drive the movie screens against a local content server: the Hollywood and
 * Bollywood grids, the search screen, and the intents they start. Each test starts the server
 * through TestSupport and passes its base URL to the activity as the "api" extra. titles() then
 * waits until the grid's adapter has items and joins the cell texts with semicolons for one string
 * comparison. tap() clicks a cell and returns the intent Robolectric recorded, which assertOpens
 * checks by target class name. SeriesTest reuses titles and tap.
 */
package com.sybevo.shows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoviesTest {
    /**
     * stopServer does nothing when no server is running, so tests that already stopped it still
     * pass teardown.
     */
    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist and its
     * loading has begun when it is returned.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    // The titles the cells show, once the screen's grid has items.
    static String titles(Activity screen) throws Exception {
        GridView grid = screen.findViewById(R.id.gridView);
        // waitFor keeps idling the main looper so posted load callbacks run; without it the
        // adapter could still be null or empty here.
        TestSupport.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each cell is built fresh with a null convertView and its grid_text label is read;
            // every title gets a trailing semicolon, so two items give "A;B;".
            titles.append(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.grid_text)).getText()).append(';');
        }
        return titles.toString();
    }

    /**
     * The freshly built view for the position is clicked, with the position also passed as the row
     * id; the result is the next recorded started intent, or null if the click started nothing.
     */
    static Intent tap(Activity screen, int position) {
        GridView grid = screen.findViewById(R.id.gridView);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * An intent with no explicit component fails here with a NullPointerException rather than an
     * assertion message.
     */
    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void hollywoodFillsRetriesOpensInfoAndSearch() throws Exception {
        // The server starts on a system-chosen port only to obtain a URL and is stopped at once,
        // so the first load fails and the failure view appears.
        String api = TestSupport.startServer(0);
        TestSupport.stopServer();
        HollyActivity holly = start(HollyActivity.class, new Intent().putExtra("pick", 1).putExtra("api", api));
        View failed = holly.findViewById(R.id.failed);
        TestSupport.waitFor(() -> failed.getVisibility() == View.VISIBLE);
        // Restarting on the same port keeps the URL the activity already holds valid for the
        // retry.
        TestSupport.startServer(Uri.parse(api).getPort());
        holly.findViewById(R.id.retry).performClick();
        assertEquals("Iron Valley;The Glass Orbit;Quiet Hours;Last Signal;", titles(holly));
        assertEquals(View.GONE, failed.getVisibility());
        // Position 2 is the third title, Quiet Hours, so the intent's extras must describe that
        // movie.
        Intent info = tap(holly, 2);
        assertOpens(MovieInfoActivity.class, info);
        assertEquals("Quiet Hours Horror, Thriller http://127.0.0.1:8089/media/quiet-hours.m3u8",
                info.getStringExtra("title") + " " + info.getStringExtra("genre") + " " + info.getStringExtra("video2"));
        holly.findViewById(R.id.searchBtn).performClick();
        Intent search = shadowOf(holly).getNextStartedActivity();
        assertOpens(Search.class, search);
        // The "pick" value of 1 given to the Hollywood screen is expected to reach search as
        // "gen".
        assertEquals(1, search.getIntExtra("gen", 0));
    }

    @Test
    public void bollywoodShowsItsList() throws Exception {
        BollyActivity bolly = start(BollyActivity.class, new Intent().putExtra("api", TestSupport.startServer(0)));
        assertEquals("Monsoon Express;Dil Ka Dhaba;Saffron Skies;", titles(bolly));
    }

    @Test
    public void searchFetchesOrTakesTheHomeLists() throws Exception {
        String api = TestSupport.startServer(0);
        // With an "api" extra, search fetches its own list from the server.
        assertEquals("The Glass Orbit;Kitchen Kings;Pind Di Kudi;Quiet Hours;Harbour Files;",
                titles(start(Search.class, new Intent().putExtra("api", api))));
        MainActivityNew home = start(MainActivityNew.class, new Intent().putExtra("api", api));
        // Search started without "api" is expected to use what the home screen loaded, so both
        // home lists must exist before the next two starts; gen 1 and gen 2 yield different lists.
        TestSupport.waitFor(() -> home.featuredList != null && home.latestList != null);
        assertEquals("The Glass Orbit;Harbour Lights;Kitchen Kings;", titles(start(Search.class, new Intent().putExtra("gen", 1))));
        assertEquals("Last Signal;Paper Rockets;Iron Valley;", titles(start(Search.class, new Intent().putExtra("gen", 2))));
    }

    @Test
    public void searchFiltersRequestsOpensAndClears() throws Exception {
        Search search = start(Search.class, new Intent().putExtra("api", TestSupport.startServer(0)));
        titles(search);
        EditText field = search.findViewById(R.id.search);
        // "QUIET" matches "Quiet Hours", so the filter is expected to ignore case.
        field.setText("QUIET");
        assertEquals("Quiet Hours;", titles(search));
        // Position 0 refers to the filtered grid, so the intent carries the one matching movie.
        Intent info = tap(search, 0);
        assertOpens(MovieInfoActivity.class, info);
        assertEquals("Quiet Hours", info.getStringExtra("title"));
        // The first back press is expected to clear the query and show the category panel instead
        // of closing the screen.
        search.onBackPressed();
        assertEquals("", field.getText().toString());
        assertEquals(View.VISIBLE, search.findViewById(R.id.cate).getVisibility());
        assertFalse(search.isFinishing());
        // The pun category button writes "Punjabi" into the field, which then filters the grid.
        search.findViewById(R.id.pun).performClick();
        assertEquals("Punjabi", field.getText().toString());
        assertEquals("Pind Di Kudi;", titles(search));
        // A query with no match shows the request panel.
        field.setText("Zardoz");
        assertEquals(View.VISIBLE, search.findViewById(R.id.requestMovie).getVisibility());
        search.findViewById(R.id.requestMovieBtn).performClick();
        Intent request = shadowOf(search).getNextStartedActivity();
        assertOpens(Request.class, request);
        assertEquals("Zardoz\nPlease! upload this movie", request.getStringExtra("movieName"));
        // As at the earlier back press, the first press only clears the query; the second, with
        // the field empty, finishes the screen.
        search.onBackPressed();
        search.onBackPressed();
        assertTrue(search.isFinishing());
    }
}
