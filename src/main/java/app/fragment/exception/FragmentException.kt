/*
 * Unchecked base exception that keeps the related fragment, readable through fragment.
 */
package app.fragment.exception

import androidx.fragment.app.Fragment

abstract class FragmentException(val fragment: Fragment, message: String?) :
    RuntimeException(message)
