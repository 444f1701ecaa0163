/*
 * Models each kind of row in a settings list as one subclass of a sealed hierarchy, so a `when`
 * over it can cover every case without an `else`. Each row carries only its own display data,
 * plus, for interactive rows, a click callback. Because the data classes hold lambdas, their
 * generated `equals` compares those callbacks too.
 */
package com.belmenix.app.entities.domain

import java.time.LocalDate

sealed class SettingsItemData {

    data class UserInfo(
        val userName: String,
        val registrationDate: LocalDate?,
        val customerId: String?,
        val isVerified: Boolean
    ) : SettingsItemData()

    data class VerificationWarning(
        val priority: Priority,
        val remainingDays: Int?,
        val onClickListener: () -> Unit
    ) : SettingsItemData() {

        enum class Priority { Low, High }

    }

    data class Verification(
        val isVerified: Boolean,
        val onClickListener: () -> Unit
    ) : SettingsItemData()

    data class Bonus(
        val remainingBonusAmount: Double,
        val stepCount: Int,
        val progress: Float,
        val nextStepText: String,
        val onClickListener: (() -> Unit)?
    ) : SettingsItemData()

    data class WalletsOverview(
        val wallets: Wallets,
        val onClickListener: () -> Unit
    ) : SettingsItemData()

    /**
     * Holds no data, so its one instance can be matched with `is` or `==`.
     */
    data object CoolingOff : SettingsItemData()

    data class Messages(
        val unreadMessageCount: Int,
        val onClickListener: () -> Unit
    ) : SettingsItemData()

    data class Header(val titleResId: Int) : SettingsItemData()

    data class Generic(
        val iconName: String,
        val titleResId: Int,
        val onClickListener: () -> Unit
    ) : SettingsItemData()

    /**
     * The domain type is written fully qualified because inside this class the name `Club`
     * resolves to this nested class.
     */
    data class Club(val club: com.belmenix.app.entities.domain.Club, val onClickListener: () -> Unit) : SettingsItemData()

    data class Logout(val onClickListener: () -> Unit) : SettingsItemData()
}
