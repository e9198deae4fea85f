/*
 * Runs the registration request behind the start screen and reports each stage to the view.
 * register checks the network, raises the load flag and tells the view it started. It then fills a
 * RegisterRequest from preferences, build and device data and calls the API on the io scheduler,
 * handling the reply on the ui scheduler. A successful reply goes to onRegistered, an error body
 * becomes onErrorForm or onError, and a thrown error becomes a generic onError. getLoadState
 * exposes the flag, and next hands off to base-class navigation.
 */
package ru.zenrovik.android.ui.auth.pass_media_start;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.ErrorResult;
import ru.zenrovik.android.models.auth.RegisterRequest;
import ru.zenrovik.android.models.auth.RegisterResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.Constants;
import ru.zenrovik.android.utils.UtilsMethods;

public class PassMediaStartPresenter extends BasePresenter<PassMediaStartView>
{
    private static final String TAG = "PassMediaStartPresenter";
    /**
     * All three fields are set by the inject call in the constructor, and register reads each of
     * them.
     */
    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;
    @Inject
    protected PreferenceHelper preference;

    /**
     * True from the start of a request until either consumer runs; read through getLoadState.
     */
    private boolean load = false;

    public PassMediaStartPresenter()
    {
        // Field injection happens here, so mContext, apiMain and preference are set before any
        // method can use them.
        App.getAppComponent().inject(this);
    }

    public void register(final String appsflyer_id)
    {
        Log.d(TAG, "register");
        // The check comes before load is set, so an offline call leaves load false and sends the
        // view only onNetworkError.
        if(!UtilsMethods.isNetworkAvailable(mContext))
        {
            getViewState().onNetworkError();
            return;
        }

        // Set before the request starts. The response or error consumer sets it back to false.
        load = true;

        getViewState().onStartRegister();

        final RegisterRequest params = new RegisterRequest();
        Log.d(TAG, "preference.id() = " + preference.id());
        // The app id is fixed at 2 and sandbox at false. The appsflyer_id argument is stored
        // through setEmail.
        params.setApp_id(2);
        params.setEmail(appsflyer_id);
        params.setId(preference.id());
        // Manufacturer and model are joined by one space.
        params.setDevice_model(Build.MANUFACTURER + " " + Build.MODEL);
        params.setDevice_name(UtilsMethods.getDeviceName(mContext));
        // Only two device types are ever sent: "tablet" when isTablet is true, otherwise "mobile".
        params.setDevice_type(UtilsMethods.isTablet(mContext) ? "tablet" : "mobile");
        params.setOs("android");
        params.setOs_version(Build.VERSION.RELEASE);
        params.setApp_version(Constants.getAppBuildVersionCode(mContext));
        params.setSandbox(false);

        // The subscription is added to the composite disposable, so clearing that container stops
        // the reply from being delivered.
        getCompositeDisposable().add(
                apiMain.register(params)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<Response<RegisterResponse>>()
                                   {
                                       @Override
                                       public void accept(Response<RegisterResponse> result)
                                               throws Exception
                                       {
                                           // Cleared before branching, so every reply, successful
                                           // or not, ends the loading state.
                                           load = false;
                                           // A non-2xx HTTP reply lands in the else branch, not in
                                           // the Throwable consumer, because isSuccessful covers
                                           // only codes 200 to 299. For example, a 422 reply is
                                           // parsed by parseError.
                                           if (result != null && result.isSuccessful()) {
                                               getViewState().onRegistered(result.body());
                                           } else {
                                               ErrorResult er = parseError(result);
                                               // If the error body cannot be parsed or has no error
                                               // object, the view gets a generic "Unknown error".
                                               if (er != null && er.getError() != null) {
                                                   // For example, an error object with form_errors set
                                                   // sends only those form errors to onErrorForm. With
                                                   // form_errors null, the whole error object goes to
                                                   // onError.
                                                   if (er.getError().getForm_errors() == null) {

                                                       getViewState().onError(er.getError());
                                                   } else {
                                                       getViewState().onErrorForm(er.getError().getForm_errors());
                                                   }
                                               } else {
                                                   getViewState().onError(new ErrorItem("", "Unknown error"));
                                               }
                                           }
                                       }
                                   },
                                new Consumer<Throwable>() {
                                    // Reached for failures that produce no HTTP reply at all, such
                                    // as a failed connection.
                                    @Override
                                    public void accept(Throwable throwable)
                                            throws Exception
                                    {
                                        Log.d(TAG, "register error");
                                        load = false;
                                        throwable.printStackTrace();
                                        // The view gets the same generic ErrorItem as when an
                                        // error body cannot be parsed.
                                        getViewState().onError(new ErrorItem("", "Unknown error"));
                                    }
                                })
        );
    }

    /**
     * True only while a request is in flight.
     */
    public boolean getLoadState()
    {
        return load;
    }

    /**
     * Delegates straight to navigateAuthLogin from BasePresenter, without checking load.
     */
    public void next(boolean update, String appsflyer_id)
    {
        navigateAuthLogin(update, appsflyer_id);
    }
}
