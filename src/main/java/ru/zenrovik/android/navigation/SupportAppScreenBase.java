package ru.zenrovik.android.navigation;

import android.os.Bundle;

import ru.terrakok.cicerone.android.support.SupportAppScreen;

/**
 * Base of the fragment screens: keeps the caller's Bundle, as given, for the subclass's factory.
 */
public abstract class SupportAppScreenBase extends SupportAppScreen {
    protected Bundle data;

    public SupportAppScreenBase(Bundle data_) {
        this.data = data_;
    }
}
