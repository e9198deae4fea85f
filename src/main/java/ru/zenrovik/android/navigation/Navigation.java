/*
 * Applies Cicerone navigation commands to fragments and activities, adding dialog screens on top
 * of the standard navigator. A router passes a batch of commands to applyCommands, and each one is
 * routed by type to the inherited handlers or to showDialog. The pending fragment transactions are
 * then run at once. The fragment manager field is the one used both for the dialog duplicate check
 * and for flushing.
 */
package ru.zenrovik.android.navigation;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import ru.terrakok.cicerone.android.support.SupportAppNavigator;
import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;

public class Navigation extends SupportAppNavigator {
    private FragmentManager fragmentManager;

    public Navigation(FragmentActivity activity, int containerId) {
        super(activity, containerId);
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public Navigation(FragmentActivity activity, FragmentManager fragmentManager, int containerId) {
        super(activity, fragmentManager, containerId);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void applyCommands(Command[] commands) {
        super.applyCommands(commands);
        // Runs the queued transactions now rather than later, so a dialog or fragment added by
        // this batch can already be found by tag in the next batch.
        fragmentManager.executePendingTransactions();
    }

    @Override
    protected void applyCommand(Command command) {
        // The command types are tested in this order, and a command that matches none of them is
        // silently ignored.
        if (command instanceof Forward) {
            activityForward((Forward) command);
        } else if (command instanceof Replace) {
            activityReplace((Replace) command);
        } else if (command instanceof BackTo) {
            backTo((BackTo) command);
        } else if (command instanceof Back) {
            fragmentBack();
        } else if (command instanceof ShowDialog) {
            showDialog((ShowDialog) command);
        }
    }

    protected void showDialog(ShowDialog command){
        // The cast requires the ShowDialog screen to be a SupportAppScreenEx; any other Screen
        // type throws ClassCastException here.
        SupportAppScreenEx screen = (SupportAppScreenEx)command.getScreen();
        // The same tag is used for the lookup and for show, so when the flag is set a second
        // request for an already shown dialog does nothing.
        if(command.isPreventDuplicate() && fragmentManager.findFragmentByTag(screen.getTAG())!=null){
            return;
        }
        screen.getDialog().show(fragmentManager,screen.getTAG());
    }
}
