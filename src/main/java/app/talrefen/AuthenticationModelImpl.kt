package app.talrefen

/**
 * Whether the live-categories subscription may run: [ManagerState.status] holds it, and only
 * [Resumed] subscribes.
 */
enum class AuthenticationModelImpl {
    Paused,
    Resumed,
}
