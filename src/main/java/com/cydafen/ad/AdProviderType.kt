package com.cydafen.ad

/** The ad networks, by the key TogetherAd's provider ratios take. */
enum class AdProviderType(val type: String) {
    CSJ("csj"),
    GDT("gdt"),
    KS("ks")
}
