package app.sport.ui

import app.talrefen.ManagerState
import com.belmenix.app.entities.domain.livecategories.LiveCategories

/**
 * kind 1 maps a ManagerState to its live categories. It substitutes LiveCategories.Empty for null,
 * so it never returns null. Other kinds return Unit.
 */
class PrimaryGroupAction(val kind: Int) : (Any?) -> Any? {
   override fun invoke(argument: Any?): Any {
      when (this.kind) {
         0 -> return Unit
         1 -> {
            val state: ManagerState = argument as ManagerState;
            var categories: LiveCategories? = state.liveCategories;
            if (categories == null) {
               categories = LiveCategories.Empty;
            }

            return categories;
         }
         else -> return Unit
      }
   }
}
