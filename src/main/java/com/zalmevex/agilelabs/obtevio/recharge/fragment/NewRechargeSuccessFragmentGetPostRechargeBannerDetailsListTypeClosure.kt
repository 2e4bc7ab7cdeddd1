/*
 * Gives a Guava TypeToken that keeps the full List<BannerDetails> element type for use at runtime.
 */
package com.zalmevex.agilelabs.obtevio.recharge.fragment

import com.zalmevex.agilelabs.obtevio.airteltv.bean.BannerListResponseVO
import com.google.common.reflect.TypeToken

class NewRechargeSuccessFragmentGetPostRechargeBannerDetailsListTypeClosure internal constructor() :
    TypeToken<List<BannerListResponseVO.BannerDetails>>()
