/*
 * Robolectric tests of the player screen, each reached as a user gets there: launching the grid,
 * clicking a card and building the player from the intent that click starts. They check the
 * intent's extras, the stream set on the VideoView, the placeholder until the video is prepared,
 * the logo strip and its highlighted card, previous and next with wrap-around, playback after a
 * restart, closing back to the grid and the playback error toast. ShadowVideoView exposes the
 * listeners the activity registered, so the tests call onPrepared and onError themselves. One
 * StubServer serves the class, and a test that stops it starts it again in finally.
 */
package com.altaro.myapplication;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import stubs.backend.StubServer;

/** The player a grid card opens, its menu, and the playback error it checks. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    /**
     * Stream path names in channel order, so entry i pairs with grid card i; hls builds the full
     * URL from it.
     */
    static final String[] HLS = {"kuzeykent", "guneyova", "doguvadi", "batitepe"};
    static StubServer server;

    @BeforeClass public static void up() { server = StubServer.start(StubServer.defaultDataDir()); }
    @AfterClass public static void down() { server.stop(); }

    @Test public void tappedCardPlaysItsStreamBehindThePlaceholderUntilPrepared() throws Exception {
        Intent i = tap(1);
        assertEquals(PlayerActivity.class.getName(), i.getComponent().getClassName());
        // The card index travels as the pozisyon extra; the default of -1 makes a missing extra
        // fail the check.
        assertEquals(1, i.getIntExtra("pozisyon", -1));
        assertEquals("http://media.example/images/logos/guneyova.png", i.getStringExtra("kanalLogoUrl"));
        Activity p = Robolectric.buildActivity(PlayerActivity.class, i).setup().get();
        ShadowVideoView v = video(p);
        assertEquals(hls(1), v.getVideoURIString());
        assertEquals(ShadowVideoView.START, v.getCurrentVideoState());
        View placeholder = p.findViewById(R.id.framePlaceHolder);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        // Fires the listener the activity registered, passing no MediaPlayer, as if the stream had
        // become ready.
        v.getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, placeholder.getVisibility());
    }

    @Test public void touchShowsLogoStripWithPlayingCardLitAndATappedLogoPlays() throws Exception {
        Activity p = play(1);
        assertEquals(View.VISIBLE, p.findViewById(R.id.frameMenu).getVisibility());
        RecyclerView strip = p.findViewById(R.id.recyclerViewPlayer);
        assertLit(strip, 1);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the strip must already show position 2.
        strip.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(hls(2), video(p).getVideoURIString());
        assertLit(strip, 2);
    }

    @Test public void previousAtFirstWrapsToLastAndNextAtLastWrapsToFirst() throws Exception {
        Activity p = play(0);
        // From index 0, previous wraps round to the last channel, index 3.
        p.findViewById(R.id.buttonOnceki).performClick();
        assertEquals(hls(3), video(p).getVideoURIString());
        // Next from the last channel, index 3, wraps round to index 0.
        p.findViewById(R.id.buttonSonraki).performClick();
        assertEquals(hls(0), video(p).getVideoURIString());
    }

    @Test public void previousAndNextDoNothingWhileThePlayerHasNoChannelList() throws Exception {
        Intent i = tap(1);
        PlayerActivity.televizyonlar.clear(); // a first launch: no list from an earlier one
        server.stop(); // the player's own fetch fails
        try {
            Activity p = Robolectric.buildActivity(PlayerActivity.class, i).setup().get();
            // Lets the player's failing fetch finish, so its list is still empty when the buttons
            // are clicked.
            Ui.settle();
            p.findViewById(R.id.buttonOnceki).performClick();
            p.findViewById(R.id.buttonSonraki).performClick();
            // The stream from the intent, channel 1, is unchanged after both clicks.
            assertEquals(hls(1), video(p).getVideoURIString());
        } finally {
            // Restarts the shared server so later tests and the AfterClass stop find one running.
            server = StubServer.start(StubServer.defaultDataDir());
        }
    }

    @Test public void returningToThePlayerPlaysTheStreamAgain() throws Exception {
        ActivityController<PlayerActivity> c = Robolectric.buildActivity(PlayerActivity.class, tap(2)).setup();
        ShadowVideoView v = video(c.get());
        // Pausing and stopping the activity must leave the video in the STOP state.
        c.pause().stop();
        assertEquals(ShadowVideoView.STOP, v.getCurrentVideoState());
        // Coming back through restart and resume must start playback again on the same stream,
        // channel 2.
        c.restart().resume();
        assertEquals(ShadowVideoView.START, v.getCurrentVideoState());
        assertEquals(hls(2), v.getVideoURIString());
    }

    @Test public void closeReturnsToTheGridClearingTop() throws Exception {
        Activity p = play(2);
        p.findViewById(R.id.buttonKapat).performClick();
        // getNextStartedActivity removes and returns the recorded intent, or null if the close
        // button started none.
        Intent i = shadowOf(p).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        // The bit test passes whatever other flags the intent also carries.
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test public void playbackErrorToastsAndHidesThePlaceholder() throws Exception {
        Activity p = play(0);
        // Fires the registered error listener with what 1 and extra 0; the activity must toast and
        // hide the placeholder.
        video(p).getOnErrorListener().onError(null, 1, 0);
        assertEquals("Yayına bağlanılamadı. Lütfen daha sonra tekrar deneyiniz.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, p.findViewById(R.id.framePlaceHolder).getVisibility());
    }

    /** Taps the grid card at position card; returns the intent it starts. */
    private static Intent tap(int card) throws Exception {
        Activity main = Ui.launch();
        // Ui.loaded waits until the grid has cards, so getChildAt finds a card at each of the four
        // feed positions.
        Ui.loaded(main).getChildAt(card).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the player from the grid card at card, waits for its own feed fetch, touches it for the menu. */
    private static Activity play(int card) throws Exception {
        // setup runs create, start and resume on a player built from the tapped card's intent.
        Activity p = Robolectric.buildActivity(PlayerActivity.class, tap(card)).setup().get();
        RecyclerView strip = p.findViewById(R.id.recyclerViewPlayer);
        // The strip only gets an adapter once the player's own feed fetch has answered.
        Ui.until(() -> strip.getAdapter() != null);
        // A single ACTION_DOWN at the origin, sent straight to the activity's onTouchEvent, is
        // what opens the menu checked in the tests.
        p.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        return p;
    }

    private static void assertLit(RecyclerView strip, int playing) {
        // Runs pending main-looper work so the strip lays out and binds its cards before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // At least two cards are needed so the loop sees both a lit card and an unlit one.
        assertTrue(strip.getChildCount() > 1);
        for (int c = 0; c < strip.getChildCount(); c++) {
            View card = strip.getChildAt(c);
            // cardViewPerde is GONE only on the card at the playing adapter position and VISIBLE
            // on the rest; adapter positions are compared because a child's index need not equal
            // its position.
            assertEquals(strip.getChildAdapterPosition(card) == playing ? View.GONE : View.VISIBLE,
                    card.findViewById(R.id.cardViewPerde).getVisibility());
        }
    }

    private static ShadowVideoView video(Activity p) {
        return shadowOf((VideoView) p.findViewById(R.id.videoView));
    }

    /**
     * Builds the channel's HLS playlist URL from its HLS entry; a channel outside 0 to 3 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static String hls(int channel) {
        return "https://media.example/live/" + HLS[channel] + "/index.m3u8";
    }
}
