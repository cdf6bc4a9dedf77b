/*
 * Collects account audit filters, each set through its own setter: orderNumLike, addressIDLike, a
 * start date and a currency. None of them can be read back through a getter here.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class AccountAuditAgent implements Serializable {

    private String orderNumLike;
    private String addressIDLike;
    private Date startDate;
    private String currency;

    public void setOrderNumLike(String orderNumLike) {
        this.orderNumLike = orderNumLike;
    }

    public void setAddressIDLike(String addressIDLike) {
        this.addressIDLike = addressIDLike;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
