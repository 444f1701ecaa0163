/*
 * Builds the decoration around an inner text field: when invoked with the inner field, it wraps
 * the prefix, label and trailing pieces as composable lambdas and hands them to t6_2.a.b in one
 * call, along with the value, colours, interaction source, keyboard options and zero padding. The
 * prefix and label are optional, while the trailing piece is always built from the enabled flag,
 * visibility, focus transition and text colour.
 */
package app.adaptive

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import Q.n6_2
import Q.t6_2
import T.m0_2

/**
 * Context object holding all the data needed to render the custom TextField
 * decoration around the inner text field.
 */
class InputFieldContent(
    private val prefix: String?,
    private val label: String?,
    private val value: String,
    private val enabled: Boolean,
    private val colors: T0.Q_2,
    private val interactionSource: A.k_2,
    private val keyboardOptions: n6_2,
    private val textStyle: N0.H_2,
    private val cursorColor: m0_2<*>,
    private val visibility: BadgeVisibility,
    private val focusTransition: b0.a_2,
    private val textColor: m0_2<*>
) : @Composable (@Composable () -> Unit) -> Unit {

    @Composable
    override fun invoke(
        innerTextField: @Composable () -> Unit
    ) {
        // A null or empty prefix gives null here, so no prefix lambda is passed; the label below
        // follows the same rule.
        val prefixLambda: b0.a_2? = if (!prefix.isNullOrEmpty()) {
            b0.b_2.b(
                -1777891809,
                PrefixContent(
                    prefix,
                    enabled,
                    textStyle,
                ),
                currentComposer,
            )
        } else {
            null
        }
        val labelLambda: b0.a_2? = if (!label.isNullOrEmpty()) {
            b0.b_2.b(
                2085417501,
                LabelContent(
                    label,
                    cursorColor,
                ),
                currentComposer,
            )
        } else {
            null
        }
        val contentPadding = PaddingValues(0.dp)
        // Unlike the prefix and label, the trailing lambda is created on every composition
        // whatever the inputs are.
        val trailingLambda: b0.a_2 = b0.b_2.b(
            -1916104982,
            TrailingContent(
                enabled,
                visibility,
                focusTransition,
                textColor,
            ),
            currentComposer,
        )
        t6_2.a.b(
            value, innerTextField, enabled,
            colors, interactionSource,
            labelLambda, prefixLambda, trailingLambda, null,
            keyboardOptions, contentPadding, null
        )
    }
}
