package app.util

import android.graphics.Typeface
import android.view.inputmethod.ExtractedText
import androidx.lifecycle.ViewModel
import com.belmenix.app.entities.domain.Outcome
import com.belmenix.app.entities.dto.OutcomeDto
import com.belmenix.app.entities.dto.OutcomeLiveEventDto
import com.belmenix.app.ui.activities.MainActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ResourceHelpers(@JvmField val kind: Int) {
    /*
     * Firebase measurement flag reader and Compose PlatformTypefaces (measurement
     * flags and font types no served library exposes); nothing calls them.

    override fun createSource(): Any? {
        return when (kind) {
            // Only kind 7 takes this branch; every other value uses the second source.
            7 -> j6_2.b.get().b()
            else -> (y6_2.b.a.a as z6_2).a()
        }
    }

    fun createTypeface(
        familyName: String?,
        generic: TextStyleDefaults,
        weight: Int
    ): Typeface {
        // Only weight 0, DEFAULT style and a null or empty family return the shared default; an
        // empty but non-null family otherwise reaches Typeface.create by name.
        if (weight == 0 && generic == TextStyleDefaults.DEFAULT && (familyName == null || familyName.isEmpty())) {
            return Typeface.DEFAULT
        }

        val base: Typeface = if (familyName == null) {
            Typeface.DEFAULT
        } else {
            Typeface.create(familyName, Typeface.NORMAL)
        }

        // The weight comes from generic; the weight parameter only sets the italic argument, true
        // when it is 1.
        return Typeface.create(base, generic.weight, weight == 1)

    }

    override fun createNamedTypeface(
        fontFamily: GenericFamily,
        textDefaults: TextStyleDefaults,
        weight: Int
    ): Typeface {
        return createTypeface(fontFamily.name, textDefaults, weight)
    }

    override fun createDefaultTypeface(
        index: Int,
        textDefaults: TextStyleDefaults
    ) = createTypeface(null, textDefaults, index)
     */
    companion object {

        /*
         * Compose ImageBitmap creation; nothing calls it.

        fun createBitmap(
            size: Int,
            value: Int,
            config: Int
        ): WrappedBitmap {
            val colorSpace = ColorSpaces.defaultSpace
            BitmapConfig.of(config)
            val bitmap = BitmapCreator.create(size, value, config, true, colorSpace)
            return WrappedBitmap(bitmap)
        }

         */

        fun checkRadix(radix: Int) {
            // Character radix bounds are 2..36; anything outside throws IllegalArgumentException.
            require(radix in Character.MIN_RADIX..Character.MAX_RADIX) {
                "radix $radix was not in valid range ${IntRange(
                    Character.MIN_RADIX,
                    Character.MAX_RADIX
                )}"
            }
        }

        fun createViewModel(modelClass: Class<*>): ViewModel {
            val viewModel: ViewModel
            try {
                // Requires an accessible no-argument constructor. Reflection failures are wrapped
                // with the class in the message; a constructor that throws, or a class that is not
                // a ViewModel, propagates unwrapped.
                viewModel = modelClass.getDeclaredConstructor().newInstance() as ViewModel
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }

            return viewModel
        }

        // Folding through upper then lower case matches letters with asymmetric case mappings,
        // such as 'ς' and 'σ'.
        fun charsEqualIgnoreCase(a: Char, b: Char, ignoreCase: Boolean): Boolean =
            a == b || ignoreCase && a.uppercaseChar()
                .lowercaseChar() == b.uppercaseChar().lowercaseChar()


        // isWhitespace excludes the non-breaking space U+00A0 while isSpaceChar excludes tab and
        // newline, so both are checked.
        fun isWhitespaceOrSpace(targetChar: Char): Boolean =
            Character.isWhitespace(targetChar) || Character.isSpaceChar(targetChar)


        /*
         * navigation's NavArgument check (obfuscated NavArgument);
         * nothing calls it.
        fun filterEnabledKeys(
            permissions: Map<String, Any?>,
            keyFilter: (String) -> Boolean
        ): ArrayList<Any?> {
            // Keeps keys whose value has both b and c false, then applies keyFilter. Every value
            // must be a non-null b_2, otherwise the cast or the !! throws.
            return permissions.filterValues { value ->
                val permission = value as b_2?
                !permission?.b!! && !permission.c
            }.keys
                .filterTo(ArrayList()) { key -> keyFilter(key) }
        }
         */


        suspend fun requestPermission(activity: MainActivity, permission: String): DividerRenderer {
            val contract = ActivityResultContracts.RequestPermission()
            // Resumes once with the granted flag; the permission string also serves as the
            // registry key.
            val granted = withContext(activity.lifecycleScope.coroutineContext) {
                // Launches the permission request and waits for its result
                suspendCoroutine<Boolean> { continuation ->
                    var launcher: ActivityResultLauncher<String>? = null
                    val registered = activity.activityResultRegistry
                        .register(permission, contract) { result: Boolean ->
                            launcher?.unregister()
                            continuation.resume(result)
                        }
                    launcher = registered
                    registered.launch(permission)
                }
            }

            return when (granted) {
                true -> DividerRenderer.Granted
                false -> DividerRenderer.Denied
            }
        }

        // Anonymous classes have an empty simple name, so their full name is used. The identity
        // hash is zero-padded to seven hex digits, so 0x1a2b becomes "0001a2b".
        fun describeIdentity(o: Any) =
            (if (o.javaClass.isAnonymousClass) o.javaClass.name
            else o.javaClass.simpleName
                    ) + '@' + "%07x".format(System.identityHashCode(o))


        fun toLiveOutcome(dto: OutcomeLiveEventDto) = Outcome(
            dto.id,
            dto.locked,
            dto.tip,
            null,
            dto.name.let {
                // The name falls back from text to longName to shortName, then to an empty string.
                // The odd is divided by 100, so 250 becomes 2.5, while toOutcome passes its odd
                // through as given.
                it.text ?: it.longName ?: it.shortName ?: ""
            },
            dto.odd.toDouble() / 100,
            // A freshly mapped outcome has no odds movement yet.
            upOrDown = null,
        )

        fun toOutcome(dto: OutcomeDto) = Outcome(
            dto.id,
            dto.locked,
            dto.tip,
            dto.tipText,
            dto.name,
            dto.odd,
            upOrDown = null,
        )

        /*
         * Compose text-input ExtractedText conversion; nothing calls it.
        fun toExtractedText(value: EditingValue) = ExtractedText().apply {
            text = value.content.text
            startOffset = 0
            partialEndOffset = value.content.text.length
            // partialStartOffset -1 reports the whole text rather than a changed part.
            partialStartOffset = -1
            selectionStart = PackedRange.start(value.selection)
            selectionEnd = PackedRange.end(value.selection)
            // Flag 1 is ExtractedText.FLAG_SINGLE_LINE, set only when the text has no newline.
            flags = if (!value.content.text.containsChar('\n')) {
                1
            } else {
                0
            }
        }
         */

        // Indices 0..4 shift up by one; every other value, negative or 5 and above, maps to 0.
        fun remapIndex(index: Int): Int = when (index) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            else -> 0
        }
    }
}
