/*
 * Result carrying an alarm flag and its cause text; the flag defaults to false.
 */
package bb.common;

import java.io.Serializable;

public class AccountsCreditDebitListResult implements Serializable {

    private boolean alarmValue;
    private String cause;

    public boolean getAlarmValue() {
        return alarmValue;
    }

    public String getCause() {
        return cause;
    }
}
