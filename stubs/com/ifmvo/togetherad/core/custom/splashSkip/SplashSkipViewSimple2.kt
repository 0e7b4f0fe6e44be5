/* Stand-in for TogetherAd's splash skip button (see core/TogetherAd.kt): no splash ad shows, so it draws nothing. */
package com.ifmvo.togetherad.core.custom.splashSkip

class SplashSkipViewSimple2
