/*
 * Composite key pairing a currency code with a month-year string. Equals and hashCode both use
 * exactly these two fields, so two keys built separately from the same values find the same map or
 * set entry.
 */
package bb.common;

import java.io.Serializable;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class CurrencyExchangePK implements Serializable {

    private String currency;
    private String monthYear;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getMonthYear() {
        return monthYear;
    }

    public void setMonthYear(String monthYear) {
        this.monthYear = monthYear;
    }

    /**
     * Returns false for null or for any object that is not a CurrencyExchangePK. Fields are
     * compared with String.equals, and two nulls in the same field count as equal.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof CurrencyExchangePK) ) return false;
        CurrencyExchangePK castOther = (CurrencyExchangePK) other;
        return new EqualsBuilder()
            .append(this.currency, castOther.currency)
            .append(this.monthYear, castOther.monthYear)
            .isEquals();
    }

    /**
     * The default builder starts at 17 and multiplies by 37 on each append, so a key with both
     * fields null hashes to 17*37*37 = 23273. The append order shapes the number, and it must
     * cover the same fields that equals compares.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(currency)
            .append(monthYear)
            .toHashCode();
    }
}
