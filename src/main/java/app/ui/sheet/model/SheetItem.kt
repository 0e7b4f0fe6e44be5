/*
 * Closed set of sheet entries that are not actions: a spacer and a divider singleton.
 */
package app.ui.sheet.model

sealed class SheetItem {
    object Spacer : SheetItem()
    object Divider : SheetItem()
}
