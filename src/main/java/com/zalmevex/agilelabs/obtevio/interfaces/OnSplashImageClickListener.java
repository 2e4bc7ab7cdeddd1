/*
 * Single-method callback that hands a clicked banner's details to its implementer.
 */
package com.zalmevex.agilelabs.obtevio.interfaces;

import com.zalmevex.agilelabs.obtevio.airteltv.bean.BannerListResponseVO;

public interface OnSplashImageClickListener {
    void onBannerClick(BannerListResponseVO.BannerDetails bannerDetails);
}
