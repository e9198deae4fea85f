/*
 * Loads, activates and removes the user's devices through ApiMainImpl. Each request runs on the io
 * scheduler, delivers on the ui scheduler, and turns the HTTP response into exactly one view-state
 * outcome callback. Subscriptions go into the base presenter's composite disposable. Dependencies
 * are injected in the constructor, so apiMain and mContext are set before any request method runs.
 * Only getDevices maintains the load flag that getLoadState exposes.
 */
package ru.zenrovik.android.ui.profile_devices;

import android.content.Context;
import android.util.Log;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.BaseResponse;
import ru.zenrovik.android.models.V2.DeviceResponse;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.ErrorResult;
import ru.zenrovik.android.models.V2.SmartTVActivateRequest;
import ru.zenrovik.android.models.device.RemoveDeviceRequest;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

public class ProfileDevicesPresenter extends BasePresenter<ProfileDevicesView> {

    private static final String TAG = "ProfileGamePointsDetailPresenter";
    /**
     * True from the moment getDevices passes its network check until one of its consumers runs;
     * activate and delete never change it.
     */
    private boolean load = false;

    @Inject
    protected ApiMainImpl apiMain;
    @Inject
    protected Context mContext;


    public ProfileDevicesPresenter() {
        // Runs after the base constructor and after field initializers, so load is false and the
        // injected fields are filled before any request method can be called.
        App.getAppComponent().inject(this);
    }

    public void getDevices() {
        Log.d(TAG, "getProduct");
        // With no connection no request is made and load is left unchanged, so the view gets
        // onNetworkError alone, without onStartLoad or onStopLoadLoad.
        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            getViewState().onNetworkError();
            return;
        }
        // Set before subscribing, so getLoadState reports true while the request is in flight.
        load = true;
        getViewState().onStartLoad();

            // Disposing the shared composite cancels this request, after which neither consumer
            // runs and load stays true.
            getCompositeDisposable().add(
                    apiMain.getDevices()
                            .subscribeOn(getSchedulerProvider().io())
                            .observeOn(getSchedulerProvider().ui())
                            .subscribe(
                                    new Consumer< Response<DeviceResponse> >() {
                                        @Override
                                        public void accept(Response<DeviceResponse>  response) {
                                            Log.d(TAG, "getProduct accept");
                                            // A non-2xx status or an empty body takes the error
                                            // branch, and the error item comes from parseError.
                                            // Example: status 403 goes to onError403, status 500
                                            // goes to onError.
                                            if (!response.isSuccessful() || response.body() == null) {
                                                if (response.code() == 403)
                                                    getViewState().onError403(parseError(response).getError());
                                                else
                                                    getViewState().onError(parseError(response).getError());
                                            } else {
                                                // A 2xx body can still carry an error object; the
                                                // result list reaches onLoadData only when that
                                                // error is null.
                                                if (response.body().getError() == null)
                                                    getViewState().onLoadData(response.body().getResult());
                                                else
                                                    getViewState().onError(response.body().getError());
                                            }
                                            // Runs on every path of this consumer, after the data
                                            // or error callback, so the view receives the outcome
                                            // before loading ends.
                                            load = false;
                                            getViewState().onStopLoadLoad();
                                        }
                                    },
                                    new Consumer< Throwable >(){
                                                @Override
                                                public void accept(Throwable throwable) {
                                                    Log.d(TAG, "getProduct error");
                                                    // A thrown failure, such as a transport exception,
                                                    // gets the default error item and then the same load
                                                    // reset as the response path.
                                                    load = false;
                                                    getViewState().onError(ErrorItem.getDefaultError());
                                                    getViewState().onStopLoadLoad();
                                                }
                                            }
                            )
            );
    }

    /**
     * Reads the plain field that the ui-scheduler consumers write, so call it from the ui thread
     * to see current values.
     */
    public boolean getLoadState() {
        return load;
    }

    /**
     * No network check and no loading callbacks here, unlike getDevices; the view only hears the
     * outcome.
     */
    public void activate( String code) {

            SmartTVActivateRequest smartTVActivateRequest = new SmartTVActivateRequest();
            smartTVActivateRequest.setCode(code);
            getCompositeDisposable().add(
                    apiMain.activateSmartTV(smartTVActivateRequest)
                            .subscribeOn(getSchedulerProvider().io())
                            .observeOn(getSchedulerProvider().ui())
                            .subscribe(
                                    new Consumer< Response<BaseResponse> >() {
                                        @Override
                                        public void accept(Response<BaseResponse> response) throws Exception {
                                            // On 2xx, a null body error means onDeviceActivated;
                                            // otherwise the body's error goes to the ErrorItem
                                            // overload of onDeviceActivateError.
                                            if (response.isSuccessful()) {
                                                if (response.body().getError() == null)
                                                    getViewState().onDeviceActivated();
                                                else
                                                    getViewState().onDeviceActivateError(response.body().getError());
                                            } else {
                                                // For a failed status the parsed error chooses the
                                                // callback: without form errors it goes to the
                                                // general onError, with them to the Form_error
                                                // overload. If the parsed result or its item is
                                                // null, no callback is made.
                                                ErrorResult error = parseError(response);
                                                if (error != null && error.getError() != null) {
                                                    if (error.getError().getForm_errors() == null)
                                                        getViewState().onError(error.getError());
                                                        else
                                                            getViewState().onDeviceActivateError(error.getError().getForm_errors());
                                                }
                                            }
                                        }
                                    },
                                    new Consumer< Throwable >(){
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            Log.d(TAG, "Error");
                                            throwable.printStackTrace();
                                            // Transport failures report through the activation
                                            // error callback with the default item, not through
                                            // onError.
                                            getViewState().onDeviceActivateError(ErrorItem.getDefaultError());
                                        }
                                    }
                            )
            );
        }

    /**
     * Follows the same pattern as activate, with a RemoveDeviceRequest carrying the id; every
     * outcome ends in onDeviceDeleted or onDeviceDeleteError.
     */
    public void delete( String id) {

        RemoveDeviceRequest smartTVActivateRequest = new RemoveDeviceRequest();
        smartTVActivateRequest.setId(id);
        getCompositeDisposable().add(
                apiMain.removeDevice(smartTVActivateRequest)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(
                                new Consumer< Response<BaseResponse> >() {
                                    @Override
                                    public void accept(Response<BaseResponse> response) throws Exception {
                                        if (response.isSuccessful()) {
                                            if (response.body().getError() == null)
                                                getViewState().onDeviceDeleted();
                                            else
                                                getViewState().onDeviceDeleteError(response.body().getError());
                                        } else {
                                            // A non-2xx status reports the item from the parsed
                                            // error body.
                                            getViewState().onDeviceDeleteError(parseError(response).getError());
                                        }
                                    }
                                },
                                new Consumer< Throwable >(){
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        throwable.printStackTrace();
                                        getViewState().onDeviceDeleteError(ErrorItem.getDefaultError());
                                    }
                                }
                        )
        );
    }
}
