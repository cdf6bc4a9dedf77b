/*
 * Value object for one amortization expense account line of an asset: the account, a BigDecimal
 * percent and a company unit, keyed by an AssetAmortizationExpenseAccountPK. compareTo reads only
 * the key's item, so two lines with the same item compare as equal, and a sorted set keeps just
 * one of them.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class AssetAmortizationExpenseAccountVO extends VO implements Serializable, Comparable {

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

    public void setPercent(BigDecimal percent) {
        this.percent = percent;
    }

    public String getCompanyUnit() {
        return companyUnit;
    }

    public void setCompanyUnit(String companyUnit) {
        this.companyUnit = companyUnit;
    }

    public AssetAmortizationExpenseAccountPK getPk() {
        return pk;
    }

    public void setPk(AssetAmortizationExpenseAccountPK pk) {
        this.pk = pk;
    }

    /**
     * In the order of their item numbers (the dialog's copies are kept in a TreeSet).
     */
    public int compareTo(Object o) {
        // A null key counts as an empty item, which sorts before any other.
        String item = pk == null ? "" : String.valueOf(pk.getItem());
        AssetAmortizationExpenseAccountPK other = ((AssetAmortizationExpenseAccountVO) o).getPk();
        String otherItem = other == null ? "" : String.valueOf(other.getItem());
        // Shorter items come first, so "9" precedes "10", where plain string order would put "10"
        // first; items of equal length fall back to character order.
        if (item.length() != otherItem.length()) {
            return item.length() - otherItem.length();
        }
        return item.compareTo(otherItem);
    }
}
