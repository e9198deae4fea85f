/*
 * Fetches groups through the injected API and reports the outcome to the view state. Each request
 * is wrapped in onStartLoad and onStopLoadLoad. The network call runs on the IO scheduler and the
 * consumers run on the UI scheduler. The load flag is true while a request runs and is cleared on
 * both the success and failure paths. The subscription is added to the base class's composite
 * disposable.
 */
package ru.zenrovik.android.ui.fwc2018.groups;

import android.content.Context;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.GroupResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

@InjectViewState
public class FwcGroupsPresenter extends BasePresenter<FwcGroupsView> {

    private static final String TAG = "FwcGroupsPresenter";

    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;

    private boolean load = false;
    private boolean load_categories = false;

    private int channel_id;

    private static final int NEXT = 0;
    private static final int PRIOR = 1;

    private int last_oper = 0;


    private long last_date;
    private long prior_date = -1;

    /**
     * Dependencies are injected here in the constructor, so mContext and apiMain are set before
     * getGroups can be called.
     */
    public FwcGroupsPresenter(){
        App.getAppComponent().inject(this);
    }


    public void getGroups(){
        Log.d(TAG, "getGroups");

        // Set before the request starts so that getLoadState reports true while the request is in
        // flight; other code can check it before starting a second load.
        setLoadState(true);
        getViewState().onStartLoad();


        getCompositeDisposable().add(
                apiMain.getGroups()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<GroupResponse>>() {
                    @Override
                    public void accept(Response<GroupResponse> response) throws Exception {

                        if (response.isSuccessful()) {

                            getViewState().onLoadData(response.body().getResult());

                        } else {

                            // Retrofit counts only status codes 200 to 299 as successful; any
                            // other status goes through parseError and reaches the view as an
                            // error item instead of data.
                            getViewState().onError(parseError(response).getError());
                        }
                        // Reached for both successful and unsuccessful responses, so every
                        // completed HTTP exchange ends the load.
                        setLoadState(false);
                        getViewState().onStopLoadLoad();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or conversion failures land here instead of in the response
                        // consumer; the view gets the default error item, and the load still ends
                        // with onStopLoadLoad.
                        setLoadState(false);
                        throwable.printStackTrace();
                        getViewState().onError(ErrorItem.getDefaultError());
                        getViewState().onStopLoadLoad();
                    }
                })
        );

    }

    /**
     * Reflects the last value set, by getGroups or by any caller of setLoadState.
     */
    public boolean getLoadState() {
        return load;
    }

    public void setLoadState(boolean state) {
        this.load = state;
    }

    public void onItemClick(BaseObject baseObject, int position) {
    }


}
