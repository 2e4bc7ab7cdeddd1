/*
 * Banner payload: one main banner plus two lists of banner details, one general and one for after
 * recharge. Each list is stored and returned by reference and reads as null until set.
 */
package com.zalmevex.agilelabs.obtevio.airteltv.bean;

import java.util.List;

public class MainBannerResponseVO {

    private List<BannerListResponseVO.BannerDetails> bannerDetailsList;
    /**
     * Kept apart from bannerDetailsList so each list can be read on its own.
     */
    private List<BannerListResponseVO.BannerDetails> postRechargeBannerDetailsList;

    public BannerListResponseVO.BannerDetails getMainBannerDetails() {
        return mainBannerDetails;
    }

    public void setMainBannerDetails(BannerListResponseVO.BannerDetails mainBannerDetails) {
        this.mainBannerDetails = mainBannerDetails;
    }

    /**
     * Single banner held apart from both lists.
     */
    private BannerListResponseVO.BannerDetails mainBannerDetails;

    public List<BannerListResponseVO.BannerDetails> getBannerDetailsList() {
        return bannerDetailsList;
    }

    public void setBannerDetailsList(List<BannerListResponseVO.BannerDetails> bannerDetailsList) {
        this.bannerDetailsList = bannerDetailsList;
    }

    public List<BannerListResponseVO.BannerDetails> getPostRechargeBannerDetailsList() {
        return postRechargeBannerDetailsList;
    }

    public void setPostRechargeBannerDetailsList(List<BannerListResponseVO.BannerDetails> postRechargeBannerDetailsList) {
        this.postRechargeBannerDetailsList = postRechargeBannerDetailsList;
    }

}
