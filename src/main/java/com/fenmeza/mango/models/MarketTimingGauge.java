/*
 * Holds a gauge's title, description, integer position and stream id, all final, set once in the
 * constructor and returned unchanged.
 */
package com.fenmeza.mango.models;

public class MarketTimingGauge {
    private final String title;
    private final String description;
    private final int position;
    private final String streamId;

    public MarketTimingGauge(final String title,
                             final String description,
                             final int position,
                             final String streamId) {
        this.title = title;
        this.description = description;
        this.position = position;
        this.streamId = streamId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The position is returned exactly as constructed; nothing here limits its range.
     */
    public int getPosition() {
        return position;
    }

    public String getStreamId() {
        return streamId;
    }
}
