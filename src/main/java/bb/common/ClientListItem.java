/*
 * Pairs an identifier string with a second string, str, both exposed through getters only.
 */
package bb.common;

import java.io.Serializable;

public class ClientListItem implements Serializable {

    private String identifier;
    private String str;

    public String getIdentifier() {
        return identifier;
    }

    public String getStr() {
        return str;
    }
}
