package bb.common;

import java.io.Serializable;

public class APItemListResult implements Serializable {

    private String apNumber;

    public String getApNumber() {
        return apNumber;
    }
}
