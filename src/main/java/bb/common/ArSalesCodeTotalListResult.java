package bb.common;

import java.io.Serializable;

public class ArSalesCodeTotalListResult implements Serializable {

    private String salesCodeId;

    public String getSalesCodeId() {
        return salesCodeId;
    }
}
