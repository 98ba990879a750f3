/*
 * Shared holder for one deferred Runnable plus an enabled flag, reached through the lazily created
 * static instance.
 */
package com.solrenix.jumbolottolibrary.components;

public class PendingActionHolder {
    private Runnable pendingAction;
    private boolean enabled;

    static PendingActionHolder instance;

    private PendingActionHolder(){
        this.pendingAction = null;
        this.enabled = false;
    }

    public static PendingActionHolder getInstance(){
        if (instance == null){
            instance = new PendingActionHolder();
        }
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPendingAction(Runnable pendingAction) {
        this.pendingAction = pendingAction;
    }

    /**
     * Runs the stored action without checking enabled and without clearing it, so repeated calls
     * run it again; does nothing if no action is set.
     */
    public void runPendingAction(){
        if (pendingAction != null){
            pendingAction.run();
        }
    }
}
