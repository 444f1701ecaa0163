/*
 * Composes the settings screen. SettingsScreen remembers a side-effect block and a screen action,
 * then hands BaseScreen content built from SettingsScreenBody, which calls SettingsScreenContent.
 * That function keeps a bonus-sheet flag, lays out SettingsNoticeSection and, while the flag is
 * true, the bonus sheet in the same box. SettingsItem picks one composable for each
 * SettingsItemData subtype and sizes it through settingsItemModifier. Each composable here opens a
 * restart group, folds parameter comparisons into a dirty mask, skips when that mask and the
 * composer allow it, and registers a recompose object holding its arguments.
 */
package compose.lambda

import B.J0_2
import B.K0_2
import B.O0_2
import Q.A5_2
import Q.a3_2
import Q.c4
import T.C_2
import T.P_2
import T.m1_2
import T.n1_2
import androidx.compose.material3.MinimumInteractiveModifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.adaptive.BaseScreen
import app.callbacks.ActionCallback
import app.lifecycle.AppColors
import app.events.ScreenEvent
import app.main.nav.LoginResultLazyListBuilder
import app.navigation.NavigationEvent
import app.sport.ui.EventActionLambda
import app.state.StateLambdas
import app.ui.account.AccountInfoSection
import app.ui.account.BonusInfoCard
import app.ui.account.BonusInfoSheet
import app.ui.account.ClubPointsItem
import app.ui.account.CoolingOffItem
import app.ui.account.LogoutItem
import app.ui.account.MessagesItem
import app.ui.account.SectionHeader
import app.ui.account.SettingItemRow
import app.ui.account.VerificationSettingsItem
import app.ui.account.VerificationWarningContent
import app.ui.account.WalletsSection
import app.ui.util.CombinedPadding
import app.ui.util.addPadding
import app.ui.util.stringRes
import app.viewmodels.SettingsViewModel
import com.belmenix.app.entities.domain.SettingsItemData
import compose.AppDimens
import compose.LocalAppDimens
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import m0.Y_2

/**
 * Each subtype branch runs in its own replace group with a distinct key, so a row whose subtype
 * changes gets its content replaced rather than patched.
 */
fun SettingsItem(
    data: SettingsItemData,
    currency: String,
    onclick: () -> Unit,
    onAction: (ScreenEvent) -> Unit,
    modifier: Modifier,
    parentComposer: Composer,
    changed: Int
) {
    val composer = parentComposer.startRestartGroup(-803317681)
    // Here each comparison is ORed in whatever changed already holds: 4, 32, 256 or 2048 when
    // data, currency, onclick or onAction differ, and 2, 16, 128 or 1024 when they are equal.
    val dirty = changed or
        (if (composer.changedInstance(data)) 4 else 2) or
        (if (composer.changed(currency)) 32 else 16) or
        (if (composer.changedInstance(onclick)) 256 else 128) or
        (if (composer.changedInstance(onAction)) 2048 else 1024)
    // Skipping needs bit 0 clear and bits 1, 4, 7, 10 and 13 set. From SettingsItemRow, changed is
    // 24576; if all four comparisons are equal, dirty is 24576 + 2 + 16 + 128 + 1024 = 25746, and
    // 25746 and 0x2493 gives 9362, so the row is skipped.
    if ((dirty and 0x2493) == 9362 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val dimensLocal = LocalAppDimens
        // Height and horizontal padding both come from LocalAppDimens; addPadding joins the
        // padding with a value derived from insetsHolder.
        val itemHeight = (composer.consume(dimensLocal) as AppDimens).itemHeight
        val insetsCache = J0_2.v
        val insetsHolder = J0_2.a_2.c(composer)
        val padding = addPadding(
            K0_2.d(B.k0_2(insetsHolder.k, O0_2.e), composer),
            (composer.consume(dimensLocal) as AppDimens).horizontalPadding
        )
        when (data) {
            is SettingsItemData.UserInfo -> {
                composer.startReplaceGroup(-78259623)
                val itemModifier = settingsItemModifier(modifier, itemHeight, padding, false)
                AccountInfoSection(
                    data.userName,
                    data.registrationDate,
                    data.customerId,
                    data.isVerified,
                    itemModifier,
                    composer,
                    0
                )
                composer.endReplaceGroup()
            }
            is SettingsItemData.VerificationWarning -> {
                composer.startReplaceGroup(-77862513)
                // This modifier has no click handler; data.onClickListener goes to
                // VerificationWarningContent, the only child composed between startReusableNode
                // and endNode.
                val itemModifier = settingsItemModifier(modifier, itemHeight, padding, false)
                // Box holding the warning
                val measurePolicy = B.g_2.e(f0.b_2.a_2.a, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = androidx.compose.ui.c_2.c(composer, itemModifier)
                val factory = E0.g_2.a_2.b_4
                composer.startReusableNode()
                // The first composition creates a node from factory, and later passes reuse it;
                // endNode must close it in either case.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                n1_2.a(composer, measurePolicy, E0.g_2.a_2.f)
                n1_2.a(composer, localMap, E0.g_2.a_2.e_4)
                val setKeyHash = E0.g_2.a_2.g
                // The key hash is written again only on insert, or when the remembered value no
                // longer equals compoundKeyHash.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    Sa.f_2.d(keyHash, composer, keyHash, setKeyHash)
                }
                n1_2.a(composer, materialized, E0.g_2.a_2.d_4)
                VerificationWarningContent(
                    data.priority,
                    data.remainingDays,
                    data.onClickListener,
                    null,
                    composer,
                    0
                )
                composer.endNode()
                composer.endReplaceGroup()
            }
            is SettingsItemData.Bonus -> {
                composer.startReplaceGroup(-77426188)
                val onClickListener = data.onClickListener
                // The click modifier is added only when onClickListener is non-null, but the row
                // still counts as interactive and gets the minimum interactive modifier either
                // way.
                val itemModifier = settingsItemModifier(
                    if (onClickListener != null) {
                        androidx.compose.foundation.b_2.c(7, modifier, null, onClickListener, false)
                    } else {
                        modifier
                    },
                    itemHeight,
                    padding,
                    true
                )
                // dirty shr 3 and 0xe moves currency's bits 4 to 6 into slot 0, and dirty shl 9
                // and 0x70000 moves onclick's bits 7 to 9 up to bits 16 to 18. These are the slots
                // of BonusInfoCard's first and sixth arguments.
                BonusInfoCard(
                    currency,
                    data.remainingBonusAmount,
                    data.stepCount,
                    data.progress,
                    data.nextStepText,
                    onclick,
                    itemModifier,
                    composer,
                    (dirty shr 3 and 0xe) or (dirty shl 9 and 0x70000)
                )
                composer.endReplaceGroup()
            }
            is SettingsItemData.WalletsOverview -> {
                composer.startReplaceGroup(-76600224)
                val itemModifier = settingsItemModifier(modifier, itemHeight, padding, false)
                // currency is WalletsSection's first argument, so the same shr 3 shift passes its
                // comparison on; the other arguments get no slot bits.
                WalletsSection(currency, data.wallets, data.onClickListener, itemModifier, composer, dirty shr 3 and 0xe)
                composer.endReplaceGroup()
            }
            is SettingsItemData.Header -> {
                composer.startReplaceGroup(-76257581)
                // The header gets its background before sizing and is not treated as interactive.
                val itemModifier = settingsItemModifier(
                    androidx.compose.foundation.a_2.b(modifier, AppColors.headerBackground, Y_2.a),
                    itemHeight,
                    padding,
                    false
                )
                SectionHeader(stringRes(data.titleResId, composer), itemModifier, composer, 0)
                composer.endReplaceGroup()
            }
            is SettingsItemData.Generic -> {
                composer.startReplaceGroup(-75960849)
                // Generic, Verification, Club, Messages and Logout all get the same clickable
                // wrapper around data.onClickListener and interactive sizing.
                val itemModifier = settingsItemModifier(
                    androidx.compose.foundation.b_2.c(7, modifier, null, data.onClickListener, false),
                    itemHeight,
                    padding,
                    true
                )
                SettingItemRow(data.iconName, stringRes(data.titleResId, composer), itemModifier, null, composer, 0, 8)
                composer.endReplaceGroup()
            }
            is SettingsItemData.Verification -> {
                composer.startReplaceGroup(-75595607)
                val itemModifier = settingsItemModifier(
                    androidx.compose.foundation.b_2.c(7, modifier, null, data.onClickListener, false),
                    itemHeight,
                    padding,
                    true
                )
                VerificationSettingsItem(data.isVerified, itemModifier, composer, 0)
                composer.endReplaceGroup()
            }
            is SettingsItemData.Club -> {
                composer.startReplaceGroup(-75294256)
                val itemModifier = settingsItemModifier(
                    androidx.compose.foundation.b_2.c(7, modifier, null, data.onClickListener, false),
                    itemHeight,
                    padding,
                    true
                )
                ClubPointsItem(data.club.points, itemModifier, composer, 0)
                composer.endReplaceGroup()
            }
            is SettingsItemData.Messages -> {
                composer.startReplaceGroup(-74995044)
                val itemModifier = settingsItemModifier(
                    androidx.compose.foundation.b_2.c(7, modifier, null, data.onClickListener, false),
                    itemHeight,
                    padding,
                    true
                )
                MessagesItem(data.unreadMessageCount, 0, composer, itemModifier)
                composer.endReplaceGroup()
            }
            is SettingsItemData.CoolingOff -> {
                composer.startReplaceGroup(-74676209)
                composer.startReplaceGroup(5004770)
                // The ActionCallback wrapping onAction is rebuilt only on first composition or
                // when onAction's slot reads 2048, as it does when changedInstance(onAction) was
                // true; otherwise the clickable gets the same remembered instance.
                val actionChanged = (dirty and 0x1c00) == 2048
                var remembered = composer.rememberedValue()
                if (actionChanged || remembered == Composer.Empty) {
                    remembered = ActionCallback(1, onAction)
                    composer.updateRememberedValue(remembered)
                }
                val onCoolingOffClick = remembered as () -> Unit
                composer.endReplaceGroup()
                CoolingOffItem(
                    settingsItemModifier(
                        androidx.compose.foundation.b_2.c(7, modifier, null, onCoolingOffClick, false),
                        itemHeight,
                        padding,
                        true
                    ),
                    composer,
                    0
                )
                composer.endReplaceGroup()
            }
            is SettingsItemData.Logout -> {
                composer.startReplaceGroup(-74410663)
                LogoutItem(
                    settingsItemModifier(
                        androidx.compose.foundation.b_2.c(7, modifier, null, data.onClickListener, false),
                        itemHeight,
                        padding,
                        true
                    ),
                    composer,
                    0
                )
                composer.endReplaceGroup()
            }
            else -> {
                composer.startReplaceGroup(1105856241)
                composer.endReplaceGroup()
                throw NoWhenBranchMatchedException()
            }
        }
    }
    // endRestartGroup returns null when nothing read here can invalidate the group. Otherwise
    // SettingsItemRecompose receives the original arguments and changed, not dirty.
    composer.endRestartGroup()?.updateScope(
        SettingsItemRecompose(data, currency, onclick, onAction, modifier, changed)
    )
}

/**
 * Appends MinimumInteractiveModifier.b to interactive rows, then passes the chain through the
 * height call with itemHeight and the padding call, in that order.
 */
fun settingsItemModifier(
    modifier: Modifier,
    itemHeight: Float,
    padding: CombinedPadding,
    interactive: Boolean
): Modifier {
    var result = modifier
    if (interactive) {
        val minimumSizeLocal = a3_2.a_5
        result = result.then(MinimumInteractiveModifier.b)
    }
    return androidx.compose.foundation.layout.e_2.d(
        androidx.compose.foundation.layout.f_2.b(result, 0.0f, itemHeight, 1),
        padding
    )
}

fun SettingsNoticeSection(
    items: ImmutableList<SettingsItemData>,
    currency: String,
    onclick: () -> Unit,
    onAction: (ScreenEvent) -> Unit,
    modifier: Modifier,
    parentComposer: Composer,
    changed: Int
) {
    val composer = parentComposer.startRestartGroup(397132210)
    // Each comparison runs only when the caller left that slot at zero. SettingsScreenContent
    // passes 0x180 for onclick and 0x6000 for modifier, so those two are never compared when it is
    // the caller.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(items)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(currency)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onclick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onAction)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 16384 else 8192)
    }
    // From SettingsScreenContent with nothing changed, changed arrives as 0x6592. Every slot is
    // already marked, so no comparison runs, and 0x6592 and 0x2493 gives 9362, so the list is
    // skipped.
    if ((dirty and 0x2493) == 9362 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceGroup(-1224400529)
        // The list builder is rebuilt when items differ by instance, or when the currency, onclick
        // or onAction slots read changed. modifier is not a key; it is passed on directly.
        val invalid = composer.changedInstance(items) or
            ((dirty and 0x70) == 32) or
            ((dirty and 0x380) == 256) or
            ((dirty and 0x1c00) == 2048)
        var remembered = composer.rememberedValue()
        if (invalid || remembered == Composer.Empty) {
            val listBuilder = LoginResultLazyListBuilder(items, currency, onclick, onAction, 1)
            composer.updateRememberedValue(listBuilder)
            remembered = listBuilder
        }
        val listContent = remembered as (Any?) -> Unit
        composer.endReplaceGroup()
        // dirty shr 12 and 0xe moves modifier's bits 13 to 15 into the first slot, matching
        // modifier as the first argument.
        C.d_2.a(modifier, null, null, null, null, null, false, listContent, composer, dirty shr 12 and 0xe, 254)
    }
    composer.endRestartGroup()?.updateScope(
        SettingsNoticeSectionRecompose(items, currency, onclick, onAction, modifier, changed)
    )
}

fun SettingsScreen(
    state: SettingsViewModel.SettingsScreenState,
    modifier: Modifier,
    onEvent: (NavigationEvent) -> Unit,
    onAction: (ScreenEvent) -> Unit,
    parentComposer: Composer,
    changed: Int
) {
    val composer = parentComposer.startRestartGroup(-218846428)
    // modifier is never compared here; its bits come only from changed. If the caller passes 16
    // and the other three are equal, dirty is 2 + 16 + 128 + 1024 = 1170, which meets the skip
    // test.
    val dirty = (if (composer.changedInstance(state)) 4 else 2) or
        changed or
        (if (composer.changedInstance(onEvent)) 256 else 128) or
        (if (composer.changedInstance(onAction)) 2048 else 1024)
    if ((dirty and 0x493) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val empty = Composer.Empty
        composer.startReplaceGroup(-1633490746)
        val stateChanged = composer.changedInstance(state)
        // The effect block is rebuilt when onEvent's slot reads 256 or when state differs by
        // instance.
        val invalid = ((dirty and 0x380) == 256) or stateChanged
        var remembered = composer.rememberedValue()
        if (invalid || remembered == empty) {
            remembered = SettingsStateEffect(state, onEvent)
            composer.updateRememberedValue(remembered)
        }
        val stateEffect = remembered as suspend CoroutineScope.() -> Unit
        composer.endReplaceGroup()
        // Forward the state's pending event whenever it changes
        P_2.d(composer, state.event, stateEffect)
        composer.startReplaceGroup(5004770)
        val actionChanged = (dirty and 0x1c00) == 2048
        var rememberedAction = composer.rememberedValue()
        if (actionChanged || rememberedAction == empty) {
            // The EventActionLambda wrapping onAction is kept across recompositions and replaced
            // only when onAction's slot reads 2048.
            rememberedAction = EventActionLambda(2, onAction)
            composer.updateRememberedValue(rememberedAction)
        }
        val screenAction = rememberedAction as (Any?) -> Unit
        composer.endReplaceGroup()
        val content = b0.b_2.b(1134711081, SettingsScreenBody(state, onAction), composer)
        BaseScreen(screenAction, modifier, null, state.baseState, content, composer, 24624, 4)
    }
    composer.endRestartGroup()?.updateScope(
        SettingsScreenRecompose(state, modifier, onEvent, onAction, changed)
    )
}

/**
 * showBonusInfo is remembered in this function's group, so it survives recomposition but is lost
 * when the group leaves composition.
 */
fun SettingsScreenContent(
    items: ImmutableList<SettingsItemData>,
    currency: String,
    onAction: (ScreenEvent) -> Unit,
    modifier: Modifier,
    parentComposer: Composer,
    changed: Int
) {
    val composer = parentComposer.startRestartGroup(-1080991925)
    val dirty = changed or
        (if (composer.changedInstance(items)) 4 else 2) or
        (if (composer.changed(currency)) 32 else 16) or
        (if (composer.changedInstance(onAction)) 256 else 128)
    // SettingsScreenBody passes 3072 for the uncompared modifier; with the other three equal,
    // dirty is 3218, and 3218 and 0x493 gives 1170, so the function skips.
    if ((dirty and 0x493) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // Box holding the list and the bonus info sheet
        val measurePolicy = B.g_2.e(f0.b_2.a_2.a, false)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = androidx.compose.ui.c_2.c(composer, modifier)
        val factory = E0.g_2.a_2.b_4
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        n1_2.a(composer, measurePolicy, E0.g_2.a_2.f)
        n1_2.a(composer, localMap, E0.g_2.a_2.e_4)
        val setKeyHash = E0.g_2.a_2.g
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            Sa.f_2.d(keyHash, composer, keyHash, setKeyHash)
        }
        n1_2.a(composer, materialized, E0.g_2.a_2.d_4)
        composer.startReplaceGroup(1849434622)
        var remembered = composer.rememberedValue()
        val empty = Composer.Empty
        // It has no keys, so it is created once with false and then read back on every pass.
        if (remembered == empty) {
            remembered = B0.a_2.h(false, m1_2.a)
            composer.updateRememberedValue(remembered)
        }
        val showBonusInfo = remembered as MutableState<Boolean>
        composer.endReplaceGroup()
        val listModifier = androidx.compose.foundation.layout.f_2.c(Modifier, 1.0f)
        composer.startReplaceGroup(5004770)
        var rememberedClick = composer.rememberedValue()
        if (rememberedClick == empty) {
            // The click handler is built once and never rebuilt, because showBonusInfo is the same
            // remembered object for the life of this group.
            rememberedClick = StateLambdas(showBonusInfo, 5)
            composer.updateRememberedValue(rememberedClick)
        }
        val onBonusInfoClick = rememberedClick as () -> Unit
        composer.endReplaceGroup()
        // items and currency keep slots 0 and 1, dirty shl 3 and 0x1c00 moves onAction from slot 2
        // to slot 3, and 0x6180 marks slots 2 and 4, which hold the remembered onclick and
        // listModifier.
        SettingsNoticeSection(
            items,
            currency,
            onBonusInfoClick,
            onAction,
            listModifier,
            composer,
            (dirty and 0xe) or 0x6180 or (dirty and 0x70) or (dirty shl 3 and 0x1c00)
        )
        // The replace group encloses the conditional, so showing or hiding the sheet adds or drops
        // only this group's content.
        composer.startReplaceGroup(-892207582)
        if (showBonusInfo.value) {
            val sheetState: A5_2 = c4.f(0, 3, composer)
            val rememberedScope = composer.rememberedValue()
            val scope = ((if (rememberedScope == empty) B6.c_2.a(P_2.g(composer), composer) else rememberedScope) as C_2).a
            composer.startReplaceGroup(-1746271574)
            // The dismiss callback is rebuilt when the scope instance or the sheet state changes.
            // It shares showBonusInfo with the click handler above.
            val invalid = composer.changedInstance(scope) or composer.changed(sheetState)
            var rememberedDismiss = composer.rememberedValue()
            if (invalid || rememberedDismiss == empty) {
                rememberedDismiss = SettingsSheetActions(scope, sheetState, showBonusInfo, 0)
                composer.updateRememberedValue(rememberedDismiss)
            }
            val onDismiss = rememberedDismiss as () -> Unit
            composer.endReplaceGroup()
            BonusInfoSheet(sheetState, onDismiss, null, composer, 0)
        }
        composer.endReplaceGroup()
        composer.endNode()
    }
    composer.endRestartGroup()?.updateScope(
        SettingsScreenContentRecompose(items, currency, onAction, modifier, changed)
    )
}
