/*
 * Declares a top-level constant; JvmName fixes the Java class that exposes it.
 */
@file:JvmName("QuickbetJalvedorDtoKt")

package com.belmenix.app.entities.dto

const val QUICKBET_SUBMISSION_RUNNING = 2
