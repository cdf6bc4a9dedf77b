package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class APPrepayInfoResult implements Serializable {

    private BigDecimal appiPrepayDue;
    private ApPrepayItemPK pk;

    public BigDecimal getAppiPrepayDue() {
        return appiPrepayDue;
    }

    public ApPrepayItemPK getPk() {
        return pk;
    }
}
