package app.viewmodels

class StateResetLambda(private val i: Int): Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        // 0 returns an empty sport section state (all defaults); every other value returns Unit.
        return when(i) {
            1 -> { Unit }
            0 -> {
                BetsViewModel.ScreenData.Sport()
            }
            else -> {}
        }
    }
}
