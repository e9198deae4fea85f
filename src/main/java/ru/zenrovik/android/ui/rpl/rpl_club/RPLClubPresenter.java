/*
 * Fetches one club's team info and passes the outcome to the view state. The constructor pulls
 * dependencies from the app component. getClubInfo runs the request on the io scheduler and
 * observes it on the ui scheduler. It adds the subscription to the composite disposable that
 * BasePresenter provides.
 */
package ru.zenrovik.android.ui.rpl.rpl_club;

import com.arellomobile.mvp.InjectViewState;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.tournament.TeamInfoResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

@InjectViewState
public class RPLClubPresenter extends BasePresenter<RPLClubView> {
    private boolean load = false;

    @Inject
    protected ApiMainImpl apiMain;

    private static final String TAG = "RPLClubPresenter";

    public RPLClubPresenter()
    {
        // This must run before getClubInfo is called, because apiMain stays null until the
        // component injects it.
        App.getAppComponent().inject(this);
    }

    /**
     * club_id is passed straight to getTeam, and each call starts a separate request and
     * subscription.
     */
    public void getClubInfo(int club_id) {
        getCompositeDisposable().add(
                apiMain.getTeam(club_id)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())

                        .subscribe(new Consumer<Response<TeamInfoResponse>>() {
                            @Override
                            public void accept(Response<TeamInfoResponse> response) throws Exception {
                                // Only a successful HTTP response whose body reports no error
                                // reaches the view as data. Any other response goes to its onError.
                                if (response.isSuccessful() && response.body().getError() == null) {
                                    getViewState().onLoadData(response.body(), false);
                                } else {
                                    // After an HTTP failure the error is read through parseError.
                                    // After a successful response, the body's own error item is
                                    // passed.
                                    getViewState().onError(response.isSuccessful() ? response.body().getError() : parseError(response).getError());
                                }
                            }
                        }, new Consumer<Throwable>() {

                            @Override
                            public void accept(Throwable e) throws Exception {
                                // Failures are printed, and the view is told through onNetworkError.
                                e.printStackTrace();
                                getViewState().onNetworkError();
                            }
                        }));
    }

    public boolean getLoadState() {
        return load;
    }
}
