package com.sybevo.shows;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: runs the app in Robolectric from its launcher against the content server
 * stub on 127.0.0.1:8089 (the config's api), follows it into the home screen and prints what the
 * home screen shows once its lists have loaded. Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        TestSupport.startServer(8089);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent home = shadowOf(splash).getNextStartedActivity();
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class, home).setup().get();
        TestSupport.waitFor(() -> main.selectedItem != null && main.adapter != null);
        System.out.println("== " + home.getComponent().getClassName() + " (api " + home.getStringExtra("api") + ")");
        print(main.getWindow().getDecorView());
        System.out.println("Featured:");
        for (MovieItem item : FeaturedLoader.movies) {
            System.out.println("  " + item.getTitle() + " (" + item.getYear() + ", " + item.getGenre() + ")");
        }
        System.out.println("Cover: " + main.selectedItem.getTitle());
        TestSupport.stopServer();
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [" + ((TextView) view).getText() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
