package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AccountPayableInfoWithPrepayResult implements Serializable {

    private BigDecimal apPrepay;
    private BigDecimal apPrepayGl;
    private BigDecimal apPrepayApply;
    private BigDecimal due;
    private String apNumber;
    private Date payDate;

    public BigDecimal getApPrepay() {
        return apPrepay;
    }

    public BigDecimal getApPrepayGl() {
        return apPrepayGl;
    }

    public BigDecimal getApPrepayApply() {
        return apPrepayApply;
    }

    public BigDecimal getDue() {
        return due;
    }

    public String getApNumber() {
        return apNumber;
    }

    public Date getPayDate() {
        return payDate;
    }
}
