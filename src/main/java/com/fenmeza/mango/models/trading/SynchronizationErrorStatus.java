/*
 * Names the ways an account can be out of sync. Each constant carries a display label and maps to
 * a message string resource and a color resource through two switch methods.
 */
package com.fenmeza.mango.models.trading;

import com.fenmeza.mango.R;

public enum SynchronizationErrorStatus {
    NotConnected("Not Connected"),
    Unlinked("Unlinked"),
    OutOfSync("Out of Sync"),
    ConnectionIssue("Sync Error"),
    Warning("Warning");
    private String description;

    SynchronizationErrorStatus(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Every constant except Unlinked maps to please_resolve_in_desktop; Unlinked maps to
     * link_account_in_tradenow. The default 0 is reached only by a constant that has no case here,
     * so a new constant also needs a case.
     */
    public int getMessageReferenceId() {
        int messageReferenceId;
        switch (this) {
            case NotConnected:
            case OutOfSync:
            case ConnectionIssue:
            case Warning:
                messageReferenceId = R.string.please_resolve_in_desktop;
                break;
            case Unlinked:
                messageReferenceId = R.string.link_account_in_tradenow;
                break;
            default:
                messageReferenceId = 0;
                break;
        }
        return messageReferenceId;
    }

    /**
     * NotConnected, ConnectionIssue and Unlinked map to ios_red; OutOfSync and Warning map to
     * ios_yellow. A new constant without a case falls through to 0, which is not a valid color
     * resource.
     */
    public int getColorReferenceId() {
        int colorReferenceId;
        switch (this) {
            case NotConnected:
            case ConnectionIssue:
            case Unlinked:
                colorReferenceId = R.color.ios_red;
                break;
            case OutOfSync:
            case Warning:
                colorReferenceId = R.color.ios_yellow;
                break;
            default:
                colorReferenceId = 0;
                break;
        }
        return colorReferenceId;
    }
}
