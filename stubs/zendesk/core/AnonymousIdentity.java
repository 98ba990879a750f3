// Stand-in for the Zendesk SDK identity zendesk.core.AnonymousIdentity (not served by any registry).
package zendesk.core;

public class AnonymousIdentity implements Identity {

    private AnonymousIdentity() {
    }

    public static class Builder {

        public Identity build() {
            return new AnonymousIdentity();
        }
    }
}
