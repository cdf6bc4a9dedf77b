package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class DisassembleWorkOrderItemPartDetailItemResult implements Serializable {

    private BigDecimal receivedQuantity;
    private BigDecimal quantity;
    private BigDecimal cost;
    private PartPK partPk;
    private String partFrom;
    private String avgCost;
    private String stdCost;
    private String description;
    private DisassembleWorkOrderItemReceiverPK itemReceivePk;
    private String lot;
    private BigDecimal onhand;
    private String serial;
    private DisassembleWorkOrderItemReceiverVO receiveVo;

    public BigDecimal getReceivedQuantity() {
        return receivedQuantity;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public BigDecimal getCost() {
        return cost;
    }

    public void setCost(BigDecimal cost) {
        this.cost = cost;
    }

    public PartPK getPartPk() {
        return partPk;
    }

    public String getPartFrom() {
        return partFrom;
    }

    public String getAvgCost() {
        return avgCost;
    }

    public String getStdCost() {
        return stdCost;
    }

    public String getDescription() {
        return description;
    }

    public DisassembleWorkOrderItemReceiverPK getItemReceivePk() {
        return itemReceivePk;
    }

    public String getLot() {
        return lot;
    }

    public BigDecimal getOnhand() {
        return onhand;
    }

    public String getSerial() {
        return serial;
    }

    public DisassembleWorkOrderItemReceiverVO getReceiveVo() {
        return receiveVo;
    }
}
