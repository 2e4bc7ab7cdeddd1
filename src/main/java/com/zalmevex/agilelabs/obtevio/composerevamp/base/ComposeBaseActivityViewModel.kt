/*
 * Hilt-injected view model with no dependencies, state or behaviour of its own.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.base

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ComposeBaseActivityViewModel @Inject constructor() : ViewModel()
