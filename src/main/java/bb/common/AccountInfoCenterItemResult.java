/*
 * Serializable holder for a count, a currency code and a money total; count defaults to 0 and
 * currency to an empty string, while total stays null until set.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class AccountInfoCenterItemResult implements Serializable 
{
    private Long count = 0L;
    private String currency = "";
    private BigDecimal total;

    public void setCount(Long count)
    {
        this.count = count;
    }

    public void setTotal(BigDecimal total)
    {
        this.total = total;
    }

    public void setCurrency(String currency)
    {
        this.currency = currency;
    }

    public Long getCount()
    {
        return count;
    }

    public BigDecimal getTotal()
    {
        return total;
    }

    public String getCurrency()
    {
        return currency;
    }

}
