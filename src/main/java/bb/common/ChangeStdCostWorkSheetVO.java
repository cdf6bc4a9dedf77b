/*
 * Header of a standard-cost change worksheet: its Long ii, who created it and when, how many items
 * it holds and the total variance amount. It also records who committed it and when, a transaction
 * number, a status string and comments. Only comments has a setter here; the other values are
 * exposed through getters.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ChangeStdCostWorkSheetVO extends VO implements Serializable {

    private Long ii;
    private String createdBy;
    private Date createdDate;
    private Integer itemCount;
    private BigDecimal varianceAmount;
    private Date committedDate;
    private String committedBy;
    private String transactionNumber;
    /**
     * Free-form status string; no order of states is enforced here.
     */
    private String status;
    private String comments;

    public Long getIi() {
        return ii;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public Integer getItemCount() {
        return itemCount;
    }

    public BigDecimal getVarianceAmount() {
        return varianceAmount;
    }

    public Date getCommittedDate() {
        return committedDate;
    }

    public String getCommittedBy() {
        return committedBy;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
