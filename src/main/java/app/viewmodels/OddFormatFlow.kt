/*
 * Maps each session emitted upstream to its odd format, one value per session, repeating a format
 * that has not changed.
 */
package app.viewmodels

import com.belmenix.app.entities.domain.IwSession
import com.belmenix.app.entities.domain.OddFormat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OddFormatFlow(private val upstream: Flow<IwSession>) : Flow<OddFormat> {
    override suspend fun collect(collector: FlowCollector<OddFormat>) {
        upstream.collect { session ->
            collector.emit(session.oddFormat)
        }
    }
}
