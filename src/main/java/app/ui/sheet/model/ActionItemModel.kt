/*
 * Immutable data for one sheet action: its text, a tag and an optional drawable resource.
 */
package app.ui.sheet.model

import androidx.annotation.DrawableRes

data class ActionItemModel(val text: CharSequence, val tag: String, @DrawableRes val imageRes: Int?)
