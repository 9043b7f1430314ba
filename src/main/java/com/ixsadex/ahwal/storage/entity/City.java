package com.ixsadex.ahwal.storage.entity;

/**
 * A stored city: its place, its offsets from UTC in hours, and whether it is the selected one.
 */
public class City {
    private long id;
    private String name;
    private double longitude;
    private double latitude;
    private int rawOffset;
    private int dstOffset;
    private boolean selected;

    public City(String name, double longitude, double latitude, int rawOffset, int dstOffset) {
        this.name = name;
        this.longitude = longitude;
        this.latitude = latitude;
        this.rawOffset = rawOffset;
        this.dstOffset = dstOffset;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public int getRawOffset() {
        return rawOffset;
    }

    public int getDstOffset() {
        return dstOffset;
    }

    /**
     * The city's whole shift from UTC in hours, daylight saving included.
     */
    public int getTimeOffset() {
        return rawOffset + dstOffset;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
