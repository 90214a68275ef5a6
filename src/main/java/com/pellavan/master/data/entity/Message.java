/*
 * A read-only message with no setters. Every field is an object and may be null, so list code
 * should not take title, content or type as present.
 */
package com.pellavan.master.data.entity;

/**
 * A system message; messageType is the list it belongs to ("1" by default).
 */
public final class Message {
    private Integer id;
    private String title;
    private String content;
    private String createTime;
    /**
     * This is a String, not a number, so it has to be compared with equals against "1".
     */
    private String messageType;

    public Integer getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getContent() {
        return this.content;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getMessageType() {
        return this.messageType;
    }
}
