/*
 * Turns a wallets DTO into a Wallets model and replaces each missing value with a default, so
 * every domain field is non-null.
 */
package app.mapper

import com.belmenix.app.entities.domain.Wallet
import com.belmenix.app.entities.domain.Wallets
import com.belmenix.app.entities.domain.WalletsTotalBalanceLabel
import com.belmenix.app.entities.dto.WalletsDto
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

internal fun WalletsDto.toWallets(): Wallets = Wallets(
    wallets = wallets?.asSequence()
        ?.map { walletDto ->
            Wallet(
                name = walletDto.name ?: "",
                id = walletDto.id ?: 0,
                amount = walletDto.amount ?: 0.0,
                isReadOnly = walletDto.isLocked ?: false
            )
        }
        ?.toPersistentList()
        ?: persistentListOf(),
    totalBalanceLabel = totalBalanceLabel.orEmpty().let { WalletsTotalBalanceLabel.String(it) },
    totalBalance = totalBalance ?: 0.0
)
