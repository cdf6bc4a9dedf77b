/*
 * Holds one priced line of a contract as BigDecimal and String values: its ContractPriceItemPK, a
 * discount and list price, comments, manufacturer part number, description, and the bb2 list
 * price, average cost and standard cost. Every value is stored and returned unchanged, and this
 * class does no arithmetic between price, discount or cost.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class ContractPriceItemVO extends VO implements Serializable {

    private ContractPriceItemPK pk;
    /**
     * Write-only here: setContractName stores it, but nothing in this class reads it back.
     */
    private String contractName;
    private BigDecimal discount;
    private BigDecimal listPrice;
    private String comments;
    private String mfgPartNumber;
    private BigDecimal bb2ListPrice;
    private BigDecimal bb2AvgCost;
    private BigDecimal bb2StdCost;
    private String description;

    public ContractPriceItemPK getPk() {
        return pk;
    }

    public void setPk(ContractPriceItemPK pk) {
        this.pk = pk;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getMfgPartNumber() {
        return mfgPartNumber;
    }

    public void setMfgPartNumber(String mfgPartNumber) {
        this.mfgPartNumber = mfgPartNumber;
    }

    public BigDecimal getBb2ListPrice() {
        return bb2ListPrice;
    }

    public void setBb2ListPrice(BigDecimal bb2ListPrice) {
        this.bb2ListPrice = bb2ListPrice;
    }

    /**
     * The bb2 average and standard costs have getters only, and nothing in this class assigns
     * them, so on a freshly built object both read null.
     */
    public BigDecimal getBb2AvgCost() {
        return bb2AvgCost;
    }

    public BigDecimal getBb2StdCost() {
        return bb2StdCost;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
