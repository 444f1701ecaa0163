package com.belmenix.app.entities.domain

/**
 * The server's answer to a logout: a popover to show, if any.
 */
data class LogoutResponse(val popover: PopOver?)
