/*
 * Declares a league-category predicate and two Koin modules: one registers a single resource
 * provider tied to the Android application, and the other builds SettingsViewModel.
 */
package app.viewmodels

import app.models.AndroidResourceProvider
import com.belmenix.app.entities.domain.LeagueCategoryId
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** True unless the flag given for the league category is true. */
internal val isLeagueCategoryFlagNotSet: (LeagueCategoryId, Boolean?) -> Boolean = { _, flag -> flag != true }

internal val casinoViewModelModule =
        module {
            single { AndroidResourceProvider().apply { application = androidApplication() } }
        }

internal val settingsViewModel =
        module {
            // The sixth dependency is looked up by the "baseUrl" qualifier and the rest by type,
            // so these calls must follow the constructor's parameter order.
            viewModel { SettingsViewModel(get(), get(), get(), get(), get(), get(named("baseUrl")), get()) }
        }
