/*
 * Groups a BB2Part with two collections of order rows, EcnPOOrderResult and EcnWOOrderResult. The
 * class has getters only, so a new instance returns null from all three.
 */
package bb.common;

import java.io.Serializable;
import java.util.Collection;

public class EcnCheckOrderResult implements Serializable {

    private BB2Part part;
    private Collection<EcnPOOrderResult> poOrderItems;
    private Collection<EcnWOOrderResult> woOrderItems;

    public BB2Part getPart() {
        return part;
    }

    public Collection<EcnPOOrderResult> getPoOrderItems() {
        return poOrderItems;
    }

    public Collection<EcnWOOrderResult> getWoOrderItems() {
        return woOrderItems;
    }
}
