/*
 * A read-only expense line with no setters. type is a boxed Integer and may be null, so check for
 * null before comparing it with 0.
 */
package com.pellavan.master.data.entity;

/**
 * One line of the expense records. type 0 is income ("+"), anything else an expense ("-").
 */
public final class ConsumeRecord {
    private String name;
    private String createTime;
    private Integer type;
    private String amount;

    public String getName() {
        return this.name;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public Integer getType() {
        return this.type;
    }

    public String getAmount() {
        return this.amount;
    }
}
