/*
 * A read-only order with no setters. Every field except serveType may be null when the data lacks
 * it. status and the coordinates are strings, so comparing and placing an order means comparing
 * text and parsing numbers.
 */
package com.pellavan.master.data.entity;

import java.util.List;

/**
 * One service order. status "10" is open and can be grabbed; serveType is 10, 20 or 30; latitude and
 * longitude are decimal strings.
 */
public final class ServeOrderInfo {
    private String recordNo;
    private String status;
    private String name;
    private String address;
    /**
     * To use it with LatLng, parse it to a double first. Double.parseDouble throws on null or
     * malformed text, as does its partner longitude.
     */
    private String latitude;
    private String longitude;
    private String serveDeposit;
    /**
     * A primitive int, so a missing value reads as 0, which is none of 10, 20 or 30.
     */
    private int serveType;
    private String appointmentTime;
    private String createTime;
    /**
     * May be null rather than an empty list.
     */
    private List<String> serveResourceReasons;
    /**
     * May be null, so check it before reading the name or phone.
     */
    private ServiceMember serviceMember;

    public String getRecordNo() {
        return this.recordNo;
    }

    public String getStatus() {
        return this.status;
    }

    public String getName() {
        return this.name;
    }

    public String getAddress() {
        return this.address;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public String getServeDeposit() {
        return this.serveDeposit;
    }

    public int getServeType() {
        return this.serveType;
    }

    public String getAppointmentTime() {
        return this.appointmentTime;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public List<String> getServeResourceReasons() {
        return this.serveResourceReasons;
    }

    public ServiceMember getServiceMember() {
        return this.serviceMember;
    }
}
