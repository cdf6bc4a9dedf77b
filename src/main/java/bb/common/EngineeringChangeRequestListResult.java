package bb.common;

import java.io.Serializable;

public class EngineeringChangeRequestListResult implements Serializable {

    private String ecrNumber;

    public String getEcrNumber() {
        return ecrNumber;
    }
}
