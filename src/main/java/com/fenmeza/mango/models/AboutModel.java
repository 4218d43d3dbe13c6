/*
 * Supplies a default version string plus app-scheme and web-address constants for two social
 * profiles.
 */
package com.fenmeza.mango.models;

public class AboutModel
{
    private String versionString;
    /**
     * Fills the field with a fixed default on the first call when it is null; nothing else here
     * assigns it, so every call returns that default.
     */
    public String getVersionString()
    {
        if (this.versionString== null) this.versionString = "1.25.45327";
        return this.versionString;
    }

    public static final String FACEBOOK_APP_URL = "fb://profile/100000000000";
    public static final String FACEBOOK_NEW_APP_URL = "fb://page/100000000000";
    public static final String FACEBOOK_WEB_URL = "https://www.facebook.com/ExampleCompany";

    public static final String TWITTER_APP_URL = "twitter://user?screen_name=ExampleCompany";
    public static final String TWITTER_WEB_URL = "https://twitter.com/ExampleCompany";
}
