/*
 * Pairs a Region with a display title and two int ids, all of them final. equals and hashCode both
 * cover all four fields, so items with the same values match each other in hash-based collections.
 * toString puts the title and the region name on separate lines.
 */
package com.fenmeza.mango.models;

public class RegionItem {

    //region Private Members
    private final Region region;
    private final String title;
    private final int imageId;
    private final int squareIconId;
    //endregion

    //region Constructor
    public RegionItem(Region region, String title, int imageId, int squareIconId) {
        this.region = region;
        this.title = title;
        this.imageId = imageId;
        this.squareIconId = squareIconId;
    }
    //endregion

    //region Public Methods

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegionItem)) {
            return false;
        }
        RegionItem other = (RegionItem) obj;
        // Null-safe comparison: two null regions count as equal, but a single null does not. The
        // title check below follows the same pattern.
        if(region != null ? !region.equals(other.region) : other.region != null) {
            return false;
        }
        if(title != null ? !title.equals(other.title) : other.title != null) {
            return false;
        }
        if(imageId != other.imageId) {
            return false;
        }
        if(squareIconId != other.squareIconId) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 19;
        // Hashes the region by its name string, which stays consistent with equals because equal
        // constants share a name. Overflow from the multiply-by-31 steps simply wraps around.
        hashCode = hashCode * 31 + (region == null ? 0 : region.name().hashCode());
        hashCode = hashCode * 31 + (title == null ? 0 : title.hashCode());
        hashCode = hashCode * 31 + imageId;
        hashCode = hashCode * 31 + squareIconId;

        return hashCode;
    }

    public int getImageId() {
        return this.imageId;
    }

    public int getSquareIconId() {
        return this.squareIconId;
    }

    public Region getRegion() {
        return this.region;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public String toString() {
        // Needs a non-null region, because name() is called on it. A null title prints as "null".
        return this.title + "\n" + this.region.name();
    }
    //endregion
}
