/*
 * Holds a part's number, type and partFrom as Strings, the same three values that identify a
 * BB2Part.
 */
package bb.common;

import java.io.Serializable;

public class AuditPartInQAResult implements Serializable {

    private String partNumber;
    private String partType;
    private String partFrom;

    public String getPartNumber() {
        return partNumber;
    }

    public String getPartType() {
        return partType;
    }

    public String getPartFrom() {
        return partFrom;
    }
}
