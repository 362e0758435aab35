package app.data;

/** A place of the location database or of the saved list (table location); columns in comments. */
public final class LocationRecord {

    public int id; // _id

    public int countryCode; // IKODU

    public int districtCode; // KKOD

    public int countryNumber; // UKOD

    public String countryName; // ULKEADI

    public String countryNameEn; // ULKEADI_EN

    public int stateCode; // IKOD

    public int cityCode; // EKOD

    public String cityName; // SEHIRADI

    public String cityNameEn; // SEHIRADI_EN

    public String districtName;

    public String districtNameEn;

    public String latitude; // ENLEM

    public String longitude; // BOYLAM

    public int timeZone; // SM

    public String psCode; // PS

    public int qiblaDirection; // KIBLE

    public String active; // AKTIF

    public String searchText; // ARAMA

    public String searchTextEn; // ARAMA_EN

    public int orderNo; // SIRA_NO

    public int defaultFlag; // VARSAY

    public int hesId; // HES

    public int language; // DIL
}
