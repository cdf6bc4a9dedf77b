package bb.common;

import java.io.Serializable;
import java.util.Collection;

public class EcnCheckOrderResult implements Serializable {

    private BB2Part part;
    private Collection poOrderItems;
    private Collection woOrderItems;

    public BB2Part getPart() {
        return part;
    }

    public Collection getPoOrderItems() {
        return poOrderItems;
    }

    public Collection getWoOrderItems() {
        return woOrderItems;
    }
}
