/*
 * Read-only column description that extends VO, with a display name and a type string returned as
 * stored.
 */
package bb.common;

import java.io.Serializable;

public class AppColumnVO extends VO implements Serializable {

    private String displayName;
    private String type;

    public String getDisplayName() {
        return displayName;
    }

    public String getType() {
        return type;
    }
}
