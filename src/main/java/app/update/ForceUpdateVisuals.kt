/*
 * Section renderer data holding the app version that the forced update requires.
 */
package app.update

import com.belmenix.app.entities.domain.AppVersion
import dialog.SectionRenderer

data class ForceUpdateVisuals(
  val forcedVersion: AppVersion,
) : SectionRenderer
