package app.core.feature.document.viewer.toolpanel.item

import com.cydafen.pdfscan.funclist.pdf.panel.PDFToolType

/** One entry of the viewer's tool panel: label, icon, icon tint and the tool it runs. */
class ToolItem(val label: String, val iconRes: Int, val colorRes: Int, val type: PDFToolType)
