package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class AssetAmortizationExpenseAccountVO extends VO implements Serializable {

    private String account;
    private BigDecimal percent;
    private String companyUnit;
    private AssetAmortizationExpenseAccountPK pk;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public BigDecimal getPercent() {
        return percent;
    }

    public String getCompanyUnit() {
        return companyUnit;
    }

    public void setCompanyUnit(String companyUnit) {
        this.companyUnit = companyUnit;
    }

    public void setPk(AssetAmortizationExpenseAccountPK pk) {
        this.pk = pk;
    }
}
