package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class AssetAddOrDisposalsReport implements Serializable {

    private String assetNumber;
    private BigDecimal acquisitionCost;
    private BigDecimal quantity;
    private BigDecimal netSalvage;
    private BigDecimal accmDepreciateCost;
    private BigDecimal initialDepreciateCost;

    public String getAssetNumber() {
        return assetNumber;
    }

    public BigDecimal getAcquisitionCost() {
        return acquisitionCost;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public BigDecimal getNetSalvage() {
        return netSalvage;
    }

    public BigDecimal getAccmDepreciateCost() {
        return accmDepreciateCost;
    }

    public BigDecimal getInitialDepreciateCost() {
        return initialDepreciateCost;
    }

    public void setAssetNumber(String assetNumber) {
        this.assetNumber = assetNumber;
    }

    public void setAcquisitionCost(BigDecimal acquisitionCost) {
        this.acquisitionCost = acquisitionCost;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public void setNetSalvage(BigDecimal netSalvage) {
        this.netSalvage = netSalvage;
    }

    public void setAccmDepreciateCost(BigDecimal accmDepreciateCost) {
        this.accmDepreciateCost = accmDepreciateCost;
    }

    public void setInitialDepreciateCost(BigDecimal initialDepreciateCost) {
        this.initialDepreciateCost = initialDepreciateCost;
    }
}
