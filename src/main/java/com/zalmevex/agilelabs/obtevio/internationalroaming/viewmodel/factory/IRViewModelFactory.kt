/*
 * Builds the roaming screen's view model by handing the stored repository to IRViewModel. The
 * two-argument create overloads pass through the library's default implementations, which end in
 * the single-argument create, so that method is the only place a view model is actually made.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.zalmevex.agilelabs.obtevio.internationalroaming.repo.IRRepository
import com.zalmevex.agilelabs.obtevio.internationalroaming.viewmodel.IRViewModel
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
class IRViewModelFactory(

    private val irRepository: IRRepository
) : ViewModelProvider.Factory {
    /**
     * Delegates to the library default, which drops the extras and calls create(modelClass).
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return super.create(modelClass, extras)
    }

    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return super.create(modelClass, extras)
    }


    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {

            // isAssignableFrom is true for IRViewModel or any supertype of it, so a request for
            // ViewModel::class.java also returns an IRViewModel; any other class throws.
            modelClass.isAssignableFrom(IRViewModel::class.java) -> {
                IRViewModel(
                   irRepository
                ) as T
            }

            else -> {
                throw IllegalArgumentException("ViewModel Not Found")
            }
        }
    }
}
