/*
 * Carries one customer-part row built from a quote: customer and part identity, the quote's list
 * price and discount, and the customer part's own list price, discount and currency. It also holds
 * an exchange value, manufacturer part numbers and a highlight flag. Only getters are declared.
 * The class does no price or currency arithmetic, so any result that combines these prices is left
 * to callers.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;

public class CPItemFromQuoteResult implements Serializable {

    private String customerID;
    private String partFrom;
    private String partType;
    private String partNumber;
    private BigDecimal quoteListPrice;
    private String description;
    /**
     * Raw Collection with no element type declared, so readers must cast each element themselves.
     */
    private Collection mfgPartNumbers;
    private boolean highlight;
    private BigDecimal cpiDiscount;
    private BigDecimal cpiListPrice;
    private String cpiCurrency;
    private BigDecimal quoteDiscount;
    private BigDecimal exchange;

    public String getCustomerID() {
        return customerID;
    }

    public String getPartFrom() {
        return partFrom;
    }

    public String getPartType() {
        return partType;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public BigDecimal getQuoteListPrice() {
        return quoteListPrice;
    }

    public String getDescription() {
        return description;
    }

    public Collection getMfgPartNumbers() {
        return mfgPartNumbers;
    }

    public boolean isHighlight() {
        return highlight;
    }

    public BigDecimal getCpiDiscount() {
        return cpiDiscount;
    }

    public BigDecimal getCpiListPrice() {
        return cpiListPrice;
    }

    public String getCpiCurrency() {
        return cpiCurrency;
    }

    public BigDecimal getQuoteDiscount() {
        return quoteDiscount;
    }

    public BigDecimal getExchange() {
        return exchange;
    }
}
