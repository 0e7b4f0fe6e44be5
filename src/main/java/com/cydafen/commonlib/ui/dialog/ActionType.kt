package com.cydafen.commonlib.ui.dialog

/** Which of a dialog's three buttons an action takes. */
enum class ActionType { POSITIVE, NEGATIVE, NEUTRAL }
