package bb.common;

import java.beans.Encoder;
import java.beans.Expression;
import java.beans.PersistenceDelegate;
import java.beans.PropertyDescriptor;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.zip.GZIPInputStream;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * Helpers shared by the client and the server: empty-string checks, date arithmetic, bean
 * property access by name, and the byte forms that objects travel in (zipped serialization for
 * server results, XML for exported VOs).
 */
public class BB2Util {

    private BB2Util() {
    }

    public static boolean isEmptyString(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNotEmptyString(String s) {
        return !isEmptyString(s);
    }

    /**
     * False for an empty value and for the "all" choice, which adds no filter.
     */
    public static boolean isNotAllString(String s) {
        return isNotEmptyString(s) && !"ALL".equalsIgnoreCase(s.trim());
    }

    /**
     * Splits on any of the delimiter characters, trimming each piece and dropping empty ones.
     */
    public static String[] splitStrings(String text, String delimiters) {
        ArrayList<String> list = new ArrayList<String>();
        if (text != null) {
            StringTokenizer st = new StringTokenizer(text, delimiters);
            while (st.hasMoreTokens()) {
                String s = st.nextToken().trim();
                if (s.length() > 0) {
                    list.add(s);
                }
            }
        }
        return list.toArray(new String[list.size()]);
    }

    /**
     * A warehouse-qualified location: the prefix, the split character and the location.
     */
    public static String concatLocation(String prefix, String location, String splitChar) {
        if (isEmptyString(prefix)) {
            return location;
        }
        return prefix + (splitChar == null ? "" : splitChar) + (location == null ? "" : location);
    }

    /**
     * Full locale names such as zh_CN are shortened to the document language codes: "cn" for
     * zh_CN and "en" for any other.
     */
    public static String filtrateLanguage(String language) {
        if (language != null && language.indexOf("_") > 0) {
            return language.equals("zh_CN") ? "cn" : "en";
        }
        return language;
    }

    /**
     * Null and blanks give null; numbers and numeric text give their BigDecimal value.
     */
    public static BigDecimal getBigDecimal(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        String s = value.toString().trim();
        if (s.length() == 0) {
            return null;
        }
        return new BigDecimal(s);
    }

    /**
     * Growth of a cost against an average as a fraction (0.1 is 10 % above the average); null
     * when either is null or the average is zero.
     */
    public static BigDecimal getAvgCostGrowth(BigDecimal cost, BigDecimal average) {
        if (cost == null || average == null || average.signum() == 0) {
            return null;
        }
        return cost.subtract(average).divide(average, 4, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Adds the numbers of the second map into the first, key by key.
     */
    public static void mergeNumberMap(Map target, Map source) {
        if (target == null || source == null) {
            return;
        }
        Iterator it = source.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            BigDecimal add = getBigDecimal(entry.getValue());
            if (add == null) {
                continue;
            }
            BigDecimal old = getBigDecimal(target.get(entry.getKey()));
            target.put(entry.getKey(), old == null ? add : old.add(add));
        }
    }

    /**
     * Maps each element by the value of the named property. With unique, the first element of a
     * value is kept; otherwise a later one replaces it. A null collection gives an empty map.
     */
    public static <K, V> HashMap<K, V> collectionToMapByProperty(Collection<V> list, String property, boolean unique) {
        HashMap<K, V> map = new HashMap<K, V>();
        if (list == null) {
            return map;
        }
        for (V element : list) {
            K key = (K) getObjectBeanValue(element, property);
            if (unique && map.containsKey(key)) {
                continue;
            }
            map.put(key, element);
        }
        return map;
    }

    /**
     * The persistent class of a value object: bb.common.XxxVO becomes bb.po.Xxx.
     */
    public static String convertVOClassToPOClass(String voClass) {
        if (voClass == null) {
            return null;
        }
        String name = voClass.substring(voClass.lastIndexOf('.') + 1);
        if (name.endsWith("VO")) {
            name = name.substring(0, name.length() - 2);
        }
        return "bb.po." + name;
    }

    /**
     * Reads a bean property through its getter.
     */
    public static Object getObjectBeanValue(Object bean, String property) {
        try {
            Method getter = new PropertyDescriptor(property, bean.getClass(),
                    "get" + Character.toUpperCase(property.charAt(0)) + property.substring(1), null).getReadMethod();
            return getter.invoke(bean);
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read " + property + " of " + bean, e);
        }
    }

    /**
     * Writes a bean property through its setter.
     */
    public static void setBeanValue(Object bean, String property, Object value) {
        try {
            Method setter = new PropertyDescriptor(property, bean.getClass()).getWriteMethod();
            setter.invoke(bean, value);
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot write " + property + " of " + bean, e);
        }
    }

    /**
     * A deep copy made by serializing and reading back.
     */
    public static <T> T duplicateVO(T vo) {
        try {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bout);
            out.writeObject(vo);
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bout.toByteArray()));
            T copy = (T) in.readObject();
            in.close();
            return copy;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot copy " + vo, e);
        }
    }

    /**
     * Reads an object from the gzipped serialized bytes of a zipped server result.
     */
    public static Object unzipObject(byte[] bytes) throws IOException, ClassNotFoundException {
        ObjectInputStream in = new ObjectInputStream(new GZIPInputStream(new ByteArrayInputStream(bytes)));
        try {
            return in.readObject();
        } finally {
            in.close();
        }
    }

    /**
     * The XML text (UTF-8) of a bean, as it is exported and pasted between systems.
     */
    public static byte[] writeToBytes(Object bean) {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        XMLEncoder encoder = new XMLEncoder(bout);
        // a BigDecimal has no constructor without arguments: it is written as new BigDecimal(its text)
        encoder.setPersistenceDelegate(BigDecimal.class, new PersistenceDelegate() {
            protected Expression instantiate(Object oldInstance, Encoder out) {
                return new Expression(oldInstance, BigDecimal.class, "new", new Object[] {oldInstance.toString()});
            }
        });
        encoder.writeObject(bean);
        encoder.close();
        return bout.toByteArray();
    }

    /**
     * Reads back a bean written by writeToBytes.
     */
    public static Object readByBytes(byte[] bytes) {
        XMLDecoder decoder = new XMLDecoder(new ByteArrayInputStream(bytes));
        try {
            return decoder.readObject();
        } finally {
            decoder.close();
        }
    }

    public static byte[] getByteArrayFromImageIcon(ImageIcon icon) {
        if (icon == null || icon.getIconWidth() <= 0 || icon.getIconHeight() <= 0) {
            return null;
        }
        BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.drawImage(icon.getImage(), 0, 0, null);
        g.dispose();
        try {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            ImageIO.write(image, "png", bout);
            return bout.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static ImageIcon getImageIconFromByteArray(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return new ImageIcon(bytes);
    }

    /**
     * Parses the text form of a date-time: a timestamp ("yyyy-MM-dd HH:mm:ss[.f]"), a date
     * ("yyyy-MM-dd") or Date.toString(). Null or unreadable text gives null.
     */
    public static Date toDateTime(String text) {
        if (isEmptyString(text)) {
            return null;
        }
        String s = text.trim();
        try {
            return new Date(Timestamp.valueOf(s).getTime());
        } catch (IllegalArgumentException e) {
            // try the other forms
        }
        String[] patterns = { "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "EEE MMM dd HH:mm:ss zzz yyyy" };
        for (int i = 0; i < patterns.length; i++) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(patterns[i], java.util.Locale.US);
                format.setLenient(false);
                return format.parse(s);
            } catch (ParseException e) {
                // next pattern
            }
        }
        return null;
    }

    /**
     * The year and month of a date in the default locale's short form, for example "2024-05".
     */
    public static String getYearMonthLocalString(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM").format(date);
    }

    /**
     * Compares the days of two dates, ignoring the time: negative, zero or positive.
     */
    public static int compareDateWithoutTime(Date d1, Date d2) {
        return getDateWithoutTime(d1).compareTo(getDateWithoutTime(d2));
    }

    public static Date getDateWithoutTime(Date date) {
        return getDateWithMinTime(date);
    }

    /**
     * The date at 00:00:00.000; null stays null.
     */
    public static Date getDateWithMinTime(Date date) {
        if (date == null) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * The date at 23:59:59.999; null stays null.
     */
    public static Date getDateWithMaxTime(Date date) {
        if (date == null) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        return cal.getTime();
    }

    /**
     * The date moved by the given number of days; the time of day stays.
     */
    public static Date getDateAfter(Date date, int days) {
        return getDateAfter(date, days, Calendar.DAY_OF_YEAR);
    }

    /**
     * The date moved by amount units of the Calendar field (Calendar.MONTH, Calendar.DAY_OF_YEAR
     * ...); null stays null.
     */
    public static Date getDateAfter(Date date, int amount, int field) {
        if (date == null) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(field, amount);
        return cal.getTime();
    }

    /**
     * The server's current time moved by amount units of the Calendar field.
     */
    public static Date getDateAfter(int amount, int field) {
        return getDateAfter(BB2TimeFactory.getBB2Time(), amount, field);
    }

    public static Date getDateAddDay(Date date, int days) {
        return getDateAfter(date, days);
    }

    /**
     * The date moved by the given number of milliseconds.
     */
    public static Date getDateTimeAdd(Date date, int millis) {
        if (date == null) {
            return null;
        }
        return new Date(date.getTime() + millis);
    }

    /**
     * The first day of the date's month, at 00:00:00.000.
     */
    public static Date getMonthFirstDate(Date date) {
        if (date == null) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(getDateWithMinTime(date));
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return cal.getTime();
    }

    /**
     * The last day of the date's month, at 00:00:00.000.
     */
    public static Date getMonthLastDate(Date date) {
        if (date == null) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(getDateWithMinTime(date));
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return cal.getTime();
    }

    /**
     * The last day of the date's month, at 23:59:59.999.
     */
    public static Date getMonthLastDateMaxTime(Date date) {
        return getDateWithMaxTime(getMonthLastDate(date));
    }

    /**
     * The first day of the date's year, at 00:00:00.000.
     */
    public static Date getYearFirstDate(Date date) {
        if (date == null) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(getDateWithMinTime(date));
        cal.set(Calendar.DAY_OF_YEAR, 1);
        return cal.getTime();
    }

    public static Date getCurrentYearFirstDate() {
        return getYearFirstDate(BB2TimeFactory.getBB2Time());
    }
}
