/*
 * Adapts the prompt library's activity-based finder to a Dialog, so view lookup, prompt parent and
 * context all come from the dialog.
 */
package ru.zenrovik.android.widgets.materialtaptargetprompt;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import uk.co.samuelwall.materialtaptargetprompt.ActivityResourceFinder;

public class DialogResourceFinder extends ActivityResourceFinder {

  private final Dialog mDialog;

  public DialogResourceFinder(Dialog dialog) {
    super(dialog.getOwnerActivity());
    mDialog = dialog;
  }

  @Override
  public View findViewById(int id) {
    return mDialog.findViewById(id);
  }

  @Override
  public ViewGroup getPromptParentView() {
    // The prompt attaches to the dialog's decor view so it draws above the dialog content.
    return (ViewGroup)mDialog.getWindow().getDecorView();
  }

  @Override
  public Context getContext() {
    return mDialog.getContext();
  }
}
