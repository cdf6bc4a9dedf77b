package bb.common;

import java.io.Serializable;

public class DesignControlListResult implements Serializable {

    private String dcNumber;
    private PartPK partPk;
    private String status;

    public String getDcNumber() {
        return dcNumber;
    }

    public PartPK getPartPk() {
        return partPk;
    }

    public String getStatus() {
        return status;
    }
}
