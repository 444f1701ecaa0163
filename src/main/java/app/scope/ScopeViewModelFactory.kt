package app.scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.util.FileTypeDetector
import app.util.ResourceHelpers
import kotlin.reflect.KClass

/**
 * A [ViewModelProvider.Factory] that creates a view model from its class alone; the creation
 * extras are not used.
 */
object ScopeViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        // Only modelClass decides what gets built; the extras are never read.
        return FileTypeDetector.createViewModel(ResourceHelpers.toJavaClass(modelClass))
    }
}
