/*
 * Describes one viewable item, either a newsletter or a video, with a numeric id, a video id, its
 * ViewItemType, a MarketReportKind, a display name and a URL. All fields are final and set only by
 * the constructor. Nothing checks that the video fields are present for non-video types.
 */
package com.fenmeza.mango.models;

import java.io.Serializable;

public class ViewItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private final int id;
    private final String videoId;
    private final ViewItemType type;
    private final MarketReportKind videoType;
    private final String name;
    private final String url;

    public ViewItem(int id, String videoId, ViewItemType type, MarketReportKind videoType, String name, String url) {
        this.id = id;
        this.videoId = videoId;
        this.type = type;
        this.videoType = videoType;
        this.name = name;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public String getVideoId() {
        return videoId;
    }

    public ViewItemType getType() {
        return type;
    }

    public MarketReportKind getVideoType() {
        return videoType;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
