package app.di

import app.encryptedprefs.EncryptedSharedPreferencesManager
import app.encryptedprefs.EncryptedSharedPreferencesManagerImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The encrypted preferences that hold the user's credentials, under their own qualifier.
 */
object SecurityModules {
    val encryptedPrefsQualifier = named("encryptedPrefs")

    val module = module {
        single<EncryptedSharedPreferencesManager>(encryptedPrefsQualifier) {
            EncryptedSharedPreferencesManagerImpl(androidApplication())
        }
    }
}
