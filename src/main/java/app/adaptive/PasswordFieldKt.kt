/*
 * Builds single-line Compose text fields from BasicTextField and the Material 3 decoration box,
 * with a transparent container and a bottom line drawn by hand instead of the default indicator.
 * PasswordTextField keeps a show/hide flag and hands its String input to TextFieldWithPlaceholder.
 * TextFieldWithPlaceholder adds an error state: a line in the error color and a message under the
 * field. TextFieldLayout uses the same layout over a TextFieldValue, which carries selection and
 * cursor position, but has no error or readOnly handling. In both layouts one interaction source
 * goes to BasicTextField and to the decoration box, so the label, the line color and the stroke
 * width all follow the same focus state.
 */
package app.adaptive

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.lifecycle.AppColors

/**
 * Password input that wraps TextFieldWithPlaceholder. The caller owns the text and error and gets
 * each edit through onValueChange. Only the visibility toggle is kept locally.
 */
@Composable
fun PasswordTextField(
    modifier: Modifier,
    label: String,
    password: String,
    error: String?,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    keyboardActions: KeyboardActions = KeyboardActions(),
    onValueChange: (String) -> Unit
) {
    // Starts hidden. Because this uses remember and not rememberSaveable, the flag resets to
    // hidden whenever this composable leaves the composition or the activity is recreated.
    var passwordVisible by remember { mutableStateOf(false) }

    // The caller's keyboard options are copied with the type forced to Password, so other options
    // such as imeAction survive. The Password variant makes the padding branch pick the
    // without-label padding, even though a label is passed.
    TextFieldWithPlaceholder(
        value = password,
        onValueChange = onValueChange,
        modifier = modifier,
        label = label,
        trailingIcon = {
            val icon = if (passwordVisible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility
            val description = if (passwordVisible) "Hide password" else "Show password"
            IconButton(onClick = { passwordVisible = !passwordVisible }) {
                // The icon and its description both describe the action a tap will take. While the
                // text is hidden, it shows Visibility with "Show password".
                Icon(imageVector = icon, contentDescription = description)
            }
        },
        variant = TextFieldVariant.Password,
        error = error,
        keyboardOptions = keyboardOptions.copy(keyboardType = KeyboardType.Password),
        keyboardActions = keyboardActions,
        visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation()
    )
}

/**
 * Same layout as TextFieldWithPlaceholder, but over TextFieldValue so callers can control
 * selection and composition. There is no error line or readOnly, and cursorColor has no default,
 * so it must be passed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextFieldLayout(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    textStyle: TextStyle,
    label: String,
    placeholder: String = "",
    trailingIcon: (@Composable () -> Unit)?,
    variant: TextFieldVariant.Standard = TextFieldVariant.Standard,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    enabled: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    cursorColor: Color
) {
    // Focus is collected from the interaction source shared with BasicTextField. Each gain or loss
    // of focus recomposes this function and changes the line color and width.
    val isFocused by interactionSource.collectIsFocusedAsState()

    // Disabled takes precedence over focus. A disabled field gets the dim 0.3-alpha line even if
    // it somehow still reports focus.
    val borderColor = if (!enabled) {
        MaterialTheme.colorScheme.onBackground.copy(alpha = 0.3f)
    } else if (isFocused) {
        MaterialTheme.colorScheme.onBackground
    } else {
        MaterialTheme.colorScheme.onBackground.copy(alpha = 0.3f)
    }
    // The drawBehind lambda reads this State while drawing, so a new color repaints the line with
    // the latest value instead of one captured when the lambda was made.
    val currentBorderColor by rememberUpdatedState(borderColor)

    // The containers are transparent in every state, so the hand-drawn bottom line is the only
    // visible frame. The label brightens from 0.3 to 0.6 alpha on focus, and placeholder colors
    // stay the same whether focused or not.
    val colors = TextFieldDefaults.colors(
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        cursorColor = cursorColor,
        focusedLabelColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
        unfocusedLabelColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.3f),
        focusedPlaceholderColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f),
        unfocusedPlaceholderColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f)
    )

    Column(modifier = modifier) {
        // singleLine is set both here and in the decoration box, so the field never wraps and
        // Enter goes to keyboardActions. Minimum width and height come from the Material defaults,
        // so even an empty field keeps a standard size.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(TextFieldDefaults.MinWidth, TextFieldDefaults.MinHeight),
            enabled = enabled,
            textStyle = textStyle.copy(
                color = if (!enabled) textStyle.color.copy(alpha = 0.3f) else textStyle.color
            ),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(cursorColor),
            decorationBox = { innerTextField ->
                TextFieldDefaults.DecorationBox(
                    value = value.text,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = true,
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource,
                    label = { Text(text = label, style = textStyle) },
                    placeholder = { Text(text = placeholder, style = textStyle) },
                    trailingIcon = trailingIcon,
                    colors = colors,
                    contentPadding = if (variant == TextFieldVariant.Standard) {
                        // Label padding leaves room above the text for the floating label.
                        TextFieldDefaults.contentPaddingWithLabel()
                    } else {
                        TextFieldDefaults.contentPaddingWithoutLabel()
                    },
                    container = {
                        // Bottom indicator line drawn in the current border color
                        Box(
                            Modifier
                                .fillMaxSize()
                                .drawBehind {
                                    // The width depends on focus, 2dp when focused and 1dp
                                    // otherwise, converted by density. At density 2.0 that is 4px
                                    // versus 2px. The line runs the full width along the bottom
                                    // edge at y = size.height.
                                    val strokeWidth = (if (isFocused) 2.dp else 1.dp).toPx()
                                    drawLine(
                                        currentBorderColor,
                                        Offset(0f, size.height),
                                        Offset(size.width, size.height),
                                        strokeWidth
                                    )
                                }
                        )
                    }
                )
            }
        )
        AnimatedVisibility(visible = false) { }
    }
}

/**
 * The general field used by PasswordTextField. The value is a plain String, so the cursor is
 * managed inside BasicTextField. The default text style and cursor color come from the current
 * MaterialTheme. The error string drives both the line color and the message shown under the
 * field.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextFieldWithPlaceholder(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSurface),
    placeholder: String = "",
    label: String = "",
    trailingIcon: (@Composable () -> Unit)? = null,
    variant: TextFieldVariant = TextFieldVariant.Standard,
    error: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    enabled: Boolean = true,
    readOnly: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    cursorColor: Color = MaterialTheme.colorScheme.primary
) {
    // Focus is read from the same source passed to BasicTextField and the decoration box, so all
    // three react to a single focus state.
    val isFocused by interactionSource.collectIsFocusedAsState()

    // Order of precedence is disabled, then error, then focus, then idle. An enabled, focused
    // field with error "Required" gets AppColors.error. With error "" the field falls through to
    // the focus colors, because isNullOrEmpty treats an empty string as no error.
    val borderColor = if (!enabled) {
        MaterialTheme.colorScheme.onBackground.copy(alpha = 0.3f)
    } else if (!error.isNullOrEmpty()) {
        AppColors.error
    } else if (isFocused) {
        MaterialTheme.colorScheme.onBackground
    } else {
        MaterialTheme.colorScheme.onBackground.copy(alpha = 0.3f)
    }
    // Wrapped in updated state so the drawing lambda below always sees the current error or focus
    // color when it repaints.
    val currentBorderColor by rememberUpdatedState(borderColor)

    val colors = TextFieldDefaults.colors(
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        cursorColor = cursorColor,
        focusedLabelColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
        unfocusedLabelColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.3f),
        focusedPlaceholderColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f),
        unfocusedPlaceholderColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f)
    )

    // The Column stacks the field over the error message, and the caller's modifier sizes the
    // whole stack rather than just the input.
    Column(modifier = modifier) {
        // readOnly still allows focus and selection but blocks edits. When enabled is false, the
        // text is also dimmed to 0.3 alpha.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(TextFieldDefaults.MinWidth, TextFieldDefaults.MinHeight),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle.copy(
                color = if (!enabled) textStyle.color.copy(alpha = 0.3f) else textStyle.color
            ),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(cursorColor),
            decorationBox = { innerTextField ->
                TextFieldDefaults.DecorationBox(
                    value = value,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = true,
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource,
                    label = { Text(text = label, style = textStyle) },
                    placeholder = { Text(text = placeholder, style = textStyle) },
                    trailingIcon = trailingIcon,
                    colors = colors,
                    contentPadding = if (variant == TextFieldVariant.Standard) {
                        // The Standard variant gets padding that leaves space for the floating
                        // label. Any other variant, such as Password, gets the tighter padding.
                        TextFieldDefaults.contentPaddingWithLabel()
                    } else {
                        TextFieldDefaults.contentPaddingWithoutLabel()
                    },
                    container = {
                        // Bottom indicator line drawn in the current border color
                        Box(
                            Modifier
                                .fillMaxSize()
                                .drawBehind {
                                    // Same indicator as in TextFieldLayout: 2dp when focused, 1dp
                                    // otherwise, drawn along the bottom edge in the current border
                                    // color.
                                    val strokeWidth = (if (isFocused) 2.dp else 1.dp).toPx()
                                    drawLine(
                                        currentBorderColor,
                                        Offset(0f, size.height),
                                        Offset(size.width, size.height),
                                        strokeWidth
                                    )
                                }
                        )
                    }
                )
            }
        )
        // Visibility is based on null rather than empty. An empty error string still reserves an
        // animated, blank message row while the line keeps its non-error color.
        AnimatedVisibility(visible = error != null) {
            Text(text = error.orEmpty(), color = AppColors.error)
        }
    }
}
