/*
 * Pairs an identifier with its description as two Strings, read through getters only.
 */
package bb.common;

import java.io.Serializable;

public class BB2DoubleString implements Serializable {

    private String identifier;
    private String description;

    public String getIdentifier() {
        return identifier;
    }

    public String getDescription() {
        return description;
    }
}
