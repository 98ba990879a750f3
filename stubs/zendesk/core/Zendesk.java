// Stand-in for the Zendesk SDK entry point zendesk.core.Zendesk (not served by any registry).
// The project never initialises Zendesk, so isInitialized() stays false; nothing reaches the network.
package zendesk.core;

public enum Zendesk {
    INSTANCE;

    private Identity identity;

    public boolean isInitialized() {
        return false;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }
}
