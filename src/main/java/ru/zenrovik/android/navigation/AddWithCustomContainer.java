package ru.zenrovik.android.navigation;

import ru.terrakok.cicerone.commands.Command;

/**
 * Command that adds a screen to an explicit container rather than the navigator's default one.
 * addToStack is mutable, so it can be changed after the command is built and before it is applied.
 */
public class AddWithCustomContainer implements Command {
    private String screenKey;
    private Object transitionData;
    private int containerId;
    private boolean addToStack;

    /**
     * Add new screen to the end of screen chain on needed container
     *
     * @param screenKey screen identifier
     * @param transitionData data for new screen
     * @param containerId Id of screen Container
     * @param addToStack add transaction to stack
     */
    public AddWithCustomContainer(String screenKey, Object transitionData, int containerId, boolean addToStack) {
        this.screenKey = screenKey;
        this.transitionData = transitionData;
        this.containerId = containerId;
        this.addToStack = addToStack;
    }

    public String getScreenKey() {
        return screenKey;
    }

    public Object getTransitionData() {
        return transitionData;
    }

    public int getContainerId() {
        return containerId;
    }

    /**
     * Whether the transaction should go on the back stack.
     */
    public boolean isAddToStack(){
        return addToStack;
    }

    public void setAddToStack(boolean addToStack){
        this.addToStack = addToStack;
    }
}
