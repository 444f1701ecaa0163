package app.ui.layout

import androidx.compose.foundation.layout.BoxScope

/** The scope of a base screen's content: the box of the screen frame ([app.adaptive.ErrorButton]). */
typealias BaseScreenScope = BoxScope
