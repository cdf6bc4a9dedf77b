// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the application server (another program): a finder named ...By<i>Date</i>InDays
 * that takes a number of days (findCalibrationsByNextInspectionInDays(days)) lists the rows whose
 * date named by the words before InDays (a calibration's nextInspection) falls from today to that
 * many days later. It computes nothing else.
 */
class InDays {

    /**
     * The rows whose date named by the finder's name falls within the days argument from today,
     * as the class comment says; else the rows.
     */
    static List<Object> narrow(Method method, Object[] args, List<Object> rows) {
        String name = method.getName();
        Parameter[] parameters = method.getParameters();
        int at = -1;
        for (int i = 0; i < parameters.length && i < args.length; i++) {
            at = at < 0 && parameters[i].getName().equals("days") && args[i] instanceof Integer ? i : at;
        }
        if (at < 0 || !name.matches("\\w+By[A-Z]\\w*InDays")) {
            return rows;
        }
        String property = Beans.decapitalize(name.replaceFirst("^.*By(?=[A-Z])", "").replaceFirst("InDays$", ""));
        Calendar from = Calendar.getInstance();
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        from.set(Calendar.MILLISECOND, 0);
        Calendar to = (Calendar) from.clone();
        to.add(Calendar.DATE, ((Integer) args[at]).intValue() + 1);
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; i < rows.size(); i++) {
            Object date = Beans.values(rows.get(i)).get(property);
            if (date instanceof Date && !((Date) date).before(from.getTime()) && ((Date) date).before(to.getTime())) {
                result.add(rows.get(i));
            }
        }
        return result;
    }
}
