/*
 * Footer content grouped into nullable lists of images, partners, disclaimers and trust items.
 */
package com.belmenix.app.entities.dto

data class FooterDto(
    val labels: MutableList<FooterImageDto>?,
    val partners: MutableList<PartnerDto>?,
    val certificates: MutableList<FooterImageDto>?,
    val disclaimer: MutableList<HtmlWrapperDto>?,
    val truststitle: String?,
    val trusts: MutableList<TrustItemDto>?
)
