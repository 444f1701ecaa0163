package app.cyrofen.screen

import Q.b7_2
import androidx.compose.material3.Surface
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.lifecycle.AppColors
import app.util.ComposeFocusUtils
import com.belmenix.app.R
import compose.LocalAppDimens

/**
 * Composable lambdas of the live bet screen that capture nothing.
 *
 * They are created once, when the object is first accessed, and shared afterwards.
 */
object LiveBetComposables {

    /**
     * Full-width item filled with the separator colour, as high as the theme spacing.
     */
    @JvmField
    val loadingItemLambda = androidx.compose.runtime.internal.composableLambdaInstance(
        2127575967, false,
        LoadingItemLambda
    )

    /**
     * Sticky header with the title text and a divider below it.
     */
    @JvmField
    val stickyHeaderLambda = androidx.compose.runtime.internal.composableLambdaInstance(
        1570952866, false,
        StickyHeaderLambda
    )

    /**
     * Vertical space of the theme spacing.
     */
    @JvmField
    val spacerLambda = androidx.compose.runtime.internal.composableLambdaInstance(615257482, false, SpacerLambda)

    /**
     * Primary group drawn as a separator-coloured surface around [spacerLambda].
     */
    @JvmField
    val primaryGroupLambda = androidx.compose.runtime.internal.composableLambdaInstance(
        -1791183419, false,
        PrimaryGroupLambda
    )

    /**
     * Column with the title text and a divider.
     */
    @JvmField
    val headerContentLambda = androidx.compose.runtime.internal.composableLambdaInstance(
        158133171, false,
        HeaderContentLambda
    )

    /**
     * Primary group drawn as a surface around [headerContentLambda].
     */
    @JvmField
    val primaryGroupWithHeaderLambda = androidx.compose.runtime.internal.composableLambdaInstance(
        -1739167442, false,
        PrimaryGroupWithHeaderLambda
    )

    /**
     * Item that draws nothing.
     */
    @JvmField
    val emptySecondaryGroupLambda = androidx.compose.runtime.internal.composableLambdaInstance(-1405108759, false, EmptySecondaryGroupLambda)

    /**
     * Content that emits no UI; when not skipping it returns without composing anything.
     */
    object EmptySecondaryGroupLambda : Function3<Any?, Any?, Any?, Any?> {
        override fun invoke(
            a: Any?,
            b: Any?,
            c: Any?
        ): Any? = invoke(
            scope = a as LazyItemScope,
            composer = b as Composer,
            dirty = (c as Number).toInt()
        )


        private fun invoke(
            scope: LazyItemScope,
            composer: Composer,
            dirty: Int
        ) {
            // Without this call a skipping composer would not move past the group.
            if ((dirty and 17) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }

    }

    /**
     * Surface in the surface colour, whose content is the shared headerContentLambda instance.
     */
    object PrimaryGroupWithHeaderLambda : Function3<Any?, Any?, Any?, Any?> {
        override fun invoke(
            a: Any?,
            b: Any?,
            c: Any?
        ): Any? = invoke(
            scope = a as LazyItemScope,
            composer = b as Composer,
            dirty = (c as Number).toInt()
        )


        /**
         * Both variants share this body; only the colour and the content lambda differ.
         */
        private fun invoke(
            scope: LazyItemScope,
            composer: Composer,
            dirty: Int
        ) {
            if ((dirty and 17) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // headerContentLambda is read from the object here, so it must exist once this
                // runs.
                Surface(
                    Modifier.fillMaxWidth(1.0f),
                    null,
                    AppColors.surface,
                    0L,
                    0.0f,
                    0.0f,
                    LiveBetComposables.headerContentLambda,
                    composer,
                    12583302,
                    122
                )
            }
        }

    }

    /**
     * Same surface as PrimaryGroupWithHeaderLambda, but in the separator colour and wrapping
     * spacerLambda.
     */
    object PrimaryGroupLambda : Function3<Any?, Any?, Any?, Any?> {
        override fun invoke(
            a: Any?,
            b: Any?,
            c: Any?
        ): Any? = invoke(
            scope = a as LazyItemScope,
            composer = b as Composer,
            dirty = (c as Number).toInt()
        )


        private fun invoke(
            scope: LazyItemScope,
            composer: Composer,
            dirty: Int
        ) {
            if ((dirty and 17) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Surface(
                    Modifier.fillMaxWidth(1.0f),
                    null,
                    AppColors.separator,
                    0L,
                    0.0f,
                    0.0f,
                    LiveBetComposables.spacerLambda,
                    composer,
                    12583302,
                    122
                )
            }

        }

    }

    /**
     * Sticky header row: the live title on the surface colour, then a divider.
     */
    object StickyHeaderLambda : Function3<Any?, Any?, Any?, Any?> {
        override fun invoke(
            a: Any?,
            b: Any?,
            c: Any?
        ): Any? = invoke(
            scope = a as LazyItemScope,
            composer = b as Composer,
            dirty = (c as Number).toInt()
        )


        private fun invoke(
            scope: LazyItemScope,
            composer: Composer,
            dirty: Int
        ) {
            if ((dirty and 17) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The title string is looked up on every composition that is not skipped.
                val text = ComposeFocusUtils.getString(
                    R.string.live,
                    composer
                )
                // Background is applied before padding, so the padded area is filled as well.
                val modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .background(AppColors.surface, RectangleShape)
                val themeFonts = LocalAppDimens
                // Vertical padding comes from textPadding and horizontal padding from spacing,
                // both from the same dimens local.
                val verticalPadding = composer.consume(themeFonts).textPadding
                val theme = b7_2.a_5
                Text(
                    text,
                    modifier.padding(
                        horizontal = composer.consume(themeFonts).spacing,
                        vertical = verticalPadding
                    ),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    composer.consume(theme).g,
                    composer,
                    0,
                    0,
                    65532
                )
                // The divider follows the text, so it spans the full width below the padded title.
                HorizontalDivider(
                    Modifier.fillMaxWidth(1.0f),
                    1,
                    AppColors.separator,
                    composer,
                    438,
                    0
                )
            }

        }


    }

    /**
     * Content lambda without a scope; only the change mask is passed.
     */
    object HeaderContentLambda : Function2<Any?, Any?, Any?> {
        override fun invoke(
            a: Any?,
            b: Any?
        ): Any? = invoke(a as Composer, (b as Number).toInt())


        private fun invoke(
            composer: Composer,
            changedInt: Int
        ) {
            // The mask has a single input here, so mask 3 with result 2 means unchanged.
            if ((changedInt and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The bare Modifier is used for both the node and the text padding; no full-width
                // modifier is applied to the text.
                val empty = Modifier
                val measurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(
                    androidx.compose.foundation.layout.Arrangement.Top,
                    androidx.compose.ui.Alignment.Start,
                    composer,
                    0
                )
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = composer.materializeModifier(empty)
                val constructor = ComposeUiNode.Constructor
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                // The node opened here holds the text and divider and is closed by endNode below.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(
                    measurePolicy,
                    ComposeUiNode.SetMeasurePolicy
                )
                Updater<ComposeUiNode>(composer).set(
                    localMap,
                    ComposeUiNode.SetResolvedCompositionLocals
                )
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is applied to the node only when inserting or when the remembered
                // hash differs.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(
                    materializedModifier,
                    ComposeUiNode.SetModifier
                )
                val text = ComposeFocusUtils.getString(
                    R.string.live,
                    composer
                )
                val themeFonts = LocalAppDimens
                val verticalPadding = composer.consume(themeFonts).textPadding
                val theme = b7_2.a_5

                Text(
                    text,
                    empty.padding(
                        horizontal = composer.consume(themeFonts).spacing,
                        vertical = verticalPadding
                    ),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    composer.consume(theme).g,
                    composer,
                    0,
                    0,
                    65532
                )
                val modifier = Modifier.fillMaxWidth(1.0f)
                HorizontalDivider(
                    modifier,
                    1,
                    AppColors.separator,
                    composer,
                    438,
                    0
                )
                // There is no replace group around this node, so endNode alone balances
                // startReusableNode.
                composer.endNode()
            }

        }


    }


    /**
     * Placeholder item whose height follows the theme spacing.
     */
    object LoadingItemLambda : Function3<Any?, Any?, Any?, Any?> {
        override fun invoke(
            a: Any?,
            b: Any?,
            c: Any?
        ): Any? = invoke(
            scope = a as LazyItemScope,
            composer = b as Composer,
            dirty = (c as Number).toInt()
        )


        private fun invoke(
            scope: LazyItemScope,
            composer: Composer,
            dirty: Int
        ) {
            if ((dirty and 17) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Background is applied after the height, so only that strip is coloured.
                B.g_2.a(
                    Modifier
                        .fillMaxWidth(1.0f)
                        .height(composer.consume(LocalAppDimens).spacing)
                        .background(AppColors.separator, RectangleShape),
                    composer,
                    0
                )
            }

        }


    }

    /**
     * Handles the casts and the skip test inline instead of delegating to a private overload.
     */
    object SpacerLambda : Function2<Any?, Any?, Any?> {
        override fun invoke(
            a: Any?,
            b: Any?
        ): Any? {
            val composer = a as Composer
            val changedInt = (b as Number).toInt()
            // Mask 3 with result 2 means the only input is unchanged.
            if ((changedInt and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                B.l0_2.a(
                    composer,
                    Modifier.height(composer.consume(LocalAppDimens).spacing)
                )
            }
            // Unit is returned so the declared return type is met.
            return Unit
        }

    }


}
