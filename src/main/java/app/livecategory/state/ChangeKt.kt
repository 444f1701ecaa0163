package app.livecategory.state

// Keep leaves the current value as it is, Replace swaps in the new one.
internal fun <T> resolve(current: T, change: Change<T>): T = when(change) {
    is Change.Keep -> current
    is Change.Replace -> change.newValue
}
