/*
 * Compose pieces for an account/session bar. SessionBar and SessionBackground each wrap
 * SessionBarContent in a full-width Surface and forward every callback to it unchanged.
 * SessionBackground also fixes the height and paints the surface colour. SessionHeader picks
 * between an account column (user icon, notification badge, balance and optional lock icon) and a
 * login button from the session's authentication state and the mode. ClickableContainer gives
 * callers a small rounded, rippling tap target. The top-level dimension values are shared by all
 * of these, so editing one changes every place that uses it.
 */
package app.account

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.adaptive.AnimatedNotificationBadge
import app.ui.text.nonScaled
import app.sporticon.EventIcon
import format.BalanceFormatting
import app.sporticon.SportIconFactory
import app.lifecycle.AppColors
import com.belmenix.app.R
import com.belmenix.app.entities.domain.CurrencyType
import com.belmenix.app.entities.domain.IwSession
import com.belmenix.app.entities.domain.Sport

/**
 * These values are public top-level properties, so other code in the package can depend on them;
 * shape, for example, is the clip for both ClickableContainer and the account column in
 * SessionHeader.
 */
val borderWidth = 2.dp
val padding = 16.dp
val gap = 6.dp
val smallSpacing = 4.dp
val wideSize = 64.dp
val mediumSize = 48.dp
val textSize = 24.sp
val shape = RoundedCornerShape(8.dp)

@Composable internal fun ClickableContainer(
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // remember keeps one interaction source across recompositions, so the ripple's pressed state
    // is not lost when the box redraws.
    var interactionSource = remember {
        MutableInteractionSource()
    }

    // Modifier order matters: size sets a 40dp box, padding(borderWidth) then insets it by 2dp per
    // side, so the clip and the tap area are 36dp. Clipping before clickable keeps the ripple
    // inside the rounded corners.
    Box(
        modifier =
            Modifier.size(40.dp)
                .padding(borderWidth)
                .clip(shape)
                .clickable(
                    interactionSource =
                        interactionSource,
                    indication = ripple(),
                    onClickLabel = null,
                    onClick = { onClick() }
                ),
        contentAlignment = Alignment.Center
    ) {
        // Content runs in BoxScope, so callers can use align; anything they do not place
        // themselves is centred.
        content()
    }
}

/**
 * Only adds a full-width Surface without a fixed height. Most callbacks default to null, and type
 * defaults to CurrencyType.TOTAL but also accepts null, unlike SessionBackground.
 */
@Composable fun SessionBar(
    session: IwSession,
    modifier: Modifier = Modifier,
    callbacks: SessionCallbacks? = null,
    type: CurrencyType? = CurrencyType.TOTAL,
    onLogin: (() -> Unit)? = null,
    actions: SessionActions,
    title: String = "",
    onCategoryChange: ((SportCategory) -> Unit)? = null,
    onClose: (() -> Unit)? = null,
    reloadActivity: (() -> Unit)? = null,
    onLive: (() -> Unit)? = null,
    onSportChange: ((Sport?) -> Unit)? = null,
    onDeposit: () -> Unit = {},
    onWithdraw: () -> Unit = {}
) {
    Surface(
        modifier = modifier.fillMaxWidth()
    ) {
        // Arguments are passed by name, so their order here does not have to match the parameter
        // list.
        SessionBarContent(
            type = type,
            session = session,
            title = title,
            onLogin = onLogin,
            onClose = onClose,
            reloadActivity = reloadActivity,
            onLive = onLive,
            onDeposit = onDeposit,
            onWithdraw = onWithdraw,
            onCategoryChange = onCategoryChange,
            onSportChange = onSportChange,
            actions = actions,
            callbacks = callbacks
        )
    }
}


/**
 * The two ifs below are independent. Authenticated sessions in FULL, SETTINGS or NO_MAIN_ACTIVITY
 * mode get the column, and unauthenticated ones in FULL mode get the button. Any other combination
 * renders nothing. The caller's modifier goes to whichever branch runs.
 */
@Composable fun SessionHeader(
    session: IwSession,
    modifier: Modifier = Modifier,
    mode: SessionMode,
    type: CurrencyType,
    onAccountClick: (() -> Unit)? = null,
    onLogin: (() -> Unit)? = null
) {
    // Logged-in users get the account/balance header, guests a login button in full mode.
    if (session.isAuthenticated && (mode == SessionMode.FULL || mode == SessionMode.SETTINGS || mode == SessionMode.NO_MAIN_ACTIVITY)) {
        // Taps are enabled only in FULL mode, so SETTINGS and NO_MAIN_ACTIVITY show the header but
        // ignore clicks. A null onAccountClick makes a tap a no-op.
        Column(
            modifier = modifier.fillMaxHeight()
                .clip(shape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    enabled = mode == SessionMode.FULL,
                    onClick = { onAccountClick?.invoke() }
                )
                .padding(
                    horizontal =
                        gap
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Stacks the badge over the user icon. The icon sits at TopCenter, pushed down 8dp.
            // The badge box sits at TopEnd, offset 18dp from the start and 4dp from the top, so it
            // overlaps the icon's corner.
            Box {
                // Icon size comes from the shared textSize (24sp) rather than a dp value.
                EventIcon(
                    modifier = Modifier.padding(top = 8.dp).align(Alignment.TopCenter),
                    size = textSize.nonScaled(),
                    icon = SportIconFactory.fromIconName(
                        iconName = "styles-user"
                    ),
                )

                Box(
                    modifier = Modifier.align(Alignment.TopEnd)
                        .padding(start = 18.dp)
                        .padding(top = 4.dp)
                ) {
                    // The badge is driven only by session.notificationsCount; it is not told about
                    // the mode.
                    AnimatedNotificationBadge(
                        count =
                            session.notificationsCount,
                        modifier = Modifier.size(18.dp)
                    )
                }
            }

            Row(
                verticalAlignment =
                    Alignment.CenterVertically
            ) {
                // with(BalanceFormatting) brings the formatBalanceOf extension into scope,
                // formatting the balance for the currency type the caller chose.
                Text(
                    text = with(BalanceFormatting) { session.formatBalanceOf(type) },
                    fontSize = 12.sp.nonScaled(),
                    lineHeight = 14.sp.nonScaled()
                )

                // The lock icon is shown only when the session reports a locked wallet, appended
                // after the balance text in the same row.
                if (session.hasLockedWallet()) {
                    EventIcon(
                        modifier = Modifier.padding(
                            start =
                                4.dp,
                            bottom =
                                2.dp
                        ),
                        size = 14.sp.nonScaled(),
                        icon = SportIconFactory.fromIconName(
                            iconName = "styles-locked-full"
                        ),
                    )
                }
            }
        }
    }

    // A null onLogin leaves the button visible but makes tapping it do nothing.
    if (!session.isAuthenticated && mode == SessionMode.FULL) {
        OutlinedButton(
            onClick = { onLogin?.invoke() },
            modifier = modifier.padding(
                horizontal =
                    gap
            ),
            shape = RoundedCornerShape(2.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = MaterialTheme.colorScheme.onBackground,
                disabledContentColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f)
            ),
            border = BorderStroke(1.dp, AppColors.border)
        ) {
            Text(text = stringResource(R.string.login))
        }
    }
}

/**
 * Unlike SessionBar, every parameter is required and type cannot be null, so callers must choose
 * all callbacks and the currency type explicitly.
 */
@Composable fun SessionBackground(
    session: IwSession,
    callbacks: SessionCallbacks?,
    type: CurrencyType,
    onLogin: (() -> Unit)?,
    actions: SessionActions,
    title: String,
    onCategoryChange: ((SportCategory) -> Unit)?,
    onClose: (() -> Unit)?,
    reloadActivity: (() -> Unit)?,
    onLive: (() -> Unit)?,
    onSportChange: ((Sport?) -> Unit)?,
    onDeposit: () -> Unit,
    onWithdraw: () -> Unit,
    modifier: Modifier
) {
    // Height is fixed to wideSize (64dp), and the surface colour is drawn as a plain rectangle
    // behind the content.
    Surface(
        modifier = modifier.fillMaxWidth()
            .height(wideSize)
            .background(MaterialTheme.colorScheme.surface, RectangleShape)
    ) {
        SessionBarContent(
            type = type,
            session = session,
            title = title,
            onLogin = onLogin,
            onWithdraw = onWithdraw,
            onLive = onLive,
            onDeposit = onDeposit,
            onClose = onClose,
            reloadActivity = reloadActivity,
            onSportChange = onSportChange,
            onCategoryChange = onCategoryChange,
            actions = actions,
            callbacks = callbacks
        )
    }
}
