// Stand-in for the Zendesk SDK user identity type zendesk.core.Identity (not served by any registry).
package zendesk.core;

public interface Identity {
}
