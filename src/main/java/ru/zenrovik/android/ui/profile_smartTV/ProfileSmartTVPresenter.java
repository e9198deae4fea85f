/*
 * Drives the smart-TV device screen: it lists linked devices, activates a device by code and
 * removes one by id. Each action is an ApiMainImpl call run on the io scheduler and observed on
 * the ui scheduler. Results reach the view only through getViewState(). Every subscription is
 * added to the base presenter's composite disposable. Only getDevices sets the load flag, and
 * getLoadState reads it; activate and delete leave it untouched.
 */
package ru.zenrovik.android.ui.profile_smartTV;

import android.content.Context;
import android.util.Log;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.BaseResponse;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.ErrorResult;
import ru.zenrovik.android.models.V2.SmartTVActivateRequest;
import ru.zenrovik.android.models.V2.SmartTVDeleteRequest;
import ru.zenrovik.android.models.V2.SmartTVResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

public class ProfileSmartTVPresenter extends BasePresenter<ProfileSmartTVView> {


    private static final String TAG = "ProfileSmartTVPresenter";
    /**
     * True from just before the device list request starts until its response or failure arrives.
     */
    private boolean load = false;
    /**
     * Filled by ProfileSmartTVPresenter_MembersInjector.injectMContext, separately from the base
     * presenter's own mContext.
     */
    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;

    public ProfileSmartTVPresenter() {
        // Injection runs in the constructor, so mContext and apiMain are set before any request
        // method can be called.
        App.getAppComponent().inject(this);
    }

    public void getDevices() {
        Log.d(TAG, "getDevices");
        // Without network the view gets only onNetworkError; no request is made, onStartLoad is
        // not sent and the load flag stays unchanged.
        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            getViewState().onNetworkError();
            return;
        }
        load = true;
        getViewState().onStartLoad();
        getCompositeDisposable().add(apiMain.getSmartTVList()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<SmartTVResponse>>() {
                    @Override
                    public void accept(Response<SmartTVResponse> response) {
                        Log.d(TAG, "getDevices accept");
                        // A 2xx response with a body delivers its result list. Any other response
                        // is split by status: 403 goes to onError403 and every other status goes
                        // to onError, both with the error item from parseError.
                        if (response.isSuccessful() && response.body() != null) {
                            getViewState().onLoadData(response.body().getResult());
                        } else {
                            if (response.code() == 403) {
                                getViewState().onError403(parseError(response).getError());
                            } else {
                                getViewState().onError(parseError(response).getError());
                            }
                        }
                        // Runs after every response, success or error, so the flag and the view's
                        // loading state are cleared either way.
                        load = false;
                        getViewState().onStopLoadLoad();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.d(TAG, "getDevices error");
                        // A thrown failure, where no response arrives, clears the flag and reports
                        // the default error item.
                        load = false;
                        getViewState().onError(ErrorItem.getDefaultError());
                    }
                }));
    }

    /**
     * Tells callers whether a device list request is in flight.
     */
    public boolean getLoadState() {
        return load;
    }


    /**
     * Sends the code to activate a device; there is no network check here, and the load flag is
     * not touched.
     */
    public void activate(String code) {
        SmartTVActivateRequest activateRequest = new SmartTVActivateRequest();
        activateRequest.setCode(code);
        getCompositeDisposable().add(apiMain.activateSmartTV(activateRequest)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<BaseResponse>>() {
                    @Override
                    public void accept(Response<BaseResponse> response) throws Exception {
                        if (response.isSuccessful()) {
                            // A 2xx response can still carry an error in its body. When it has
                            // form errors they go to the Form_error overload; otherwise the whole
                            // ErrorItem goes to the other overload.
                            if (response.body().getError() == null) {
                                getViewState().onDeviceActivated();
                            } else {
                                if (response.body().getError().getForm_errors() == null) {
                                    getViewState().onDeviceActivateError(response.body().getError());
                                } else {
                                    getViewState().onDeviceActivateError(response.body().getError().getForm_errors());
                                }
                            }
                        } else {
                            ErrorResult errorResult = parseError(response);
                            // If parsing yields no result or no error item, the view is told
                            // nothing about the failed response.
                            if (errorResult != null && errorResult.getError() != null) {
                                if (errorResult.getError().getForm_errors() == null) {
                                    getViewState().onDeviceActivateError(errorResult.getError());
                                } else {
                                    getViewState().onDeviceActivateError(errorResult.getError().getForm_errors());
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d(TAG, "Error");
                        throwable.printStackTrace();
                        getViewState().onDeviceActivateError(ErrorItem.getDefaultError());
                    }
                })
        );
    }

    /**
     * Removes the device with this id; success means a 2xx response whose body has no error.
     */
    public void delete(String id) {
        Log.d(TAG, "device_id = " + id);
        SmartTVDeleteRequest deleteRequest = new SmartTVDeleteRequest();
        deleteRequest.setId(id);
        getCompositeDisposable().add(apiMain.removeSmartTV(deleteRequest)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<BaseResponse>>() {
                    @Override
                    public void accept(Response<BaseResponse> response) throws Exception {
                        if (response.isSuccessful()) {
                            if (response.body().getError() == null) {
                                getViewState().onDeviceDeleted();
                            } else {
                                getViewState().onDeviceDeleteError(response.body().getError());
                            }
                        } else {
                            // Non-2xx responses report the error item from parseError, without the
                            // form-error split that activate uses.
                            getViewState().onDeviceDeleteError(parseError(response).getError());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        getViewState().onDeviceDeleteError(ErrorItem.getDefaultError());
                    }
                }));
    }
}
