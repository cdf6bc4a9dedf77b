// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import bb.common.CompanyVO;

/**
 * Stand-in for the application server (another program): a record's description in the
 * company's language. A record that holds a description for each language (an NC code's, keyed
 * by its code and language) takes, when added or updated, the one in the company's system
 * language, else its first, as its localDescription, which the NC code lists and choosers and
 * the NCR screens show. It computes nothing else.
 */
class LocalDescriptions {

    /**
     * Sets the record's localDescription from its descriptions, where it has both.
     */
    static void take(List<Object> store, Object record) {
        Map<String, Object> values = Beans.values(record);
        if (!values.containsKey("localDescription") || !(values.get("descriptions") instanceof Collection)) {
            return;
        }
        String language = null;
        for (int i = 0; i < store.size(); i++) {
            language = store.get(i) instanceof CompanyVO ? ((CompanyVO) store.get(i)).getSystemLanguage() : language;
        }
        Object text = null;
        for (Iterator it = ((Collection) values.get("descriptions")).iterator(); it.hasNext();) {
            Map<String, Object> description = Beans.values(it.next());
            if (text == null || language != null && language.equals(description.get("language"))) {
                text = description.get("description");
            }
        }
        Beans.set(record, "localDescription", text);
    }
}
