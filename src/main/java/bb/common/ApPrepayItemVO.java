/*
 * Represents one line of an AP prepay, keyed by ApPrepayItemPK, holding its prepay amount,
 * required date, comments, status and GL and due amounts; it extends VO.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ApPrepayItemVO extends VO implements Serializable {

    private ApPrepayItemPK pk;
    private BigDecimal appiPrepay;
    private Date dateRequired;
    private String comments;
    private String status;
    /**
     * Starts at BigDecimal.ZERO rather than null and has no setter here, so a new item reads 0 and
     * adding it to a sum needs no null check.
     */
    private BigDecimal appiPrepayGl = BigDecimal.ZERO;
    /**
     * Due amount starts null, unlike the GL amount above, so sums over it do need a null check.
     */
    private BigDecimal appiPrepayDue;

    public ApPrepayItemPK getPk() {
        return pk;
    }

    public void setPk(ApPrepayItemPK pk) {
        this.pk = pk;
    }

    public BigDecimal getAppiPrepay() {
        return appiPrepay;
    }

    public void setAppiPrepay(BigDecimal appiPrepay) {
        this.appiPrepay = appiPrepay;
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

    public BigDecimal getAppiPrepayGl() {
        return appiPrepayGl;
    }

    public BigDecimal getAppiPrepayDue() {
        return appiPrepayDue;
    }

    public void setAppiPrepayDue(BigDecimal appiPrepayDue) {
        this.appiPrepayDue = appiPrepayDue;
    }
}
