/*
 * Loads the group list for the group info tab. getGroups marks the presenter busy, tells the view
 * loading started, fetches through apiMain on the io scheduler and delivers the result on the ui
 * scheduler. A successful response passes its result to the view, a non-successful one passes a
 * parsed error, and a thrown error passes the default error. Each of these paths clears the busy
 * flag and then calls onStopLoadLoad.
 */
package ru.zenrovik.android.ui.fwc2018.groupInfo;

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
public class FwcGroupInfoTabPresenter extends BasePresenter<FwcGroupInfoTabView> {
    private static final String TAG = "FwcGroupsPresenter";
    @Inject
    protected Context mContext;
    /**
     * Busy flag read through getLoadState. getGroups sets it on start and clears it on each
     * outcome, and setLoadState lets the fragment change it directly.
     */
    private boolean load = false;
    private boolean load_categories = false;
    private final static int NEXT = 0;
    private final static int PRIOR = 1;
    private int last_oper = NEXT;
    private long prior_date = -1;

    private long last_date;
    private int channel_id;

    @Inject
    protected ApiMainImpl apiMain;

    /**
     * Dependencies come from the app component during construction, so apiMain and mContext are
     * set before any call to getGroups.
     */
    public FwcGroupInfoTabPresenter() {
        App.getAppComponent().inject(this);
    }

    public void getGroups() {
        Log.d(TAG, "getGroups");
        setLoadState(true);
        getViewState().onStartLoad();
        // The subscription is kept in the base presenter's composite disposable, so disposing that
        // container cancels a pending fetch.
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
                                    // Responses outside the 2xx range go through the base
                                    // presenter's parseError, and only its error item reaches the
                                    // view.
                                    getViewState().onError(parseError(response).getError());
                                }
                                setLoadState(false);
                                getViewState().onStopLoadLoad();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable error) throws Exception {
                                setLoadState(false);
                                error.printStackTrace();
                                getViewState().onError(ErrorItem.getDefaultError());
                                getViewState().onStopLoadLoad();
                            }
                        })
        );
    }

    public boolean getLoadState() {
        return load;
    }

    public void setLoadState(boolean load) {
        this.load = load;
    }

    public void onItemClick(BaseObject item, int position) {
    }

}
