/*
 * Runs one deferred action chosen by the selector, and each branch casts the stored argument to
 * the type it expects. Selector 3 turns a list held in state into app routes. Selector 4 lists the
 * classpath roots reachable from a class loader as pairs of a file system and a path. Any selector
 * other than 0 to 4 takes the final branch.
 */
package app.braze.bridge

import android.app.Activity
import app.base.NullaryFunction
import classpath.ClassLoaderClasspath
import classpath.ZipEntryFilter
import classpath.ZipFiles
import decoders.DecoderFactories
import dialog.DialogFlow
import app.imagesource.ImageDecoder
import app.nav.AppRoute
import java.io.File
import java.net.URI
import java.util.Collections
import recenttransactions.LoadState
import state.MutableState
import streams.Path

class ResourceScanDispatch(
    private val argument: Any?,
    private val selector: Int,
) : NullaryFunction<Any?> {
    override fun invoke(): Any? {
        val argument = this.argument
        return when (this.selector) {
            0 -> com.braze.managers.m_2.b(argument as Activity)
            1 -> DecoderFactories.create(argument as ImageDecoder.Factory);
            2 -> {
                val receiver = argument as DialogFlow.ContinuationCallback
                // Tells the continuation that loading is finished and returns Unit instead of the
                // continuation's result.
                receiver.invoke(LoadState.Finished);
                Unit
            }
            3 -> {
                val receiver = argument as MutableState<*>
                val stateValue = receiver.value as List<androidx.navigation.d_2>
                // Entries that yield null are dropped before conversion, so the route list can be
                // shorter than the state's list.
                stateValue.mapNotNull({ it.b.g }).map({ AppRoute.fromRoute(it) })
            }
            4 -> {
                val receiver = argument as ClassLoaderClasspath;
                val classLoader = receiver.classLoader;
                // Asking for the empty resource name returns the root URLs; only file: URLs are
                // kept, as directories on the system file system.
                val resourcePaths =
                    Collections.list(classLoader.getResources("")).mapNotNull({ url ->
                        if (url.protocol == "file") {
                            receiver.systemFileSystem to Path.Companion.fromFile(File(url.toURI()));
                        } else {
                            null;
                        }
                    });
                val jarManifestPaths =
                    Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
                        .mapNotNull({ url ->
                            val pathText = url.toString();
                            // Only jar:file: URLs that contain a ! separator are used; the part
                            // before the ! locates the archive holding the manifest.
                            val separatorIndex = if (pathText.startsWith("jar:file:")) pathText.indexOf("!") else -1;
                            if (separatorIndex != -1) {
                                // Drop the "jar:" prefix to get the file URI of the archive.
                                val jarUri = URI.create(pathText.substring(4, separatorIndex));
                                // Each archive is opened as a zip file system while the list is
                                // built and is paired with its root path.
                                val jarFileSystem = ZipFiles.open(Path.Companion.fromFile(File(jarUri)), receiver.systemFileSystem, ZipEntryFilter());
                                jarFileSystem to ClassLoaderClasspath.ROOT;
                            } else {
                                null;
                            }
                        });
                // Directory roots come first in the result, followed by archive roots.
                resourcePaths + jarManifestPaths
            }

            else -> com.braze.events.a_2.a(argument as com.braze.triggers.actions.a_2)
        }
    }
}
