package app.base.common

/** skipPay lets a purchase succeed without paying; the app passes false, only a test may pass true. */
class CommonLibConfig(val debugMode: Boolean, val skipPay: Boolean)
