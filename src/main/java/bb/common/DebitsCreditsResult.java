/*
 * Returns two raw, untyped collections side by side, one of debits and one of credits.
 */
package bb.common;

import java.io.Serializable;
import java.util.Collection;

public class DebitsCreditsResult implements Serializable {

    private Collection debits;
    private Collection credits;

    public Collection getDebits() {
        return debits;
    }

    public Collection getCredits() {
        return credits;
    }
}
