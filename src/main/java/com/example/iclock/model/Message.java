package com.example.iclock.model;

/**
 * EventBus event: "cancle", "updateNotifi" or "stopAlarm".
 */
public class Message {
    private final String message;

    public Message(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
