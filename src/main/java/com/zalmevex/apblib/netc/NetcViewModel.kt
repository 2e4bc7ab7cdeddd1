/*
 * Fetches NETC options from the repository and reports the outcome through LiveData. A successful
 * response posts its data to netcOptionsLiveData. An unsuccessful response or a stream error posts
 * a message to the error LiveData. Each subscription's Disposable is collected in
 * mCompositeDisposable.
 */
package com.zalmevex.apblib.netc

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalmevex.apblib.netc.NetcModel.DataModel
import com.zalmevex.apblib.response.APBCommonRestResponse
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class NetcViewModel : ViewModel() {
   private var netcRepository: NetcRepository? = NetcRepository()
    private var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()
    var netcOptionsLiveData: MutableLiveData<DataModel?>? = MutableLiveData()
    private var netcOptionsErrorData: MutableLiveData<String?>? = MutableLiveData()

    fun getNetcErrorLiveData(): MutableLiveData<String?>? {
        return netcOptionsErrorData
    }

    /**
     * Each call starts a new subscription, and nothing happens if the repository or its returned
     * Single is null; postValue lets callbacks arrive on any thread, but observers may see only
     * the last of several quick posts.
     */
    fun getNetcOptions() {
        if (netcRepository != null) {
            val res = netcRepository!!.fetchNetcOptions()
            res?.subscribe(object : SingleObserver<APBCommonRestResponse<NetcModel.DataModel>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable!!.add(d)
                }

                override fun onSuccess(data: APBCommonRestResponse<DataModel>) {
                    // An unsuccessful response sends its errorMessage, which may be null, to the
                    // error LiveData instead of the data.
                    if (data.isSuccessful) {
                        netcOptionsLiveData?.postValue(data.data)
                    } else
                        netcOptionsErrorData?.postValue(data.errorMessage)
                }

                override fun onError(e: Throwable) {
                    netcOptionsErrorData?.postValue(e.message)
                }
            })

        }
    }
}
