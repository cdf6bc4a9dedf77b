/*
 * Groups the item lines for issuing a disassemble work order with order-level data: number, change
 * order, vendor id and name, company unit and debit account, all exposed through getters only.
 */
package bb.common;

import java.io.Serializable;
import java.util.Collection;

public class DisassembleWorkOrderIssuingResult implements Serializable {

    private Collection disassembleIssuingItems;
    private String orderNumber;
    private String changeOrder;
    private String vendorId;
    private String vendorName;
    private String companyUnitId;
    private String debitAccount;

    /**
     * Raw Collection returned as stored, so callers cast each element and see any later change to
     * it.
     */
    public Collection getDisassembleIssuingItems() {
        return disassembleIssuingItems;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getChangeOrder() {
        return changeOrder;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getCompanyUnitId() {
        return companyUnitId;
    }

    public String getDebitAccount() {
        return debitAccount;
    }
}
