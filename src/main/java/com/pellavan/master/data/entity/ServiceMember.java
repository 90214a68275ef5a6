/*
 * A read-only name and phone pair; either value may be null, so callers check before use.
 */
package com.pellavan.master.data.entity;

/**
 * The customer contact of an order.
 */
public final class ServiceMember {
    private String name;
    private String phone;

    public String getName() {
        return this.name;
    }

    public String getPhone() {
        return this.phone;
    }
}
