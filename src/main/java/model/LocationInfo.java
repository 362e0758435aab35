package model;

/** Country, city and coordinates of the current place, as the qibla screen shows them. */
public final class LocationInfo {

    public final int kind;

    public String country;

    public String city;

    public String latitude;

    public String longitude;

    public LocationInfo(int kind) {
        this.kind = kind;
    }
}
