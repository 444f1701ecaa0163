/*
 * Fills a lazy list from screen state, acting as the content lambda for the list scope passed in
 * as the argument. Kind 0 lays out today's bets: for each league, one sticky league header
 * followed by its events, then an optional footer. Kind 1 lays out an account's transactions: for
 * each date, one sticky date header followed by its rows, then a continue button, an empty-state
 * item and a trailing preview item as the state calls for. The constructor used fixes the kind,
 * and invoke casts source and extra to that kind's types. User actions from every emitted item are
 * forwarded to next.
 */
package app.sport.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues as ScreenInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import app.di.UpcomingEventKey
import app.events.QuickbetEvent
import app.events.ScreenEvent
import app.events.ui.ShowConfiguration
import app.events.ui.eventItems
import app.footer.GreeceFooter
import t9.ContinueButtonItem
import t9.NullKeyFunction
import t9.ScreenPreviews
import t9.SummaryFooterItem
import t9.TransactionDateHeader
import t9.TransactionItemKey
import t9.TransactionRow
import app.viewmodels.AccountTransactionViewModel
import app.viewmodels.BetsViewModel
import com.belmenix.app.entities.domain.EventItemData
import com.belmenix.app.entities.domain.LeagueEvents
import com.belmenix.app.entities.domain.LeagueId
import com.belmenix.app.entities.domain.Transaction
import java.time.LocalDate
import kotlinx.collections.immutable.ImmutableList

@OptIn(ExperimentalFoundationApi::class)
class LazyListContent : (Any?) -> Any? {
   /**
    * Selects the layout branch in invoke and is set only by the constructors.
    */
   val kind: Int
   val next: (Any?) -> Any?
   val source: Any
   val extra: Any?

   constructor(source: BetsViewModel.ScreenData.Today, next: (Any?) -> Any?, extra: GreeceFooter?) {
      this.kind = 0;
      this.source = source;
      this.next = next;
      this.extra = extra;
   }

   /**
    * kind 1 constructor. extra must be the ScreenInsets, or the cast in invoke fails.
    */
   constructor(source: AccountTransactionViewModel.TransactionSummaryState,
      extra: ScreenInsets,
      next: (Any?) -> Any?
   ) {
      this.kind = 1;
      this.source = source;
      this.extra = extra;
      this.next = next;
   }

   override fun invoke(receiver: Any?): Any? {
      when (this.kind) {
         0 -> {
            val scope: LazyListScope = receiver as LazyListScope;
            val section: BetsViewModel.ScreenData.Today = source as BetsViewModel.ScreenData.Today;
            val leagueIterator = section.leagueEvents.entries.iterator();
            // Counts the leagues emitted so far, so the last one can be recognised.
            var index: Int = 0;

            while (leagueIterator.hasNext()) {
               val onEventClick: (QuickbetEvent) -> Unit = { next(it) };
               val entry = leagueIterator.next();
               val nextIndex: Int = index + 1;

               val leagueId: LeagueId = entry.key;
               val leagueEvents: BetsViewModel.Section = entry.value;
               val header = todayLeagueHeader(leagueEvents);
               // League ids come from the map's keys, so no two league headers share a key.
               scope.stickyHeader(leagueId, content = header);
               val modifier: Modifier = Modifier.fillMaxWidth(1.0F);
               val events: List<EventItemData> = leagueEvents.events;
               // Example: with 3 leagues lastIndex is 2, so only the third league, reached with
               // index 2, gets a divider after its last event.
               val lastIndex: Int = section.leagueEvents.size - 1;
               var isLast: Boolean = false;
               if (index == lastIndex) {
                  isLast = true;
               }

               val configuration: ShowConfiguration = ShowConfiguration(showSportIcon = false, showLeague = false, showDividerAtLastItem = isLast);
               // The index is advanced before the events are emitted, but isLast was already fixed
               // from the old value.
               index = nextIndex;
               scope.eventItems(
                  modifier,
                  events,
                  onEventClick,
                  isCompact = false,
                  key = UpcomingEventKey(),
                  showConfiguration = configuration,
               );
            }

            // A null footer adds no item, so the list ends with the last league's events.
            val footer: GreeceFooter? = extra as GreeceFooter?;
            if (footer != null) {
               val onFooterClick: (Any?) -> Any? = next;
               val footerContent = todayFooterItem(onFooterClick, footer);
               scope.item(content = footerContent);
            }

            return Unit;
         }

         else -> {
            val scope: LazyListScope = receiver as LazyListScope;
            val state: AccountTransactionViewModel.TransactionSummaryState = source as AccountTransactionViewModel.TransactionSummaryState;
            val transactionsByDate: Map<LocalDate, List<Transaction>>? = state.transactionsGroupedByDate;
            // Despite its name, this holds the screen insets passed to the kind 1 constructor; it
            // is handed to the header, row, button and summary items.
            val viewModel: ScreenInsets = extra as ScreenInsets;
            val onTransactionClick: (ScreenEvent) -> Unit = { next(it) };
            // A null grouping emits no date sections.
            if (transactionsByDate != null) {
               val dateIterator = transactionsByDate.entries.iterator();

               while (dateIterator.hasNext()) {
                  val entry = dateIterator.next();
                  val date: LocalDate = entry.key;
                  val dateHeader = composableLambdaInstance(
                     -517034169, true, TransactionDateHeader(viewModel, entry)
                  ) as @Composable LazyItemScope.() -> Unit;
                  scope.stickyHeader(date, content = dateHeader);
                  val transactions: List<Transaction> = entry.value;
                  val count: Int = transactions.size;
                  val transactionRow = composableLambdaInstance(
                     -632812321,
                     true,
                     TransactionRow(transactions, onTransactionClick, viewModel)
                  ) as @Composable LazyItemScope.(Int) -> Unit;
                  // The row content receives this date's whole list along with each item index.
                  scope.items(count, null, TransactionItemKey(NullKeyFunction, transactions), transactionRow);
               }
            }

            val footer: AccountTransactionViewModel.TransactionFooter? = state.footer;
            // The continue button follows all date sections and comes before the empty-state item.
            if (footer != null) {
               val continueButton = composableLambdaInstance(
                  1406866171, true, ContinueButtonItem(footer, state, onTransactionClick, viewModel)
               ) as @Composable LazyItemScope.() -> Unit;
               scope.item(content = continueButton);
            }

            val currentTransactions: Map<LocalDate, List<Transaction>>? = state.transactionsGroupedByDate;
            var isEmpty: Boolean = false;
            // Example: an empty map shows the summary item, while a null map shows neither dates
            // nor the summary.
            if (currentTransactions != null && currentTransactions.isEmpty()) {
               isEmpty = true;
            }

            if (isEmpty) {
               val emptyContent = composableLambdaInstance(-766086645, true, SummaryFooterItem(viewModel)) as @Composable LazyItemScope.() -> Unit;
               scope.item(content = emptyContent);
            }

            // This item is added in every case, so it always ends the kind 1 list.
            scope.item(content = ScreenPreviews.preview as @Composable LazyItemScope.() -> Unit);
            return Unit;
         }
      }
   }
}
