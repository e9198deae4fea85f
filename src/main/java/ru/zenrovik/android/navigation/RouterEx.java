/*
 * Adds a router call that sends a single ShowDialog command to the navigator.
 */
package ru.zenrovik.android.navigation;

import ru.terrakok.cicerone.Router;
import ru.terrakok.cicerone.Screen;

public class RouterEx extends Router {

    public void showDialog(Screen screen){
        executeCommands(
                new ShowDialog(screen));
    }
}
