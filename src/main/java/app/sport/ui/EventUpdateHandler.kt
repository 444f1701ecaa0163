/*
 * Serves as a two-argument callback chosen by kind. Kind 0 builds a text key from the prefix held
 * in owner and an event's id. Every other kind handles an incoming event-changed message: it logs
 * the call and validates the id. It then either reports a removal or turns the nullable fields of
 * the message into a details change, handing both a handler visitor and a listener lambda to the
 * adapter held in owner.
 */
package app.sport.ui

import app.livecategory.state.Change
import app.livecategory.state.EventDetailsChange
import app.live.updates.LiveEventListener
import app.liveupdates.signalr.EventDetailsChangedLambda
import app.liveupdates.signalr.EventRemovedLambda
import app.liveupdates.signalr.VisitUpdateHandlersAdapter
import app.mapper.toEventSport
import app.mapper.EventIdMapper.validateEventId
import app.mapper.toDomainName
import app.mapper.StatusMappers
import com.belmenix.app.entities.domain.EventItemData
import com.belmenix.app.entities.domain.EventSport
import com.belmenix.app.entities.domain.Name
import com.belmenix.app.entities.domain.Status
import com.belmenix.app.entities.dto.signalrR.EventChangedDto
import java.time.Instant
import timber.log.Timber

class EventUpdateHandler(val owner: Any?, val kind: Int) : (Any?, Any?) -> Any? {
   override fun invoke(first: Any?, second: Any?): Any? {
      when (this.kind) {
         0 -> {
            val prefix: String = owner as String;
            val event: EventItemData = second as EventItemData;
            // Example: prefix "live" and event id 42 give "live 42".
            return "$prefix ${event.id}";
         }

         else -> {
            val rawEventId: Int = first as Int;
            val eventChange: EventChangedDto = second as EventChangedDto;
            val logArgs: Array<Any?> = arrayOf("updateEvent", first, second);
            // The tag is set just before the log call so that it applies to that line.
            Timber.tag("SignalR/Method/In");
            Timber.e("%s(%s, %s)", *logArgs);
            val adapter: VisitUpdateHandlersAdapter = owner as VisitUpdateHandlersAdapter;
            // Handlers are addressed by the validated id, which is converted to Int for the
            // listener lambdas.
            val eventId = validateEventId(rawEventId);
            val result: Unit;
            // Only an explicit true counts as a deletion; null or false falls through to a details
            // update.
            if (eventChange.isDeleted == true) {
               adapter.visitUpdateHandlers(eventId, { it.onRemoved2() }, EventRemovedLambda(eventId.toInt()));
               result = Unit;
            } else {
               val nameDto = eventChange.name;
               var name: Name? = null;
               if (nameDto != null) {
                  name = nameDto.toDomainName();
               }

               // Each field follows the same rule. A null in the message becomes Change.Keep,
               // leaving the current value alone, and any value becomes Change.Replace with it.
               val nameChange = if (name == null) {
                  Change.Keep
               } else {
                  Change.Replace(name)
               };

               val statusDto = eventChange.status;
               var status: Status? = null;
               if (statusDto != null) {
                  status = StatusMappers.toDomainStatus(statusDto);
               }

               val statusChange = if (status == null) {
                  Change.Keep
               } else {
                  Change.Replace(status)
               };

               val startTime: Instant? = eventChange.startTime;
               val startTimeChange = if (startTime == null) {
                  Change.Keep
               } else {
                  Change.Replace(startTime)
               };

               val streamAvailable: Boolean? = eventChange.streamAvailable;
               // A received false is still a Replace, so a stream can be switched off; only a
               // missing field is ignored.
               val streamChange = if (streamAvailable == null) {
                  Change.Keep
               } else {
                  Change.Replace(streamAvailable)
               };

               val visualizationEnabled: Boolean? = eventChange.visualizationEnabled;
               val visualizationChange = if (visualizationEnabled == null) {
                  Change.Keep
               } else {
                  Change.Replace(visualizationEnabled)
               };

               val live: Boolean? = eventChange.isLive;
               val liveChange = if (live == null) {
                  Change.Keep
               } else {
                  Change.Replace(live)
               };

               val sportDto = eventChange.sport;
               var sport: EventSport? = null;
               if (sportDto != null) {
                  sport = sportDto.toEventSport();
               }

               val sportChange = if (sport == null) {
                  Change.Keep
               } else {
                  Change.Replace(sport)
               };

               // The same change object is handed to both callback forms, so handlers and
               // listeners see identical data.
               val detailsChange: EventDetailsChange = EventDetailsChange(liveChange, nameChange, statusChange, sportChange, startTimeChange, streamChange, visualizationChange);
               adapter.visitUpdateHandlers(eventId, { it.onDetailsChanged2(detailsChange) }, EventDetailsChangedLambda(eventId.toInt(), detailsChange));
               result = Unit;
            }

            return result;
         }
      }
   }
}
