/*
 * Navigation command that carries the screen whose dialog the navigator should show.
 */
package ru.zenrovik.android.navigation;

import ru.terrakok.cicerone.Screen;
import ru.terrakok.cicerone.commands.Command;

public class ShowDialog implements Command {

    /**
     * The navigator reads this flag; when it is true, an existing fragment with the screen's tag
     * blocks a new show.
     */
    private boolean preventDuplicate = false;

    private Screen screen;

    public ShowDialog(Screen screen){
        this.screen = screen;
    }

    public Screen getScreen(){
        return screen;
    }

    public boolean isPreventDuplicate(){
        return preventDuplicate;
    }
}
