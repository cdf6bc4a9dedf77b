/*
 * Wraps a single PartPK in a serializable result with a getter.
 */
package bb.common;

import java.io.Serializable;

public class BOMCanAssyListResult implements Serializable {

    private PartPK pk;

    public PartPK getPk() {
        return pk;
    }
}
