/*
 * Robolectric tests of the launcher screen against a stub back end: the four-card grid and its
 * texts, the column count in portrait and landscape, the fullscreen flags, and an empty grid with
 * a toast when the feed cannot be reached or parsed. One StubServer serves the whole class from
 * the default data directory; the failure test stops it and restarts it in a finally block, so
 * later tests and the AfterClass stop still find it. The private helpers read card views by
 * resource ID.
 */
package com.altaro.myapplication;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import stubs.backend.StubServer;

/** The channel grid, and the feed failures it checks. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static StubServer server;

    @BeforeClass public static void up() { server = StubServer.start(StubServer.defaultDataDir()); }
    @AfterClass public static void down() { server.stop(); }

    @Test public void gridShowsACardPerChannelInThreeColumnsFullScreen() throws Exception {
        Activity a = Ui.launch();
        RecyclerView rv = Ui.loaded(a);
        // Waits for the screen's logo and background and for the images of cards 0 and 3, so all
        // four cards are laid out before the child count is checked.
        Ui.until(() -> drawn(a) && drawn(rv.getChildAt(0)) && drawn(rv.getChildAt(3)));
        // Expected channel name and city per card, in feed order; they must match the feed in the
        // default data directory.
        String[][] cards = {{"Kuzeykent TV", "Trabzon"}, {"Güneyova TV", "Antalya"}, {"Doğuvadi TV", "Erzurum"}, {"Batıtepe TV", "Edirne"}};
        assertEquals(cards.length, rv.getChildCount());
        for (int i = 0; i < cards.length; i++) {
            assertEquals(cards[i][0], text(rv.getChildAt(i), R.id.textViewTelevizyonAd));
            assertEquals(cards[i][1], text(rv.getChildAt(i), R.id.textViewCardSehirAd));
        }
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // Masking with the three flags checks that each one is set while ignoring any other
        // visibility bits.
        int full = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        assertEquals(full, a.getWindow().getDecorView().getSystemUiVisibility() & full);
    }

    /**
     * The land qualifier loads the landscape resources; the span count is read straight after
     * setup, without waiting for the feed.
     */
    @Test @Config(qualifiers = "land") public void landscapeGridHasFiveColumns() throws Exception {
        RecyclerView rv = Ui.launch().findViewById(R.id.recyclerView);
        assertEquals(5, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
    }

    @Test public void unreachableOrMalformedFeedLeavesEmptyGridAndANotice() throws Exception {
        // With the server stopped, the first launch's fetch has nothing to reach.
        server.stop();
        try {
            assertEmptyGrid();
            // A temporary data directory holding only the grid feed's path, written with truncated
            // JSON, so the feed is reached but is not valid JSON.
            Path d = Files.createTempDirectory("feed"), f = d.resolve("api/tvs/smarttvs/index.json");
            Files.createDirectories(f.getParent());
            Files.writeString(f, "{\"channels\": [");
            StubServer bad = StubServer.start(d);
            try {
                assertEmptyGrid();
                // Shows that this launch did reach the server, so the malformed case is tested and
                // not the unreachable one again.
                assertTrue(bad.requests().contains("GET /api/tvs/smarttvs/"));
            } finally {
                bad.stop();
            }
        } finally {
            // Reassigns the shared field so the AfterClass stop acts on a running server.
            server = StubServer.start(StubServer.defaultDataDir());
        }
    }

    private static void assertEmptyGrid() throws Exception {
        Activity a = Ui.launch();
        // Waits on the AsyncTask executor instead of Ui.loaded, which would time out because no
        // cards ever appear here.
        Ui.settle();
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.recyclerView)).getChildCount());
        assertEquals(View.GONE, a.findViewById(R.id.progressBarMain).getVisibility());
        // The notice is read as the latest toast, so it must be the last one this launch shows.
        assertEquals("Kanallar yüklenemedi. Lütfen daha sonra tekrar deneyiniz.", ShadowToast.getTextOfLatestToast());
    }

    private static boolean drawn(Activity a) {
        return ((ImageView) a.findViewById(R.id.imageViewLogo)).getDrawable() != null
                && ((ImageView) a.findViewById(R.id.imageViewArkaPlan)).getDrawable() != null;
    }

    private static boolean drawn(View card) {
        return ((ImageView) card.findViewById(R.id.imageViewCard)).getDrawable() != null;
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
