/*
 * A mutable value object for a bill: its BillPK, a set of bill items and a mfgBillSetupInfo
 * string.
 */
package bb.common;

import java.io.Serializable;
import java.util.HashSet;

public class BillVO extends VO implements Serializable {

    private BillPK pk;
    /**
     * Declared as a raw HashSet, so callers must pass that concrete class and cast the elements
     * they read; this class has only a setter for it.
     */
    private HashSet billItem;
    private String mfgBillSetupInfo;

    public BillPK getPk() {
        return pk;
    }

    public void setPk(BillPK pk) {
        this.pk = pk;
    }

    public void setBillItem(HashSet billItem) {
        this.billItem = billItem;
    }

    public String getMfgBillSetupInfo() {
        return mfgBillSetupInfo;
    }

    public void setMfgBillSetupInfo(String mfgBillSetupInfo) {
        this.mfgBillSetupInfo = mfgBillSetupInfo;
    }
}
