/*
 * Builds a UserAgentPublisher from all unqualified LibraryVersion components in the container plus
 * one shared VersionRegistrar, and as a transition notification reports the transition end to the
 * listener. Companion helpers create a StringBuilder seeded with text and throw
 * NullPointerException when given 0.
 */
package app.layout

import components.ComponentContainer
import components.ComponentFactory
import components.Qualified
import versions.LibraryVersion
import versions.UserAgentPublisher
import versions.VersionRegistrar

class SingletonComponentFactory : Transition.TransitionNotification, ComponentFactory<Any> {

    override fun notifyListener(listener: Transition.TransitionListener, transition: Transition, isReverse: Boolean) {
        listener.onTransitionEnd(transition)
    }

    override fun create(container: ComponentContainer): Any {
        val versions = container.setOf(Qualified.unqualified(LibraryVersion::class.java))
        var registrar = VersionRegistrar.instance
        // The instance is read again inside the lock, so two threads that both pass the first null
        // check still create only one registrar.
        if (registrar == null) {
            synchronized(VersionRegistrar::class.java) {
                registrar = VersionRegistrar.instance
                if (registrar == null) {
                    registrar = VersionRegistrar()
                    VersionRegistrar.instance = registrar
                }
            }
        }
        return UserAgentPublisher(versions, registrar)
    }

    companion object {
        @JvmStatic
        fun newBuilder(str: String?): StringBuilder {
            // A null str appends the text "null", because StringBuilder.append writes that for a
            // null string.
            return StringBuilder().append(str)
        }

        @JvmStatic
        fun checkNotNullInstance(value: Int) {
            if (value == 0) {
                val exception = NullPointerException()
                kotlin.jvm.internal.l_2.h(exception, kotlin.jvm.internal.l_2::class.java.name)
                throw exception
            }
        }
    }
}
