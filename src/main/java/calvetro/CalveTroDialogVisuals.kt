/*
 * Carries the title string resource shown by the dialog, with a default.
 */
package calvetro

import com.belmenix.app.R
import dialog.SectionRenderer

data class CalveTroDialogVisuals(
    val dialogTitleStringId: Int = R.string.uk_exclusion_me_prompt_dialog_title
) : SectionRenderer
