/*
 * Builds SelectedMyPlanBean objects from two shapes of server plan details, and also provides a
 * pack-count estimate and two MyOp id format checks. createPlanBean sorts plain item rows into
 * freebie and booster maps by their flag. createPlanBeanButterFly takes ready-made freebie and
 * booster beans. In both methods every booster starts unselected (false), and the MyOp id is set
 * after the bean is constructed.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController;

import androidx.annotation.NonNull;

import com.android.postpaid_jk.beans.MyPlanBean;
import com.android.postpaid_jk.beans.MyPlanBoosterBean;
import com.android.postpaid_jk.beans.MyPlanFreebieBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.beans.CTDetailButterflyBean;
import com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.beans.CTItemsBean;
import com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.beans.CTMyOpDetailBean;
import com.android.postpaid_jk.utils.other.utils.CoreAppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoreMyPlanUtils {

    /**
     * Usage covered by one pack for each usage type; getRecommendPacks divides each usage amount
     * by its matching value.
     */
    private static double STD_PER_PACK = 75;
    private static double ISD_PER_PACK = 5;
    private static double SMS_PER_PACK = 200;
    private static double LOCAL_PER_PACK = 100;
    private static double NAT_ROAM_PER_PACK = 40;
    private static double I2G_PER_PACK = 2.5;
    private static double I3G_PER_PACK = 1.4f;

    /**
     * Accepts "MB" followed by exactly 23 letters or digits, 25 characters in all; callers
     * upper-case the id first, so a lower-case prefix also matches.
     */
    private static final String COIP_MYOP_ID = "^(MB)[a-zA-Z0-9]{23}$";
    /**
     * Accepts "MY" followed by exactly 20 letters or digits, 22 characters in all.
     */
    private static final String RETAIL_MYOP_ID = "^(MY)[a-zA-Z0-9]{20}$";

    public static SelectedMyPlanBean createPlanBean(CTMyOpDetailBean ctDetails, String billPlanCode) {

        MyPlanBean myPlanBean = new MyPlanBean();
        SelectedMyPlanBean selectedPlanBean;
        myPlanBean.setPlanName(ctDetails.getBillPlanName());
        myPlanBean.setCustClass(ctDetails.getCustClass());
        myPlanBean.setPlanCode(billPlanCode);
        myPlanBean.setCustValue(ctDetails.getCustValue());

        // A null item list leaves both maps empty, which still gives a bean carrying only the plan
        // data.
        List<CTItemsBean> ctItemsBeans = ctDetails.getItems();
        Map<MyPlanBoosterBean, Boolean> boosterMap = new HashMap<>();
        Map<MyPlanFreebieBean, Integer> freebieMap = new HashMap<>();

        if (ctItemsBeans != null) {
            for (CTItemsBean ctItem : ctItemsBeans) {

                // Flag "F" (any case) creates a freebie mapped to its allocation count, and "B"
                // creates a booster; rows with any other flag, or a null flag, are skipped.
                if ("F".equalsIgnoreCase(ctItem.getDbpFlag())) {
                    MyPlanFreebieBean freebieBean = new MyPlanFreebieBean();
                    freebieBean.setDispName(ctItem.getFreebiesorBoosterPlanName());

                    freebieBean.setItemCode(ctItem.getFreebiesBooster());

                    // A key equal to an earlier one replaces that entry, so its count becomes the
                    // later row's count.
                    freebieMap.put(freebieBean, ctItem.getNoOfAllocations());

                } else if ("B".equalsIgnoreCase(ctItem.getDbpFlag())) {
                    MyPlanBoosterBean boosterBean = new MyPlanBoosterBean();
                    boosterBean.setName(ctItem.getFreebiesorBoosterPlanName());
                    boosterBean.setItemCode(ctItem.getFreebiesBooster());

                    boosterMap.put(boosterBean, false);
                }

            }
        }

        selectedPlanBean = new SelectedMyPlanBean(myPlanBean, freebieMap, boosterMap);

        // The transaction id from the details becomes the MyOp id.
        selectedPlanBean.setMyopId(ctDetails.getTransactionId());
        return selectedPlanBean;
    }


    public static SelectedMyPlanBean createPlanBeanButterFly(CTDetailButterflyBean ctDetails) {


        List<MyPlanFreebieBean> freebies = ctDetails.getFreebies();
        List<MyPlanBoosterBean> boosters = ctDetails.getBoosters();

        Map<MyPlanBoosterBean, Boolean> boosterMap = new HashMap<>();
        Map<MyPlanFreebieBean, Integer> freebieMap = new HashMap<>();
        if (freebies != null) {
            for (MyPlanFreebieBean freebie : freebies) {

                // Each freebie's count comes from the bean's own selected count rather than from
                // an allocation field.
                freebieMap.put(freebie, freebie.getSelectedCount());
            }
        }
        if (boosters != null) {
            for (MyPlanBoosterBean boosterBean : boosters) {
                boosterMap.put(boosterBean, false);
            }
        }


        // The bill plan bean is taken directly from the details instead of being assembled field
        // by field as in createPlanBean.
        SelectedMyPlanBean myPlanBean = new SelectedMyPlanBean(ctDetails.getBillPlan(), freebieMap, boosterMap);
        // Here the purchase order number serves as the MyOp id.
        myPlanBean.setMyopId(ctDetails.getPurchaseOrderNumber());

        return myPlanBean;
    }


    /*
     * Sums, for each usage type, the number of packs needed to cover it (rounded up).
     * @param localData
     * @param stdData
     * @param isdData
     * @param smsData
     * @param natRoamData
     * @param i2gData
     * @param i3gData
     */
    public static int getRecommendPacks(double localData, double stdData, double isdData, double smsData, double natRoamData, double i2gData, double i3gData) {
        // Each usage is rounded up to whole packs on its own before summing. For example, local
        // 250 gives ceil(2.5)=3 and SMS 100 gives ceil(0.5)=1, so the result is 4 packs when
        // everything else is zero.
        return (int) (Math.ceil(localData / LOCAL_PER_PACK) + Math.ceil(stdData / STD_PER_PACK) + Math.ceil(isdData / ISD_PER_PACK) + Math.ceil(smsData / SMS_PER_PACK) + Math.ceil(natRoamData / NAT_ROAM_PER_PACK) + Math.ceil(i2gData / I2G_PER_PACK) + Math.ceil(i3gData / I3G_PER_PACK));
    }

    /*
     * Checks whether the id matches the COIP MyOp id format.
     * @param myOpId String
     * return boolean
     */
    public static boolean isValidCOIPMyOpId(@NonNull String myOpId) {
        // Returns false whenever CoreAppUtils.isEmpty reports the id empty, without trying the
        // pattern.
        return !CoreAppUtils.isEmpty(myOpId) && myOpId.toUpperCase().matches(COIP_MYOP_ID);
    }


    /*
     * Checks whether the id matches the retail MyOp id format.
     * @param myOpId String
     * return boolean
     */
    public static boolean isValidRetailMyOpId(@NonNull String myOpId) {
        // Upper-cases the id before matching, so "my" plus 20 letters or digits is also accepted.
        return !CoreAppUtils.isEmpty(myOpId) && myOpId.toUpperCase().matches(RETAIL_MYOP_ID);
    }

}
