package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Set;

public class CurrencyVO extends VO implements Serializable {

    private BigDecimal exchange;
    private String currency;
    private String symbol;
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
}
