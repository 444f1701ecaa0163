/*
 * Holds the current language selection in memory, seeded once from SettingsModel. setSelection
 * updates the in-memory copy and then writes it through to settings, while every read uses the
 * memory copy.
 */
package app.models

import com.belmenix.app.entities.domain.LanguageInfo
import app.models.interfaces.LanguageSource
import app.models.interfaces.SettingsModel

class LanguageStateHolder
internal constructor(
  private val storage: SettingsModel,
) : LanguageSource {
  private var cultureState = storage.languageSelection

  override fun setSelection(cultureState: LanguageSource.LanguageSelection): Unit =
    this.cultureState.let {
      this.cultureState = cultureState
      storage.languageSelection = cultureState
    }

  override val selection: LanguageSource.LanguageSelection
    get() = cultureState

  override fun getLanguageCode(): String =
    cultureState.languageInfo.cultureName

  // False only for a DefaultLanguageSelection; user and auto selections both count as auto-detect.
  override val isAutoDetect: Boolean
    get() = selection.let {
      when (it) {
        is LanguageSource.LanguageSelection.DefaultLanguageSelection -> false
        else -> true
      }
    }

  override val languageInfo: LanguageInfo
    get() = cultureState.languageInfo
}
