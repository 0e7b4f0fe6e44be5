/*
 * Answer to an unbind call, with only the fields of ResponseBaseBean.
 */
package com.cydafen.cloudinterface.bean.logout.response

import com.cydafen.cloudinterface.bean.ResponseBaseBean

class UnbindRespBean : ResponseBaseBean()
