package com.belmenix.app.entities.domain

// this is the basic model for items of the EventBetSection
interface EventBetSectionItem
