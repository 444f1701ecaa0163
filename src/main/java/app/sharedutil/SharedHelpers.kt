/*
 * Bundles a type-coded supplier of flag values and default instances with a set of static helpers
 * that share no state except the instant-app cache. The helpers fall into groups: binary searches
 * over sorted ParagraphRange lists, byte escaping, array copy-and-shift, and descriptor work. In
 * the descriptor work, the override collectors funnel into collectMembers and OverrideResolver.
 * The substitution pair clones type parameters before rebuilding their bounds. The throw helpers
 * turn small integer codes into @NotNull-style messages, so each caller's code fixes which
 * parameter and method the message names.
 */
package app.sharedutil

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.datastore.preferences.protobuf.h_2
import app.collections.ArrayCopy
import app.coroutines.DispatcherBackedExecutor
import app.coroutines.ExecutorDispatcher
import app.factory.DefaultInstance
import app.factory.InstanceFactory
import app.focus.InteractionSource
import app.focus.IsFocusedCollector
import app.measurement.FlagDefinitions
import app.measurement.FlagValueSupplier
import app.reflect.components.JavaErrorReporter
import app.reflect.descriptors.ClassDescriptor
import app.reflect.descriptors.DeclarationDescriptor
import app.reflect.descriptors.TypeParameterDescriptor
import app.reflect.descriptors.ValueParameterDescriptor
import app.reflect.descriptors.impl.TypeParameterDescriptorImpl
import app.reflect.errors.ErrorReporter
import app.reflect.javaclass.JavaClassDescriptor
import app.reflect.name.Name
import app.reflect.overrides.CollectingOverrideStrategy
import app.reflect.resolve.OverrideResolver
import app.reflect.typeutil.TypeBounds
import app.reflect.types.ConstructorSubstitution
import app.reflect.types.ErasedTypeSubstitution
import app.reflect.types.KotlinType
import app.reflect.types.MapTypeSubstitution
import app.reflect.types.SimpleTypeProjection
import app.reflect.types.TypeSubstitution
import app.reflect.types.TypeSubstitutor
import app.textlayout.ParagraphRange
import app.textlayout.TextRanges
import app.util.CompatUtils
import com.google.android.gms.internal.measurement.B5_2
import com.google.android.gms.internal.measurement.C5_2
import com.google.android.gms.internal.measurement.j6_2
import com.google.android.gms.internal.measurement.s5_2
import java.util.AbstractCollection
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.Executor

open class SharedHelpers(@JvmField val type: Int) : InstanceFactory, FlagValueSupplier {

    /**
     * Type 9 returns an Int and type 10 returns c() unchanged; any other type code takes the else
     * branch.
     */
    override fun get(): Any? {
        when (type) {
            9 -> {
                val flags = FlagDefinitions.all
                return s5_2.b.get().p0().toInt()
            }
            10 -> {
                val flags = FlagDefinitions.all
                return j6_2.b.get().c()
            }
            else -> {
                val flags = FlagDefinitions.all
                return (B5_2.b.a.a as C5_2).a()
            }
        }
    }

    /**
     * Ignores type and returns a new DefaultInstance on every call.
     */
    override fun create(): Any? {
        return DefaultInstance<Any?, Any?>()
    }

    companion object {
        /**
         * The application context for which isInstantApp was last computed; isInstantApp2 compares
         * against it by identity.
         */
        @JvmField
        var appContext: Context? = null

        /**
         * The cached instant-app answer, where null means no answer is cached.
         */
        @JvmField
        var isInstantApp: Boolean? = null

        /**
         * Remembers a boolean [MutableState] and starts collecting focus interactions of [focusSource] into it.
         *
         * @param focusSource The [InteractionSource] used to detect focus interactions.
         * @return The remembered [MutableState], initially `false`.
         */
        @JvmStatic
        @Composable
        fun rememberBooleanState(focusSource: InteractionSource): MutableState<Boolean> {
            // remember keeps the same MutableState across recompositions, so the collector started
            // below and the caller see one object.
            val state = remember {
                mutableStateOf(
                    value = false
                )
            }
            // Keyed on focusSource, so the effect is cancelled and restarted when a different
            // source is passed, while the remembered state and its current value are kept.
            LaunchedEffect(focusSource) {
                IsFocusedCollector(focusSource, state)
            }
            return state
        }

        /**
         * Compares two nullable [Comparable] values, handling nulls and delegating to the compareTo method.
         *
         * @param a First nullable value
         * @param b Second nullable value
         * @param T The type of the values
         * @return Comparison result across two nullable values
         */
        @JvmStatic
        fun <T : Comparable<T>> compareNullable(a: T?, b: T?): Int {
            // An identity check comes first, so two nulls compare equal. Any null sorts before a
            // non-null value: (null, 5) gives -1 and (5, null) gives 1.
            if (a === b) return 0
            if (a == null) return -1
            if (b == null) return 1
            return a.compareTo(b)
        }

        /**
         * Escapes the given bytes as text, using C-style escapes and octal escapes for non-printable bytes.
         *
         * @param bytes Bytes to escape
         */
        @JvmStatic
        fun escapeBytes(bytes: h_2): String {
            // The capacity is only a starting size; escaped bytes take 2 or 4 characters, so the
            // builder may grow.
            val sb = StringBuilder(bytes.size())
            for (i in 0 until bytes.size()) {
                val b = bytes.e(i).toInt()
                when (b) {
                    '\\'.code -> sb.append("\\\\")
                    '\''.code -> sb.append("\\\'")
                    '\"'.code -> sb.append("\\\"")
                    '\n'.code -> sb.append("\\n")
                    '\r'.code -> sb.append("\\r")
                    '\t'.code -> sb.append("\\t")
                    0x0B -> sb.append("\\v") // '\v' = 0x0B
                    0x0C -> sb.append("\\f") // '\f' = 0x0C
                    0x07 -> sb.append("\\a") // '\a' = 0x07
                    0x08 -> sb.append("\\b") // '\b' = 0x08
                    else -> {
                        // Printable ASCII from space to tilde is copied as is; the backslash and
                        // quote characters in this range were already caught by the cases above.
                        if (b in 32..126) {
                            sb.append(b.toChar())
                        } else {
                            // Every other value becomes a backslash and exactly three octal
                            // digits. The first digit is masked to 0..3 and the others to 0..7.
                            // For example, 200 gives \310 and 1 gives \001. A negative value such
                            // as -1 keeps only its low eight bits and gives \377.
                            sb.append('\\')
                            sb.append(('0'.code + ((b ushr 6) and 3)).toChar())
                            sb.append(('0'.code + ((b ushr 3) and 7)).toChar())
                            sb.append(('0'.code + (b and 7)).toChar())
                        }
                    }
                }
            }
            return sb.toString()
        }

        @JvmStatic
        fun findLineIndex(index: Int, sortedLines: List<ParagraphRange>): Int {
            // last() throws NoSuchElementException on an empty list. An index equal to the last
            // end passes the require check, while one beyond it throws IllegalArgumentException.
            val lastEnd = sortedLines.last().endIndex
            require(index <= lastEnd) { "Index $index should be less or equal than last line's end $lastEnd" }

            // Each range is treated as the half-open interval [startIndex, endIndex), and the list
            // must be sorted and non-overlapping. On a miss the search returns -(insertion point)
            // - 1. For example, with [0,5) and [5,9), index 7 gives 1 and index 9 gives -3.
            return sortedLines.binarySearch {
                when {
                    it.startIndex > index -> 1
                    it.endIndex <= index -> -1
                    else -> 0
                }
            }
        }

        @JvmStatic
        fun findRangeIndex(offset: Int, sortedRanges: ArrayList<ParagraphRange>): Int {
            // Uses the same half-open rule over [startLine, endLine) but has no bounds check. An
            // offset past every range gives -(size + 1), and one in a gap gives a negative result
            // as well.
            return sortedRanges.binarySearch {
                when {
                    it.startLine > offset -> 1
                    it.endLine <= offset -> -1
                    else -> 0
                }
            }
        }

        @JvmStatic
        fun findIndexByFraction(sortedRanges: ArrayList<ParagraphRange>, fraction: Float): Int {
            // Fractions at or below 0 clamp to the first index, and fractions at or above the last
            // bottom clamp to the last index. This means an empty list throws only when fraction
            // is above 0.
            if (fraction <= 0) {
                return 0
            }

            val lastRange = sortedRanges.last()
            if (fraction >= lastRange.bottom) {
                return sortedRanges.lastIndex
            }

            // Inside the clamped span the search looks for the range where top <= fraction <
            // bottom. A fraction that falls in a gap between ranges gives a negative insertion
            // result.
            return sortedRanges.binarySearch {
                when {
                    it.top > fraction -> 1
                    it.bottom <= fraction -> -1
                    else -> 0
                }
            }
        }

        @JvmStatic
        fun forEachInRange(ranges: ArrayList<ParagraphRange>, range: Long, action: (ParagraphRange) -> Unit) {
            // The packed Long range is read through TextRanges. Scanning starts at the line whose
            // half-open span contains the range start.
            val rangeStart = TextRanges.start(range)
            val start = findLineIndex(rangeStart, ranges)
            for (i in start..<ranges.size) {
                val lineRange = ranges[i]
                // The loop stops at the first line starting at or after the range end, which
                // relies on the list being sorted. Lines with startIndex equal to endIndex are
                // skipped without calling action.
                if (lineRange.startIndex < TextRanges.end(range)) {
                    if (lineRange.startIndex != lineRange.endIndex) action.invoke(lineRange)
                } else {
                    break
                }
            }
        }

        @JvmStatic
        fun Executor.toCoroutineDispatcher(): ExecutorDispatcher {
            val isDispatcherExecutor = this is DispatcherBackedExecutor
            // Every Executor, whatever its kind, is wrapped in a new ExecutorDispatcher.
            return ExecutorDispatcher(this)
        }

        @JvmStatic
        fun findPropertyByName(name: Name?, classDescriptor: ClassDescriptor?): ValueParameterDescriptor? {
            // Codes 19 and 20 produce messages that name getAnnotationParameterByName.
            if (name == null) throwNotNullViolation(19)
            if (classDescriptor == null) throwNotNullViolation(20)
            val constructors = classDescriptor.getConstructors()
            // Only a class with exactly one constructor is searched; zero or several constructors
            // give null. find returns the first parameter whose name equals name, or null if none
            // matches.
            if (constructors.size != 1) return null
            return constructors.iterator().next().getValueParameters().find { it.getName() == name }
        }

        @JvmStatic
        fun extractBits(bits: Int, offset: Int): Int {
            // Shifts right by offset and keeps the low five bits, so the result is always 0..31.
            // For example, bits 0b1101100000 with offset 5 gives 0b11011, which is 27.
            return (bits shr offset) and 0b11111
        }

        @JvmStatic
        @Synchronized
        fun isInstantApp2(context: Context): Boolean {
            val c = context.applicationContext
            val cache = appContext
            if (cache != null) {
                val cached = isInstantApp
                if (cached != null && cache === c) {
                    return cached
                }
            }
            // The cache is cleared before the query. If isInstantApp() throws, no stale answer
            // stays paired with the old context, and the next call queries again.
            isInstantApp = null
            val result: Boolean = c.packageManager.isInstantApp()
            isInstantApp = result
            appContext = c
            return result
        }

        @JvmStatic
        fun collectAllMembers(
            name: Name?,
            membersFromSupertypes: AbstractCollection<Any?>?,
            membersFromCurrent: Collection<Any?>?,
            classDescriptor: ClassDescriptor?,
            errorReporter: ErrorReporter?,
            overridingUtil: OverrideResolver?
        ): LinkedHashSet<Any?> {
            // These codes fall to the message for resolveOverridesForNonStaticMembers.
            // membersFromSupertypes is checked later by collectMembers with code 13, and errors
            // are not reported here (false).
            if (name == null) throwNotNullViolation(0)
            if (classDescriptor == null) throwNotNullViolation(3)
            if (errorReporter == null) throwNotNullViolation(4)
            if (overridingUtil == null) throwNotNullViolation(5)
            return collectMembers(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, false)
        }

        @JvmStatic
        fun collectMembersWithOverrides(
            name: Name?,
            membersFromSupertypes: Collection<Any?>?,
            membersFromCurrent: AbstractCollection<Any?>?,
            classDescriptor: JavaClassDescriptor?,
            errorReporter: JavaErrorReporter?,
            overridingUtil: OverrideResolver?
        ): LinkedHashSet<Any?> {
            // Codes 6 to 11 name resolveOverridesForStaticMembers, and this path passes true for
            // reportErrors.
            if (name == null) throwNotNullViolation(6)
            if (membersFromSupertypes == null) throwNotNullViolation(7)
            if (classDescriptor == null) throwNotNullViolation(9)
            if (errorReporter == null) throwNotNullViolation(10)
            if (overridingUtil == null) throwNotNullViolation(11)
            return collectMembers(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, true)
        }

        @JvmStatic
        fun collectMembers(
            name: Name?,
            membersFromSupertypes: Collection<Any?>?,
            membersFromCurrent: Collection<Any?>?,
            classDescriptor: ClassDescriptor?,
            errorReporter: ErrorReporter?,
            overridingUtil: OverrideResolver?,
            reportErrors: Boolean
        ): LinkedHashSet<Any?> {
            if (name == null) throwNotNullViolation(12)
            if (membersFromSupertypes == null) throwNotNullViolation(13)
            if (classDescriptor == null) throwNotNullViolation(15)
            if (errorReporter == null) throwNotNullViolation(16)
            if (overridingUtil == null) throwNotNullViolation(17)
            // The insertion-ordered set is handed to the CollectingOverrideStrategy along with
            // errorReporter and the flag. It is returned after generateOverrides finishes, so
            // whatever the strategy added during that call is the result.
            val resolved = LinkedHashSet<Any?>()
            overridingUtil.generateOverrides(
                name,
                membersFromSupertypes,
                membersFromCurrent,
                classDescriptor,
                CollectingOverrideStrategy(errorReporter, resolved, reportErrors)
            )
            return resolved
        }

        /**
         * Works in two passes. The first clones every old type parameter under the new
         * declaration. The second rebuilds their upper bounds. Bounds may name other parameters of
         * the same list, for example T : Comparable<U>, so every new parameter and its mapping
         * must exist before any bound is substituted.
         */
        @JvmStatic
        fun substituteTypeParameters(
            oldTypeParameters: List<TypeParameterDescriptor>,
            originalSubstitution: TypeSubstitution?,
            newContainingDeclaration: DeclarationDescriptor?,
            result: ArrayList<Any?>?,
            wasChanged: BooleanArray?
        ): TypeSubstitutor? {
            if (originalSubstitution == null) throwSubstitutionNullError(6)
            if (newContainingDeclaration == null) throwSubstitutionNullError(7)
            if (result == null) throwSubstitutionNullError(8)
            val typeParameterSubstitution: MutableMap<Any?, SimpleTypeProjection> = HashMap<Any?, SimpleTypeProjection>()
            val substitutedTypeParameters: MutableMap<TypeParameterDescriptor, Any?> = HashMap<TypeParameterDescriptor, Any?>()

            var index = 0
            for (oldParam in oldTypeParameters) {
                // The clone keeps annotations, reified flag, variance, name and source. It takes
                // its list position as the new index, counting from 0.
                val newParam = TypeParameterDescriptorImpl.createMutable(
                    newContainingDeclaration,
                    oldParam.getAnnotations(),
                    oldParam.isReified(),
                    oldParam.getVariance(),
                    oldParam.getName(),
                    index,
                    oldParam.getSource()
                )
                // Maps the old type constructor to the new parameter's default type. The chained
                // substitutors below rely on this map to redirect references to the old
                // parameters.
                typeParameterSubstitution.put(oldParam.getTypeConstructor(), SimpleTypeProjection(newParam.getDefaultType()))
                substitutedTypeParameters.put(oldParam, newParam)
                // result receives each new parameter in list order before any bound is processed.
                // After an early null return it still holds all of them.
                result.add(newParam)
                index++
            }

            val substitutionCompanion = ConstructorSubstitution.Companion
            val mapSubstitution = MapTypeSubstitution(typeParameterSubstitution)
            val typeSubstitutor = TypeSubstitutor.createChained(originalSubstitution, mapSubstitution)
            // This second chain wraps the original substitution in ErasedTypeSubstitution and is
            // the default substitutor for bounds.
            val erasureSubstitutor = TypeSubstitutor.createChained(ErasedTypeSubstitution(originalSubstitution), mapSubstitution)

            for (oldParam in oldTypeParameters) {
                val newParam = substitutedTypeParameters.get(oldParam) as TypeParameterDescriptorImpl

                for (oldUpperBound in oldParam.getUpperBounds()) {
                    // A bound naming a type parameter with recursive bounds uses the direct substitutor, any other the erasing one
                    val classifier = oldUpperBound.getConstructor().getDeclarationDescriptor()
                    val substitutor: TypeSubstitutor
                    if (classifier is TypeParameterDescriptor) {
                        if (TypeBounds.hasRecursiveBounds(classifier, null, 6)) {
                            substitutor = typeSubstitutor
                        } else {
                            substitutor = erasureSubstitutor
                        }
                    } else {
                        substitutor = erasureSubstitutor
                    }

                    // If any bound cannot be substituted, the whole call returns null. Parameters
                    // not yet reached stay uninitialized.
                    val newUpperBound: KotlinType = substitutor.substitute(3, oldUpperBound) ?: return null
                    // wasChanged is optional and only its first slot is used. It is set to true
                    // when any bound comes back as a different object, and it is never reset to
                    // false.
                    if (newUpperBound !== oldUpperBound && wasChanged != null) {
                        wasChanged.set(0, true)
                    }

                    // Bounds may be added only while the new descriptor is still uninitialized.
                    if (newParam.initialized) {
                        throw IllegalStateException("Type parameter descriptor is already initialized: " + newParam.getNameForAssertions())
                    }
                    // Bounds for which CompatUtils.isNullableType returns true are not added.
                    if (!CompatUtils.isNullableType(newUpperBound)) {
                        newParam.upperBounds.add(newUpperBound)
                    }
                }

                if (newParam.initialized) {
                    throw IllegalStateException("Type parameter descriptor is already initialized: " + newParam.getNameForAssertions())
                }
                // Each new parameter is marked initialized exactly once, after all its bounds have
                // been handled. The check just above throws if a parameter is marked again.
                newParam.initialized = true
            }

            // Returns the non-erasing chain, so callers substitute with the original substitution
            // followed by the parameter map.
            return typeSubstitutor
        }

        @JvmStatic
        fun substituteOrThrow(
            list: List<TypeParameterDescriptor>,
            originalSubstitution: TypeSubstitution?,
            newContainingDeclaration: DeclarationDescriptor?,
            result: ArrayList<Any?>?
        ): TypeSubstitutor {
            if (originalSubstitution == null) throwSubstitutionNullError(1)
            if (newContainingDeclaration == null) throwSubstitutionNullError(2)
            if (result == null) throwSubstitutionNullError(3)
            // Passes no wasChanged array and turns a null result, meaning a bound failed to
            // substitute, into an AssertionError.
            val substituted: TypeSubstitutor = substituteTypeParameters(list, originalSubstitution, newContainingDeclaration, result, null) ?: throw AssertionError("Substitution failed")
            return substituted
        }

        @JvmStatic
        fun insertTwo(array: Array<Any?>, index: Int, value1: Any?, value2: Any?) : Array<Any?> {
            // The new array is two slots longer. The front part keeps its positions and the second
            // copy moves array[index until size] to start at index + 2, leaving the two slots for
            // the new values; [a, b, c] with index 1 becomes [a, value1, value2, b, c].
            val newArray = arrayOfNulls<Any>(array.size + 2)
            ArrayCopy.copyIntoDefault(0, index, 6, array, newArray)
            ArrayCopy.copyInto(index + 2, index, array.size, array, newArray)
            newArray[index] = value1
            newArray[index + 1] = value2
            return newArray
        }

        @JvmStatic
        fun removeTwo(array: Array<Any?>, index: Int): Array<Any?> {
            // An array shorter than 2 gives a negative size and throws NegativeArraySizeException.
            // Elements after index + 1 are copied back to start at index, so [a, b, c, d] with
            // index 1 becomes [a, d].
            val newArray = arrayOfNulls<Any>(array.size - 2)
            ArrayCopy.copyIntoDefault(0, index, 6, array, newArray)
            ArrayCopy.copyInto(index, index + 2, array.size, array, newArray)
            return newArray
        }

        @JvmStatic
        fun removeOne(array: Array<Any?>, index: Int): Array<Any?> {
            // Closes the gap at index by copying the tail one place left; [a, b, c] with index 1
            // becomes [a, c]. An empty array throws NegativeArraySizeException.
            val newArray = arrayOfNulls<Any>(array.size - 1)
            ArrayCopy.copyIntoDefault(0, index, 6, array, newArray)
            ArrayCopy.copyInto(index, index + 1, array.size, array, newArray)
            return newArray
        }

        @JvmStatic
        fun throwNotNullViolation(i: Int): Nothing {
            // Code 18 is the only return-value case: it uses two format arguments and throws
            // IllegalStateException. Every other code builds a three-argument parameter message
            // and throws IllegalArgumentException.
            val str = if (i == 18) "@NotNull method %s.%s must not return null" else "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            val objArr = arrayOfNulls<Any>(if (i == 18) 2 else 3)
            // The parameter name comes in groups of three codes, one for each caller, and unlisted
            // codes such as 0, 6, 12 and 19 name "name". For example, code 13 names
            // membersFromSupertypes in the resolveOverrides message.
            when (i) {
                1, 7, 13 -> objArr[0] = "membersFromSupertypes"
                2, 8, 14 -> objArr[0] = "membersFromCurrent"
                3, 9, 15 -> objArr[0] = "classDescriptor"
                4, 10, 16 -> objArr[0] = "errorReporter"
                5, 11, 17 -> objArr[0] = "overridingUtil"
                18 -> objArr[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
                20 -> objArr[0] = "annotationClass"
                else -> objArr[0] = "name"
            }
            if (i != 18) {
                objArr[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
            } else {
                objArr[1] = "resolveOverrides"
            }
            when (i) {
                6, 7, 8, 9, 10, 11 -> objArr[2] = "resolveOverridesForStaticMembers"
                12, 13, 14, 15, 16, 17 -> objArr[2] = "resolveOverrides"
                18 -> {}
                19, 20 -> objArr[2] = "getAnnotationParameterByName"
                else -> objArr[2] = "resolveOverridesForNonStaticMembers"
            }

            val format = String.format(str, *objArr)
            throw if (i != 18) IllegalArgumentException(format) else IllegalStateException(format)
        }

        @JvmStatic
        fun throwSubstitutionNullError(i: Int): Nothing {
            // Code 4 is the only return-value case and throws IllegalStateException. Other codes
            // name originalSubstitution (1, 6), newContainingDeclaration (2, 7), result (3, 8) or,
            // for any other code, typeParameters.
            val str = if (i == 4) "@NotNull method %s.%s must not return null" else "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            var objArr = arrayOfNulls<Any>(if (i == 4) 2 else 3)
            when (i) {
                1, 6 -> objArr[0] = "originalSubstitution"
                2, 7 -> objArr[0] = "newContainingDeclaration"
                3, 8 -> objArr[0] = "result"
                4 -> objArr[0] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor"
                else -> objArr[0] = "typeParameters"
            }
            when (i) {
                4 -> {
                    objArr[1] = "substituteTypeParameters"
                }
                else -> {
                    objArr[1] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor"
                }
            }
            // For every code except 4, the method slot is filled with substituteTypeParameters, so
            // code 7 reports newContainingDeclaration of
            // DescriptorSubstitutor.substituteTypeParameters.
            when (i) {
                4 -> {}
                0, 1 -> {
                    objArr[2] = "substituteTypeParameters"
                }
                2, 3 -> {
                    objArr[2] = "substituteTypeParameters"
                }
                5, 6 -> {
                    objArr[2] = "substituteTypeParameters"
                }
                else -> {
                    objArr[2] = "substituteTypeParameters"
                }
            }
            val format = String.format(str, *objArr)
            throw if (i != 4) IllegalArgumentException(format) else IllegalStateException(format)
        }
    }
}
