/*
 * Runs one failure-then-retry scenario on the sport and club selector dialogs. check writes broken
 * JSON to the list's file, shows the dialog and waits for its error text. It then writes a valid
 * answer, clicks retry and waits for the expected row.
 */
package ru.zenrovik.android.ui.dialogs;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.nio.file.Files;
import java.nio.file.Path;

import ru.zenrovik.android.BackendTestRunner;
import ru.zenrovik.android.R;
import ru.zenrovik.android.Screen;
import ru.zenrovik.android.ui.base.SelectorDialogFragment;

/** The profile's sport and club pickers, on lists the backend stand-in fails to answer (500) until it has them. */
@RunWith(BackendTestRunner.class)
public class SelectorDialogFragmentTest {

    @Test
    public void aFailedLoadShowsTheErrorRowWhoseRetryLoadsAgain() throws Exception {
        check(SportSelectorDialogFragment.getNewInstance(null), "sports", "{\"result\": [{\"id\": 1, \"name\": \"Curling\"}]}", "Curling");
        check(ClubSelectorDialogFragment.getNewInstance(null), "sport-teams", "{\"result\": [{\"id\": 1, \"title\": \"Kestrels\"}]}", "Kestrels");
    }

    private static void check(SelectorDialogFragment dialog, String list, String answer, String row) throws Exception {
        Path file = Files.createDirectories(BackendTestRunner.data().resolve("api/v2/directory")).resolve(list + ".json");
        // A lone brace is not valid JSON, so the first load fails and the dialog shows its error
        // text.
        Files.writeString(file, "{");
        // showNow commits the transaction synchronously, so getDialog already returns the dialog
        // on the next line.
        dialog.showNow(Screen.host(new Fragment()).getSupportFragmentManager(), null);
        View rows = dialog.getDialog().findViewById(R.id.recyclerView);
        assertTrue(Screen.showsSoon(rows, "Произошла ошибка"));

        Files.writeString(file, answer);
        rows.findViewById(R.id.btnRetry).performClick();

        assertTrue(Screen.showsSoon(rows, row));
    }
}
