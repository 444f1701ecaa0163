/*
 * A composable lambda that draws the round close-square drawable as an image, with an empty
 * content description.
 */
package app.update

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.belmenix.app.R

object UpdateBannerComposables {
  val updateBanner: @Composable () -> Unit =
    {
      Image(
        painter = painterResource(R.drawable.ic_btn_v3_close_square_round_250),
        contentDescription = "",
      )
    }
}
