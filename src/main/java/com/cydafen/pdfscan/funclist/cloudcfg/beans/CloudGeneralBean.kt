package com.cydafen.pdfscan.funclist.cloudcfg.beans

/** The general cloud config (cloud_general.json); no screen reads its fields yet. */
class CloudGeneralBean
