/*
 * Lists the two layout directions, horizontal or vertical, for an odd box.
 */
package com.belmenix.app.entities.domain

enum class OddBoxRenderType {
    HORIZONTAL,
    VERTICAL
}
