/*
 * Holds a replacement part, given by number and type, for one bill identified by number and type,
 * together with its ratio, scrap rate, comments and asmSequenceNo. It is a plain mutable bean with
 * no logic of its own.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class BillItemReplacementVO extends VO implements Serializable {

    private String billNumber;
    private String billType;
    private String replacePartNumber;
    private String replacePartType;
    /**
     * ratio and scrapRate are exact BigDecimal values and stay null until set, so callers doing
     * arithmetic with them must check for null first.
     */
    private BigDecimal ratio;
    private BigDecimal scrapRate;
    private String itemComments;
    private String asmSequenceNo;

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getReplacePartNumber() {
        return replacePartNumber;
    }

    public void setReplacePartNumber(String replacePartNumber) {
        this.replacePartNumber = replacePartNumber;
    }

    public String getReplacePartType() {
        return replacePartType;
    }

    public void setReplacePartType(String replacePartType) {
        this.replacePartType = replacePartType;
    }

    public BigDecimal getRatio() {
        return ratio;
    }

    public void setRatio(BigDecimal ratio) {
        this.ratio = ratio;
    }

    public BigDecimal getScrapRate() {
        return scrapRate;
    }

    public void setScrapRate(BigDecimal scrapRate) {
        this.scrapRate = scrapRate;
    }

    public String getItemComments() {
        return itemComments;
    }

    public void setItemComments(String itemComments) {
        this.itemComments = itemComments;
    }

    /**
     * Only a setter exists for asmSequenceNo; this class offers no getter to read it back.
     */
    public void setAsmSequenceNo(String asmSequenceNo) {
        this.asmSequenceNo = asmSequenceNo;
    }
}
