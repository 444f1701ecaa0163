package app.banner

import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.belmenix.app.entities.domain.Html

/**
 * Shows [html] in a centred text view with tappable links ([TextViewFactory]); the view is built
 * once and only its text is replaced when [html] changes.
 */
@Composable
fun HtmlText(html: Html, modifier: Modifier) {
    AndroidView(
        factory = { context -> TextViewFactory(0)(context) as TextView },
        modifier = modifier,
        update = { view -> view.text = html.toSpanned() },
    )
}
