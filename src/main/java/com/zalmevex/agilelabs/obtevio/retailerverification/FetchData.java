/*
 * Gathers what a point-of-sale screen needs by zipping separate RxJava Observables into one
 * PosData. The sources are the default static data from PrepaidNetworkController and one location
 * fix from a shared FusedLocationWrapper. When the data was not loaded from cache and POS is
 * required, the retailer's system name from GatewayNetworkController is added as a third source.
 * Nothing is requested until the returned Observable is subscribed, and an error from any source
 * ends the stream. FetchData is a lazily created singleton, and its locationWrapper and
 * locationCallback fields are shared by every call, so stopLocationUpdates acts on whichever
 * callback was registered last.
 */
package com.zalmevex.agilelabs.obtevio.retailerverification;

import com.zalmevex.agilelabs.prepaid.model.staticdata.Result;
import com.zalmevex.agilelabs.prepaid.model.staticdata.StaticDataResponseBean;
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController;
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper;
import com.zalmevex.agilelabs.prepaid.utils.FusedLocationWrapper;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.base.bean.GatewayResponseVO;
import com.zalmevex.agilelabs.obtevio.home.utils.MockLocationUtils;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.retailerverification.bean.RetailerNameAirtelResponseVO;
import com.zalmevex.agilelabs.obtevio.retailerverification.fragment.MitraBaseFragment;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function3;

public class FetchData {
    /**
     * Created on the first getInstance call and reused afterwards. The check has no
     * synchronization, so calls are expected from a single thread.
     */
    private static FetchData instance;
    /**
     * Null until the first location request, and set back to null by stopLocationUpdates so the
     * next request builds a fresh wrapper.
     */
    private FusedLocationWrapper locationWrapper;
    /**
     * Holds the callback from the most recent location subscription. A newer subscription
     * overwrites it, so stopLocationUpdates can only stop the latest one.
     */
    private LocationCallback locationCallback;

    public static FetchData getInstance() {
        if (instance == null) {
            instance = new FetchData();
        }
        return instance;
    }

    /**
     * The listener is used only when a wrapper is created. A later call with a different listener
     * gets the existing wrapper, which keeps its original listener.
     */
    private FusedLocationWrapper getOrCreateLocationWrapper(FusedLocationWrapper.FusedListener listener) {
        if (locationWrapper == null) {
            this.locationWrapper = new FusedLocationWrapper(BaseApp.getAppContext(), listener).initialize();
        }
        return locationWrapper;
    }

    /**
     * Returns a raw Observable that emits a single PosData. Each subscription runs new network and
     * location requests, because every source is built with Observable.create.
     */
    public Observable fetchPosData(MitraBaseFragment fragment, FusedLocationWrapper.FusedListener listener, String retailerNumber, boolean loadedFromCache, boolean isPosRequired) {
        Observable<Result> observableStaticData = Observable.create(new ObservableOnSubscribe<Result>() {
            @Override
            public void subscribe(final ObservableEmitter<Result> e) throws Exception {
                PrepaidNetworkController.createInstance().fetchDefaultStaticData(new WebResponseWrapper<StaticDataResponseBean>(fragment) {
                    @Override
                    public void onFailure(String errorMsg) {
                        e.onError(new Throwable(errorMsg));
                    }

                    @Override
                    public void onSuccess(StaticDataResponseBean response) {
                        // The status code is compared with "200" ignoring case. Any other code
                        // becomes an error that carries the server's message, and a single Result
                        // is emitted otherwise.
                        if (!response.getStatus().getCode().equalsIgnoreCase("200")) {
                            e.onError(new Throwable(response.getStatus().getMessage()));
                        } else {
                            e.onNext(response.getResult());
                            e.onComplete();
                        }
                    }
                });
            }
        });

        Observable<LocationResult> observableLocationResult = Observable.create(new ObservableOnSubscribe<LocationResult>() {
            @Override
            public void subscribe(final ObservableEmitter<LocationResult> emitter) throws Exception {

                FusedLocationWrapper locationWrapper = getOrCreateLocationWrapper(listener);

                 locationCallback = new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        super.onLocationResult(locationResult);

                        MockLocationUtils mockLocationUtils = MockLocationUtils.INSTANCE;

                        // A mocked location stops the updates and sends the user back
                        if (mockLocationUtils.isMockLocation(locationResult.getLastLocation())) {
                            stopLocationUpdates(listener);
                            RetailerDialogUtils.dismissProgress();
                            // Skips the dialog when the fragment is null or detached, since it
                            // needs a live activity.
                            if (fragment != null && fragment.getActivity() != null ) {
                                mockLocationUtils.showMockLocationDialog(fragment.getActivity(), (dialog, which) -> {
                                    fragment.getActivity().onBackPressed();
                                    dialog.dismiss();
                                });
                            }
                            return;
                        }

                        // The first genuine fix is emitted and completes the source, and updates
                        // are stopped right after, so each subscription delivers exactly one
                        // location.
                        emitter.onNext(locationResult);
                        emitter.onComplete();
                        stopLocationUpdates(listener);
                    }
                };

                locationWrapper.requestLocation(locationCallback);
            }
        });

        // Uses the three-way zip only when fresh POS data is needed. Otherwise
        // PosData.retailerName stays null.
        if (!loadedFromCache && isPosRequired) {
            Observable<String> observableRetailer = Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(final ObservableEmitter<String> e) {
                    new GatewayNetworkController().getSystemName(retailerNumber, new OnwebServiceListener() {
                        @Override
                        public void onSuccess(Object jsonObj) {
                            if (jsonObj instanceof RetailerNameAirtelResponseVO) {
                                RetailerNameAirtelResponseVO responseVo = (RetailerNameAirtelResponseVO) jsonObj;
                                if (responseVo.getStatus().getCode().equalsIgnoreCase("200")) {
                                    // A null result becomes "", because RxJava 2 rejects null
                                    // values in onNext and would throw instead of emitting.
                                    e.onNext(responseVo.getResult() == null ? "" : responseVo.getResult());
                                    e.onComplete();
                                } else {
                                    e.onError(new Throwable(responseVo.getStatus().getMessage()));
                                }
                            } else if (jsonObj instanceof GatewayResponseVO) {
                                GatewayResponseVO responseVO = (GatewayResponseVO) jsonObj;
                                e.onError(new Throwable((responseVO.getStatus() != null && responseVO.getStatus().getMessage() != null) ?
                                        responseVO.getStatus().getMessage() : "Unknown Error"));
                            } else
                                e.onError(new Throwable("Parse Error"));
                        }

                        @Override
                        public void onFailure(final String errorMsg) {
                            e.onError(new Throwable(errorMsg));
                        }
                    });
                }
            });

            // zip pairs the first item of each source, and each source emits once, so exactly one
            // PosData comes out after all three succeed.
            return Observable.zip(observableStaticData, observableLocationResult, observableRetailer, new Function3<Result, LocationResult, String, PosData>() {
                @Override
                public PosData apply(Result staticData, LocationResult _LocationResult, String retailerName) {
                    return new PosData(staticData, _LocationResult, retailerName);
                }
            });
        } else {

            return Observable.zip(observableStaticData, observableLocationResult, new BiFunction<Result, LocationResult, PosData>() {
                @Override
                public PosData apply(Result staticData, LocationResult _LocationResult) {
                    return new PosData(staticData, _LocationResult);
                }

            });


        }
    }


    /**
     * If no wrapper exists, for example after an earlier stop, one is created with listener only
     * to call stopUpdates on it. The wrapper is then dropped either way.
     */
    public void stopLocationUpdates(FusedLocationWrapper.FusedListener listener) {
        FusedLocationWrapper locationWrapper = this.getOrCreateLocationWrapper(listener);
        locationWrapper.stopUpdates(locationCallback);
        this.locationWrapper = null;


    }



    /**
     * An inner, non-static class, so each instance also holds a reference to the FetchData
     * singleton. Its fields are public and mutable. retailerName is null when the two-argument
     * constructor is used.
     */
    public class PosData {
        public Result result;
        public LocationResult locationResult;
        public String retailerName;

        PosData(Result result,
                LocationResult locationResult,
                String retailerName) {
            this.result = result;
            this.locationResult = locationResult;
            this.retailerName = retailerName;
        }

        PosData(Result result,
                LocationResult locationResult) {
            this.result = result;
            this.locationResult = locationResult;



        }
    }
}
