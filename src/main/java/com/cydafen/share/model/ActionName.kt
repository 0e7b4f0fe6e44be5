package com.cydafen.share.model

/** The name of a share panel's action, the key of its description and icon mappings (no panel offers one yet). */
enum class ActionName
