/*
 * Composite key pairing a job id with a goods id. Equals and hashCode both use the two fields, so
 * one job-and-goods pair maps to one entry.
 */
package bb.common;

import java.io.Serializable;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class CustomJobCategoryGoodsPK implements Serializable {

    private String jobId;
    private String goodsId;

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Position matters: the key ("A","B") differs from ("B","A") because jobId is compared only
     * with jobId and goodsId only with goodsId.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof CustomJobCategoryGoodsPK) ) return false;
        CustomJobCategoryGoodsPK castOther = (CustomJobCategoryGoodsPK) other;
        return new EqualsBuilder()
            .append(this.jobId, castOther.jobId)
            .append(this.goodsId, castOther.goodsId)
            .isEquals();
    }

    /**
     * The hash is 23273 + 37*h(jobId) + h(goodsId). For example, ("A","B") gives 23273 + 37*65 +
     * 66 = 25744, while ("B","A") gives 23273 + 37*66 + 65 = 25780.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(jobId)
            .append(goodsId)
            .toHashCode();
    }
}
