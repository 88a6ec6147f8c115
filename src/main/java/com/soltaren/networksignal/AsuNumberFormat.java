/*
 * Turns a double into a dBm label. The value is cut to a whole ASU number and mapped with dBm =
 * ASU * 2 - 113. The long formatting and parsing overrides return null.
 */
package com.soltaren.networksignal;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

class AsuNumberFormat extends NumberFormat {
    final RecordActivity activity;

    AsuNumberFormat(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public StringBuffer format(double v, StringBuffer stringBuffer, FieldPosition fieldPosition) {
        // The cast binds to v before the multiply, so 15.7 becomes 15, giving 30 - 113 = -83. The
        // passed StringBuffer is ignored and a new one is returned.
        return new StringBuffer(((int) v * 2 - 113) + "");
    }

    @Override
    public StringBuffer format(long l, StringBuffer stringBuffer, FieldPosition fieldPosition) {
        return null;
    }

    @Override
    public Number parse(String s, ParsePosition parsePosition) {
        return null;
    }
}
