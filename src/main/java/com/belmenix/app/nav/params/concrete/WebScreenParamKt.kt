@file:JvmName("WebScreenParamKt")

package com.belmenix.app.nav.params.concrete

import com.belmenix.app.entities.domain.EventId

import okhttp3.HttpUrl as BaseUrl

import app.network.ServiceInteractor

import app.nav.InquiryOrigin

import app.urls.resolveUrl as resolvePath

/**
 * A null title becomes "" and secondUrl is always null for params built here.
 */
fun createWebScreenParam(
  absoluteUrl: String,
  title: String? = null,
  reloadOnResume: Boolean = false,
  bottomButtonBarVisible: Boolean = true,
  isRootNavigation: Boolean = false,
  screenNameSuffix: InquiryOrigin,
): WebScreenParam {
  return WebScreenParam(
    url = absoluteUrl,
    bottomButtonBarVisible = bottomButtonBarVisible,
    reloadOnResume = reloadOnResume,
    isRootNavigation = isRootNavigation,
    title = title ?: "",
    screenNameSuffix = screenNameSuffix,
    secondUrl = null,
  )
}

/**
 * Wraps the given baseUrl and the path for a promotion into a web screen param.
 */
fun createPromotionsWebScreenParam(baseUrl: BaseUrl, culture: String): WebScreenParam {
  val absoluteUrl = baseUrl.resolvePath("$culture/promotions-redirect")
  // Section entry pages open as root navigation with an empty title and the bottom bar shown.
  return createWebScreenParam(absoluteUrl, isRootNavigation = true, screenNameSuffix = InquiryOrigin.PROMOTIONS)
}

/**
 * Wraps the given baseUrl and the virtual sports relative path into a web screen param.
 */
fun createVirtualSportsWebScreenParam(baseUrl: BaseUrl, culture: String): WebScreenParam {
  val absoluteUrl = baseUrl.resolvePath("$culture/virtual-sports")
  return createWebScreenParam(absoluteUrl, isRootNavigation = true, screenNameSuffix = InquiryOrigin.VIRTUAL_SPORTS)
}

/**
 * Wraps the given baseUrl and the casino relative path into a web screen param.
 */
fun createLiveCasinoWebScreenParam(baseUrl: BaseUrl, culture: String): WebScreenParam {
  val absoluteUrl = baseUrl.resolvePath("$culture/live-casino")
  return createWebScreenParam(absoluteUrl, isRootNavigation = true, screenNameSuffix = InquiryOrigin.LIVE_CASINO)
}

/**
 * Creates a web screen param for the event detail page.
 */
fun createEventDetailWebScreenParam(eventId: EventId, isLive: Boolean, baseUrlParams: ServiceInteractor.BaseUrlParams): WebScreenParam {
  val culture = baseUrlParams.culture
  val baseUrl = baseUrlParams.baseUrl

  // With culture "en", isLive true and an eventId that prints as 123, this gives
  // "/en/live/event/123".
  val path = buildString {
    append("/")
    append(culture)
    append("/")
    append(when (isLive) {
      true -> "live/event"
      false -> "bettingoffer/eventoffer"
    })
    append("/")
    append(eventId)
  }

  // Joined by concatenation rather than resolvePath, so path supplies its own leading slash.
  val absoluteUrl = baseUrl + path
  // The same isLive flag picks both the URL segment and the suffix, keeping them consistent.
  val screenNameSuffix = when (isLive) {
    true -> InquiryOrigin.LIVE_EVENT_DETAIL
    false -> InquiryOrigin.PREMATCH_EVENT_DETAIL
  }
  // Event detail pages are shown without the bottom button bar.
  return createWebScreenParam(absoluteUrl, null, bottomButtonBarVisible = false, screenNameSuffix = screenNameSuffix)
}
