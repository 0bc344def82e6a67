/*
 * Starts the stub back end, launches the app's launcher activity, waits until its grid has loaded
 * and every shown ImageView has a drawable, then prints the text of each shown TextView and
 * renders the decor view into a PNG. The walk helper collects the shown views once, before the
 * wait, so the wait and the printout both use that same list and never see views added later. The
 * server is stopped in a finally block, whatever step fails.
 */
package com.altaro.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import stubs.backend.StubServer;

/**
 * Runs the app against the stub back end, prints the first screen's texts and saves it as
 * target/first-screen.png. Excluded from the normal run:
 * mvn -q -pl myapplication -am test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test public void start() throws Exception {
        StubServer server = StubServer.start(StubServer.defaultDataDir());
        try {
            Activity a = Ui.launch();
            Ui.loaded(a);
            View root = a.getWindow().getDecorView();
            List<View> shown = new ArrayList<>();
            walk(root, shown);
            // Re-checks the same collected list each step; an ImageView that never gets a drawable
            // makes Ui.until fail after its bound.
            Ui.until(() -> shown.stream().noneMatch(v -> v instanceof ImageView && ((ImageView) v).getDrawable() == null));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // Picasso's fade-in
            System.out.println("First screen of " + a.getClass().getName() + ":");
            for (View v : shown) if (v instanceof TextView) System.out.println(((TextView) v).getText());
            // When the basedir property is unset, the path is relative to the working directory.
            File png = new File(System.getProperty("basedir", "."), "target/first-screen.png");
            try (OutputStream out = new FileOutputStream(png)) {
                // The bitmap takes the decor view's laid-out size; a zero width or height makes
                // createBitmap throw, which the catch below prints instead of failing the test.
                Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(b));
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
                System.out.println("Saved " + png.getCanonicalPath() + " (" + b.getWidth() + "x" + b.getHeight() + ")");
            } catch (Throwable e) {
                // Catching Throwable also covers errors from native graphics, so a failed render
                // only prints a message.
                System.out.println("Native graphics could not draw the screen: " + e);
            }
        } finally {
            server.stop();
        }
    }

    /** Every shown view under v, depth first, in drawing order. */
    private static void walk(View v, List<View> out) {
        // A hidden view ends its branch, so none of its children are collected; a parent is added
        // before its children, which follow in child index order.
        if (!v.isShown()) return;
        out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i), out);
    }
}
