package app.adaptive

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lifecycle.AppColors

@Composable
fun TitleText(title: String, modifier: Modifier = Modifier) {
    // Children stack top to bottom and align to the start edge, so the 4dp divider sits directly
    // under the title text.
    Column(
        modifier = androidx.compose.foundation.layout.d_2.b(modifier),
        verticalArrangement = B.b_2.e,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            style = Q.b7_2.a_5.current.f,
        )

        // Underline below the title
        Divider(
            thickness = 4.dp,
            color = AppColors.divider,
        )
    }
}
