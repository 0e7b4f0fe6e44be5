/*
 * List entry of type 1 holding a single mutable name.
 */
package vippay.ui

class VipNameItem(var name: String) : VipItemBase(1)
