package com.cydafen.pdfscan.funclist.cloudcfg.beans.convert

/** The conversion part of the cloud config; no screen reads its fields yet. */
class DocConvertBean
