/*
 * Represents one line of an AR prepay, keyed by ArPrepayItemPK, holding its prepay amount,
 * required date, comments, status, sales order number and GL and due amounts; it extends VO.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ArPrepayItemVO extends VO implements Serializable {

    /**
     * Defaults to BigDecimal.ZERO and has no setter, so a new item reports a GL amount of 0, not
     * null.
     */
    private BigDecimal arpiPrepayGl = BigDecimal.ZERO;
    private ArPrepayItemPK pk;
    private BigDecimal arpiPrepay;
    private Date dateRequired;
    private String comments;
    private String status;
    /**
     * Sales order number can be set but has no getter in this class.
     */
    private String soNumber;
    /**
     * Due amount starts null, unlike arpiPrepayGl, so callers must check it before arithmetic.
     */
    private BigDecimal arpiPrepayDue;

    public BigDecimal getArpiPrepayGl() {
        return arpiPrepayGl;
    }

    public ArPrepayItemPK getPk() {
        return pk;
    }

    public void setPk(ArPrepayItemPK pk) {
        this.pk = pk;
    }

    public BigDecimal getArpiPrepay() {
        return arpiPrepay;
    }

    public void setArpiPrepay(BigDecimal arpiPrepay) {
        this.arpiPrepay = arpiPrepay;
    }

    public Date getDateRequired() {
        return dateRequired;
    }

    public void setDateRequired(Date dateRequired) {
        this.dateRequired = dateRequired;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSoNumber(String soNumber) {
        this.soNumber = soNumber;
    }

    public BigDecimal getArpiPrepayDue() {
        return arpiPrepayDue;
    }

    public void setArpiPrepayDue(BigDecimal arpiPrepayDue) {
        this.arpiPrepayDue = arpiPrepayDue;
    }
}
