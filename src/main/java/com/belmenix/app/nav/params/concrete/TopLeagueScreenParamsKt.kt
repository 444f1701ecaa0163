/*
 * Lets callers build the params from a LeagueId by storing its toInt() value.
 */
@file:JvmName("TopLeagueScreenParamsKt")

package com.belmenix.app.nav.params.concrete

import com.belmenix.app.entities.domain.LeagueId

fun TopLeagueScreenParams(name: String, topLeaguesId: LeagueId): TopLeagueScreenParams = TopLeagueScreenParams(name, topLeaguesId.toInt())
