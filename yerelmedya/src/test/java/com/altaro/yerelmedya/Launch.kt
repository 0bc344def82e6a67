/*
 * Drives a full launch to look at the first screen rather than to assert: it waits until the
 * channel grid has rows and the cover of each row has a completed Glide request, so the saved
 * image shows loaded covers. A cover with no Glide request yet counts as not complete, through the
 * == true check. The server is stopped in finally, so a failed wait still frees its ports.
 */
package com.altaro.yerelmedya

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.Request
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.StubServer
import java.io.File

/**
 * Runs the app from its launcher against the stub back end, prints the main screen's texts
 * and saves it as target/first-screen.png. Excluded from the normal run:
 * mvn -q -o -pl yerelmedya -am test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    @Test
    fun start() {
        val server = StubServer.start(StubServer.defaultDataDir())
        try {
            Ui.network(true)
            val main = Ui.main()
            val rv = main.findViewById<RecyclerView>(R.id.fr_category_and_list_rv)
            Ui.until { rv.childCount > 0 }
            Ui.until {
                (0 until rv.childCount).all {
                    val iv = rv.getChildAt(it).findViewById<ImageView>(R.id.item_row_grid_iv)
                    (iv.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as Request?)?.isComplete == true
                }
            }
            val root = main.window.decorView
            println("Main screen of ${main.javaClass.name}:")
            Ui.texts(root).forEach(::println)
            // Falls back to the working directory when the basedir property is not set.
            val png = File(System.getProperty("basedir", "."), "target/first-screen.png")
            val b = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(b))
            // PNG is lossless, so the quality argument of 100 has no effect.
            png.outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Saved ${png.canonicalPath} (${b.width}x${b.height})")
        } finally {
            server.stop()
        }
    }
}
