/*
 * Adds nothing to FragmentException; callers single out this case by its type.
 */
package app.fragment.exception

import androidx.fragment.app.Fragment

class FragmentStateException(fragment: Fragment, message: String?) : FragmentException(fragment, message)
