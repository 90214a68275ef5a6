/*
 * A read-only store record: every field stays null when it is absent. adCode is a string, so
 * matching areas compares text, not numbers.
 */
package com.pellavan.master.data.entity;

/**
 * A store of the master, listed by area code (adCode).
 */
public final class StoreInfo {
    private Integer id;
    private String name;
    private String address;
    private String phone;
    private String adCode;

    public Integer getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getAddress() {
        return this.address;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getAdCode() {
        return this.adCode;
    }
}
