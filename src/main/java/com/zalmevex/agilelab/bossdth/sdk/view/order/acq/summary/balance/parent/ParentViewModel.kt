/*
 * Plain activity-scoped ViewModel shared by the balance summary tab host.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.summary.balance.parent

import com.zalmevex.agilelab.bossdth.sdk.view.BaseViewModel

class ParentViewModel : BaseViewModel()
