// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.RefdocVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): how a finder's search texts and amounts
 * match its rows where the rows hold them in another form. A key named for the row's class by its
 * first words names the row's own id (employeeId: an employee card's id), as does the class's
 * name (engGroup: an engineering group's id); a text matches a list of
 * notice receivers (Name<user>; or user;, each ending in ;) where it begins one receiver's name or
 * user, and a text held as HTML (a notice's context) by the beginning of the text that its markup
 * shows; an amount (a number parameter named ...Amount) narrows to the rows that hold it among
 * their amounts or whose record's items do (a GL row's entry's debit or credit lines), 100
 * matching 100.00; a related document (relatedDoc) also matches an order that one of the row's
 * reference documents names (a PO item's refDocOnes: a RefdocVO's forderNumber or torderNumber), as
 * does an order's number that the rows lack, and its item number the item's (PO for WO's woNumber,
 * woItemNumber: fitemNumber or titemNumber).
 */
class Searches {

    private static final String RECEIVERS = "([^;<>]*(<[^;<>]*>)?;)+";

    /**
     * The row's id where the name is a key (...Id, ...ID) whose stem is the first words of the
     * row class's name and no property of the row has it (employeeId for an EmployeeCardVO's id),
     * or is that name itself (engGroup for an EngGroupVO's id); else the name.
     */
    static String ownKey(String name, Collection<String> properties, Class c) {
        // or the name of the row's class itself (engGroup for an EngGroupVO's id)
        if (properties.contains("id") && !properties.contains(name) && Beans.decapitalize(c.getSimpleName().replaceAll("(VO|Result)$", "")).equals(name)) {
            return "id";
        }
        if (!properties.contains("id") || !name.matches("[a-z]\\w*(Id|ID)")) {
            return name;
        }
        String stem = name.replaceFirst("(Id|ID)$", "");
        String words = c.getSimpleName().replaceAll("(VO|Result)$", "");
        String first = Character.toUpperCase(stem.charAt(0)) + stem.substring(1);
        return words.startsWith(first) && (words.length() == first.length() || Character.isUpperCase(words.charAt(first.length())))
               ? "id" : name;
    }

    /**
     * Whether the stored text begins with the search text: as it is, else, for a list of
     * receivers (Admin<admin>;Bob<bob>;), where one receiver's name or user begins with it, else,
     * for HTML, where the text that its markup shows does.
     */
    static boolean begins(String value, String text) {
        if (value.startsWith(text)) {
            return true;
        }
        if (value.matches(RECEIVERS)) {
            String[] receivers = value.split(";");
            for (int i = 0; i < receivers.length; i++) {
                String receiver = receivers[i].trim();
                String user = receiver.indexOf('<') < 0 ? receiver : receiver.substring(receiver.indexOf('<') + 1, receiver.indexOf('>'));
                if (receiver.startsWith(text) || user.startsWith(text)) {
                    return true;
                }
            }
            return false;
        }
        if (value.trim().toLowerCase().startsWith("<html")) {
            return shown(value).startsWith(text);
        }
        return false;
    }

    /**
     * The text that HTML shows: without its head and tags, its entities for spaces, ampersands
     * and angle brackets read, its runs of white space one space, trimmed.
     */
    private static String shown(String html) {
        String text = html.replaceAll("(?is)<head>.*?</head>", "").replaceAll("<[^>]*>", " ");
        text = text.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
        return text.replaceAll("\\s+", " ").trim();
    }

    /**
     * Whether the argument is an amount that narrows a finder: a number sent under a name that
     * ends in Amount (fbAmount).
     */
    static boolean isAmount(String name, Object arg) {
        return arg instanceof BigDecimal && name.toLowerCase().endsWith("amount");
    }

    /**
     * The rows whose property of the name holds the amount, or, where the rows have none of that
     * name, those that hold it among their amounts or whose record (the stored record whose key
     * the row holds, RowRecords) or the items that it holds do (a GL row's entry's debit and
     * credit lines, read from their fields where they have no getters).
     */
    static List<Object> byAmount(List<Object> store, List<Object> rows, String name, Object amount) {
        List<Object> records = store == null ? null : Rows.withNested(store);
        List<String> names = Collections.emptyList();
        List<Object> result = new ArrayList<Object>();
        for (int r = 0; r < rows.size(); r++) {
            Map<String, Object> values = Beans.values(rows.get(r));
            List<Object> holders = new ArrayList<Object>();
            holders.add(rows.get(r));
            Object record = values.containsKey(name) || records == null ? null : RowRecords.recordOf(records, rows.get(r));
            holders.addAll(record == null ? new ArrayList<Object>() : Rows.withNested(Collections.singletonList(record)));
            boolean held = false;
            for (int h = 0; !held && h < holders.size(); h++) {
                for (Iterator<Map.Entry<String, Object>> it = Rows.values(holders.get(h), names).entrySet().iterator(); !held && it.hasNext();) {
                    Map.Entry<String, Object> e = it.next();
                    held = (!values.containsKey(name) || e.getKey().equals(name)) && e.getValue() instanceof BigDecimal
                           && ((BigDecimal) e.getValue()).compareTo((BigDecimal) amount) == 0;
                }
            }
            if (held) {
                result.add(rows.get(r));
            }
        }
        return result;
    }

    /**
     * Whether the name is a related document that one of the row's reference documents names by
     * the text (see the class comment).
     */
    static boolean referred(String name, Map<String, Object> values, String text) {
        for (Iterator<Object> it = values.values().iterator(); name.equals("relatedDoc") && it.hasNext();) {
            Object held = it.next();
            for (Iterator refs = held instanceof Collection ? ((Collection) held).iterator() : null; refs != null && refs.hasNext();) {
                Object ref = refs.next();
                if (ref instanceof RefdocVO && (text.equals(((RefdocVO) ref).getForderNumber()) || text.equals(((RefdocVO) ref).getTorderNumber()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The rows that one of whose reference documents names the order or item number that the
     * rows lack (see the class comment); null where the name is none or the rows hold no
     * reference documents.
     */
    static List<Object> referring(List<Object> rows, String name, Object arg) {
        boolean item = name.endsWith("ItemNumber");
        List<Object> result = new ArrayList<Object>();
        boolean held = false;
        for (int r = 0; name.matches("[a-z]+(Item)?Number") && r < rows.size(); r++) {
            boolean named = false;
            for (Iterator<Object> it = Beans.values(rows.get(r)).values().iterator(); it.hasNext();) {
                Object refs = it.next();
                for (Iterator i = refs instanceof Collection ? ((Collection) refs).iterator() : null; i != null && i.hasNext();) {
                    Object ref = i.next();
                    held = held || ref instanceof RefdocVO;
                    named = named || (ref instanceof RefdocVO && (item ? arg.equals(((RefdocVO) ref).getFitemNumber()) || arg.equals(((RefdocVO) ref).getTitemNumber())
                                                                 : arg.equals(((RefdocVO) ref).getForderNumber()) || arg.equals(((RefdocVO) ref).getTorderNumber())));
                }
            }
            if (named) {
                result.add(rows.get(r));
            }
        }
        return held ? result : null;
    }
}
