// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.ServerAction;
import bb.common.YearMonthManager;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the assets' depreciation. A month's
 * preview (initAssetDepreciate, its count) lists a new AssetDepreciateVO for each stored asset in
 * use (usingStatus IN_USE) whose depreciateStartDate is not after that month and that no depreciation of that month posted (updateAssetDepreciate stores
 * them, with the number of the GL entry that posts them: see posted), keyed by the asset and the
 * month, with the asset's values and its monthDepreciation as the month's currentMonthDepreciate,
 * narrowed by the finder's other arguments. An asset scrapped (scrapAsset) is SCRAPPED (its
 * status), UNUSE and CLOSED_DEPRECIATE: the disposal report (findAssetDisposals) lists those, with
 * their accumulated depreciation, no longer previewed for depreciation; its GL entry
 * (GlEntries.make), whose number it answers, credits its cost to the asset account sent and
 * debits its accumulated depreciation to the depreciation account sent and the rest to the
 * liquidation account. The fiscal year's depreciation report
 * (findAssetDepreciateDetails) lists each asset with the depreciation posted for it by month. An
 * asset report's
 * sum (getAssetAdditionsSum, getAssetDisposalsSum, getAssetDepreciatesSum: an AssetReportSumResult)
 * totals the rows that its finder (findAssetAdditions, ...) lists with the same arguments: their
 * acquisition cost, quantity, net salvage, initial and accumulated depreciation and the month's.
 */
class Depreciations {

    // sum, its finder; a sum's property, the rows' property that it totals (after those of the same name)
    private static final String[][] SUMS = {{"getAssetAdditionsSum", "findAssetAdditions"}, {"getAssetDisposalsSum", "findAssetDisposals"},
        {"getAssetDepreciatesSum", "findAssetDepreciates"}};

    private static final String SCRAPPED = "SCRAPPED";

    private static final String[][] SUMMED = {{"qty", "quantity"}, {"depreciatedAccm", "accmDepreciateCost"}};

    /**
     * The answer of a preview, its count or a sum (see the class comment), else null.
     */
    static Object answer(ModuleStore server, List<Object> store, String module, Method method, Object[] args, String user) throws Exception {
        String name = method.getName();
        for (int i = 0; i < SUMS.length; i++) {
            if (SUMS[i][0].equals(name)) {
                Method list = null;
                for (Method m : ModuleStore.managerMethods()) {
                    list = m.getName().equals(SUMS[i][1]) && m.getDeclaringClass() == method.getDeclaringClass() ? m : list;
                }
                Object[] all = Arrays.copyOf(args, args.length + 2);
                all[args.length] = Integer.valueOf(0);
                all[args.length + 1] = Integer.valueOf(Integer.MAX_VALUE);
                Collection rows = (Collection) server.invoke(new ServerAction(module, list.getName(), all, list.getParameterTypes()), user);
                Object sum = Beans.newInstance(Class.forName("bb.common.AssetReportSumResult"));
                for (String property : Beans.getters(sum.getClass()).keySet()) {
                    BigDecimal total = BigDecimal.ZERO;
                    String from = property;
                    for (int s = 0; s < SUMMED.length; s++) {
                        from = SUMMED[s][0].equals(property) && !Beans.values(rows.isEmpty() ? sum : rows.iterator().next()).containsKey(property) ? SUMMED[s][1] : from;
                    }
                    for (Object row : rows) {
                        // a value without a getter through its field (an AssetDepreciateVO's acquisitionCost)
                        Object value = Beans.values(row).containsKey(from) ? Beans.values(row).get(from) : Beans.fields(row).get(from);
                        total = value instanceof BigDecimal ? total.add((BigDecimal) value) : total;
                    }
                    Rows.set(sum, property, total);
                }
                return sum;
            }
        }
        if (name.equals("scrapAsset")) {
            // the asset disposed of, which the disposal report lists, and its GL entry: its cost
            // off its asset account, its accumulated depreciation and the rest to the liquidation account
            Object asset = OrderItems.holder(store, Beans.values(args[0]).get("assetNumber"));
            if (asset == null) {
                return "";
            }
            Beans.set(asset, "status", SCRAPPED);
            Beans.set(asset, "usingStatus", "UNUSE");
            Beans.set(asset, "depreciateStatus", "CLOSED_DEPRECIATE");
            Map<String, Object> values = Beans.values(asset);
            Map<String, Object> agent = Beans.fields(args[1]);
            BigDecimal cost = amount(values.get("acquisitionCost"));
            BigDecimal accumulated = amount(values.get("depreciatedAccm"));
            Map<String[], BigDecimal> debits = new LinkedHashMap<String[], BigDecimal>();
            if (accumulated.signum() > 0) {
                debits.put(new String[] {(String) agent.get("depricateAccount"), (String) values.get("coUnitOfAccumulatedDeprAcc")}, accumulated);
            }
            debits.put(new String[] {(String) agent.get("assetLiquidationAccount"), null}, cost.subtract(accumulated));
            Map<String[], BigDecimal> credits = new LinkedHashMap<String[], BigDecimal>();
            credits.put(new String[] {(String) agent.get("assetAccount"), (String) values.get("companyUnitOfGlAcc")}, cost);
            String description = (String) agent.get("description");
            return GlEntries.make(server, user, description == null || description.length() == 0 ? "Scrap " + values.get("assetNumber") : description, debits, credits);
        }
        if (name.equals("updateAssetDepreciate")) {
            return posted(server, store, (List) args[0], (String) args[1], user);
        }
        if (name.equals("findAssetDepreciateDetails")) {
            return details(store, method, args);
        }
        if (!name.startsWith("initAssetDepreciate") && !name.equals("findAssetDisposals")) {
            return null;
        }
        boolean disposals = name.equals("findAssetDisposals");
        Class row = disposals ? ModuleStore.elementType(method) : Class.forName("bb.common.AssetDepreciateVO");
        List<Object> rows = new ArrayList<Object>();
        for (int i = 0; i < store.size(); i++) {
            Map<String, Object> asset = store.get(i).getClass().getSimpleName().equals("AssetVO") ? Beans.values(store.get(i)) : null;
            if (disposals && asset != null && SCRAPPED.equals(asset.get("status"))) {
                rows.add(Rows.build(row, store.get(i), store, 0));
            } else if (!disposals && asset != null && "IN_USE".equals(asset.get("usingStatus")) && !SCRAPPED.equals(asset.get("status"))
                       && !posted(store, asset.get("assetNumber"), args[0])
                       && !(asset.get("depreciateStartDate") instanceof Date && ((Date) asset.get("depreciateStartDate")).after(YearMonthManager.getMonthEndDate((String) args[0])))) {
                Object line = Rows.build(row, store.get(i), store, 0);
                Object pk = Beans.newInstance(Beans.getters(row).get("pk").getReturnType());
                Rows.set(pk, "assetNumber", asset.get("assetNumber"));
                Rows.set(pk, "month", args[0]);
                Rows.set(line, "pk", pk);
                Rows.set(line, "currentMonthDepreciate", asset.get("monthDepreciation"));
                rows.add(line);
            }
        }
        Object[] narrowing = Arrays.copyOf(args, args.length - (name.endsWith("Count") ? 0 : 2));
        narrowing[0] = disposals ? narrowing[0] : null;
        rows = DateRanges.narrow(store, method, narrowing, Rows.narrow(store, rows, method, narrowing, Rows.FIND, false));
        if (name.endsWith("Count")) {
            return Integer.valueOf(rows.size());
        }
        int first = Math.max(0, Math.min(rows.size(), ((Integer) args[args.length - 2]).intValue()));
        int count = ((Integer) args[args.length - 1]).intValue();
        Collection result = (Collection) ModuleStore.emptyValue(method.getReturnType());
        result.addAll(rows.subList(first, count < 0 ? rows.size() : (int) Math.min(rows.size(), (long) first + count)));
        return result;
    }

    /**
     * The depreciation report of a fiscal year (findAssetDepreciateDetails(fy, ...)): a row for each
     * asset, with its values and, by month, the depreciation posted for it (its depreciate map,
     * Dec26: 285.00, as getYearMonths writes the month), their sum its currentYearDepreciateTotal,
     * narrowed by the other arguments.
     */
    private static Collection details(List<Object> store, Method method, Object[] args) throws Exception {
        Class row = ModuleStore.elementType(method);
        List<Object> rows = new ArrayList<Object>();
        for (int i = 0; i < store.size(); i++) {
            Map<String, Object> asset = store.get(i).getClass().getSimpleName().equals("AssetVO") ? Beans.values(store.get(i)) : null;
            if (asset == null) {
                continue;
            }
            Object line = Rows.build(row, store.get(i), store, 0);
            Map<String, BigDecimal> months = new LinkedHashMap<String, BigDecimal>();
            BigDecimal total = BigDecimal.ZERO;
            for (int d = 0; d < store.size(); d++) {
                Object pk = store.get(d).getClass().getSimpleName().equals("AssetDepreciateVO") ? Beans.values(store.get(d)).get("pk") : null;
                Object amount = pk == null ? null : Beans.values(store.get(d)).get("currentMonthDepreciate");
                if (amount instanceof BigDecimal && Beans.equal(asset.get("assetNumber"), Beans.fields(pk).get("assetNumber"))) {
                    // under the month as the report's columns write it (getYearMonths: DEC26 as Dec26)
                    String month = String.valueOf(Beans.fields(pk).get("month"));
                    months.put(month.matches("[A-Za-z]{3}[0-9]{2}") ? YearMonthManager.getYearMonth(YearMonthManager.getMonthFirstDate(month)) : month, (BigDecimal) amount);
                    total = total.add((BigDecimal) amount);
                }
            }
            Rows.set(line, "depreciate", months);
            Rows.set(line, "currentYearDepreciateTotal", total);
            rows.add(line);
        }
        Object[] narrowing = args.clone();
        narrowing[0] = null;
        Collection result = (Collection) ModuleStore.emptyValue(method.getReturnType());
        result.addAll(Rows.narrow(store, rows, method, narrowing, Rows.FIND, false));
        return result;
    }

    /**
     * Posts the month's depreciation rows sent (updateAssetDepreciate(rows, summary)): one GL entry
     * debiting each row's amount to its asset's amortization expense accounts, split by their
     * percent (else to the row's amortizationExpenseAccount), and crediting it to the asset's
     * accumulated depreciation account; each row, stored, takes the entry's number and the asset's
     * new status, and each asset adds the amount to its accumulated depreciation, keeps the row
     * among its depreciations and is IN_DEPRECIATE. Answers the entry's number.
     */
    private static String posted(ModuleStore server, List<Object> store, List rows, String summary, String user) throws Exception {
        Map<String[], BigDecimal> debits = new LinkedHashMap<String[], BigDecimal>();
        Map<String[], BigDecimal> credits = new LinkedHashMap<String[], BigDecimal>();
        String month = "";
        for (int i = 0; i < rows.size(); i++) {
            Object pk = Beans.values(rows.get(i)).get("pk");
            Object asset = OrderItems.holder(store, pk == null ? null : Beans.fields(pk).get("assetNumber"));
            Map<String, Object> values = Beans.values(asset == null ? rows.get(i) : asset);
            BigDecimal amount = amount(Beans.values(rows.get(i)).get("currentMonthDepreciate")).setScale(2, BigDecimal.ROUND_HALF_UP);
            month = pk == null ? month : String.valueOf(Beans.fields(pk).get("month"));
            BigDecimal left = amount;
            Collection accounts = values.get("amortizationExpenseAccounts") instanceof Collection ? (Collection) values.get("amortizationExpenseAccounts") : new ArrayList();
            int n = 0;
            String text = "";
            for (Object account : accounts) {
                Map<String, Object> split = Beans.fields(account);
                BigDecimal part = ++n == accounts.size() ? left : amount.multiply(amount(split.get("percent"))).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
                left = left.subtract(part);
                debits.put(new String[] {(String) split.get("account"), (String) split.get("companyUnit")}, part);
                text += (n == 1 ? "" : ",") + split.get("account") + "-" + amount(split.get("percent")).stripTrailingZeros().toPlainString() + "%";
            }
            if (accounts.isEmpty()) {
                text = (String) Beans.values(rows.get(i)).get("amortizationExpenseAccount");
                debits.put(new String[] {text, (String) values.get("companyUnitOfAmorExpenseAcc")}, amount);
            }
            // the history's amortization expense account cell, as the list's renderer writes the accounts (6001-60%,6002-40%)
            Beans.set(rows.get(i), "deprAmortizationExpenseAccounts", text);
            credits.put(new String[] {(String) values.get("accumulatedDeprAccount"), (String) values.get("coUnitOfAccumulatedDeprAcc")}, amount);
            if (asset != null) {
                Beans.set(asset, "depreciatedAccm", amount(values.get("depreciatedAccm")).add(amount));
                Beans.set(asset, "depreciateStatus", "IN_DEPRECIATE");
                // the month's depreciation, which its depreciations count (AssetVO.getMonthDepreciation)
                ((Collection) values.get("depreciations")).add(rows.get(i));
            }
        }
        String number = GlEntries.make(server, user, summary == null || summary.length() == 0 ? "Depreciation " + month : summary, debits, credits);
        for (int i = 0; i < rows.size(); i++) {
            Beans.set(rows.get(i), "transactionNumber", number);
            Beans.set(rows.get(i), "depreciateStatus", "IN_DEPRECIATE");
            store.add(rows.get(i));
        }
        return number;
    }

    private static BigDecimal amount(Object value) {
        return value instanceof BigDecimal ? (BigDecimal) value : BigDecimal.ZERO;
    }

    /**
     * Whether a depreciation of the asset for the month is stored.
     */
    private static boolean posted(List<Object> store, Object assetNumber, Object month) {
        for (int i = 0; i < store.size(); i++) {
            Object pk = store.get(i).getClass().getSimpleName().equals("AssetDepreciateVO") ? Beans.values(store.get(i)).get("pk") : null;
            if (pk != null && Beans.equal(assetNumber, Beans.fields(pk).get("assetNumber")) && Beans.equal(month, Beans.fields(pk).get("month"))) {
                return true;
            }
        }
        return false;
    }
}
