/*
 * Robolectric tests for the series grid, the series search and the episode list, reusing the
 * titles and tap helpers from MoviesTest. seriesScreen starts the server and asserts the full
 * grid, which also waits for the load to finish. extras() flattens the EpisodeActivity intent's
 * string extras in EXTRAS order, and fields() flattens a SeriesItem in the same order, so a tapped
 * item and its loaded record compare as one string. Tests index SeriesLoader.items by the same
 * positions they tap.
 */
package com.sybevo.shows;

import static com.sybevo.shows.MoviesTest.tap;
import static com.sybevo.shows.MoviesTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SeriesTest {
    /**
     * The order must match the one used by fields(), or equal data would compare unequal.
     */
    private static final String[] EXTRAS = {"title", "genre", "year", "info", "imdb", "episodes", "season", "cover"};

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    private static SeriesActivity seriesScreen() throws Exception {
        Intent intent = new Intent().putExtra("api", TestSupport.startServer(0));
        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class, intent).setup().get();
        // This assertion also waits for the load, so SeriesLoader.items is filled before callers
        // index it.
        assertEquals("Harbour Lights;The Long Field;Starlane Academy;Family Fortunes Inc;Night Shift Horror;", titles(series));
        return series;
    }

    private static String extras(Intent intent) {
        // The target is checked first; a missing extra shows up as "null" in the joined string.
        assertEquals(EpisodeActivity.class.getName(), intent.getComponent().getClassName());
        StringBuilder values = new StringBuilder();
        for (String key : EXTRAS) {
            values.append(intent.getStringExtra(key)).append(';');
        }
        return values.toString();
    }

    private static String fields(SeriesItem s) {
        return s.getTitle() + ";" + s.getGenre() + ";" + s.getYear() + ";" + s.getInfo() + ";" + s.getImdbId() + ";"
                + s.getEpisodes() + ";" + s.getSeason() + ";" + s.getCoverUrl() + ";";
    }

    @Test
    public void seriesScreenFillsOpensEpisodesAndSearch() throws Exception {
        SeriesActivity series = seriesScreen();
        // Tap position 1 and items index 1 must be the same series, so grid order is expected to
        // follow the loaded list's order.
        assertEquals(fields(SeriesLoader.items.get(1)), extras(tap(series, 1)));
        series.findViewById(R.id.searchBtn).performClick();
        assertEquals(SearchSeries.class.getName(), shadowOf(series).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void seriesSearchFiltersOpensAndClears() throws Exception {
        SeriesActivity series = seriesScreen();
        series.findViewById(R.id.searchBtn).performClick();
        Intent intent = shadowOf(series).getNextStartedActivity();
        SearchSeries search = Robolectric.buildActivity(SearchSeries.class, intent).setup().get();
        EditText field = search.findViewById(R.id.search);
        field.setText("night");
        assertEquals("Night Shift Horror;", titles(search));
        // The filtered grid has one row, so position 0 is items index 4, the last of the five
        // series.
        assertEquals(fields(SeriesLoader.items.get(4)), extras(tap(search, 0)));
        search.onBackPressed();
        assertEquals("", field.getText().toString());
        assertFalse(search.isFinishing());
        // The com category button filters the grid to its single match.
        search.findViewById(R.id.com).performClick();
        assertEquals("Family Fortunes Inc;", titles(search));
        field.setText("Zardoz");
        TextView notFound = search.findViewById(R.id.not_found);
        assertEquals(View.VISIBLE, notFound.getVisibility());
        assertEquals(search.getString(R.string.not_found_seri), notFound.getText().toString());
    }

    @Test
    public void episodesListAndPlay() throws Exception {
        Intent intent = tap(seriesScreen(), 1);
        EpisodeActivity episodes = Robolectric.buildActivity(EpisodeActivity.class, intent).setup().get();
        assertEquals("The Long Field", ((TextView) episodes.findViewById(R.id.title)).getText().toString());
        ListView list = episodes.findViewById(R.id.episodes);
        // The "episodes" extra holds comma-separated URLs, and one list row is expected for each.
        String[] urls = intent.getStringExtra("episodes").split(",");
        assertEquals(urls.length, list.getCount());
        assertEquals("Episode 2", list.getItemAtPosition(1));
        list.performItemClick(null, 1, 1);
        Intent player = shadowOf(episodes).getNextStartedActivity();
        assertEquals(ExoPlayer.class.getName(), player.getComponent().getClassName());
        // Row 1 plays the second URL; the title adds the season and the episode number, position 1
        // giving E2.
        assertEquals(urls[1] + " The Long Field S2 E2", player.getStringExtra("video2") + " " + player.getStringExtra("title"));
        assertEquals("The Long Field S2 E2", new AppInitializer(episodes).getString("title"));
    }
}
