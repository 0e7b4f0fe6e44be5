/*
 * List entry of type 2 carrying a VipRightsGridAdapter for its grid.
 */
package vippay.ui

import com.cydafen.pdfscan.funclist.vippay.VipRightsGridAdapter

class VipRightsGridItem(var vipRightsGridAdapter: VipRightsGridAdapter) : VipItemBase(2)
