package com.altaro.myapplication;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.squareup.picasso.Picasso;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Launch as the launcher does, and bounded waits for the app's background work. */
final class Ui {
    /** Starts the activity the package manager's launch intent names, on a fresh Picasso. */
    static Activity launch() throws Exception {
        // A test's reset drops messages queued on Picasso's dispatcher thread, which strands its
        // in-flight loads; the next test gets a new singleton.
        Field f = Picasso.class.getDeclaredField("singleton");
        f.setAccessible(true);
        f.set(null, null);
        Context c = RuntimeEnvironment.getApplication();
        // Android creates the manifest's providers as the process starts; Robolectric only on first use.
        ProviderInfo[] providers = c.getPackageManager()
                .getPackageInfo(c.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo p : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class), p.authority);
        }
        android.content.Intent i = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
        return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i)
                .setup().get();
    }

    /** Waits until the grid shows the feed's cards and the spinner is gone. */
    static RecyclerView loaded(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        until(() -> rv.getChildCount() > 0 && a.findViewById(R.id.progressBarMain).getVisibility() == View.GONE);
        return rv;
    }

    /** Idles the main looper (its clock 50 ms a step, for Picasso's batches) until ok holds, 10 s at most. */
    static void until(BooleanSupplier ok) {
        for (int i = 0; !ok.getAsBoolean(); i++) {
            assertTrue("timed out", i < 400);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            LockSupport.parkNanos(25_000_000);
        }
    }

    /** Waits until every AsyncTask started so far has delivered its result. */
    static void settle() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
