// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.AccountingSettingsVO;
import bb.common.AccountsPayableVO;
import bb.common.AccountsReceivableVO;
import bb.common.CompanyVO;
import bb.common.CurrencyVO;
import bb.common.ExchangeAuditItemResult;
import bb.common.ExchangeAuditResult;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the exchange audit of the open ARs and
 * APs in foreign currencies. getExchangeRatePreview(monthYear, rates) answers an
 * ExchangeAuditResult whose list holds an ExchangeAuditItemResult for each customer (vendor) and
 * currency of the ARs (APs) not CLOSED that still have an amount due (amountDue, an AP's due) in
 * a currency other than the company's for which an audit rate is sent: its account (the currency's
 * AR or AP account, with its description; also its upLevelAccountNumber), the
 * customer or vendor as its address, AR or AP as its accountType, DEBIT or CREDIT, the currency,
 * the balance due in it, the audit rate, its value at the rates booked (orgBalance: each amount
 * due times its record's exchange), at the audit rate (bookBalance) and their difference
 * (variance). makeExchangeRateAudit(result) makes the GL entry of the variances (an AR's gain, an
 * AP's loss): each row's account takes its rows' net, debited where a gain, else credited, and
 * the company's exchange gains and losses account (gaExchangeGainsAndLoss) the whole net (the
 * ARs' less the APs') on the other side, and answers the result with the entry's number as its
 * transactionNumber. getAllAccountsByCurrency(isAR) answers, for
 * each currency, a row {currency, account, description} of its AR (AP) account, as the
 * accounting set-up's AR and AP steps list them (getAccountByCurrency(currency, isAR) that
 * account), and updateCurrencyById(currency, acc, isAR) sets that account: the company's (gaAr,
 * gaAp) for its own currency, else one kept for that currency, which has the company's until one
 * is set. It computes nothing else.
 */
class ExchangeAudits {

    /**
     * The answer to one of those calls, else null.
     */
    static Object answer(ModuleStore server, List<Object> store, Method method, Object[] args, String user) throws Exception {
        String name = method.getName();
        if (name.equals("getExchangeRatePreview") && args.length == 2 && args[1] instanceof Map) {
            ExchangeAuditResult result = new ExchangeAuditResult();
            Rows.set(result, "list", rows(server, store, (Map) args[1]));
            return result;
        }
        if (name.equals("makeExchangeRateAudit") && args.length == 1 && args[0] instanceof ExchangeAuditResult) {
            ExchangeAuditResult result = (ExchangeAuditResult) args[0];
            List rows = result.getList() == null ? new ArrayList() : new ArrayList(result.getList());
            BigDecimal net = BigDecimal.ZERO;
            Map<String, BigDecimal> accounts = new LinkedHashMap<String, BigDecimal>();
            for (int i = 0; i < rows.size(); i++) {
                ExchangeAuditItemResult row = (ExchangeAuditItemResult) rows.get(i);
                BigDecimal variance = row.getVariance() == null ? BigDecimal.ZERO : row.getVariance();
                variance = "AP".equals(row.getAccountType()) ? variance.negate() : variance;
                net = net.add(variance);
                BigDecimal before = accounts.get(row.getAccountNumber());
                accounts.put(row.getAccountNumber(), before == null ? variance : before.add(variance));
            }
            // each row's account (AR, AP) takes its rows' net variance, the gains and losses account the whole net
            Map<String[], BigDecimal> debits = new LinkedHashMap<String[], BigDecimal>();
            Map<String[], BigDecimal> credits = new LinkedHashMap<String[], BigDecimal>();
            for (Map.Entry<String, BigDecimal> account : accounts.entrySet()) {
                (account.getValue().signum() >= 0 ? debits : credits).put(new String[] {account.getKey(), null}, account.getValue().abs());
            }
            (net.signum() >= 0 ? credits : debits).put(new String[] {GlEntries.setting(store, "gaExchangeGainsAndLoss", ""), null}, net.abs());
            String summary = (String) Beans.fields(result).get("glSummary");
            String number = GlEntries.make(server, user, summary, debits, credits);
            Rows.set(result, "transactionNumber", number);
            return result;
        }
        if (name.equals("getAllAccountsByCurrency") && args.length == 1 && args[0] instanceof Boolean) {
            // each currency's row {currency, account, description}: its AR (AP) account and its description
            List<Object> result = new ArrayList<Object>();
            for (int i = 0; i < store.size(); i++) {
                if (store.get(i) instanceof CurrencyVO) {
                    String account = account(server, store, Boolean.TRUE.equals(args[0]), ((CurrencyVO) store.get(i)).getCurrency());
                    Object chart = GlEntries.stored(store, "AccountsChartVO", "accountNumber", account);
                    result.add(new Object[] {((CurrencyVO) store.get(i)).getCurrency(), account, chart == null ? "" : Beans.values(chart).get("description")});
                }
            }
            return result;
        }
        if (name.equals("getAccountByCurrency") && args.length == 2 && args[1] instanceof Boolean) {
            // the AR (AP) account of the currency, as getAllAccountsByCurrency lists it (the AP wire's debit account)
            return account(server, store, Boolean.TRUE.equals(args[1]), args[0]);
        }
        if (name.equals("updateCurrencyById") && args.length == 3 && args[2] instanceof Boolean) {
            // the account set for a currency: the company's AR (AP) account for its own currency, else kept for that currency
            boolean company = args[0].equals(own(store));
            if (!company) {
                server.values.put((Boolean.TRUE.equals(args[2]) ? "gaAr\t" : "gaAp\t") + args[0], args[1]);
            }
            for (int i = 0; company && i < store.size(); i++) {
                if (store.get(i) instanceof AccountingSettingsVO) {
                    Beans.set(store.get(i), Boolean.TRUE.equals(args[2]) ? "gaAr" : "gaAp", args[1]);
                }
            }
            return Disassemblies.DONE;
        }
        return null;
    }

    /**
     * The company's currency.
     */
    static String own(List<Object> store) {
        String own = "";
        for (int i = 0; i < store.size(); i++) {
            own = store.get(i) instanceof CompanyVO && ((CompanyVO) store.get(i)).getCurrency() != null ? ((CompanyVO) store.get(i)).getCurrency() : own;
        }
        return own;
    }

    /**
     * The AR (AP) account of the currency: the one set for it (updateCurrencyById), else the
     * company's (gaAr, gaAp), which its own currency's is.
     */
    private static String account(ModuleStore server, List<Object> store, boolean ar, Object currency) {
        Object set = server.values.get((ar ? "gaAr\t" : "gaAp\t") + currency);
        return set instanceof String ? (String) set : GlEntries.setting(store, ar ? "gaAr" : "gaAp", "");
    }

    /**
     * A row for each customer (vendor) and currency of the open foreign ARs (APs) with a rate sent.
     */
    private static List<Object> rows(ModuleStore server, List<Object> store, Map rates) {
        String own = own(store);
        Map<String, ExchangeAuditItemResult> rows = new LinkedHashMap<String, ExchangeAuditItemResult>();
        for (int i = 0; i < store.size(); i++) {
            Object record = store.get(i);
            boolean ar = record instanceof AccountsReceivableVO;
            if (!ar && !(record instanceof AccountsPayableVO)) {
                continue;
            }
            Map<String, Object> values = Beans.values(record);
            Object currency = values.get("currency");
            Object due = values.get(ar ? "amountDue" : "due");
            if (!(currency instanceof String) || own.equals(currency) || !(rates.get(currency) instanceof BigDecimal) || "CLOSED".equals(values.get("status"))
                || !(due instanceof BigDecimal) || ((BigDecimal) due).signum() == 0) {
                continue;
            }
            String id = (String) values.get(ar ? "customerId" : "vendorId");
            ExchangeAuditItemResult row = rows.get((ar ? "AR\t" : "AP\t") + id + "\t" + currency);
            if (row == null) {
                row = new ExchangeAuditItemResult();
                String account = account(server, store, ar, currency);
                Rows.set(row, "accountNumber", account);
                Rows.set(row, "upLevelAccountNumber", account);
                Rows.set(row, "address", id);
                row.setAccountType(ar ? "AR" : "AP");
                row.setCreditOrDebit(ar ? "DEBIT" : "CREDIT");
                row.setCurrency((String) currency);
                Object chart = GlEntries.stored(store, "AccountsChartVO", "accountNumber", account);
                row.setAccountDescription(chart == null ? "" : String.valueOf(Beans.values(chart).get("description")));
                row.setBalance(BigDecimal.ZERO);
                row.setOrgBalance(BigDecimal.ZERO);
                row.setExchange((BigDecimal) rates.get(currency));
                rows.put((ar ? "AR\t" : "AP\t") + id + "\t" + currency, row);
            }
            BigDecimal exchange = values.get("exchange") instanceof BigDecimal ? (BigDecimal) values.get("exchange") : BigDecimal.ONE;
            row.setBalance(row.getBalance().add((BigDecimal) due));
            row.setOrgBalance(row.getOrgBalance().add(((BigDecimal) due).multiply(exchange)));
            row.setBookBalance(row.getBalance().multiply(row.getExchange()));
            row.setVariance(row.getBookBalance().subtract(row.getOrgBalance()));
        }
        return new ArrayList<Object>(rows.values());
    }
}
