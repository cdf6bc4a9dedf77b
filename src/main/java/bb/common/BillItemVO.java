/*
 * A mutable value object for one bill item: its composite key, part quantity, part number and
 * type, and per-item settings such as kitNumber, scrapRate, sparePart, comments and a set of
 * replacements.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Set;

public class BillItemVO extends VO implements Serializable {

    private BillItemPK pk;
    private BigDecimal partQuantity;
    private String asmSequenceNo;
    /**
     * Integer rather than int, so a kit number may be absent (null).
     */
    private Integer kitNumber;
    private BigDecimal scrapRate;
    private String sparePart;
    private String comments;
    /**
     * Raw Set, so no element type is checked at compile time and readers must cast each element.
     */
    private Set billItemReplacements;
    private String partNumber;
    private String partType;

    public BillItemPK getPk() {
        return pk;
    }

    public void setPk(BillItemPK pk) {
        this.pk = pk;
    }

    public BigDecimal getPartQuantity() {
        return partQuantity;
    }

    public void setPartQuantity(BigDecimal partQuantity) {
        this.partQuantity = partQuantity;
    }

    /**
     * asmSequenceNo, kitNumber, scrapRate, sparePart, comments, billItemReplacements and partType
     * can only be written here; this class has no getters for them.
     */
    public void setAsmSequenceNo(String asmSequenceNo) {
        this.asmSequenceNo = asmSequenceNo;
    }

    public void setKitNumber(Integer kitNumber) {
        this.kitNumber = kitNumber;
    }

    public void setScrapRate(BigDecimal scrapRate) {
        this.scrapRate = scrapRate;
    }

    public void setSparePart(String sparePart) {
        this.sparePart = sparePart;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setBillItemReplacements(Set billItemReplacements) {
        this.billItemReplacements = billItemReplacements;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setPartType(String partType) {
        this.partType = partType;
    }
}
