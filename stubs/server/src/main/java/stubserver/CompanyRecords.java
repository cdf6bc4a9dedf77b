// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.AccountsChartCategoryVO;
import bb.common.BizboxUserVO;
import bb.common.ServerAction;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

/**
 * Stand-in for the application server (another program): the company's own records. A record
 * that a manager's get...Settings or get...Configuration call without arguments answers is the
 * company's one record of its class (getAccountingSettings: AccountingSettingsVO,
 * getCompanySettings: CompanyVO, getAccountingConfiguration: AccountingConfigurationVO); a new
 * company holds the account categories that the balance sheet by category reads (assets,
 * liabilities and equity); a user stored by the security screens signs in with the password that
 * it was given, and the signed-in user with the one that updateMyPassword gave it, in place of the
 * users file's (updateMy<i>Property</i>(value) sets the user's property), and a vendor group
 * user with the one that resetVendorGroupPassword gives it (reset); and an argument named as the key of a record class (a group's id) names the field
 * of the row's pk named for that class (a group member's userGroup).
 */
class CompanyRecords {

    // record class -> whether a get...Settings call answers it as the company's one record
    private static final Map<Class, Boolean> ones = new HashMap<Class, Boolean>();

    /**
     * Whether a manager's get...Settings or get...Configuration method without parameters answers
     * the class, named by the words after get or those before Settings (not
     * getCurrentFiscalYearSettings, one of a company's fiscal years).
     */
    static synchronized boolean one(Class c) {
        if (!ones.containsKey(c)) {
            String noun = c.getSimpleName().replaceFirst("VO$", "");
            boolean one = false;
            List<Method> methods = ModuleStore.managerMethods();
            for (int j = 0; j < methods.size(); j++) {
                one = one || (methods.get(j).getReturnType() == c && methods.get(j).getParameterTypes().length == 0
                              && (methods.get(j).getName().equals("get" + noun) || methods.get(j).getName().equals("get" + noun + "Settings"))
                              && (methods.get(j).getName().endsWith("Settings") || methods.get(j).getName().endsWith("Configuration")));
            }
            ones.put(c, Boolean.valueOf(one));
        }
        return ones.get(c).booleanValue();
    }

    /**
     * A new company's account categories for the balance sheet, one of each type that the report
     * reads (A assets, L liabilities, E equity), each at the top and shown in the report.
     */
    static List<Object> categories() {
        String[][] categories = {{"Assets", "A"}, {"Liabilities", "L"}, {"Equity", "E"}};
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; i < categories.length; i++) {
            AccountsChartCategoryVO category = new AccountsChartCategoryVO();
            Rows.set(category, "ii", Long.valueOf(i + 1));
            category.setCategoryName(categories[i][0]);
            Rows.set(category, "categoryType", categories[i][1]);
            category.setReportType("BS");
            category.setPredefined(true);
            category.setVisibleInReport(true);
            Beans.setEmptyValues(category);
            result.add(category);
        }
        return result;
    }

    /**
     * Whether the call is an updateMy<i>Property</i>(value), which sets the property of the
     * signed-in user's record (updateMyPassword: its password, which has no getter).
     */
    static boolean mine(List<Object> store, Method method, Object[] args, String user) {
        if (!method.getName().matches("updateMy[A-Z]\\w*") || args.length != 1 || args[0] == null) {
            return false;
        }
        for (int i = 0; i < store.size(); i++) {
            if (store.get(i) instanceof BizboxUserVO && user.equals(((BizboxUserVO) store.get(i)).getUserName())) {
                Beans.set(store.get(i), Beans.decapitalize(method.getName().substring("updateMy".length())), args[0]);
            }
        }
        return true;
    }

    /**
     * For reset<i>Words</i>Password(key) (resetVendorGroupPassword(userName)): a new password of
     * eight letters and digits, kept as the password of the stored record whose class begins with
     * the words and whose key is the one sent (a vendor group user's), and answered; null where no
     * such record is stored.
     */
    static String reset(List<Object> store, Method method, Object[] args) {
        String words = method.getName().replaceFirst("^reset(\\w*)Password$", "$1");
        for (int i = 0; args.length == 1 && args[0] != null && i < store.size(); i++) {
            String key = ModuleStore.namedKey(store.get(i).getClass());
            if (store.get(i).getClass().getSimpleName().startsWith(words) && Beans.fields(store.get(i)).containsKey("password")
                && key != null && args[0].equals(Beans.values(store.get(i)).get(key))) {
                String password = UUID.randomUUID().toString().substring(0, 8);
                Beans.set(store.get(i), "password", password);
                return password;
            }
        }
        return null;
    }

    /**
     * The users file's line (password,company) for a user that the security screens stored: its
     * password and the company of the users file's users, the stand-in's one company; else null.
     */
    static String entry(ModuleStore store, Properties users, String user) {
        Iterator<String> names = users.stringPropertyNames().iterator();
        String[] company = names.hasNext() ? users.getProperty(names.next()).split(",") : new String[0];
        List<Object> stored = store.stored(BizboxUserVO.class);
        for (int i = 0; company.length > 1 && i < stored.size(); i++) {
            // the password has no getter
            Object password = Beans.fields(stored.get(i)).get("password");
            if (user.equals(((BizboxUserVO) stored.get(i)).getUserName()) && password != null) {
                return password + "," + company[1];
            }
        }
        return null;
    }

    /**
     * 1 where the field of the row's pk (else the row's property) named for a record class whose key the name names and
     * whose name's words the row's class name holds (a group member's userGroup for the id of a
     * UserGroupVO, an SG part catalog row's catalog for a CatalogVO's catalogID) equals the argument, 0 where it doesn't, -1 where the row has no such field.
     */
    static int byClassKey(Object row, Map<String, Object> values, Object arg, String name) {
        Object pk = values.get("pk");
        // else the row's own property named so (an SG part catalog row's catalog for a CatalogVO's catalogID)
        for (Iterator<Map.Entry<String, Object>> it = (Beans.isKey(pk) ? Beans.values(pk) : values).entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, Object> e = it.next();
            String[] words = Rows.capitalize(e.getKey()).split("(?=[A-Z])");
            boolean held = true;
            for (int i = 0; i < words.length; i++) {
                held = held && row.getClass().getSimpleName().contains(words[i]);
            }
            try {
                if (held && name.equals(ModuleStore.namedKey(Class.forName(ServerAction.class.getPackage().getName() + "." + Rows.capitalize(e.getKey()) + "VO")))) {
                    return arg.equals(e.getValue()) ? 1 : 0;
                }
            } catch (ClassNotFoundException ex) {
                // a field named for no record class
            }
        }
        return -1;
    }
}
