package app.start

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The README's start command: the stub server, then BelmenixApp and the launcher activity as a
 * user starts them; prints each screen the app reaches and what it shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartApp {
    @Test
    fun run() {
        var screen: Activity = StubbedApp.startApp().get()
        println("stub server: ${StubbedApp.server!!.baseUrl()}")
        while (true) {
            StubbedApp.waitFor(5) { false }
            println("== ${screen.javaClass.simpleName}")
            StubbedApp.screenText(screen).forEach { println("  $it") }
            screen = StubbedApp.follow(screen)?.get() ?: break
        }
        StubbedApp.server!!.stop()
    }
}
