// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the application server (another program): the search fields that a finder is
 * sent in a map (findIncidentsByDate(..., moreparameters), whose incidentType the incident search
 * by date puts in it). Each entry narrows by its name as a parameter of that name does (Rows.narrow):
 * the map's entries follow the arguments, each under its own name, and the map itself narrows
 * nothing. A text All, like ALL, narrows nothing.
 */
class FormFields {

    /**
     * The names that the arguments narrow by: each parameter's (null where the build keeps no
     * names), then the names of the text-keyed entries of each map argument, in its order (sorted).
     */
    static String[] names(Parameter[] parameters, Object[] args) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < args.length; i++) {
            names.add(i < parameters.length && parameters[i].isNamePresent() ? parameters[i].getName() : null);
        }
        for (int i = 0; i < args.length; i++) {
            names.addAll(fields(args[i]).keySet());
        }
        return names.toArray(new String[names.size()]);
    }

    /**
     * The arguments, each map among them none, followed by the values of the maps' entries in the
     * order of names; a text All is ALL, the client's choice of every value, as "All" reads in its
     * search fields (AccountTarget's account type, the misc doc log's doc type; the open WO search
     * by part number sends it as the part type).
     */
    static Object[] values(Object[] args) {
        List<Object> values = new ArrayList<Object>();
        for (int i = 0; i < args.length; i++) {
            values.add(args[i] instanceof Map ? null : "All".equals(args[i]) ? "ALL" : args[i]);
        }
        for (int i = 0; i < args.length; i++) {
            values.addAll(fields(args[i]).values());
        }
        return values.toArray();
    }

    /**
     * The entries of a map argument whose keys are texts, sorted by key; none for another argument.
     */
    private static Map<String, Object> fields(Object arg) {
        Map<String, Object> fields = new TreeMap<String, Object>();
        if (arg instanceof Map) {
            for (Iterator it = ((Map) arg).entrySet().iterator(); it.hasNext();) {
                Map.Entry e = (Map.Entry) it.next();
                if (e.getKey() instanceof String && ((String) e.getKey()).length() > 0) {
                    fields.put((String) e.getKey(), e.getValue());
                }
            }
        }
        return fields;
    }
}
