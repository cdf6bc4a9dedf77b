// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): what a finder's text argument narrows
 * its rows by where its parameter names no property of the rows (a list's quick search text,
 * findRMAsBySoNumber(String input)): the property that the finder's name names after By, each
 * word of it the row's word, one that it abbreviates or that abbreviates it, or the initials of
 * some of its words, a key ending (Number, No, Id, Code) that it lacks aside (BySoNumber: soNumber,
 * ByCustID: customerId, ByRn: receiverNumber, ByQuoteNumber: qtNumber, ByAddressId: a customer or
 * vendor id), a qualifier after it (Like, Regex, Start, StartWith, Inside, Contain) dropped, and
 * And between the names of two arguments, a key argument's by its class's name (ByPartPk: a PartPK),
 * whereupon a text that it leaves unnamed narrows by the property that its name less its last word is
 * (findLoanItemByPartPk(partType, partFromType): partFrom); where the name says only ById, or no By and the finder
 * takes no other text, the key of the rows named for their class (findSalesmanById(input): the
 * salesmanId; findOpenWorkOrderListResults(input): a WO row's woNumber); a for written small before
 * a name reads as By (getSGPartCatalogResultsforCustomerID(id): the rows' custID). Where no property of the
 * rows is so named, the name as the finder's name gives it (ByCustomerId: customerId), which the
 * rows' records may have (RowRecords). A parameter named as a key or as a range's end (fromSO)
 * keeps its name unless the finder's name names a property of the rows, and a language never
 * narrows so; nor does a text whose finder's name gives fewer names than it takes texts where
 * another text parameter is named so (findPurchaseOrderItemsByProject("P", ..., project):
 * the project, not the "P"), which, where it names no property of the rows, narrows by the one of
 * its words (findAccountsChartsBySubType(input, ..., subType): accountSubType). A count's name
 * counts without its Count (getRMAsCountBySoNumber: BySoNumber).
 */
class ByNames {

    private static final String ENDING = "(?i)(number|no|id|code)";

    private static final String QUALIFIER = "(Like|Regex|Regexp|StartWith|Start|Inside|Contains?|Count)+$";

    /**
     * The name that the text argument at index narrows the rows by: its parameter's name where
     * the row has such a property (or where the finder's name gives none that it has), else the
     * row's property that the finder's name names.
     */
    static String name(Method method, int index, String name, Object row, Object arg) {
        // a language (findAllRoles(language)) is no search text
        if (!(arg instanceof String) || row == null || name.length() == 0 || name.toLowerCase().matches(".*(lang|locale).*")) {
            return name;
        }
        Map<String, Object> values = Beans.values(row);
        String own = Finders.named(name.replaceFirst("(Like|Regex)$", ""), values.keySet(), row.getClass());
        for (Iterator<String> it = values.keySet().iterator(); it.hasNext();) {
            if (Rows.sameName(own, it.next(), row.getClass())) {
                return name;
            }
        }
        // a parameter named as a key, or a range's end (fromSO), keeps its name unless the finder's
        // name names a property of the rows (findIcrsByVendorId(customerId): vendorId)
        boolean key = Rows.isKeyName(name) || name.matches("(from|to|start|end)[A-Z].*");
        String named = named(method, index);
        // a text that the finder's name leaves unnamed, as a key argument holds its By (""): the rows' property that
        // its name less its last word is (findLoanItemByPartPk(partType, partFromType): an on-loan item's partFrom)
        String shortened = name.replaceFirst("[A-Z][a-z0-9]*$", "");
        named = "".equals(named) && values.containsKey(shortened) ? Rows.capitalize(shortened) : named;
        // a text that the finder's name names last, after By: the rows' property of its words
        // (findAccountsChartsBySubType(input, languageCode, id, subType): accountSubType)
        named = named == null && method.getName().replaceFirst("Count$", "").endsWith("By" + Rows.capitalize(name)) ? Rows.capitalize(name) : named;
        // a list's quick search text in a ByDate finder, whose Date is its range, or in a ByType, ByCompanyUnit or
        // BySubType one, whose type, company unit or sub-type its boxes send, begins the rows' own number
        // (findTransferShipperByDate(input): transferShipperNumber, TSH26 for TSH26001; the account pickers'
        // findAccountsChartsByType(input, languageCode, accountType), ...ByCompanyUnit and ...BySubType: accountNumber, 10 for 1010)
        named = name.equals("input") && ("Date".equals(named) || "Type".equals(named) || method.getName().matches(".*By(CompanyUnit|SubType)(Count)?")) ? "Number" : named;
        // a name that is only a key's ending (ById) names the rows' own key first (a salesman's salesmanId)
        String found = named != null && !named.matches(ENDING) ? property(named, values.keySet(), classKey(row.getClass(), values.keySet())) : null;
        // a class named with a key ending whose key is shortened (OnloanShipperNumber: lnShipperNumber, ShortKeys)
        found = found == null && named != null ? ShortKeys.property(named, row.getClass(), values.keySet()) : found;
        found = found == null && !key && (named == null ? texts(method) == 1 : named.matches(ENDING)) ? classKey(row.getClass(), values.keySet()) : found;
        // a find's parameter named only id that its name doesn't name: the stored records' ...Id named for
        // their class (findAddressQualityDocumentsByCategory(category, id): an AddressQualityDocumentsVO's addressId)
        String classId = found == null && named == null && name.equals("id") && method.getName().startsWith("find")
                         && row.getClass().getSimpleName().endsWith("VO") ? classKey(row.getClass(), values.keySet()) : null;
        found = classId != null && classId.matches(".*(Id|ID)") ? classId : found;
        // where that key is a number, the address id that they hold, a customer's or vendor's
        // (findSalesOrderItemsWithoutInvoice(id, currency, ...): an SO's customerId)
        found = found == null && classId != null ? property("addressId", values.keySet()) : found;
        found = found == null && named != null && !key ? property(named, values.keySet()) : found;
        // else the name as the finder's name gives it, which the rows' records may have (RowRecords, HeldRecords)
        return found != null ? found : named != null && named.length() > 0 && !key ? Beans.decapitalize(named) : name;
    }

    /**
     * The name that the finder's name gives the argument at index after By (And parting the
     * names of its arguments, a key argument's by its class's name); "" where a key argument holds
     * the By and none is left for the text; null where it says no By.
     */
    private static String named(Method method, int index) {
        // a for written small before a name stands for By (findSGPartCatalogResultsforCustomerID: CustomerID)
        String name = method.getName().replaceFirst("^(find|get)", "").replaceFirst("Counts?(?=By|$)", "").replaceFirst("(?<=[a-z])(?<!Not)for(?=[A-Z])", "By");
        // the last By before a capital (ByInspectedBy: InspectedBy; bybpID's by too: bpID), else the
        // last By before a name (BybpID: bpID)
        int by = -1;
        for (int at = name.toLowerCase().indexOf("by"); at >= 0; at = name.toLowerCase().indexOf("by", at + 1)) {
            boolean capital = at + 2 < name.length() && Character.isUpperCase(name.charAt(at + 2));
            by = (capital || (by < 0 && name.charAt(at) == 'B')) && at + 2 < name.length() ? at : by;
        }
        if (by < 0) {
            return null;
        }
        String[] names = name.substring(by + 2).replaceFirst("Count$", "").split("And(?=[A-Z])");
        Class[] types = method.getParameterTypes();
        // a text parameter named as one of those names is that one's, in whatever order
        // (findPackingBoxesByPfNumberAndCustomerId(customerId, pfNumberExp): CustomerId, PfNumber)
        for (int i = 0; method.getParameters()[index].isNamePresent() && i < names.length; i++) {
            if (method.getParameters()[index].getName().replaceFirst("(Like|Regex|Exp)$", "").equalsIgnoreCase(names[i])) {
                return names[i];
            }
        }
        int texts = 0;
        int at = -1;
        for (int i = 0; i < types.length; i++) {
            // a key argument that a name names by its class's name holds that name's place
            // (findLoanItemByPartPk(PartPK partType, String partFromType): PartPk the PartPK's, not the text's)
            if (types[i] == String.class || Beans.isKeyClass(types[i]) && ("," + String.join(",", names) + ",").toLowerCase().contains("," + types[i].getSimpleName().toLowerCase() + ",")) {
                at = i == index ? texts : at;
                texts++;
            }
        }
        String result = at >= 0 && at < names.length ? names[at] : null;
        // none for a text that no name is left for where a key holds one (findLoanItemByPartPk's partFromType)
        result = at >= names.length && texts > texts(method) ? "" : result;
        result = result == null ? null : result.replaceFirst(QUALIFIER, "");
        // a name that another text parameter has is that one's, not the first text's
        // (findPurchaseOrderItemsByProject(orderType, ..., project): Project the project's)
        return result != null && names.length < texts && heldElsewhere(method, index, result) ? null : result;
    }

    /**
     * Whether a text parameter other than the one at index is named by the name (in any case,
     * without a Like or Regex after it).
     */
    private static boolean heldElsewhere(Method method, int index, String name) {
        Class[] types = method.getParameterTypes();
        java.lang.reflect.Parameter[] parameters = method.getParameters();
        for (int i = 0; i < types.length; i++) {
            if (i != index && types[i] == String.class && parameters[i].isNamePresent()
                && parameters[i].getName().replaceFirst("(Like|Regex)$", "").equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    private static int texts(Method method) {
        int texts = 0;
        Class[] types = method.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            texts += types[i] == String.class ? 1 : 0;
        }
        return texts;
    }

    /**
     * The property whose words the name's words are: equal (any case), else the name with a key
     * ending added, else each of its words one that abbreviates a word of the property or the
     * initials of some of them, else one whose last words it is (Type: partType), else one that its
     * first word begins and whose key ending its last abbreviates (PfNumbe: pfInvoiceNumber); null where none is.
     */
    static String property(String name, Iterable<String> properties) {
        return property(name, properties, null);
    }

    /**
     * The property whose words the name's words are, as above; of several that its first word begins,
     * not the rows' own key (ownKey: a PF receiver's PfNumber is its pfInvoiceNumber, not its
     * pfReceiverNumber), else the first by name, whatever order the properties come in.
     */
    static String property(String name, Iterable<String> properties, String ownKey) {
        if (name.length() == 0) {
            return null;
        }
        List<String> words = words(name);
        String[] found = new String[5];
        for (Iterator<String> it = properties.iterator(); it.hasNext();) {
            String property = it.next();
            List<String> own = words(property);
            if (property.equalsIgnoreCase(name)) {
                found[0] = found[0] == null ? property : found[0];
            } else if (own.size() == words.size() + 1 && own.get(own.size() - 1).matches(ENDING) && property.toLowerCase().startsWith(name.toLowerCase())) {
                found[1] = found[1] == null ? property : found[1];
            } else if (fits(words, 0, own, 0)) {
                found[2] = found[2] == null || (!Rows.isKeyName(found[2]) && Rows.isKeyName(property)) ? property : found[2];
            } else if (property.endsWith(Rows.capitalize(name))) {
                found[3] = found[3] == null ? property : found[3];
            } else if (words.size() > 1 && own.size() > words.size() && own.get(0).equals(words.get(0)) && own.get(own.size() - 1).matches(ENDING)
                       && RowNames.abbreviates(words.get(words.size() - 1), own.get(own.size() - 1))) {
                found[4] = found[4] == null || found[4].equals(ownKey) || (!property.equals(ownKey) && property.compareTo(found[4]) < 0) ? property : found[4];
            }
        }
        return found[0] != null ? found[0] : found[1] != null ? found[1] : found[2] != null ? found[2] : found[3] != null ? found[3] : found[4];
    }

    /**
     * Whether the name's words from w fit the property's words from p: each one that abbreviates
     * one word or that one abbreviates (quote: qt), address a customer or vendor (the address book's
     * ids: ByAddressId a quote row's customerId), or the initials of two or more, with the property's key ending left over, if any.
     */
    private static boolean fits(List<String> words, int w, List<String> own, int p) {
        if (w == words.size()) {
            return p == own.size() || (p == own.size() - 1 && p > 0 && own.get(p).matches(ENDING));
        }
        if (p == own.size()) {
            return false;
        }
        String word = words.get(w);
        if ((word.equals(own.get(p)) || RowNames.abbreviates(word, own.get(p)) || (own.get(p).length() > 1 && RowNames.abbreviates(own.get(p), word))
             || (word.equals("no") && own.get(p).equals("number")) || (word.equals("address") && own.get(p).matches("customer|vendor")))
            && fits(words, w + 1, own, p + 1)) {
            return true;
        }
        String initials = "";
        for (int k = p; k < own.size() && initials.length() < word.length(); k++) {
            initials += own.get(k).charAt(0);
            if (k > p && initials.equals(word) && fits(words, w + 1, own, k + 1)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The key of the rows named for their class: a property ending in Number, No, Id or Name whose
     * stem is the words that begin or end the class's name, without its VO, Result, List or Info
     * endings, or their initials (WorkOrderListResult: woNumber, OnLoanListResult: loanNumber,
     * WeightUnitVO: weightUnitName), else the property named as the class
     * without those endings (ShipListInfoVO: shipList); null where none is.
     */
    private static String classKey(Class c, Iterable<String> properties) {
        List<String> names = new ArrayList<String>();
        for (String name = c.getSimpleName(); !names.contains(name) && name.length() > 0; name = name.replaceFirst("(VO|Result|BasicInfo|Info|List)$", "")) {
            names.add(name);
        }
        String name = names.get(names.size() - 1);
        List<String> words = words(name);
        for (Iterator<String> it = properties.iterator(); it.hasNext();) {
            String property = it.next();
            String stem = property.replaceFirst("(Number|No|Id|ID|Name)$", "").toLowerCase();
            // the words that begin or end the class's name, or their initials (NonproductivePicking:
            // pickingNumber; PurchaseOrderCheck: poNumber; SGCustRequestForQuote: crfqNumber)
            for (int from = 0; stem.length() > 0 && !stem.equals(property.toLowerCase()) && from < words.size(); from++) {
                for (int to = from + 1; to <= words.size(); to++) {
                    if (from > 0 && to < words.size()) {
                        continue;
                    }
                    String run = "";
                    String initials = "";
                    for (int w = from; w < to; w++) {
                        run += words.get(w);
                        initials += words.get(w).charAt(0);
                    }
                    if (stem.equals(run) || (to - from > 1 && stem.equals(initials))) {
                        return property;
                    }
                }
            }
        }
        // or the property named as the class is (a ShipListInfoVO's shipList)
        for (Iterator<String> it = properties.iterator(); it.hasNext();) {
            String property = it.next();
            for (int i = 1; i < names.size(); i++) {
                if (property.equalsIgnoreCase(names.get(i))) {
                    return property;
                }
            }
        }
        return null;
    }

    /**
     * The words of a name in lower case, a run of capitals one word (BPId: bp, id; CustID: cust, id).
     */
    private static List<String> words(String name) {
        List<String> result = new ArrayList<String>();
        String[] words = name.split("(?<=[a-z0-9])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])");
        for (int i = 0; i < words.length; i++) {
            if (words[i].length() > 0) {
                result.add(words[i].toLowerCase());
            }
        }
        return result;
    }
}
