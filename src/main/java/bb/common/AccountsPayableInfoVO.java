package bb.common;

import java.io.Serializable;

public class AccountsPayableInfoVO extends VO implements Serializable {

    private String apNumber;
    private String vendorId;
    private String poNumber;
    private String receiverNumber;
    private String currency;

    public String getApNumber() {
        return apNumber;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getPoNumber() {
        return poNumber;
    }

    public String getReceiverNumber() {
        return receiverNumber;
    }

    public String getCurrency() {
        return currency;
    }

    public void setApNumber(String apNumber) {
        this.apNumber = apNumber;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public void setPoNumber(String poNumber) {
        this.poNumber = poNumber;
    }

    public void setReceiverNumber(String receiverNumber) {
        this.receiverNumber = receiverNumber;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
