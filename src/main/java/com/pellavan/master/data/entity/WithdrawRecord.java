/*
 * A read-only withdrawal record with no setters. Every field may be null, reason included.
 */
package com.pellavan.master.data.entity;

/**
 * One withdrawal. state 1 = approved, 2 = refused (reason says why), anything else = in review.
 */
public final class WithdrawRecord {
    private String orderNo;
    private String createTime;
    private String amount;
    private String reason;
    /**
     * Boxed, so compare it with equals or check for null before unboxing.
     */
    private Integer state;

    public String getOrderNo() {
        return this.orderNo;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getReason() {
        return this.reason;
    }

    public Integer getState() {
        return this.state;
    }
}
