package com.garnerex.retailer.feature.accountwhitelisting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.garnerex.retailer.core.utils.ApiResult
import com.garnerex.retailer.feature.accountwhitelisting.dto.AddAccountResponse
import com.garnerex.retailer.feature.accountwhitelisting.dto.AllAccountsResponse
import com.garnerex.retailer.feature.accountwhitelisting.dto.RelationDataResponse
import com.garnerex.retailer.feature.accountwhitelisting.dto.RequestAccountInfo
import com.garnerex.retailer.feature.accountwhitelisting.repository.AccountWhitelistingRepository
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/**
 * The retailer's whitelisted accounts, the relations with their limits, and adding an account;
 * each answer comes out as an ApiResult (Success with the data, or Error with the message).
 */
class AccountWhitelistingViewModel : ViewModel() {
    private val repository = AccountWhitelistingRepository()
    private val compositeDisposable = CompositeDisposable()

    private val mFetchAccountsResponse = MutableLiveData<ApiResult<AllAccountsResponse.DataDTO>>()
    private val mFetchRelationResponse = MutableLiveData<ApiResult<Map<String, RelationDataResponse.TransactionLimit>>>()
    private val mFetchAddAccountsResponse = MutableLiveData<ApiResult<AddAccountResponse.DataDTO>>()

    val fetchAccountsResponse: LiveData<ApiResult<AllAccountsResponse.DataDTO>> get() = mFetchAccountsResponse
    val fetchRelationResponse: LiveData<ApiResult<Map<String, RelationDataResponse.TransactionLimit>>> get() = mFetchRelationResponse
    val fetchAddAccountsResponse: LiveData<ApiResult<AddAccountResponse.DataDTO>> get() = mFetchAddAccountsResponse

    fun getAccounts(custCodeId: String) = post(repository.getAllAccounts(custCodeId), mFetchAccountsResponse) { it }

    fun getRelations() = post(repository.getRelations(), mFetchRelationResponse) { it.Relation }

    fun addAccount(requestAccountInfo: RequestAccountInfo) = post(repository.addAccount(requestAccountInfo), mFetchAddAccountsResponse) { it }

    private fun <D, R> post(single: Single<APBCommonRestResponse<D>>, target: MutableLiveData<ApiResult<R>>, map: (D) -> R) {
        compositeDisposable.add(single.subscribe({ response ->
            val data = response.data
            if (response.isSuccessful && data != null) {
                target.postValue(ApiResult.Success(map(data), null))
            } else {
                target.postValue(ApiResult.Error(response.errorMessage ?: ""))
            }
        }, { error ->
            target.postValue(ApiResult.Error(error.message ?: ""))
        }))
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
