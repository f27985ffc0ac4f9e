package com.evdedex.infra.utils;

import android.text.TextUtils;

import com.evdedex.infra.R;
import com.evdedex.infra.configuration.Configuration;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Masks sensitive text (the brand's regular expressions in resources) in consumer messages.
 * Authenticated consumers get real-time masking: the server receives the text, the local copy is
 * masked. Others get client-only masking: neither copy keeps the text. An empty expression turns
 * that kind of masking off.
 */
public class MessageValidator {
    private final boolean mAuthenticated;
    private final String mRealTimeSystemMessage;
    private final String mClientOnlySystemMessage;

    public MessageValidator(boolean authenticated, String realTimeSystemMessage, String clientOnlySystemMessage) {
        mAuthenticated = authenticated;
        mRealTimeSystemMessage = realTimeSystemMessage;
        mClientOnlySystemMessage = clientOnlySystemMessage;
    }

    /**
     * @param applyMasking false returns the message unchanged in both forms
     */
    public MaskedMessage maskMessage(String message, boolean applyMasking) {
        if (message == null) return null;
        if (!applyMasking) return new MaskedMessage(message, message, false, null);

        String regex = Configuration.getString(mAuthenticated ? R.string.lp_real_time_masking_regex : R.string.lp_client_only_masking_regex);
        if (TextUtils.isEmpty(regex)) return new MaskedMessage(message, message, false, null);

        Matcher matcher = Pattern.compile(regex).matcher(message);
        StringBuffer masked = new StringBuffer();
        boolean found = false;
        while (matcher.find()) {
            found = true;
            matcher.appendReplacement(masked, Matcher.quoteReplacement(stars(matcher.group().length())));
        }
        matcher.appendTail(masked);
        if (!found) return new MaskedMessage(message, message, false, null);

        return mAuthenticated
                ? new MaskedMessage(message, masked.toString(), true, mRealTimeSystemMessage)
                : new MaskedMessage(masked.toString(), masked.toString(), true, mClientOnlySystemMessage);
    }

    private static String stars(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) builder.append('*');
        return builder.toString();
    }
}
