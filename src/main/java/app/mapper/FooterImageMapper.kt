/*
 * Maps footer image DTOs to FooterImageWithTitle values and drops any without an image URL. It
 * then maps those values to HomeViewModel.FooterImage models, turning a present link into an
 * OpenUrl action.
 */
package app.mapper

import app.events.HomeEvent
import app.viewmodels.HomeViewModel
import com.belmenix.app.entities.domain.FooterImageWithTitle
import com.belmenix.app.entities.dto.FooterImageDto
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

object FooterImageMapper {
    fun List<FooterImageDto>.toFooterImages(): ImmutableList<FooterImageWithTitle> =
        mapNotNull { FooterImageWithTitle(it.imageurl ?: return@mapNotNull null, it.linkurl, it.imagewidth, it.imageheight) }
            .toImmutableList()

    /**
     * A null link gives a null open action; the URL, width and height are passed on unchanged.
     */
    fun ImmutableList<FooterImageWithTitle>.toFooterImageModels(): ImmutableList<HomeViewModel.FooterImage> =
        map {
            HomeViewModel.FooterImage(
                it.imageUrl,
                it.link?.let { HomeEvent.OpenAction.OpenUrl(it) },
                it.width,
                it.height
            )
        }.toImmutableList()
}
