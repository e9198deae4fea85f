/*
 * Common view contract for the app's presenters; it adds nothing to the MvpView interface it
 * extends.
 */
package ru.zenrovik.android.mvp;

import com.arellomobile.mvp.MvpView;

public interface BaseView extends MvpView {
}
