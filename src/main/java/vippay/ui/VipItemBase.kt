/*
 * Base for list entries; the subclasses set type to 1, 2 or 3.
 */
package vippay.ui

open class VipItemBase(var type: Int)
