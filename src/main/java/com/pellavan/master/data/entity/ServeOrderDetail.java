/*
 * Holds a single nested ServeOrderInfo. The getter returns null whenever the field was not filled,
 * so callers check it first.
 */
package com.pellavan.master.data.entity;

/**
 * The service-applicatio-record-detail answer: one order under the key the server uses.
 */
public final class ServeOrderDetail {
    private ServeOrderInfo serviceApplicatioRecordDetail;

    public ServeOrderInfo getServiceApplicatioRecordDetail() {
        return this.serviceApplicatioRecordDetail;
    }
}
