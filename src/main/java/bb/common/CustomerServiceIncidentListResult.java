package bb.common;

import java.io.Serializable;

public class CustomerServiceIncidentListResult implements Serializable {

    private String partFrom;
    private String partNumber;
    private String partType;
    private String customerId;
    private String csiNumber;

    public String getPartFrom() {
        return partFrom;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getPartType() {
        return partType;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCsiNumber() {
        return csiNumber;
    }
}
