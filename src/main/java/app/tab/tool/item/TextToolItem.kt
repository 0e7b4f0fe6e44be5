/*
 * A tool list entry of view type 1 with a name and an optional description.
 */
package app.tab.tool.item

class TextToolItem(
    var name: String,
    var description: String?
) : ToolItemBase(1)
