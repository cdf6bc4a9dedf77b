package bb.common;

import java.io.Serializable;

public class CustomerStatementListResult implements Serializable {

    private String invoiceNumber;

    public String getInvoiceNumber() {
        return invoiceNumber;
    }
}
