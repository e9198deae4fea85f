package ru.zenrovik.android.ui.second_screen;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import ru.zenrovik.android.BackendTestRunner;
import ru.zenrovik.android.Screen;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;

/** The game list asks again for a page whose request failed, instead of going on past it. */
@RunWith(BackendTestRunner.class)
public class SecondScreenPresenterTest {

    @Test
    public void aFailedNextPageIsAskedForAgain() throws Exception {
        // The second page of period t4753 is a file the stand-in cannot read, so it answers 500.
        Files.writeString(BackendTestRunner.data().resolve("api/v2/game/list@offset=20&period=t4753.json"), "{");
        List<String> told = new ArrayList<>();
        SecondScreenView view = new SecondScreenView() {
            public void onStartLoad() { }
            public void onLoadData(ArrayList<BaseObject> result, boolean silent) { told.add("data"); }
            public void onStopLoadLoad() { }
            public void onError(ErrorItem result) { told.add("error"); }
            public void onBackRefresh() { }
        };
        SecondScreenPresenter presenter = new SecondScreenPresenter();
        presenter.attachView(view);

        presenter.getGames(1, "t4753");
        for (int i = 0; i < 100 && told.size() < 1; i++) Screen.idle(100);
        presenter.getGamesNext();
        for (int i = 0; i < 100 && told.size() < 2; i++) Screen.idle(100);
        presenter.getGamesNext();
        for (int i = 0; i < 100 && told.size() < 3; i++) Screen.idle(100);

        assertEquals(List.of("data", "error", "error"), told);
        presenter.detachView(view); // held to here, as the presenter holds its views weakly
    }
}
