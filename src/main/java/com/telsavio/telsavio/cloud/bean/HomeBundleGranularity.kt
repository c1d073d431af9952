/*
 * Checks a response for any non-empty ad list and copies SourceAdGroup fields into AdGroup.
 */
package com.telsavio.telsavio.cloud.bean

internal fun AdCloudResponse.hasAdConfig() =
    AdType.values().any { adType ->
        adConfig[adType.value()]?.isNotEmpty() ?: false
    }

fun SourceAdGroup.toAdGroup() =
    AdGroup(
        adUnitId,
        adUnitName,
        mediationPlatform,
        weight,
    )
