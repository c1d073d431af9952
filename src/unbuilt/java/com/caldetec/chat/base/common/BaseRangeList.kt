/*
 * Forwards data, position, limit and extra unchanged to HomeBundleGranularity; limit and extra
 * default to -1.
 */
package com.caldetec.chat.base.common

abstract class BaseRangeList<T>(data: List<T>, position: Int, limit: Int = -1, extra: Int = -1) :
    HomeBundleGranularity<T>(data, position, limit, extra)
