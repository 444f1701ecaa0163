/*
 * Collects footer labels, partners, certificates, disclaimers and trust items. Unlike its
 * data-class neighbours, it compares by identity.
 */
package com.belmenix.app.entities.domain

import kotlinx.collections.immutable.ImmutableList

class Footer(
    val labels: ImmutableList<FooterImageWithTitle>,
    val partners: ImmutableList<Partner>,
    val certificates: ImmutableList<FooterImageWithTitle>,
    val disclaimerHtmls: ImmutableList<Html>,
    val trustsTitle: String?,
    val trustItems: ImmutableList<TrustItem>
)
