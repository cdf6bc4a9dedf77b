// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): an add that answers the key of a record
 * class other than that of the record that it sends (addSerialNumber(PartCertificateVO): a
 * SerialNumberPK) makes that record keyed by the record sent, as the server keys a serial number
 * by its certificate: the key's text named ...Number or ...No takes the sent record's own key (the
 * certificate's certificateNumber: the serialNumber), another key text the sent record's one text,
 * not blank, whose name has the same last word (commanyName: the companyName). So the key answered
 * is the new record's own, which its look-up opens (findSerialNumberByPk). It computes nothing.
 */
class SentKeys {

    /**
     * Sets the made record's blank key texts from the other record sent, as the class comment says.
     */
    static void take(Object made, Method method, List<Object> sent) {
        Object key = made == null || !Beans.isKeyClass(method.getReturnType()) ? null : Beans.values(made).get("pk");
        for (int i = 0; key != null && i < sent.size(); i++) {
            Object record = sent.get(i);
            String own = record == made || record.getClass().getSimpleName().endsWith("Agent") ? null : ModuleStore.namedKey(record.getClass());
            Map<String, Object> values = own == null || own.equals("pk") ? null : Beans.values(record);
            for (Iterator<Map.Entry<String, Object>> it = values == null ? null : Beans.fields(key).entrySet().iterator(); it != null && it.hasNext();) {
                Map.Entry<String, Object> e = it.next();
                Object value = e.getKey().matches(".+(Number|No)") ? values.get(own) : one(values, e.getKey().replaceFirst("^.*(?=[A-Z])", ""));
                if (Beans.blank(e.getValue()) && value instanceof String && !Beans.blank(value)) {
                    Beans.set(key, e.getKey(), value);
                }
            }
        }
    }

    /**
     * The one text, not blank, of the values whose name ends in the word; else null.
     */
    private static Object one(Map<String, Object> values, String word) {
        Object found = null;
        for (Iterator<Map.Entry<String, Object>> it = values.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, Object> e = it.next();
            if (e.getKey().endsWith(word) && e.getValue() instanceof String && !Beans.blank(e.getValue())) {
                if (found != null) {
                    return null;
                }
                found = e.getValue();
            }
        }
        return found;
    }
}
