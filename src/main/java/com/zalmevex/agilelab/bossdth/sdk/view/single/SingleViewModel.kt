/*
 * Empty view model that only gives SingleActivity its BaseViewModel type.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.single

import com.zalmevex.agilelab.bossdth.sdk.view.BaseViewModel

class SingleViewModel : BaseViewModel()
