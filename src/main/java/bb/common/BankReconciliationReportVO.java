/*
 * A VO keyed by an AccountMonthPK, with a settable key and a status string that offers only a
 * getter.
 */
package bb.common;

import java.io.Serializable;

public class BankReconciliationReportVO extends VO implements Serializable {

    private AccountMonthPK pk;
    private String status;

    public AccountMonthPK getPk() {
        return pk;
    }

    public void setPk(AccountMonthPK pk) {
        this.pk = pk;
    }

    public String getStatus() {
        return status;
    }
}
