/*
 * Chooses the response handler for general socket messages by their type string. The
 * conversation-change and messaging-event notification types map to handlers bound to the
 * Messaging controller, and any other type is logged as an error.
 */
package com.evdedex.messaging;

import com.evdedex.api.response.events.ExConversationChangeNotification;
import com.evdedex.api.response.events.MessagingEventNotification;
import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.log.LPLog;
import com.evdedex.infra.network.socket.BaseResponseHandler;
import com.evdedex.infra.network.socket.GeneralResponseHandler;

public class GeneralMessagingResponseHandler extends GeneralResponseHandler {
    private final Messaging mController;

    GeneralMessagingResponseHandler(Messaging controller) {
        mController = controller;
    }

    @Override
    protected BaseResponseHandler createInstance(String type) {
        // Stays null for unknown types, so callers receive null rather than an exception; type
        // must be non-null, since a null type passes the literal comparison and then throws at
        // type.equals.
        BaseResponseHandler responseHandler = null;

        if ("cqm.ExConversationChangeNotification".equals(type)) {
            LPLog.INSTANCE.d("FLOW_RESPONSES_GeneralMessagingResponseHandler", "Creating general response - ExConversationChangeNotification - for message type :" + type);
            responseHandler = ExConversationChangeNotification.getResponseHandler(mController);
        } else if (type.equals(MessagingEventNotification.Companion.getType())) {
            LPLog.INSTANCE.d("FLOW_RESPONSES_GeneralMessagingResponseHandler", "Creating general response - MessagingEventNotification - for message type :" + type);
            responseHandler = MessagingEventNotification.Companion.getResponseHandler(mController);
        } else {
            LPLog.INSTANCE.e("FLOW_RESPONSES_GeneralMessagingResponseHandler", ErrorCode.ERR_000000BC,"Couldn't find general response for message type :" + type);
        }

        return responseHandler;
    }
}
