/*
 * Describes a currency by its code and symbol, together with an exchange value and the set of its
 * CurrencyExchangeVO rate entries. Equality and hash use the currency code alone, so sets and maps
 * of these objects treat one code as one currency whatever the other fields hold.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class CurrencyVO extends VO implements Serializable {

    private BigDecimal exchange;
    private String currency;
    private String symbol;
    /**
     * Null until setExchangeRate is called. The setter stores the caller's set itself, so later
     * changes the caller makes to that set show through here.
     */
    private Set<CurrencyExchangeVO> exchangeRate;

    public BigDecimal getExchange() {
        return exchange;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public Set<CurrencyExchangeVO> getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(Set<CurrencyExchangeVO> exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    /**
     * Equality rests only on the currency code, so the totals that the server answers by currency
     * are found under the currencies that the client listed itself.
     */
    public boolean equals(Object other) {
        if (!(other instanceof CurrencyVO)) {
            return false;
        }
        // A null code equals only another null code, and "USD" and "usd" differ because the
        // comparison is String.equals. For example, two objects with code "USD" and symbols "$"
        // and "US$" are equal, so a HashSet that receives both keeps only the first.
        return new EqualsBuilder().append(getCurrency(), ((CurrencyVO) other).getCurrency()).isEquals();
    }

    /**
     * Must stay on the same single field as equals. With a null code the result is 17*37 = 629, so
     * every code-less currency lands in one bucket.
     */
    public int hashCode() {
        return new HashCodeBuilder().append(getCurrency()).toHashCode();
    }
}
