package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ARPrepayInfoResult implements Serializable {

    private BigDecimal arpiPrepayDue;
    private ArPrepayItemPK pk;
    private Date payDate;

    public BigDecimal getArpiPrepayDue() {
        return arpiPrepayDue;
    }

    public ArPrepayItemPK getPk() {
        return pk;
    }

    public Date getPayDate() {
        return payDate;
    }
}
