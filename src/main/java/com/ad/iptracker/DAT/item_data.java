package com.ad.iptracker.DAT;

/**
 * One saved row of sqlite_helper's table, as Save_Data reads it and Adapter_view shows it.
 */
public class item_data {
    String id, ip, type, continent_code, continent_name, country_code, country_name, region_code, region_name, city, zip,
            latitude, longitude, country_flag;

    public item_data() {
    }

    public item_data(String id, String ip, String type, String continent_code, String continent_name, String country_code,
                     String country_name, String region_code, String region_name, String city, String zip, String latitude,
                     String longitude, String country_flag) {
        this.id = id;
        this.ip = ip;
        this.type = type;
        this.continent_code = continent_code;
        this.continent_name = continent_name;
        this.country_code = country_code;
        this.country_name = country_name;
        this.region_code = region_code;
        this.region_name = region_name;
        this.city = city;
        this.zip = zip;
        this.latitude = latitude;
        this.longitude = longitude;
        this.country_flag = country_flag;
    }

    public String getId() {
        return id;
    }

    public String getIp() {
        return ip;
    }

    public String getType() {
        return type;
    }

    public String getContinent_code() {
        return continent_code;
    }

    public String getContinent_name() {
        return continent_name;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getCountry_name() {
        return country_name;
    }

    public String getRegion_code() {
        return region_code;
    }

    public String getRegion_name() {
        return region_name;
    }

    public String getCity() {
        return city;
    }

    public String getZip() {
        return zip;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * The country_flag column holds the saved "Calling Code : ..." text.
     */
    public String getCalling_code() {
        return country_flag;
    }
}
