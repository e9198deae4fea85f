/*
 * Wraps each notification-settings view call in a command object and forwards it to every view
 * currently attached. Every call follows the same order: build the command, pass it to the command
 * queue through beforeApply, stop if no view is attached, call each view, then pass the command
 * through afterApply. All six commands carry SkipStrategy, which in Moxy means the queue keeps
 * none of them. A view that attaches later therefore gets no replay of earlier loads, errors or
 * toggles. Calls made while no view is attached are simply lost.
 */
package ru.zenrovik.android.ui.settings;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

/**
 * Implements the view interface itself, so a presenter can call it exactly like a real view.
 */
public class NotificationSettingView$$State extends MvpViewState<ru.zenrovik.android.ui.settings.NotificationSettingView> implements ru.zenrovik.android.ui.settings.NotificationSettingView {
  public void onStartLoad() {
    OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
    // beforeApply runs before the view check, so the strategy sees the command even when the
    // method returns early; under SkipStrategy nothing is stored either way.
    mViewCommands.beforeApply(onStartLoadCommand);

    // With no view attached, the call stops here and afterApply is never reached for this command.
    if (hasNotView()) {
      return;
    }

    // Delivers the call to every attached view in the order mViews yields them, one after another
    // on the calling thread.
    for(ru.zenrovik.android.ui.settings.NotificationSettingView view : mViews) {
      view.onStartLoad();
    }

    // afterApply runs only after every view has handled the call, giving the strategy a chance to
    // drop or keep the command; SkipStrategy keeps nothing.
    mViewCommands.afterApply(onStartLoadCommand);
  }

  public void onLoadSettings(java.util.ArrayList<ru.zenrovik.android.models.V2.EventSettings> settings) {
    // The command holds the same list reference the views receive, so a view that changes the list
    // also changes what the command holds.
    OnLoadSettingsCommand onLoadSettingsCommand = new OnLoadSettingsCommand(settings);
    mViewCommands.beforeApply(onLoadSettingsCommand);

    if (hasNotView()) {
      return;
    }

    for(ru.zenrovik.android.ui.settings.NotificationSettingView view : mViews) {
      view.onLoadSettings(settings);
    }

    mViewCommands.afterApply(onLoadSettingsCommand);
  }

  public void onLoadSettingsError(ru.zenrovik.android.models.V2.ErrorItem error) {
    OnLoadSettingsErrorCommand onLoadSettingsErrorCommand = new OnLoadSettingsErrorCommand(error);
    mViewCommands.beforeApply(onLoadSettingsErrorCommand);

    if (hasNotView()) {
      return;
    }

    for(ru.zenrovik.android.ui.settings.NotificationSettingView view : mViews) {
      view.onLoadSettingsError(error);
    }

    mViewCommands.afterApply(onLoadSettingsErrorCommand);
  }

  public void onLoadSettingsError403(ru.zenrovik.android.models.V2.ErrorItem error) {
    // A separate command name from onLoadSettingsError lets the 403 case be told apart and handled
    // on its own by views.
    OnLoadSettingsError403Command onLoadSettingsError403Command = new OnLoadSettingsError403Command(error);
    mViewCommands.beforeApply(onLoadSettingsError403Command);

    if (hasNotView()) {
      return;
    }

    for(ru.zenrovik.android.ui.settings.NotificationSettingView view : mViews) {
      view.onLoadSettingsError403(error);
    }

    mViewCommands.afterApply(onLoadSettingsError403Command);
  }

  public void onToggle(java.lang.String value) {
    OnToggleCommand onToggleCommand = new OnToggleCommand(value);
    mViewCommands.beforeApply(onToggleCommand);

    if (hasNotView()) {
      return;
    }

    for(ru.zenrovik.android.ui.settings.NotificationSettingView view : mViews) {
      view.onToggle(value);
    }

    mViewCommands.afterApply(onToggleCommand);
  }

  public void onToggleError(ru.zenrovik.android.models.V2.ErrorItem error, java.lang.String toggleValue) {
    // The toggle value is stored in the command under the field name key, so both the error and
    // the key it failed for reach the view together.
    OnToggleErrorCommand onToggleErrorCommand = new OnToggleErrorCommand(error, toggleValue);
    mViewCommands.beforeApply(onToggleErrorCommand);

    if (hasNotView()) {
      return;
    }

    for(ru.zenrovik.android.ui.settings.NotificationSettingView view : mViews) {
      view.onToggleError(error, toggleValue);
    }

    mViewCommands.afterApply(onToggleErrorCommand);
  }

  /**
   * Has no payload; its name string "onStartLoad" identifies it to the strategy.
   */
  public class OnStartLoadCommand extends ViewCommand<ru.zenrovik.android.ui.settings.NotificationSettingView> {
    OnStartLoadCommand() {
      super("onStartLoad", SkipStrategy.class);
    }

    public void apply(ru.zenrovik.android.ui.settings.NotificationSettingView mvpView) {
      mvpView.onStartLoad();
    }
  }

  public class OnLoadSettingsCommand extends ViewCommand<ru.zenrovik.android.ui.settings.NotificationSettingView> {
    /**
     * Holds the settings list exactly as passed in, possibly null.
     */
    public final java.util.ArrayList<ru.zenrovik.android.models.V2.EventSettings> result;

    OnLoadSettingsCommand(java.util.ArrayList<ru.zenrovik.android.models.V2.EventSettings> result) {
      super("onLoadSettings", SkipStrategy.class);
      this.result = result;
    }

    public void apply(ru.zenrovik.android.ui.settings.NotificationSettingView mvpView) {
      mvpView.onLoadSettings(result);
    }
  }

  public class OnLoadSettingsErrorCommand extends ViewCommand<ru.zenrovik.android.ui.settings.NotificationSettingView> {
    public final ru.zenrovik.android.models.V2.ErrorItem error;

    OnLoadSettingsErrorCommand(ru.zenrovik.android.models.V2.ErrorItem error) {
      super("onLoadSettingsError", SkipStrategy.class);
      this.error = error;
    }

    public void apply(ru.zenrovik.android.ui.settings.NotificationSettingView mvpView) {
      mvpView.onLoadSettingsError(error);
    }
  }

  public class OnLoadSettingsError403Command extends ViewCommand<ru.zenrovik.android.ui.settings.NotificationSettingView> {
    public final ru.zenrovik.android.models.V2.ErrorItem error;

    OnLoadSettingsError403Command(ru.zenrovik.android.models.V2.ErrorItem error) {
      super("onLoadSettingsError403", SkipStrategy.class);
      this.error = error;
    }

    public void apply(ru.zenrovik.android.ui.settings.NotificationSettingView mvpView) {
      mvpView.onLoadSettingsError403(error);
    }
  }

  public class OnToggleCommand extends ViewCommand<ru.zenrovik.android.ui.settings.NotificationSettingView> {
    /**
     * Holds the value passed to onToggle, unchanged.
     */
    public final java.lang.String key;

    OnToggleCommand(java.lang.String key) {
      super("onToggle", SkipStrategy.class);
      this.key = key;
    }

    public void apply(ru.zenrovik.android.ui.settings.NotificationSettingView mvpView) {
      mvpView.onToggle(key);
    }
  }

  public class OnToggleErrorCommand extends ViewCommand<ru.zenrovik.android.ui.settings.NotificationSettingView> {
    public final ru.zenrovik.android.models.V2.ErrorItem error;
    /**
     * Keeps the toggle value that failed, passed back to the view alongside the error.
     */
    public final java.lang.String key;

    OnToggleErrorCommand(ru.zenrovik.android.models.V2.ErrorItem error, java.lang.String key) {
      super("onToggleError", SkipStrategy.class);
      this.error = error;
      this.key = key;
    }

    public void apply(ru.zenrovik.android.ui.settings.NotificationSettingView mvpView) {
      mvpView.onToggleError(error, key);
    }
  }
}
