/*
 * Loads learning-video data once, when the view model is created, and exposes it to Compose
 * through three values: a loading flag, the response and an error message. The init block observes
 * the repository result, and each emission clears loading and then fills either the response or
 * the error.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.view.learningVideos

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalmevex.agilelabs.obtevio.composerevamp.repository.LearningVideosRepository
import com.zalmevex.agilelabs.obtevio.learningvideos.bean.LearningVideoResponseVO
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LearningVideosViewModel @Inject constructor(
    private val repository: LearningVideosRepository
) : ViewModel() {

    /**
     * Starts as true so the screen shows its loading state until the first emission arrives, even
     * if that emission is an error.
     */
    private val _loading = MutableStateFlow(true)
    val loading: StateFlow<Boolean> get() = _loading.asStateFlow()

    val responseState: MutableState<LearningVideoResponseVO?> = mutableStateOf(null)
    val errorState: MutableState<String?> = mutableStateOf(null)

    init {
        viewModelScope.launch {
            repository.fetchLearningVideosData().observeForever { response ->
                _loading.value = false
                // A response counts as success only when its responseObject is present; a null
                // response or a null object both take the error branch.
                if (response?.responseObject != null) {
                    responseState.value = response
                } else {
                    responseState.value = null
                    // Falls back to a fixed message when the status or its message is missing.
                    errorState.value = response?.status?.message ?: "Something went wrong."
                }
            }
        }
    }
}
