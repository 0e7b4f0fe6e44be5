package app.core.modules.func.pdf.item

/** One page of the puzzle list (the item variable of img_pluzzle_item_layout); the binding shows its picture in a PdfImgView. */
class PdfItemModel
