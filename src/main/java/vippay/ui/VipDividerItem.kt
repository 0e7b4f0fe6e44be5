/*
 * List entry of type 3 that carries no data of its own.
 */
package vippay.ui

class VipDividerItem : VipItemBase(3)
