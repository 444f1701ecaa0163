/*
 * Loads the footer through the owner's repository and, on success, rebuilds footerState from the
 * response DTO; an error is only logged and leaves the previous footer state as it was.
 */
package app.home

import com.belmenix.app.entities.domain.Html
import com.belmenix.app.entities.domain.Partner
import com.belmenix.app.entities.domain.TrustItem
import com.belmenix.app.entities.domain.base.Resource
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update
import mapping.toFooterImages
import timber.log.Timber

class LoadFooterLambda (val owner:HomeStateManager){
    suspend operator fun invoke() {
        // apiCall gets null plus a lambda that receives the api and language, so the repository
        // chooses the language.
        when (val result = owner.repository.apiCall(null) {api, language -> api.getFooter(language)}) {
            is Resource.Success -> {
                val header = result.data
                owner.footerState.update {
                    // copy inside update keeps any footer fields not set here; every absent list
                    // in the response becomes an empty persistent list instead of null, and
                    // partners without logos are dropped.
                    it.copy (
                        footerImages = header.labels?.toFooterImages() ?: persistentListOf(),
                        partners = header.partners?.mapNotNull { partnerDto ->
                            partnerDto.logos?.let { logos ->
                                Partner(partnerDto.title, logos.toFooterImages())
                            }
                        }?.toImmutableList() ?: persistentListOf(),
                        certificates = header.certificates?.toFooterImages() ?: persistentListOf(),
                        disclaimer = header.disclaimer?.map { wrapper ->
                            Html(wrapper.html)
                        }?.toImmutableList() ?: persistentListOf(),
                        truststitle = header.truststitle,
                        trusts = header.trusts?.mapNotNull { trustItem ->
                            val html = trustItem.text.firstOrNull()?.html
                            // Only the first text entry's html is used; a trust item with no text
                            // entries yields null and mapNotNull drops it.
                            html?.let {
                                TrustItem(
                                    Html(it),
                                    trustItem.imageurl,
                                    trustItem.imagewidth,
                                    trustItem.imageheight
                                )
                            }
                        }?.toImmutableList() ?: persistentListOf()
                    )
                }
            }
            is Resource.Error -> {
                Timber.e("Failed to fetch app footer. $result")
            }
        }
    }
}
