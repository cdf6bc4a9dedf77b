package bb.common;

import java.io.Serializable;

public class DisassembleWorkOrderListResult implements Serializable {

    private String dwoNumber;

    public String getDwoNumber() {
        return dwoNumber;
    }
}
