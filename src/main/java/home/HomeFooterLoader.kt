package home

import app.logging.Logger
import app.mapper.FooterImageMapper.toFooterImages
import app.network.ServiceInteractor
import com.belmenix.app.entities.domain.Footer
import com.belmenix.app.entities.domain.Html
import com.belmenix.app.entities.domain.Partner
import com.belmenix.app.entities.domain.TrustItem
import com.belmenix.app.entities.domain.base.Resource
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Loads the app footer (GET /{culture}/app/footer). Every list falls back to an empty list when the
 * answer leaves it out; partners without logos and trust items without a text are dropped. A failed
 * request is logged and gives null, so the caller keeps no footer and tries again on its next refresh.
 */
suspend fun ServiceInteractor.loadFooter(): Footer? =
    when (val result = apiCall(null) { api, culture -> api.getFooter(culture) }) {
        is Resource.Success -> {
            val footer = result.data
            Footer(
                labels = footer.labels?.toFooterImages() ?: persistentListOf(),
                partners = footer.partners?.mapNotNull { partner ->
                    partner.logos?.let { logos -> Partner(partner.title, logos.toFooterImages()) }
                }?.toImmutableList() ?: persistentListOf(),
                certificates = footer.certificates?.toFooterImages() ?: persistentListOf(),
                disclaimerHtmls = footer.disclaimer?.map { Html(it.html) }?.toImmutableList() ?: persistentListOf(),
                trustsTitle = footer.truststitle,
                trustItems = footer.trusts?.mapNotNull { trust ->
                    trust.text.firstOrNull()?.html?.let { html ->
                        TrustItem(Html(html), trust.imageurl, trust.imagewidth, trust.imageheight)
                    }
                }?.toImmutableList() ?: persistentListOf(),
            )
        }
        is Resource.Error -> {
            Logger.e("Failed to fetch app footer. $result")
            null
        }
    }
