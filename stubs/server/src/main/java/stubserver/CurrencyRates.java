// Part of the application server stand-in: a currency's monthly rates, as the currency screen sets and reads them.
package stubserver;

import bb.common.CurrencyAgent;
import bb.common.CurrencyExchangeVO;
import bb.common.CurrencyVO;
import bb.common.FiscalYearSettingsVO;
import bb.common.GlMonthVO;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Stand-in for the application server (another program): a currency's rates by month, which the
 * currency screen's edit sends for a fiscal year (updateExchangeByfiscalYear(agent): its
 * CurrencyVO's exchangeRate, a CurrencyExchangeVO for each GL month of the year) and reads back
 * (findExchangeByfiscalYear(currency, fyNumber), and getCurrency(currency, fy), whose exchangeRate
 * the edit starts from). The rows are stored in place of those of the same currency and month; the
 * currency's exchange, the rate that the client's currency boxes show and that a new record in it
 * takes (Rates), becomes that of the GL month whose span holds today, as a new record is dated the
 * day it is added. findGlMonthsByFyNumber(fy) answers that stored fiscal year's GL months by their
 * start, the rows of the edit's table. getCurrencyExchangeRate(date, currency) answers the rate
 * kept for the GL month that holds the date (else the currency's exchange), 1 for the company's
 * own currency.
 */
class CurrencyRates {

    // the answer of a call that answers nothing (the update)
    static final Object DONE = new Object();

    /**
     * The answer of a call that these rules answer, else null.
     */
    static Object answer(List<Object> store, Method method, Object[] args) {
        String name = method.getName();
        if (name.equals("findGlMonthsByFyNumber") && args.length == 1) {
            return months(store, args[0]);
        } else if (name.equals("findExchangeByfiscalYear") && args.length == 2) {
            return rates(store, args[0], args[1]);
        } else if (name.equals("getCurrency") && args.length == 2 && currency(store, args[0]) != null) {
            CurrencyVO copy = (CurrencyVO) Beans.serialCopy(currency(store, args[0]));
            List<CurrencyExchangeVO> rates = rates(store, args[0], args[1]);
            copy.setExchangeRate(rates.isEmpty() ? null : new LinkedHashSet<CurrencyExchangeVO>(rates));
            return copy;
        } else if (name.equals("updateExchangeByfiscalYear") && args.length == 1 && args[0] instanceof CurrencyAgent) {
            CurrencyVO sent = ((CurrencyAgent) args[0]).getVo();
            for (CurrencyExchangeVO rate : sent.getExchangeRate() == null ? new ArrayList<CurrencyExchangeVO>() : sent.getExchangeRate()) {
                for (int i = store.size() - 1; i >= 0; i--) {
                    if (store.get(i) instanceof CurrencyExchangeVO && rate.getPk().equals(((CurrencyExchangeVO) store.get(i)).getPk())) {
                        store.remove(i);
                    }
                }
                store.add(rate);
            }
            BigDecimal now = kept(store, sent.getCurrency(), new Date());
            if (now != null && currency(store, sent.getCurrency()) != null) {
                Beans.set(currency(store, sent.getCurrency()), "exchange", now);
            }
            return DONE;
        } else if (name.equals("getCurrencyExchangeRate") && args.length == 2 && args[0] instanceof Date) {
            // the rate kept for the date's month, as a record of that day takes it; the company's currency 1
            BigDecimal kept = ExchangeAudits.own(store).equals(args[1]) ? BigDecimal.ONE : kept(store, args[1], (Date) args[0]);
            return kept != null ? kept : currency(store, args[1]) != null && currency(store, args[1]).getExchange() != null ? currency(store, args[1]).getExchange() : BigDecimal.ZERO;
        }
        return null;
    }

    /**
     * The currency's stored rate above 0 for the GL month that holds the day, else null.
     */
    private static BigDecimal kept(List<Object> store, Object currency, Date day) {
        GlMonthVO month = AskedMonths.holding(day, store);
        for (int i = 0; month != null && i < store.size(); i++) {
            CurrencyExchangeVO rate = store.get(i) instanceof CurrencyExchangeVO ? (CurrencyExchangeVO) store.get(i) : null;
            if (rate != null && rate.getPk().getCurrency().equals(currency) && month.getMonthYear().equals(rate.getPk().getMonthYear())
                && rate.getExchange() != null && rate.getExchange().signum() > 0) {
                return rate.getExchange();
            }
        }
        return null;
    }

    /**
     * The GL months of the stored fiscal year fy, by their start.
     */
    private static ArrayList<GlMonthVO> months(List<Object> store, Object fy) {
        ArrayList<GlMonthVO> months = new ArrayList<GlMonthVO>();
        for (int i = 0; i < store.size(); i++) {
            if (store.get(i) instanceof FiscalYearSettingsVO && ((FiscalYearSettingsVO) store.get(i)).getFy().equals(fy)) {
                months.addAll(((FiscalYearSettingsVO) store.get(i)).getAcctPeriod());
            }
        }
        Collections.sort(months, new Comparator<GlMonthVO>() {
            public int compare(GlMonthVO a, GlMonthVO b) {
                return a.getStartMonth().compareTo(b.getStartMonth());
            }
        });
        return months;
    }

    /**
     * The stored rates of the currency for the GL months of fiscal year fy, in their order.
     */
    private static ArrayList<CurrencyExchangeVO> rates(List<Object> store, Object currency, Object fy) {
        ArrayList<CurrencyExchangeVO> rates = new ArrayList<CurrencyExchangeVO>();
        ArrayList<GlMonthVO> months = months(store, fy);
        for (int m = 0; m < months.size(); m++) {
            for (int i = 0; i < store.size(); i++) {
                CurrencyExchangeVO rate = store.get(i) instanceof CurrencyExchangeVO ? (CurrencyExchangeVO) store.get(i) : null;
                if (rate != null && rate.getPk().getCurrency().equals(currency) && months.get(m).getMonthYear().equals(rate.getPk().getMonthYear())) {
                    rates.add(rate);
                }
            }
        }
        return rates;
    }

    /**
     * The stored CurrencyVO of that code, else null.
     */
    private static CurrencyVO currency(List<Object> store, Object code) {
        for (int i = 0; i < store.size(); i++) {
            if (store.get(i) instanceof CurrencyVO && ((CurrencyVO) store.get(i)).getCurrency().equals(code)) {
                return (CurrencyVO) store.get(i);
            }
        }
        return null;
    }
}
