package dialog

/**
 * What a dialog shows: the visuals that [DialogHostState.showDialog] publishes and [DialogHost]
 * draws. Each dialog has its own visuals class implementing this marker.
 */
interface SectionRenderer

/**
 * The same marker under the name some dialogs' visuals use.
 */
typealias DialogVisuals = SectionRenderer
