package ru.zenrovik.android.ui.rpl.rpl_club;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import ru.zenrovik.android.BackendTestRunner;
import ru.zenrovik.android.Screen;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tournament.TeamInfoResponse;

/** A club's card is told when its club cannot be loaded. */
@RunWith(BackendTestRunner.class)
public class RPLClubPresenterTest {

    @Test
    public void aFailedLoadReachesTheView() throws Exception {
        // Club 4501 is not served (404); club 4502 answers a body that is no club, so the request fails.
        Files.writeString(Files.createDirectories(BackendTestRunner.data().resolve("api/v2/team")).resolve("4502.json"),
                "{\"result\": \"none\"}");
        List<String> told = new ArrayList<>();
        RPLClubView view = new RPLClubView() {
            public void onStartLoad() { }
            public void onStopLoadLoad() { }
            public void onError(ErrorItem error) { told.add("error"); }
            public void onNetworkError() { told.add("network error"); }
            public void onLoadData(TeamInfoResponse o, boolean b) { told.add("data"); }
        };
        RPLClubPresenter presenter = new RPLClubPresenter();
        presenter.attachView(view);

        presenter.getClubInfo(4501);
        for (int i = 0; i < 100 && told.isEmpty(); i++) Screen.idle(100);
        presenter.getClubInfo(4502);
        for (int i = 0; i < 100 && told.size() < 2; i++) Screen.idle(100);

        assertEquals(List.of("error", "network error"), told);
        presenter.detachView(view); // held to here, as the presenter holds its views weakly
    }
}
