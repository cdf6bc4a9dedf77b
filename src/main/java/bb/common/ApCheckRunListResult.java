/*
 * Read-only row from a check run listing that ties one transaction number to its vendor, AP
 * number, purchase order and check run number, all Strings returned as stored.
 */
package bb.common;

import java.io.Serializable;

public class ApCheckRunListResult implements Serializable {

    private String transactionNumber;
    private String vendorId;
    private String apNumber;
    private String poNumber;
    private String checkRunNumber;

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getApNumber() {
        return apNumber;
    }

    public String getPoNumber() {
        return poNumber;
    }

    public String getCheckRunNumber() {
        return checkRunNumber;
    }
}
