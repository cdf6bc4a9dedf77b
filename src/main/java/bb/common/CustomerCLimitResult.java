/*
 * Carries two boolean flags, cclimit and CHold, each readable only and false by default.
 */
package bb.common;

import java.io.Serializable;

public class CustomerCLimitResult implements Serializable {

    private boolean cclimit;
    private boolean CHold;

    public boolean isCclimit() {
        return cclimit;
    }

    public boolean isCHold() {
        return CHold;
    }
}
