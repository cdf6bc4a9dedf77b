package bb.gui.base;

/**
 * The bill number and bill type of a BOM, shown as the bill number.
 */
public class BB2BillPK {

    private String billNumber;

    private String billType;

    public BB2BillPK(String billNumber, String billType) {
        this.billNumber = billNumber;
        this.billType = billType;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String toString() {
        return billNumber == null ? "" : billNumber;
    }
}
