// Stand-in for the Facebook SDK's app events logger: events are queued in its recorder, not sent.
package com.facebook.appevents;

import android.os.Bundle;

import java.math.BigDecimal;
import java.util.Currency;

public class h {
    public final AppEventsRecorder a = new AppEventsRecorder();

    /** A purchase of the amount, with the currency added to the params. */
    public void a(BigDecimal amount, Currency currency, Bundle params) {
        Bundle values = params == null ? new Bundle() : new Bundle(params);
        values.putString("fb_currency", currency.getCurrencyCode());
        a.log("fb_mobile_purchase", amount.doubleValue(), values);
    }

    public void a(String eventName) {
        a.log(eventName, null, null);
    }
}
