/*
 * A plain mutable holder for one click event's fields, read and written only through getters and
 * setters. No field has a default, so each one is null until set.
 */
package com.norvilix.shoppingguide.util.track.event.click;

import java.util.Properties;

/**
 * One click event: its type, name, page, item type and properties.
 */
public class StatEvent {

    private String eventType;
    private String eventName;
    private String pageName;
    private String itemType;
    /**
     * Extra key-value pairs for the event; the setter stores the given Properties object itself,
     * so later changes to that object show through here.
     */
    private Properties properties;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }
}
