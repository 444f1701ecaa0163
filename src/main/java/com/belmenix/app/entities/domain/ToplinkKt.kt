/*
 * Turns a LeagueId into a TopLinkId holding the same integer, the reverse of TopLinkId.toLeagueId.
 */
@file:JvmName("ToplinkKt")

package com.belmenix.app.entities.domain

fun LeagueId.toTopLinkId(): TopLinkId = TopLinkId.ofInt(toInt())
