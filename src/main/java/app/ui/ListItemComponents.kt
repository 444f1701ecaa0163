/*
 * Builds the card for one ItemData: a badge with a background image, icon and name, then a title
 * row, a divider and a details row. ItemCard is the entry point and calls IconBadge, ItemTitle and
 * ItemDetails. ItemDetails passes CollapseButton and ToggleRow to FlowRowItemContent, which calls
 * them back on this object. data.selectedBackground sets the colors across the card: border width
 * and color, divider color, details background and which of two tints goes where. ItemDetails and
 * IconBadge store their measured size in remembered state, so their final layout shows only on the
 * recomposition after the first measurement.
 */
package app.ui

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.backgrounds.Backgrounds
import app.sporticon.EventIcon
import app.sporticon.SportIcon
import app.sporticon.SportIconFactory
import app.model.ItemData
import app.lifecycle.AppColors
import app.ui.toDp

object ListItemComponents {
    /**
     * Shared gap in dp: the default card border width and the divider thickness, and it is
     * subtracted from the badge's bottom padding.
     */
    val spacing = 2f

    /**
     * Clicks reach onClick only while selected is true. The clip comes before the border, so the
     * square border is cut to the 4 dp rounded corners.
     */
    @Composable
    fun ItemCard(
        data: ItemData,
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier
    ) {
        val primaryColor = MaterialTheme.colorScheme.primary
        val backgroundColor = if (data.selectedBackground) primaryColor else AppColors.surface
        // With selectedBackground the border is 4 dp in the primary color; otherwise it is
        // spacing, 2 dp, in the surface color.
        val borderWidth = if (data.selectedBackground) 4.dp else spacing.dp
        Column(
            modifier = modifier
                .clip(RoundedCornerShape(4.dp))
                .clickable(enabled = selected) { onClick() }
                .border(borderWidth, backgroundColor, RectangleShape)
        ) {
            IconBadge(
                iconRes = data.iconId,
                backgroundId = data.backgroundId,
                text = data.name,
                modifier = Modifier.fillMaxWidth()
            )
            ItemTitle(
                title = data.title,
                modifier = Modifier
                    .background(AppColors.headerBackground, RectangleShape)
                    .fillMaxWidth()
            )
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = spacing.dp,
                color = backgroundColor
            )
            // iconTint fills the collapse button and tints ToggleRow's chevron, and textTint
            // colors the button's text and chevron. On the primary details background iconTint is
            // contrast; otherwise it is primary.
            val (iconTint, textTint) = if (data.selectedBackground) {
                AppColors.contrast to primaryColor
            } else {
                primaryColor to AppColors.contrast
            }
            ItemDetails(
                left = data.details,
                right = data.detailsTrailing,
                iconTint = iconTint,
                textTint = textTint,
                modifier = Modifier
                    .background(
                        if (data.selectedBackground) primaryColor else AppColors.neutral,
                        RectangleShape
                    )
                    .fillMaxWidth()
            )
        }
    }

    @Composable
    fun ItemTitle(
        title: String,
        modifier: Modifier
    ) {
        // The title row is at least 96 dp tall, and the dot and the text are centered vertically.
        Row(
            modifier = modifier
                .heightIn(min = 96.dp)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val primaryColor = MaterialTheme.colorScheme.primary
            // A 12 sp dot with a 3 sp primary ring and a neutral fill; both sizes are converted
            // with toDp.
            Box(
                modifier = Modifier
                    .border(3.sp.toDp(), primaryColor, CircleShape)
                    .clip(CircleShape)
                    .background(AppColors.neutral, RectangleShape)
                    .size(12.sp.toDp())
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = title, fontSize = 14.sp, fontWeight = FontWeight.ExtraBold)
        }
    }

    /**
     * left is drawn struck through in muted text and right in titleMedium, both inside ToggleRow,
     * which follows the CollapseButton.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun ItemDetails(
        left: String,
        right: String,
        iconTint: Color,
        textTint: Color,
        modifier: Modifier
    ) {
        // Both parts take the height of the taller one once it is known.
        var leadingHeight by remember { mutableIntStateOf(0) }
        var trailingHeight by remember { mutableIntStateOf(0) }
        val density = LocalDensity.current
        // Each callback stores the larger of its own height and the other part's last value. If
        // trailing has reported 60 px and leading then reports 40 px, leadingHeight becomes 60.
        val leadingModifier = Modifier
            .onSizeChanged { leadingHeight = maxOf(it.height, trailingHeight) }
            .let { if (leadingHeight != 0) it.height(with(density) { leadingHeight.toDp() }) else it }
        // Zero means the part is not measured yet, so its height is left free. A nonzero value is
        // converted from pixels to dp using density.
        val trailingModifier = Modifier
            .onSizeChanged { trailingHeight = maxOf(it.height, leadingHeight) }
            .let { if (trailingHeight != 0) it.height(with(density) { trailingHeight.toDp() }) else it }
        // SpaceBetween pushes the two parts to the ends of the row when they fit on one line;
        // FlowRow moves the second part to a new line when they do not.
        FlowRow(
            modifier = modifier.padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Content is a member extension on FlowRowScope, so it needs both the
            // FlowRowItemContent instance from with and the scope of this lambda. A new instance
            // is built on each recomposition.
            with(FlowRowItemContent(iconTint, textTint, leadingModifier, left, right, trailingModifier)) {
                Content()
            }
        }
    }

    /**
     * expanded fills the 6 dp rounded background, and onToggle colors both the text and the
     * chevron; nothing here handles clicks.
     */
    @Composable
    fun CollapseButton(
        expanded: Color,
        onToggle: Color,
        modifier: Modifier
    ) {
        Row(
            modifier = modifier
                .background(expanded, RoundedCornerShape(6.dp))
                .padding(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Below API level 35 the label is italic; from 35 on, fontStyle is null and the
            // titleSmall style decides.
            Text(
                text = stringResource(2131886232),
                color = onToggle,
                fontStyle = if (Build.VERSION.SDK_INT < 35) FontStyle.Italic else null,
                style = MaterialTheme.typography.titleSmall
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The chevron is rotated a quarter turn clockwise.
            EventIcon(
                modifier = Modifier.rotate(90f),
                size = 14.sp,
                icon = SportIconFactory.fromIconName("styles-chevron-double-up"),
                tint = onToggle
            )
        }
    }

    /**
     * expandLabel is drawn struck through in muted 15 sp text, then the rotated chevron tinted
     * with expanded, then collapseLabel in titleMedium, with 8 dp gaps between them.
     */
    @Composable
    fun ToggleRow(
        expandLabel: String,
        collapseLabel: String,
        expanded: Color,
        modifier: Modifier
    ) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = expandLabel,
                color = AppColors.mutedText,
                fontSize = 15.sp,
                style = LocalTextStyle.current.copy(textDecoration = TextDecoration.LineThrough)
            )
            Spacer(modifier = Modifier.width(8.dp))
            EventIcon(
                modifier = Modifier.rotate(90f),
                size = 14.sp,
                icon = SportIconFactory.fromIconName("styles-chevron-double-up"),
                tint = expanded
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = collapseLabel, style = MaterialTheme.typography.titleMedium)
        }
    }

    @Composable
    fun IconBadge(
        iconRes: Int,
        backgroundId: String,
        text: String,
        modifier: Modifier
    ) {
        // The background image is sized to the measured size of the box.
        var boxSize by remember { mutableStateOf(DpSize.Zero) }
        val density = LocalDensity.current
        Box(
            modifier = modifier.onSizeChanged {
                boxSize = with(density) { DpSize(it.width.toDp(), it.height.toDp()) }
            }
        ) {
            // boxSize is zero on the first pass, so the image has no size until the Box reports
            // its size and triggers a recomposition. Crop then scales the image to cover that size
            // and cuts off the overflow.
            Image(
                painter = painterResource(Backgrounds.resourceFor(backgroundId)),
                contentDescription = null,
                modifier = Modifier.size(boxSize.width, boxSize.height),
                contentScale = ContentScale.Crop
            )
            // The bottom padding is 12 - spacing = 10 dp, so the badge content sits 2 dp closer to
            // the bottom edge than to the top.
            Row(
                modifier = Modifier.padding(
                    start = 12.dp,
                    top = 12.dp,
                    end = 12.dp,
                    bottom = (12 - spacing).dp
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                EventIcon(
                    size = 15.sp,
                    icon = SportIcon.ResourceIcon(iconRes),
                    tint = AppColors.neutral
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The name stays on one line and ends in an ellipsis when it is too long.
                Text(
                    text = text,
                    color = AppColors.neutral,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleSmall
                )
            }
        }
    }
}
