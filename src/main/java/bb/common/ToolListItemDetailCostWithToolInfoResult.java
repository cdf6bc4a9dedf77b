/*
 * Adds list price, average cost and standard cost to a tool-list item result; its copy constructor
 * promotes an existing ToolListItemWithToolInfoResult so costs can be attached to an item that is
 * already loaded.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class ToolListItemDetailCostWithToolInfoResult extends ToolListItemWithToolInfoResult implements Serializable{
    
    private BigDecimal  listPrice  = BigDecimal.ZERO;
    private BigDecimal  averageCost  = BigDecimal.ZERO;
    private BigDecimal  standardCost  = BigDecimal.ZERO;
    
    public ToolListItemDetailCostWithToolInfoResult(){
        
    }
    
    /**
     * Unlike the bill-level variant, this copies billItemPk and partQuantity and no last-change
     * data; the cost fields stay at zero, and a null vo fails on the first getter.
     */
    public ToolListItemDetailCostWithToolInfoResult(ToolListItemWithToolInfoResult vo){
        setBill(vo.getBill());
        setBillItemPk(vo.getBillItemPk());
        setDescription(vo.getDescription());
        setDrawing(vo.getDrawing());            
        setHold(vo.getHold());
        setPartPk(vo.getPartPk());
        setPartQuantity(vo.getPartQuantity());
        setRevision(vo.getRevision());
        setTraceable(vo.getTraceable());
        setPartUnit(vo.getPartUnit());
        setWi(vo.getWi());
        setDetectionStandard(vo.getDetectionStandard());
    }
    
        public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public BigDecimal getAverageCost() {
        return averageCost;
    }

    public void setAverageCost(BigDecimal averageCost) {
        this.averageCost = averageCost;
    }

    public BigDecimal getStandardCost() {
        return standardCost;
    }

    public void setStandardCost(BigDecimal standardCost) {
        this.standardCost = standardCost;
    }
}
