/*
 * Ad-config request adding one scene field, serialized under the key "scene".
 */
package com.cydafen.cloudinterface.bean.adcfg

import com.cydafen.cloudinterface.bean.RequestBaseBean

class AdCfgReq : RequestBaseBean() {

    var scene: String = ""
}
