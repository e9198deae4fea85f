/*
 * View state for AuthSuccessView; it queues no commands because the view declares none.
 */
package ru.zenrovik.android.ui.auth.auth_success;

import com.arellomobile.mvp.viewstate.MvpViewState;

public class AuthSuccessView$$State extends MvpViewState<AuthSuccessView> implements AuthSuccessView {

}
