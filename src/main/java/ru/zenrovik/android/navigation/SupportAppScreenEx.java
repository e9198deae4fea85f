/*
 * Screen that can supply a DialogFragment, plus the tag used to show it and find it again.
 */
package ru.zenrovik.android.navigation;

import androidx.fragment.app.DialogFragment;

import ru.terrakok.cicerone.android.support.SupportAppScreen;

public abstract class SupportAppScreenEx extends SupportAppScreen {
    public DialogFragment getDialog(){
        return null;
    }

    public abstract String getTAG();
}
