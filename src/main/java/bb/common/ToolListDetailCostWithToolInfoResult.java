/*
 * Extends the tool-list result with list price, average cost and standard cost, and offers a
 * constructor that lifts an existing ToolListWithToolInfoResult into this richer type so that
 * costs can be filled in afterwards.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class ToolListDetailCostWithToolInfoResult extends ToolListWithToolInfoResult implements Serializable{
       
        /**
         * All three costs start at zero, so a row built by the copy constructor shows zero until
         * its costs are set.
         */
        private BigDecimal  listPrice  = BigDecimal.ZERO;
        private BigDecimal  averageCost  = BigDecimal.ZERO;
        private BigDecimal  standardCost  = BigDecimal.ZERO;
        
        public ToolListDetailCostWithToolInfoResult(){
            
        }
        
        /**
         * Copies only the properties named below, including billPk and the last-change data; a
         * null vo throws NullPointerException at the first getter.
         */
        public ToolListDetailCostWithToolInfoResult(ToolListWithToolInfoResult vo){
            setBill(vo.getBill());
            setBillPk(vo.getBillPk());
            setDescription(vo.getDescription());
            setDrawing(vo.getDrawing());
            setHold(vo.getHold());
            setLastChangeDate(vo.getLastChangeDate());
            setLastChangeUser(vo.getLastChangeUser());
            setPartPk(vo.getPartPk());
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
