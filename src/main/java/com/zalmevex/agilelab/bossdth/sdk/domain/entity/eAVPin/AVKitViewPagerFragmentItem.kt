package com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin

import androidx.fragment.app.Fragment

/**
 * small entity class to hold the ViewPagerFragmentItem metadata
 */
data class AVKitViewPagerFragmentItem(val title : String? = null, val fragment : Fragment)
