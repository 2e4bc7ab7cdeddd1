/*
 * Gives a Guava TypeToken that keeps the full HashMap<String, BannerAnalyticsData> type for use at
 * runtime.
 */
package com.zalmevex.agilelabs.obtevio.recharge.fragment

import com.zalmevex.agilelabs.obtevio.recharge.BannerAnalyticsUtils
import com.google.common.reflect.TypeToken

import java.util.HashMap

class NewRechargeSuccessFragmentCreateBannerAnalyticsDataMapTypeClosure internal constructor() :
    TypeToken<HashMap<String, BannerAnalyticsUtils.BannerAnalyticsData>>()
