/*
 * Loads the players of one club in one tournament from the REST API and hands the result to the
 * view state. A plain load flag is set before each request and cleared on every outcome, which
 * lets the fragment skip swipe refreshes while a request is running. The constructor asks the app
 * component to inject it, so the API, the scheduler provider and the disposable holder are present
 * before getPlayers runs.
 */
package ru.zenrovik.android.ui.rpl.rpl_club_players;

import android.content.Context;
import android.util.Log;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tournament.ClubPlayersResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

public class RPLClubPlayersPresenter extends BasePresenter<RPLClubPlayersView> {

    private static final String TAG = "RPLClubPlayersPresenter";

    @Inject
    protected ApiMainImpl apiMain;

    @Inject
    protected Context mContext;

    /**
     * True from the start of getPlayers until a response or error arrives; the fragment reads it
     * for swipe refresh and can also reset it through setLoadState.
     */
    private boolean load =false;

    public RPLClubPlayersPresenter() {
        App.getAppComponent().inject(this);
    }

    public void onItemClick(BaseObject object, int position){

    }

    /**
     * The request runs on the io scheduler and its result is handled on the ui scheduler. Every
     * outcome clears the load flag. onStopLoadLoad is sent after a response arrives and after a
     * thrown error.
     */
    public void getPlayers(int club_id, Integer tournament_id) {
        Log.d(TAG, "getPlayers");
        // Set before subscribing, so a swipe refresh during the request sees a load as running.
        setLoadState(true);
        getViewState().onStartLoad();
        // Keeping the subscription in the composite disposable ties its life to that container.
        getCompositeDisposable().add(
                apiMain.getTeamPlayers(club_id,tournament_id)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<Response<ClubPlayersResponse>>() {
                            @Override
                            public void accept(Response<ClubPlayersResponse> response) throws Exception {
                                if (response.isSuccessful()){
                                    // A successful HTTP reply can still carry an error object in
                                    // its body, and that case goes to onError instead of
                                    // onLoadData.
                                    if(response.body().getError()==null){
                                        setLoadState(false);
                                        getViewState().onLoadData(response.body().getResult());
                                    }
                                    else{
                                        setLoadState(false);
                                        getViewState().onError(response.body().getError());

                                    }
                                }
                                else {
                                    setLoadState(false);
                                    // For a reply without success, parseError turns the response
                                    // into an error, and its error item is shown.
                                    getViewState().onError(parseError(response).getError());

                                }
                                getViewState().onStopLoadLoad();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                setLoadState(false);
                                throwable.printStackTrace();
                                // Any thrown failure, such as a network fault, is shown as the
                                // default error item.
                                getViewState().onError(ErrorItem.getDefaultError());
                                getViewState().onStopLoadLoad();
                            }
                        })
        );
    }


    public boolean getLoadState() {
        return load;
    }

    public void setLoadState(boolean loadState) {
        this.load  = loadState;
    }

}
