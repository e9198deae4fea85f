/*
 * Dialog fragment base that requires each subclass to supply an authComplete method.
 */
package com.allatia.tviz2x45.screens.base;

import com.allatia.tviz2x45.utils.TabletDialogFragment;

public abstract class AuthFragment extends TabletDialogFragment {
    public abstract void authComplete();
}
