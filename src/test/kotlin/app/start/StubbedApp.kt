package app.start

import android.app.Activity
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.test.platform.app.InstrumentationRegistry
import app.models.AppPreferences
import com.belmenix.app.ui.activities.SplashActivity
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.robolectric.android.controller.ActivityController
import com.belmenix.app.BelmenixApp
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import stubs.server.StubServer

/**
 * Starts BelmenixApp as a user does, with its custom base URL and SignalR URL settings (the
 * debug-settings values in AppPreferences) pointing at the stub server on 127.0.0.1, written just
 * before the app's own onCreate runs.
 */
@Implements(BelmenixApp::class)
class StubbedApp : ShadowApplication() {
    @RealObject
    lateinit var app: BelmenixApp

    @Implementation
    fun onCreate() {
        val stub = server ?: StubServer.start(0).also { server = it }
        started.clear()
        val prefs = AppPreferences(app.getSharedPreferences("default_preferences", Context.MODE_PRIVATE))
        prefs.setToken(stub.baseUrl())
        prefs.hasPending = true
        prefs.label = stub.baseUrl().trimEnd('/')
        prefs.setFlag(true)
        // Android's runtime logs a crash on any thread (and ends the app); here it is kept for the test.
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("FATAL EXCEPTION in ${thread.name}"); e.printStackTrace(); crash = crash ?: e
        }
        DeviceKeyStore.install()
        // A frame runs when the clock reaches it, not as soon as it is posted: an endless animation would never let the looper go idle.
        ShadowChoreographer.setPaused(true)
        // A phone starts in touch mode, where no control takes focus on its own (Robolectric starts
        // without it, as a keyboard device): a focused row would pull its list back to it.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        // Each start is a new process: no Koin yet, and the manifest's providers are created
        // before Application.onCreate, highest initOrder first.
        stopKoin()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it) }
        reflector(AppReflector::class.java, app).onCreate()
    }

    @ForType(BelmenixApp::class)
    interface AppReflector {
        @Direct
        fun onCreate()
    }

    companion object {
        /** The stub the next app start talks to; a test may start its own with other data first. */
        @JvmStatic
        var server: StubServer? = null

        /** The first exception that no thread caught. */
        @JvmStatic
        var crash: Throwable? = null

        /** Runs the main looper and background work until [done] holds or the time is up. */
        @OptIn(ExperimentalComposeUiApi::class)
        fun waitFor(seconds: Int = 20, done: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + seconds * 1000L
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                // Frames wait for the clock (see onCreate): one frame's time passes each round.
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                // Compose lays out on draw, which Robolectric doesn't do; as the Compose test rule does, lay out here.
                composeRoots().forEach { it.measureAndLayoutForTest() }
                if (done()) return true
                Thread.sleep(50)
            }
            return done()
        }

        /** The screens that [follow] and [launch] started, oldest first. */
        private val started = mutableListOf<ActivityController<out Activity>>()

        /**
         * Starts the activity that [from] started last, as the system would: a single-task screen,
         * or one started with single-top and clear-top, that is already running gets the intent
         * in onNewIntent, and the screens above it finish.
         */
        fun follow(from: Activity): ActivityController<out Activity>? {
            val app = shadowOf(from.application)
            val intent = app.nextStartedActivity ?: return null
            // A second start of the same screen in the same step lands on the one already started.
            while (app.peekNextStartedActivity()?.component == intent.component) app.nextStartedActivity
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val clearTop = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            if (from.packageManager.getActivityInfo(intent.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || intent.flags and clearTop == clearTop) {
                val running = started.indexOfLast { it.get().javaClass == cls && !it.get().isFinishing && !it.get().isDestroyed }
                if (running >= 0) {
                    started.drop(running + 1).forEach { it.get().finish() }
                    return started[running].newIntent(intent)
                }
            }
            return Robolectric.buildActivity(cls, intent).setup().also { started += it }
        }

        /**
         * Starts the stub with its data, the app config changed by [edit], then the app from its
         * launcher activity; returns the screen that the splash leads to.
         */
        fun startApp(edit: (ObjectNode) -> Unit = {}): ActivityController<out Activity> {
            val dir = Files.createTempDirectory("stub-data").toFile()
            File("stubs/server/data").copyRecursively(dir)
            val mapper = ObjectMapper()
            val config = mapper.readTree(File(dir, "config.json")) as ObjectNode
            edit(config["appConfig"] as ObjectNode)
            mapper.writeValue(File(dir, "config.json"), config)
            server = StubServer.start(0, dir.toPath())
            val splash = launch()
            var next: ActivityController<out Activity>? = null
            check(waitFor { next = follow(splash.get()); next != null }) { "the splash led nowhere" }
            // The splash finished itself; the system takes it down.
            if (splash.get().isFinishing) splash.pause().stop().destroy()
            return next!!
        }

        /** Opens the launcher activity, the splash. */
        fun launch(): ActivityController<SplashActivity> =
            Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().also { started += it }

        /** The app starts again as a new process does: Koin and the application are set up anew. */
        fun startAgain() {
            stopKoin()
            reflector(AppReflector::class.java, RuntimeEnvironment.getApplication()).onCreate()
        }

        /** The user leaves the app and comes back to [screen], which runs the start-up checks again. */
        fun leaveAndReturn(screen: ActivityController<out Activity>) {
            screen.pause().stop()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            screen.restart().resume()
        }

        /** Runs the semantics action [key] of the first node on the screen whose text or description is [label]. */
        fun <T : Function<Boolean>> act(activity: Activity, label: String, key: SemanticsPropertyKey<AccessibilityAction<T>>, run: (T) -> Boolean = { (it as () -> Boolean)() }) {
            // The action sits on the labelled node itself or on its nearest clickable parent.
            fun withAction(n: SemanticsNode?): SemanticsNode? = if (n == null || key in n.config) n else withAction(n.parent)
            fun find() = nodes(activity).filter { n ->
                n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true ||
                    n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true
            }.firstNotNullOfOrNull(::withAction)
            waitFor { find() != null }
            val target = find() ?: error("no \"$label\" to act on, on ${activity.javaClass.simpleName}: ${screenText(activity)}")
            check(run(target.config[key].action!!)) { "\"$label\" refused the action" }
            waitFor(1) { false }
        }

        fun click(activity: Activity, label: String) = act(activity, label, SemanticsActions.OnClick)

        /** Clicks the clickable node nearest to the text [label] among its siblings, such as the checkbox beside its label. */
        fun clickBeside(activity: Activity, label: String) {
            check(nearestBeside(activity, label, SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!())
            waitFor(1) { false }
        }

        /** Opens the menu of the dropdown field labelled [label]: the menu's anchor around the field (role DropdownList) takes the click. */
        fun openDropdown(activity: Activity, label: String) {
            val field = labelled(activity, label)
            val anchor = generateSequence(field) { it.parent }.first { it.config.getOrNull(SemanticsProperties.Role) == Role.DropdownList }
            check(anchor.config[SemanticsActions.OnClick].action!!())
            waitFor(1) { false }
        }

        /** The first node on the screen whose text is [label]. */
        private fun labelled(activity: Activity, label: String): SemanticsNode =
            nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }

        /** The node with [key] (a click action, a toggle state) nearest to the text [label] among its siblings. */
        private fun nearestBeside(activity: Activity, label: String, key: SemanticsPropertyKey<*>): SemanticsNode {
            val node = labelled(activity, label)
            val siblings = node.parent!!.children.map { it.id }
            return node.parent!!.children.filter { key in it.config }
                .minBy { Math.abs(siblings.indexOf(it.id) - siblings.indexOf(node.id)) }
        }

        /** The checkbox or switch nearest to the text [label] among its siblings. */
        private fun toggleBeside(activity: Activity, label: String) = nearestBeside(activity, label, SemanticsProperties.ToggleableState)

        /** Whether the checkbox nearest to the text [label] among its siblings is checked. */
        fun checkedBeside(activity: Activity, label: String): Boolean =
            toggleBeside(activity, label).config[SemanticsProperties.ToggleableState] == ToggleableState.On

        /** Switches the checkbox or switch nearest to the text [label] among its siblings. */
        fun switchBeside(activity: Activity, label: String) {
            check(toggleBeside(activity, label).config[SemanticsActions.OnClick].action!!())
            waitFor(1) { false }
        }

        /**
         * Logs in as the stub's user demo from the main screen and answers the two ticket popovers
         * that come after log-in (one to accept, one to close) before any other dialog; checks that
         * the header shows the balance [shows] (the sports wallet's, where the screen shows that
         * one). [form] sets the form's other fields before it is sent.
         */
        fun logIn(activity: Activity, shows: String = "200.00 EUR", form: (Activity) -> Unit = {}) {
            click(activity, "Log in")
            // The form puts in the stored user name once it has loaded, over what was typed before.
            for (attempt in 1..5) {
                type(activity, 0, "demo")
                type(activity, 1, "demo1234")
                if (waitFor(1) { false } || "demo" in screenText(activity)) break
            }
            form(activity)
            click(activity, "Log in")
            check(waitFor { shows in screenText(activity) }) { "not logged in: ${screenText(activity)}" }
            click(activity, "Accept")
            click(activity, "Close")
        }

        /** Scrolls the screen's lists by [by] pixels, by default to their ends: a lazy list composes only the rows in view. */
        fun scrollDown(activity: Activity, by: Float = 100_000f) {
            nodes(activity).mapNotNull { it.config.getOrNull(SemanticsActions.ScrollByOffset) }
                .forEach { scroll -> runBlocking(Frames()) { scroll(Offset(0f, by)) } }
            waitFor(1) { false }
        }

        /** A frame clock whose frames come at once, 16 ms apart, for a scroll animation run to its end. */
        private class Frames : MonotonicFrameClock {
            private var time = 0L
            override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(time.also { time += 16_000_000 })
        }

        /** Types [text] into the [field]-th text field of the screen, counted from 0. */
        fun type(activity: Activity, field: Int, text: String) {
            val node = nodes(activity).filter { SemanticsActions.SetText in it.config }[field]
            check(node.config[SemanticsActions.SetText].action!!(AnnotatedString(text)))
            waitFor(1) { false }
        }

        private fun nodes(activity: Activity): List<SemanticsNode> {
            val out = mutableListOf<SemanticsNode>()
            fun node(n: SemanticsNode) { out += n; n.children.forEach(::node) }
            roots(activity).forEach { node(it.semanticsOwner.unmergedRootSemanticsNode) }
            return out
        }

        /** The text of every Compose node on the activity's screen, in layout order. */
        fun screenText(activity: Activity): List<String> = nodes(activity).flatMap { n ->
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text) +
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().map { "[$it]" }
        }

        /** The activity's web views. */
        fun webViews(activity: Activity): List<WebView> {
            fun webViews(v: View): List<WebView> =
                if (v is WebView) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) } else emptyList()
            return webViews(activity.window.decorView)
        }

        /** The addresses that the activity's web views show. */
        fun webPages(activity: Activity): List<String?> = webViews(activity).map { shadowOf(it).lastLoadedUrl }

        /** A GET of [url] as a web view hands it to its client, for each request and each link followed. */
        fun getRequest(url: String?) = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }

        /** The Compose root views inside [windows], by default every window's. */
        private fun composeRoots(
            windows: List<View> = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews"),
        ): List<ViewRootForTest> {
            val out = mutableListOf<ViewRootForTest>()
            fun view(v: View) {
                if (v is ViewRootForTest) out += v
                if (v is ViewGroup) for (i in 0 until v.childCount) view(v.getChildAt(i))
            }
            windows.forEach(::view)
            return out
        }

        /** Every Compose root view of the activity's window and its dialogs' windows. */
        private fun roots(activity: Activity): List<ViewRootForTest> {
            fun ownedBy(c: Context?): Boolean = c === activity || (c is ContextWrapper && ownedBy(c.baseContext))
            val decor = activity.window.decorView
            val windows = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews")
            return composeRoots(listOf(decor) + windows.filter { it !== decor && ownedBy(it.context) })
        }
    }
}
