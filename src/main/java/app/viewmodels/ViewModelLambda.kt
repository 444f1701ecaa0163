package app.viewmodels

import com.belmenix.app.entities.domain.League

/**
 * Kind 0 tells whether a league has any events; other kinds return a fixed value for the NavHost receiver.
 */
class ViewModelLambda(val kind: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any = when (kind) {
        // A league counts as having events only when its list is non-empty.
        0 -> !(p1 as League).events.isEmpty()
        else -> {
            p1 as androidx.compose.animation.AnimatedContentTransitionScope<*>
            androidx.compose.animation.EnterTransition.None
        }
    }
}
