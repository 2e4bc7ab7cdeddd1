/*
 * Turns three account-whitelisting network calls (adding an account, listing the accounts for a
 * customer code, and loading relation data) into RxJava Singles. Each public method wraps
 * Single.create, so nothing is sent until subscription, and each subscription builds a new task
 * and fires its request. That task's listener is bound to the subscriber's emitter. The private
 * handler factories turn the Volley callbacks into emitter signals, wrapping either the parsed
 * response or the VolleyError in an APBCommonRestResponse. The class keeps no state between calls.
 */
package com.garnerex.retailer.feature.accountwhitelisting.repository

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.response.ResponseRestError
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.accountwhitelisting.dto.AddAccountResponse
import com.garnerex.retailer.feature.accountwhitelisting.dto.AllAccountsResponse
import com.garnerex.retailer.feature.accountwhitelisting.dto.RelationDataResponse
import com.garnerex.retailer.feature.accountwhitelisting.dto.RequestAccountInfo
import com.garnerex.retailer.feature.accountwhitelisting.task.AccountListingTask
import com.garnerex.retailer.feature.accountwhitelisting.task.AddAccountTask
import com.garnerex.retailer.feature.accountwhitelisting.task.GetRelationTask

import io.reactivex.Single
import io.reactivex.SingleEmitter

class AccountWhitelistingRepository {

	/**
	 * Returns a listener tied to one emitter; addAccount calls it once per subscription inside
	 * Single.create.
	 */
	private fun addAccountResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<AddAccountResponse.DataDTO>>)
			: BaseVolleyResponseListener<AddAccountResponse> {
		return object : BaseVolleyResponseListener<AddAccountResponse> {
			override fun onResponse(response: AddAccountResponse) {
				emitter.onSuccess(APBCommonRestResponse<AddAccountResponse.DataDTO>(response))
			}
			/**
			 * Failures are also signalled through onSuccess, with the VolleyError wrapped in the
			 * response object, so subscribers never get onError from this Single and must inspect
			 * the wrapped response to tell failure from success.
			 */
			override fun onErrorResponse(error: VolleyError) {
				Exception(ResponseRestError.UNKOWN_ERROR.message)
				emitter.onSuccess(APBCommonRestResponse<AddAccountResponse.DataDTO>(error))
			}
		}
	}
	private fun allAccountResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<AllAccountsResponse.DataDTO>>)
			: BaseVolleyResponseListener<AllAccountsResponse> {
		return object : BaseVolleyResponseListener<AllAccountsResponse> {
			override fun onResponse(response: AllAccountsResponse) {
				emitter.onSuccess(APBCommonRestResponse<AllAccountsResponse.DataDTO>(response))
			}
			override fun onErrorResponse(error: VolleyError) {
				Exception(ResponseRestError.UNKOWN_ERROR.message)
				emitter.onSuccess(APBCommonRestResponse<AllAccountsResponse.DataDTO>(error))
			}
		}
	}
	private fun relationResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<RelationDataResponse.DataDTO>>)
			: BaseVolleyResponseListener<RelationDataResponse> {
		return object : BaseVolleyResponseListener<RelationDataResponse> {
			override fun onResponse(response: RelationDataResponse) {
				emitter.onSuccess(APBCommonRestResponse<RelationDataResponse.DataDTO>(response))
			}
			override fun onErrorResponse(error: VolleyError) {
				Exception(ResponseRestError.UNKOWN_ERROR.message)
				emitter.onSuccess(APBCommonRestResponse<RelationDataResponse.DataDTO>(error))
			}
		}
	}
	/**
	 * Sends requestAccountInfo as the body of an AddAccountTask; subscribing twice sends the
	 * account twice.
	 */
	fun addAccount(requestAccountInfo: RequestAccountInfo) : Single<APBCommonRestResponse<AddAccountResponse.DataDTO>> =
		Single.create {
			AddAccountTask(requestAccountInfo, addAccountResponseHandler(it)).request()
		}
	/**
	 * custCodeId is handed to AccountListingTask; the Single emits once per subscription with the
	 * wrapped accounts result or error.
	 */
	fun getAllAccounts(custCodeId: String) : Single<APBCommonRestResponse<AllAccountsResponse.DataDTO>> =
		Single.create {
			AccountListingTask(custCodeId, allAccountResponseHandler(it)).request()
		}
	fun getRelations() : Single<APBCommonRestResponse<RelationDataResponse.DataDTO>> =
		Single.create {
			GetRelationTask(relationResponseHandler(it)).request()
		}
}
