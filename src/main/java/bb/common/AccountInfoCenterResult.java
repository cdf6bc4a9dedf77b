/*
 * Bundles four raw Sets of receivable and payable items, split into open and due groups, as a
 * serializable result; each getter returns its stored Set as is.
 */
package bb.common;

import java.io.Serializable;
import java.util.Set;

public class AccountInfoCenterResult implements Serializable {

    private Set arOpenItems;
    private Set arDueItems;
    private Set apOpenItems;
    private Set apDueItems;

    public Set getArOpenItems() {
        return arOpenItems;
    }

    public Set getArDueItems() {
        return arDueItems;
    }

    public Set getApOpenItems() {
        return apOpenItems;
    }

    public Set getApDueItems() {
        return apDueItems;
    }
}
