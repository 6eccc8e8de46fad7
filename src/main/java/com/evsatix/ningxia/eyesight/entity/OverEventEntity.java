/*
 * Immutable carrier for one event name, fixed at construction; subscribers read it with getEvent
 * to tell which flow ended.
 */
package com.evsatix.ningxia.eyesight.entity;

/**
 * EventBus event that asks open screens to close; event names the finished flow
 * ("FIND_PASSWORD", "update_phone").
 */
public class OverEventEntity {

    private String event;

    public OverEventEntity(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }
}
