/*
 * Declares an empty class with a member-less companion object.
 */
package app.ui.popup

class PopupDefaults {
    companion object
}
