/*
 * An empty view state: NeedLoginView declares no methods, so there are no view commands to record
 * or replay.
 */
package ru.zenrovik.android.ui.dialogs.needLogin;

import com.arellomobile.mvp.viewstate.MvpViewState;

public class NeedLoginView$$State extends MvpViewState<ru.zenrovik.android.ui.dialogs.needLogin.NeedLoginView> implements ru.zenrovik.android.ui.dialogs.needLogin.NeedLoginView
{
}
