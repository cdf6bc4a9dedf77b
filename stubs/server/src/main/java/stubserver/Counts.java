// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the application server (another program): the finder that a count goes with
 * (ModuleStore's count), as the client calls the two side by side for one list, and the
 * arguments that the finder takes for the count's. The count answers the number of rows that
 * the finder answers to those arguments unpaged, so a list's count agrees with its rows
 * (getShipListsCountByOwer with findShipListsByOwner, getAllCustomerVendorAddressCount with
 * findAllCustomerVendorAddresses, getCustomerVendorsCountById with
 * findCustomerVendorAddressesById).
 */
class Counts {

    /**
     * The finder of the count's declaring class whose rows the count counts, else null: of the
     * count's name without Count, with find or get (or findAll...) for get and the case of the
     * letters aside (getEmployeeCount: findEmployee), that takes the count's arguments, the fewest
     * others beside them, and pages (a first index and a page size, last or first); else of that
     * name that takes as many unpaged; else findX with more words or the plural (finder); else
     * the one whose words are most like the count's (worded: getShipListsCountByOwer with
     * findShipListsByOwner, getCustomerVendorsCountById with findCustomerVendorAddressesById);
     * else one of the count's name that takes other arguments.
     */
    static Method paired(Method count) {
        String base = count.getName().replaceFirst("^get", "").replace("Count", "");
        String[] names = {"find" + base, "get" + base, "findAll" + base.replaceFirst("^Unread", "")};
        Method[] methods = count.getDeclaringClass().getMethods();
        int args = count.getParameterTypes().length;
        Method named = null;
        for (int i = 0; i < methods.length * 3; i++) {
            Method m = methods[i % methods.length];
            int params = m.getParameterTypes().length;
            if (i == methods.length && named != null) {
                return named;
            }
            if (i == methods.length * 2) {
                Method found = finder(count, base);
                found = found != null ? found : worded(count);
                if (found != null) {
                    return found;
                }
            }
            if ((names[0].equalsIgnoreCase(m.getName()) || names[1].equalsIgnoreCase(m.getName()) || names[2].equals(m.getName()))
                && Collection.class.isAssignableFrom(m.getReturnType())) {
                if (i < methods.length && paging(m)[0] >= 0 && others(m, count) >= 0
                    && (named == null || others(m, count) < others(named, count))) {
                    named = m;
                } else if (i >= methods.length && (i >= methods.length * 2 || params == args)) {
                    return m;
                }
            }
        }
        return null;
    }

    /**
     * How many arguments the finder takes beside the count's and its first index and page size,
     * taking the count's in their order (each of its type or a type that holds it), a language
     * (a text named language...) not counted; -1 where it doesn't take them.
     */
    private static int others(Method finder, Method count) {
        return others(finder, count, 0);
    }

    /**
     * As others, with the count's last parameters, as many as left, left out.
     */
    private static int others(Method finder, Method count, int left) {
        Parameter[] p = finder.getParameters();
        Parameter[] own = Arrays.copyOf(count.getParameters(), count.getParameters().length - left);
        int[] paging = paging(finder);
        int end = p.length;
        int others = 0;
        int j = 0;
        for (int i = 0; i <= own.length; i++, j++) {
            while (j < end && (j == paging[0] || j == paging[1] || i == own.length || !fits(own[i], p[j])
                               || language(p[j]) && !language(own[i]))) {
                others += j == paging[0] || j == paging[1] || language(p[j]) ? 0 : 1;
                j++;
            }
            if (j >= end && i < own.length) {
                return -1;
            }
        }
        return others;
    }

    /**
     * Whether the parameter is a language's code (languageCode, language).
     */
    private static boolean language(Parameter p) {
        return p.getType() == String.class && language(p.getName());
    }

    /**
     * Whether a parameter of that name is a language's code (languageCode, language), which
     * names the language of the texts that a finder's rows show and narrows only rows that have
     * such a property (Rows.narrow), so that a count, which takes none, counts the same rows.
     */
    static boolean language(String name) {
        return name.startsWith("language");
    }

    /**
     * The paged finder that takes the count's arguments and the fewest others (or the unpaged
     * one that takes only them: getPartPKsCountForRecursiveBill with getRecursivePartPKs), whose
     * name has the most of the count's words or their initials (at least half of them), then the
     * most of the words of what it counts (getOpenTimeCardsCountById with
     * findOpenTimeCardsByEmployeeLike, not findTimeCardsByVendorId), then the fewest others, then
     * the most of the words of its rows' class, then the fewest letters of others, then the
     * fewest parameters (findCustomerVendorAddressesByName(input, ...) for
     * getCustomerVendorsCountByName(name), not the one that also takes a languageCode); null
     * where none has one or two tie. Where none that takes the count's arguments has all of the
     * count's words, the one that has them and takes its arguments but the last
     * (getCustomerVendorsCountByName(name, languageCode, dest) with
     * findCustomerVendorAddressesByName(name, languageCode, ...), not findCustomerVendors).
     */
    private static Method worded(Method count) {
        Method found = worded(count, 0);
        int args = count.getParameterTypes().length;
        if (args > 1 && (found == null || matched(words(count.getName()), words(found.getName()))[0] < words(count.getName()).size())) {
            Method dropped = worded(count, 1);
            found = dropped != null && matched(words(count.getName()), words(dropped.getName()))[0] == words(count.getName()).size() ? dropped : found;
        }
        return found;
    }

    /**
     * As worded, for the count's arguments without the last ones, as many as left.
     */
    private static Method worded(Method count, int left) {
        List<String> own = words(count.getName());
        Method found = null;
        int[] best = new int[7];
        boolean tie = false;
        Method[] methods = count.getDeclaringClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().equals(count.getName()) || !Collection.class.isAssignableFrom(methods[i].getReturnType())
                || others(methods[i], count, left) < 0 || paging(methods[i])[0] < 0 && others(methods[i], count, left) > 0) {
                continue;
            }
            List<String> theirs = words(methods[i].getName());
            Class element = ModuleStore.elementType(methods[i]);
            List<String> rows = element == null ? new ArrayList<String>() : words("a" + element.getSimpleName());
            int extra = 0;
            int letters = 0;
            for (int t = 0; t < theirs.size(); t++) {
                extra += matched(theirs.subList(t, t + 1), own)[0] > 0 ? 0 : 1;
                letters += matched(theirs.subList(t, t + 1), own)[0] > 0 ? 0 : theirs.get(t).length();
            }
            int[] matched = matched(own, theirs);
            int[] score = {-others(methods[i], count, left), matched[0], matched(subject(count.getName()), theirs)[0], -extra,
                           matched(own, rows)[1], -letters, -methods[i].getParameterTypes().length};
            int compared = matched[0] * 2 < own.size() || matched[0] == 0 ? -1 : found == null ? 1 : 0;
            for (int k = 0; k < score.length && compared == 0; k++) {
                compared = Integer.compare(score[k], best[k]);
            }
            if (compared > 0) {
                found = methods[i];
                best = score;
                tie = false;
            } else if (compared == 0) {
                tie = true;
            }
        }
        return tie ? null : found;
    }

    /**
     * How many of the words are among the others, how many are the same as one of them, and how
     * many only the initials of it and the words beside it (account, receivable: ar).
     */
    private static int[] matched(List<String> words, List<String> others) {
        int[] in = new int[words.size()];
        for (int w = 0; w < words.size(); w++) {
            for (int t = 0; t < others.size(); t++) {
                in[w] = same(words.get(w), others.get(t)) ? 2 : in[w];
                String initials = "";
                for (int k = w; k < words.size() && initials.length() < others.get(t).length(); k++) {
                    initials += words.get(k).charAt(0);
                }
                for (int k = w; others.get(t).length() > 1 && initials.equals(others.get(t)) && k < w + initials.length(); k++) {
                    in[k] = Math.max(in[k], 1);
                }
            }
        }
        int[] result = new int[3];
        for (int w = 0; w < in.length; w++) {
            result[0] += in[w] > 0 ? 1 : 0;
            result[1] += in[w] == 2 ? 1 : 0;
            result[2] += in[w] == 1 ? 1 : 0;
        }
        return result;
    }

    /**
     * The words of what a count counts: those of its name before Count, or, where Count ends
     * it, before its first By or For (getOpenTimeCardsCountById: open, time, card).
     */
    private static List<String> subject(String name) {
        String before = name.endsWith("Count") ? name.replaceFirst("(By|For)[A-Z].*$", "") : name.replaceFirst("Count.*$", "");
        return words(before);
    }

    /**
     * The words of a method's name after its verb, without Count, each in lower case and in the
     * singular (getCustomerVendorsCountById: customer, vendor, by, id).
     */
    private static List<String> words(String name) {
        List<String> result = new ArrayList<String>();
        Matcher m = Pattern.compile("[A-Z]+(?![a-z])|[A-Z]?[a-z0-9]+").matcher(name);
        boolean verb = true;
        while (m.find()) {
            String w = m.group().toLowerCase();
            if (verb && Character.isLowerCase(m.group().charAt(0))) {
                verb = false;
                continue;
            }
            verb = false;
            if (!w.equals("count") && !w.equals("counts")) {
                result.add(w.endsWith("ies") ? w.substring(0, w.length() - 3) + "y"
                           : w.endsWith("sses") || w.endsWith("xes") || w.endsWith("ches") ? w.substring(0, w.length() - 2)
                           : w.endsWith("s") && !w.endsWith("ss") ? w.substring(0, w.length() - 1) : w);
            }
        }
        return result;
    }

    /**
     * Whether two words are the same, or one lacks a letter or two of the other (ower, owner) or
     * has two of its letters swapped, the shorter of four letters or more.
     */
    private static boolean same(String a, String b) {
        if (a.equals(b)) {
            return true;
        }
        String shorter = a.length() <= b.length() ? a : b;
        String longer = shorter == a ? b : a;
        if (shorter.length() < 4 || longer.length() - shorter.length() > 2) {
            return false;
        }
        if (shorter.length() == longer.length()) {
            int i = 0;
            while (a.charAt(i) == b.charAt(i)) {
                i++;
            }
            return i + 1 < a.length() && a.charAt(i) == b.charAt(i + 1) && a.charAt(i + 1) == b.charAt(i)
                   && a.substring(i + 2).equals(b.substring(i + 2));
        }
        int j = 0;
        for (int i = 0; i < longer.length() && j < shorter.length(); i++) {
            if (longer.charAt(i) == shorter.charAt(j)) {
                j++;
            }
        }
        return j == shorter.length();
    }

    /**
     * The arguments that the count's finder takes for the count's own, unpaged: each of its
     * parameters takes the count's argument of the same name, else the count's arguments left
     * go in their order to its parameters left of their types (so a count whose parameters are
     * named otherwise lists what its finder lists), else none; its first index 0 and page size
     * -1 (every row), where it takes them last or first.
     */
    static Object[] arguments(Method count, Object[] args, Method finder) {
        Parameter[] own = count.getParameters();
        Parameter[] taken = finder.getParameters();
        int[] paging = paging(finder);
        Object[] result = new Object[taken.length];
        boolean[] given = new boolean[taken.length];
        boolean[] used = new boolean[own.length];
        for (int j = 0; j < taken.length; j++) {
            for (int i = 0; i < own.length && i < args.length && j != paging[0] && j != paging[1] && !given[j]; i++) {
                if (!used[i] && own[i].getName().equals(taken[j].getName()) && fits(own[i], taken[j])) {
                    result[j] = args[i];
                    given[j] = true;
                    used[i] = true;
                }
            }
        }
        int j = 0;
        for (int i = 0; i < own.length && i < args.length; i++) {
            while (!used[i] && j < taken.length && (given[j] || j == paging[0] || j == paging[1] || !fits(own[i], taken[j]))) {
                j++;
            }
            if (!used[i] && j < taken.length) {
                result[j] = args[i];
                given[j] = true;
            }
        }
        if (paging[0] >= 0) {
            result[paging[0]] = Integer.valueOf(0);
            result[paging[1]] = Integer.valueOf(-1);
        }
        return result;
    }

    /**
     * Whether the count's parameter gives a value of the finder's parameter's type.
     */
    private static boolean fits(Parameter own, Parameter taken) {
        return Beans.wrap(taken.getType()).isAssignableFrom(Beans.wrap(own.getType()));
    }

    /**
     * The places of the finder's first index and page size: its last two parameters where those
     * are ints, else its first two (findOpenAPsByVendorId(firstIndex, length, inputValue)); else
     * -1, -1.
     */
    private static int[] paging(Method finder) {
        Class[] p = finder.getParameterTypes();
        return isPaged(finder) ? new int[] {p.length - 2, p.length - 1}
               : p.length >= 2 && p[0] == int.class && p[1] == int.class ? new int[] {0, 1} : new int[] {-1, -1};
    }

    /**
     * The module name under which the managers (module name to manager class) have the manager.
     */
    static String module(Map<String, Class> managers, Class manager) {
        for (Iterator<Map.Entry<String, Class>> it = managers.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, Class> e = it.next();
            if (e.getValue() == manager) {
                return e.getKey();
            }
        }
        return null;
    }

    /**
     * Whether the method's last two parameters are ints (a first index and a page size).
     */
    private static boolean isPaged(Method method) {
        Class[] p = method.getParameterTypes();
        return p.length >= 2 && p[p.length - 2] == int.class && p[p.length - 1] == int.class;
    }

    /**
     * The sole such finder of the count's declaring class, else null; base is the count's name
     * without get and Count (Employee).
     */
    static Method finder(Method count, String base) {
        Method found = finder(count, base, false);
        return found != null ? found : finder(count, base, true);
    }

    /**
     * The sole finder of the count's declaring class named findX with more words, or, where
     * plural is set, with a word's plural for its singular or the other way round; else null.
     */
    private static Method finder(Method count, String base, boolean plural) {
        Method found = null;
        Method[] methods = count.getDeclaringClass().getMethods();
        Class[] types = count.getParameterTypes();
        String prefix = "find" + base;
        String singular = prefix.replaceAll("s(?=[A-Z]|$)", "");
        for (int i = 0; i < methods.length; i++) {
            String name = methods[i].getName();
            Class[] p = methods[i].getParameterTypes();
            if ((plural ? name.replaceAll("s(?=[A-Z]|$)", "").equals(singular)
                 : name.startsWith(prefix) && name.length() > prefix.length() && Character.isUpperCase(name.charAt(prefix.length())))
                && Collection.class.isAssignableFrom(methods[i].getReturnType())
                && (p.length == types.length + 2 || plural && p.length == types.length + 3 && "languageCode".equals(methods[i].getParameters()[types.length].getName()))
                && p[p.length - 2] == int.class && p[p.length - 1] == int.class
                && Arrays.equals(Arrays.copyOf(p, types.length), types)) {
                if (found != null) {
                    return null;
                }
                found = methods[i];
            }
        }
        return found;
    }
}
