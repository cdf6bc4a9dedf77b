// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the application server (another program): the account categories. A finder
 * ...For<i>Report</i>... (findAccountsChartCategoryForProfitLossByCategoryName) lists the
 * categories whose reportType abbreviates the report's name (PL: ProfitLoss, BS: BalanceSheet,
 * TAX: TaxDetail), and a record's number named for a record of its own kind (an account's
 * categoryId: an AccountsChartCategoryVO) stays unset where none is sent: the account has no
 * category.
 */
class Categories {

    /**
     * Whether the unset number property of class c names a record of its own kind, the class
     * named c's name and the property's words before Id (AccountsChartVO's categoryId:
     * AccountsChartCategoryVO).
     */
    static boolean none(Class c, String property) {
        try {
            return property.matches("\\w+Id") && Class.forName(c.getName().replaceFirst("VO$", "")
                                                               + Rows.capitalize(property.replaceFirst("Id$", "")) + "VO") != null;
        } catch (ClassNotFoundException ex) {
            return false;
        }
    }

    /**
     * The rows that a finder ...For<i>Report</i>... keeps of those with a reportType: those whose
     * reportType abbreviates the report's name; all where the finder names no report.
     */
    static List<Object> ofReport(Method method, List<Object> rows) {
        String report = method.getName().replaceFirst("^\\w*?For((?:[A-Z][a-z]+)+?)(By[A-Z]\\w*)?$", "$1");
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; i < rows.size(); i++) {
            Object type = Beans.fields(rows.get(i)).get("reportType");
            if (report.equals(method.getName()) || !Beans.fields(rows.get(i)).containsKey("reportType")
                || (type instanceof String && RowNames.abbreviates((String) type, report))) {
                result.add(rows.get(i));
            }
        }
        return result;
    }
}
