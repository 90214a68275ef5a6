/*
 * A read-only user record, except for workStatus, which is the only field that can change after
 * the object is filled.
 */
package com.pellavan.master.data.entity;

/**
 * The logged-in master, as api/masters/account/master returns it; also cached as JSON under "user".
 * authStatus: 1 = under review, 2 = verified. workStatus: "0" = taking orders, "1" = off.
 */
public final class UserInfo {
    private Integer id;
    private String unique;
    private String realName;
    private String phone;
    private String icon;
    /**
     * A primitive int, so a missing value reads as 0, which is neither 1 nor 2.
     */
    private int authStatus;
    private String workStatus;
    private String balance;

    public Integer getId() {
        return this.id;
    }

    public String getUnique() {
        return this.unique;
    }

    public String getRealName() {
        return this.realName;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getIcon() {
        return this.icon;
    }

    public int getAuthStatus() {
        return this.authStatus;
    }

    public String getWorkStatus() {
        return this.workStatus;
    }

    /** The wallet's balance in yuan, as a string ("1280.50"). */
    public String getBalance() {
        return this.balance;
    }

    /**
     * The only setter, so the work status can change on an existing object without building a new
     * one.
     */
    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }
}
