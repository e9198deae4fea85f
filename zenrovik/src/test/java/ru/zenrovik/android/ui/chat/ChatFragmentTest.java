/*
 * Hosts a ChatFragment, hands it a null list directly as a first load, and checks that the list
 * then holds exactly one row and the refresh spinner is off.
 */
package ru.zenrovik.android.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;

import ru.zenrovik.android.BackendTestRunner;
import ru.zenrovik.android.R;
import ru.zenrovik.android.Screen;

/** The list screen shows what its loads hand it and stops its refresh spinner afterwards. */
@RunWith(BackendTestRunner.class)
public class ChatFragmentTest {

    @Test
    public void anEmptyLoadShowsTheEmptyRowAndStopsTheSpinner() throws Exception {
        ChatFragment fragment = ChatFragment.getNewInstance(null);
        Screen.host(fragment);
        // onLoadData is called directly with null, with no request; the one row expected is the
        // row shown for no data.
        fragment.onLoadData(null, false);
        Screen.idle(300);
        assertEquals(1, fragment.getView().<RecyclerView>findViewById(R.id.recyclerView).getAdapter().getItemCount());
        assertFalse(fragment.getView().<SwipeRefreshLayout>findViewById(R.id.swipeRefresh).isRefreshing());
    }
}
