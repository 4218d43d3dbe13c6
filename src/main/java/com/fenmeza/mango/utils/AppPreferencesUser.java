/*
 * Per-user settings record read and written by Gson. Each field takes its JSON key from
 * @SerializedName, so a Java field can be renamed freely, but changing a key string means JSON
 * written under the old key no longer fills that field. Accessors store and return the given
 * objects and lists unchanged, and a key absent from the JSON leaves its field null.
 */
package com.fenmeza.mango.utils;

import com.google.gson.annotations.SerializedName;
import com.fenmeza.mango.models.ProductAccessClaim;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.ui.mystocks.MyStocksTabType;

import java.util.List;

class AppPreferencesUser {

    /**
     * Boxed Integer, so a record with no user id holds null rather than 0.
     */
    @SerializedName("UserId")
    private Integer userId;

    @SerializedName("ProductAccessClaims")
    private List<ProductAccessClaim> lastKnownProductAccessClaims;

    @SerializedName("DefaultRegion")
    private Region defaultRegion;

    @SerializedName("WatchedVideos")
    private List<String> watchedVideos;

    @SerializedName("CourseCompletions")
    private List<String> courseCompletions;

    @SerializedName("MyStocksSelectedTab")
    private MyStocksTabType myStocksSelectedTab;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    List<ProductAccessClaim> getLastKnownProductAccessClaims() {
        return lastKnownProductAccessClaims;
    }

    void setLastKnownProductAccessClaims(List<ProductAccessClaim> lastKnownProductAccessClaims) {
        this.lastKnownProductAccessClaims = lastKnownProductAccessClaims;
    }

    Region getDefaultRegion() {
        return defaultRegion;
    }

    void setDefaultRegion(Region defaultRegion) {
        this.defaultRegion = defaultRegion;
    }

    List<String> getWatchedVideos() {
        return watchedVideos;
    }

    void setWatchedVideos(List<String> watchedVideos) {
        this.watchedVideos = watchedVideos;
    }

    List<String> getCourseCompletions() {
        return courseCompletions;
    }

    void setCourseCompletions(List<String> courseCompletions) {
        this.courseCompletions = courseCompletions;
    }

    MyStocksTabType getMyStocksSelectedTab() {
        return myStocksSelectedTab;
    }

    void setMyStocksSelectedTab(MyStocksTabType myStocksSelectedTab) {
        this.myStocksSelectedTab = myStocksSelectedTab;
    }
}
