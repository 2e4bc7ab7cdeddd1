/*
 * Copies the access flag of one retailer role item into shared preferences when its product key is
 * one of 18 known keys. The key is compared without regard to case but always stored under its
 * upper-case spelling, so the stored name does not depend on how the response spelled it. Each
 * call writes at most one preference, and the chain is checked top to bottom until a key matches.
 */
package com.zalmevex.apblib.dbt.utils

import com.zalmevex.apblib.dto.RetailerRoleAccessResponseDTO
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil

object SBAUtils {
    /**
     * Example: productKey "sba_pb_i" fails the SBA_PB test, because equals compares whole strings,
     * then matches SBA_PB_I, so accessFlag is saved under "SBA_PB_I". A repeated key overwrites
     * the earlier flag, and keys outside the list fall through with no write and no error.
     */
    fun dataForWebFlow(item: RetailerRoleAccessResponseDTO.RetailerRoleItem) {
        // A null productKey matches no branch, since Kotlin's String?.equals returns false for
        // null against a non-null string, so the item is skipped.
        if (item.productKey.equals("DC", ignoreCase = true)) {
            APBSharedPrefrenceUtil.putString("DC", item.accessFlag)
        } else if (item.productKey.equals("MINOR", ignoreCase = true)) {
            APBSharedPrefrenceUtil.putString("MINOR", item.accessFlag)
        } else if (item.productKey.equals("OBA_COM", ignoreCase = true)) {
            APBSharedPrefrenceUtil.putString("OBA_COM", item.accessFlag)
        } else if (item.productKey.equals("OBA_COM_REKYC", ignoreCase = true)) {
            APBSharedPrefrenceUtil.putString("OBA_COM_REKYC", item.accessFlag)
        } else if (item.productKey.equals("DCS", ignoreCase = true)) {
            APBSharedPrefrenceUtil.putString("DCS", item.accessFlag)
        } else if (item.productKey.equals("SV", ignoreCase = true)) {
            APBSharedPrefrenceUtil.putString("SV", item.accessFlag)
        } else if (item.productKey.equals("CWN", ignoreCase = true)) {
            APBSharedPrefrenceUtil.putString("CWN", item.accessFlag)
        } else if (item.productKey.equals("CDN", ignoreCase = true)) {
            APBSharedPrefrenceUtil.putString("CDN", item.accessFlag)
        } else if (item.productKey.equals("SBA_PU", ignoreCase = true)) {
            APBSharedPrefrenceUtil.putString("SBA_PU", item.accessFlag)
        } else if (item.productKey.equals("SBA_PAN", ignoreCase = true)) {
            APBSharedPrefrenceUtil.putString("SBA_PAN", item.accessFlag)
        } else if (item.productKey.equals("SBA_MOB", ignoreCase = true)) {
            APBSharedPrefrenceUtil.putString("SBA_MOB", item.accessFlag)
        } else if (item.productKey.equals("SS", ignoreCase = true)) {
            APBSharedPrefrenceUtil.putString("SS", item.accessFlag)
        } else if (item.productKey.equals("PQL", ignoreCase = true)) {
            APBSharedPrefrenceUtil.putString("PQL", item.accessFlag)
        } else if (item.productKey.equals("SVC_QG", ignoreCase = true)) {
            APBSharedPrefrenceUtil.putString("SVC_QG", item.accessFlag)
        } else if (item.productKey.equals("SBA_PB", ignoreCase = true)) {
            APBSharedPrefrenceUtil.putString("SBA_PB", item.accessFlag)
        } else if (item.productKey.equals("SBA_PB_I", ignoreCase = true)) {
            APBSharedPrefrenceUtil.putString("SBA_PB_I", item.accessFlag)
        } else if (item.productKey.equals("SBA_PB_F", ignoreCase = true)) {
            APBSharedPrefrenceUtil.putString("SBA_PB_F", item.accessFlag)
        } else if (item.productKey.equals("SBA_PB_P", ignoreCase = true)) {
            APBSharedPrefrenceUtil.putString("SBA_PB_P", item.accessFlag)
        }
    }
}
