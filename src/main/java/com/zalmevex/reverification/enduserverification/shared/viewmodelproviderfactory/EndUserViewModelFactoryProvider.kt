package com.zalmevex.reverification.enduserverification.shared.viewmodelproviderfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.reverification.data.repo.BaseRepository
import com.zalmevex.reverification.enduserverification.inbox.repository.InboxEndUserKycRepository
import com.zalmevex.reverification.enduserverification.inbox.viewmodel.InboxViewModel
import com.zalmevex.reverification.enduserverification.kycverification.repo.EndUserKYCRepo
import com.zalmevex.reverification.enduserverification.kycverification.viewmodel.EndUserKYCViewModel

/**
 * Makes the end-user journey's view models from the repository the screen hands in: the inbox one from the inbox
 * repository, the KYC one from the KYC repository.
 */
class EndUserViewModelFactoryProvider(private val repository: BaseRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(InboxViewModel::class.java) && repository is InboxEndUserKycRepository) {
            return InboxViewModel(repository) as T
        }
        if (modelClass.isAssignableFrom(EndUserKYCViewModel::class.java) && repository is EndUserKYCRepo) {
            return EndUserKYCViewModel(repository) as T
        }
        throw IllegalArgumentException("ViewModel Not Found")
    }
}
