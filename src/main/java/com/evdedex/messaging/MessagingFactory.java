package com.evdedex.messaging;

/** Holds the one messaging controller of the process. */
public class MessagingFactory {
    private static final MessagingFactory INSTANCE = new MessagingFactory();
    private final Messaging mController = new Messaging();

    private MessagingFactory() {
    }

    public static MessagingFactory getInstance() {
        return INSTANCE;
    }

    public Messaging getController() {
        return mController;
    }
}
