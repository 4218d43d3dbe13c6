// Stand-in for UserVoice's Config (com.uservoice.uservoicesdk): keeps the site, options and identity it is given.
package com.uservoice.uservoicesdk;

/**
 * Only the email is readable; the other settings are stored and affect nothing here.
 */
public class Config {
    private final String site;
    private boolean showContactUs = true;
    private boolean showKnowledgeBase = true;
    private int forumId;
    private String email;
    private String name;
    private String guid;

    public Config(String site) {
        this.site = site;
    }

    public void setShowContactUs(boolean showContactUs) {
        this.showContactUs = showContactUs;
    }

    public void setShowKnowledgeBase(boolean showKnowledgeBase) {
        this.showKnowledgeBase = showKnowledgeBase;
    }

    public void setForumId(int forumId) {
        this.forumId = forumId;
    }

    public void identifyUser(String email, String name, String guid) {
        this.email = email;
        this.name = name;
        this.guid = guid;
    }

    public String getEmail() {
        return email;
    }
}
