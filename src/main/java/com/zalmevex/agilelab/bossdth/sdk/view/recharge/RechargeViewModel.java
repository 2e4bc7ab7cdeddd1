/*
 * Holds no state and exposes no members of its own beyond ViewModel.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.recharge;

import androidx.lifecycle.ViewModel;

public class RechargeViewModel extends ViewModel {
}
