/*
 * The base for tool list entries. viewType tells entries apart: TextToolItem sets it to 1 and
 * GridToolItem sets it to 2. It is a var, so it can be changed later.
 */
package app.tab.tool.item

open class ToolItemBase(
    var viewType: Int
)
