// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a finder's text parameter named
 * is<i>Word</i> that is sent "true" or "false" (findAllDocuments' isPublic, the security level
 * that DocumentPublicComboBox offers) narrows to the rows whose flag named with that word first
 * (an AllPartDocumentsVO's publicDoc) has that value; blank (all levels), or where the rows have
 * no such flag, it narrows nothing. It computes nothing else.
 */
class Flags {

    /**
     * The rows so narrowed, as the class comment says; else the rows.
     */
    static List<Object> narrow(Method method, Object[] args, List<Object> rows) {
        Parameter[] parameters = method.getParameters();
        List<Object> result = rows;
        for (int i = 0; i < parameters.length && i < args.length; i++) {
            String word = parameters[i].getName().matches("is[A-Z]\\w*") ? Beans.decapitalize(parameters[i].getName().substring(2)) : null;
            if (word == null || !("true".equals(args[i]) || "false".equals(args[i]))) {
                continue;
            }
            List<Object> narrowed = new ArrayList<Object>();
            boolean flagged = false;
            for (int r = 0; r < result.size(); r++) {
                for (Iterator<Map.Entry<String, Object>> it = Beans.values(result.get(r)).entrySet().iterator(); it.hasNext();) {
                    Map.Entry<String, Object> e = it.next();
                    if (e.getValue() instanceof Boolean && e.getKey().startsWith(word)) {
                        flagged = true;
                        if (e.getValue().toString().equals(args[i])) {
                            narrowed.add(result.get(r));
                        }
                        break;
                    }
                }
            }
            result = flagged ? narrowed : result;
        }
        return result;
    }
}
