/*
 * Holds a template and a pre-match event together as one value.
 */
package app.mapper

import com.belmenix.app.entities.domain.PreMatch
import com.belmenix.app.entities.domain.Template

internal data class TemplateAndEvent(val template: Template, val event: PreMatch)
