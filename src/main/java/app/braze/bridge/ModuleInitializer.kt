/*
 * A one-argument function object that dispatches on an integer kind set at construction, casting
 * both the stored item and the call argument to the types each case expects. The default case
 * takes a Module argument and registers a singleton Context binding in it from the stored context.
 * When that context is an Application, it is additionally bound as Application.
 */
package app.braze.bridge

import android.app.Application
import android.content.Context
import androidx.compose.runtime.MutableState
import com.braze.BrazeUser
import com.braze.enums.NotificationSubscriptionType
import com.braze.models.IBrazeLocation
import com.braze.ui.UserJavascriptInterfaceBase
import context.ApplicationContextDefinition
import definitions.BeanDefinition
import definitions.Kind
import instances.SingleInstanceFactory
import model.Position
import modules.Module
import providers.ValueProvider
import reflect.KClassNames
import registry.ScopeRegistry
import app.events.ScreenEvent
import textinput.InputValue

class ModuleInitializer : (Any?) -> Any? {
    @JvmField
    val _item: Any?

    @JvmField
    val kind: Int

    /**
     * Fixes kind to 1, so invoke runs the stored lambda and ignores its argument.
     */
    constructor(action: () -> Any?) {
        this.kind = 1
        this._item = action as kotlin.jvm.internal.n_2
    }

    constructor(item: Any?, kind: Int) {
        this.kind = kind
        this._item = item
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> return com.braze.managers.k_2.a(_item as com.braze.managers.k_2, o as IBrazeLocation)
            1 -> return (_item as () -> Any?).invoke()
            2 -> return UserJavascriptInterfaceBase.s(_item as NotificationSubscriptionType, o as BrazeUser)
            3 -> {
                // Wraps the position in a PositionSelected event and passes it to the stored
                // one-argument handler, returning Unit rather than the handler's result.
                val position = o as Position
                val event = ScreenEvent.PositionSelected(position)
                (_item as (Any?) -> Any?).invoke(event)
                return Unit
            }
            4 -> {
                val inputValue = o as InputValue
                (_item as MutableState<Any?>).value = inputValue
                return Unit
            }
            else -> {
                val module = o as Module
                val context = _item as Context
                // An Application is indexed with Application as its primary type, and the same
                // SingleInstanceFactory is then also mapped under Context, so both lookups go
                // through one factory.
                if (context is Application) {
                    val definition = ApplicationContextDefinition(context)
                    val kind = Kind.Singleton
                    val primaryType = Application::class
                    val scopeQualifier = ScopeRegistry.rootScopeQualifier
                    val beanDefinition = BeanDefinition(scopeQualifier, primaryType, null, definition, kind)
                    val factory = SingleInstanceFactory(beanDefinition)
                    module.indexPrimaryType(factory)
                    val secondaryType = Context::class
                    // Context is appended to the definition's secondary types so the definition
                    // lists it alongside Application.
                    beanDefinition.secondaryTypes = beanDefinition.secondaryTypes + secondaryType
                    // Registers the Context binding under the root scope with no qualifier.
                    val key = KClassNames.fullName(secondaryType) + "::" + scopeQualifier
                    module.mappings.put(key, factory)
                } else {
                    // Any other context is wrapped in a ValueProvider and indexed with Context as
                    // its primary type, with no secondary binding or extra mapping.
                    val provider = ValueProvider(context, 3)
                    val kind = Kind.Singleton
                    val primaryType = Context::class
                    val scopeQualifier = ScopeRegistry.rootScopeQualifier
                    val beanDefinition = BeanDefinition(scopeQualifier, primaryType, null, provider, kind)
                    module.indexPrimaryType(SingleInstanceFactory(beanDefinition))
                }
                return Unit
            }
        }
    }
}
