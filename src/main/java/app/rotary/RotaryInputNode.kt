/*
 * A node contract with a pre-pass and a main pass for rotary scroll events, each returning a
 * Boolean.
 */
package app.rotary

import node.DelegatableNode

interface RotaryInputNode : DelegatableNode {
    fun onPreRotaryScrollEvent(rotaryScrollEvent: RotaryScrollEvent): Boolean

    fun onRotaryScrollEvent(rotaryScrollEvent: RotaryScrollEvent): Boolean
}
