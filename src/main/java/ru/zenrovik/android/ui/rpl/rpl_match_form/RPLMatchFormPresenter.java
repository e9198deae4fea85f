/*
 * Loads one match's form data for RPLMatchFormView and keeps a flag that tells the fragment
 * whether a request is running. getForm sets the flag, notifies the view and fetches on the io
 * scheduler. It then delivers the data or an error on the ui scheduler, clears the flag and sends
 * the stop signal.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_form;

import android.content.Context;
import android.util.Log;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tournament.FormResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

public class RPLMatchFormPresenter extends BasePresenter<RPLMatchFormView> {

    private static final String TAG = "RPLMatchFormPresenter";
    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;

    /**
     * The fragment reads this flag to skip refresh requests and delayed scroll restores while it
     * is true.
     */
    private boolean load = false;

    public void onItemClick(BaseObject item, int type) {
    }

    public RPLMatchFormPresenter() {
        // Injection runs in the constructor, so apiMain and mContext are set before getForm can be
        // called.
        App.getAppComponent().inject(this);
    }

    public void getForm(String match_id) {
        Log.d(TAG, "getHighlights");
        // load is set here; a response, the error handler below or the fragment's onPause clears
        // it.
        setLoadState(true);
        getViewState().onStartLoad();
        // The subscription goes into the presenter's composite disposable rather than being kept
        // here.
        getCompositeDisposable().add(apiMain.getForms(match_id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<FormResponse>>() {
                    @Override
                    public void accept(Response<FormResponse> result) throws Exception {
                        if (result.isSuccessful()) {
                            if(result.body() != null) {
                                getViewState().onLoadData(result.body());
                            } else {
                                // A successful response with no body is passed on as null, which
                                // the fragment shows as its empty placeholder.
                                getViewState().onLoadData(null);
                            }
                        } else {
                            // For a non-success response, parseError turns it into an error item,
                            // which is shown instead of data.
                            getViewState().onError(parseError(result).getError());
                        }
                        // The flag is cleared before onStopLoadLoad, so a view that reacts to the
                        // stop already sees getLoadState return false.
                        setLoadState(false);
                        getViewState().onStopLoadLoad();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a thrown error the view gets the default error.
                        setLoadState(false);
                        throwable.printStackTrace();
                        getViewState().onError(ErrorItem.getDefaultError());
                        getViewState().onStopLoadLoad();
                    }
                }));
    }

    public boolean getLoadState() {
        return load;
    }

    public void setLoadState(boolean state) {
        load = state;
    }
}
