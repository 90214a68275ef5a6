/*
 * A read-only card record with no setters. Either value may be null, so check them before use.
 */
package com.pellavan.master.data.entity;

/**
 * A bank card bound to the master; its id is what withdraw-money takes as bankCardId.
 */
public final class BankInfo {
    private Integer id;
    private String bankCardNo;

    public Integer getId() {
        return this.id;
    }

    public String getBankCardNo() {
        return this.bankCardNo;
    }
}
