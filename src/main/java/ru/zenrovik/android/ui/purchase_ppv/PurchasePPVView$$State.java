/*
 * Records onStartLoad calls so that views attaching later get them replayed, and forwards each
 * call to every view attached now.
 */
package ru.zenrovik.android.ui.purchase_ppv;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

public class PurchasePPVView$$State extends MvpViewState<PurchasePPVView> implements PurchasePPVView {
  @Override
  public void onStartLoad() {
    OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
    // The command is queued before the view check, so it is kept even when no view is attached and
    // is applied on attach. AddToEndSingleStrategy keeps only the newest onStartLoad in the queue.
    mViewCommands.beforeApply(onStartLoadCommand);

    if (hasNotView()) {
      return;
    }

    for (PurchasePPVView view : mViews) {
      view.onStartLoad();
    }

    mViewCommands.afterApply(onStartLoadCommand);
  }

  public class OnStartLoadCommand extends ViewCommand<PurchasePPVView> {
    OnStartLoadCommand() {
      super("onStartLoad", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(PurchasePPVView mvpView) {
      mvpView.onStartLoad();
    }
  }
}
