package app.flow

/** A flow value with the one before it ([app.util.withPreviousValues]); [previous] is null for the first. */
data class ValueChange<T>(val previous: T?, val current: T)
