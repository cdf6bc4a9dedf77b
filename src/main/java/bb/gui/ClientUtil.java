package bb.gui;

import bb.common.BB2Part;
import bb.common.CompanyVO;
import bb.common.GlMonthVO;
import bb.common.RefdocVO;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingConst;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.images.ResourceAgent;
import bb.gui.quality.QualityUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ColumnGroup;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.GroupableTableColumnModel;
import bb.gui.swing.GroupableTableHeaderUI;
import bb.gui.swing.RefreshAction;
import bb.gui.swing.UpdatePane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.JarURLConnection;
import java.net.NetworkInterface;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.TimeZone;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableColumnModel;
import javax.swing.text.JTextComponent;

import jxl.Cell;
import jxl.Sheet;

import twaver.DataBoxJarReader;
import twaver.DataBoxJarWriter;
import twaver.Element;
import twaver.TDataBox;

/**
 * The client's helpers: images by file name, number, money and date formats, messages, the
 * addresses that sign-in sends, the user's saved settings and the window setup that every screen
 * calls.
 * ClientUtil
 *
 */
public class ClientUtil {

    /**
     * Where the images that the client loads by file name stand.
     */
    private static final String IMAGES_PATH = "/bb/gui/images/";

    /**
     * Size of the blank image that stands in for a file that is absent.
     */
    private static final int BLANK_IMAGE_SIZE = 16;

    /**
     * The user's settings file under the user's folder.
     */
    private static final String CLIENT_PROPERTIES_FILE = "client.properties";
    private static final String MY_BB2_PROPERTIES_FILE = "mybb2.properties";

    private static final String HIGHLIGHT_PROPERTY = "BB2.Highlight";
    private static final String REFRESH_FLAG_PROPERTY = "BB2.RefreshFlag";
    private static final String CHANGE_FLAG_PROPERTY = "BB2.Changed";

    /**
     * Exchange rates show six decimals.
     */
    private static final int EXCHANGE_RATE_DIGITS = 6;

    /**
     * Approval limits have at most this many digits before the point.
     */
    private static final int APPROVAL_INTEGER_DIGITS = 13;

    public static final SimpleDateFormat DATE_FORMAT_DATE_AND_TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private static final String PRODUCT_FULL_NAME = "2BizBox";
    private static final String DATABASE_VERSION = "1.0";

    private static final String[] PICTURE_TYPES = {"jpg", "jpeg", "gif", "png", "bmp"};

    private static HashMap<String, ImageIcon> imageCache = new HashMap<String, ImageIcon>();

    /*********************************************************************************************
     * images
     *********************************************************************************************/

    /**
     * The image of that file name in the images folder; a blank image when the file is absent.
     */
    public static ImageIcon getImageIcon(String fileName) {
        ImageIcon icon = imageCache.get(fileName);
        if (icon == null) {
            URL url = getImageURL(fileName);
            if (url != null) {
                icon = new ImageIcon(url);
            } else {
                icon = new ImageIcon(new BufferedImage(BLANK_IMAGE_SIZE, BLANK_IMAGE_SIZE, BufferedImage.TYPE_INT_ARGB));
            }
            icon.setDescription(fileName);
            imageCache.put(fileName, icon);
        }
        return icon;
    }

    public static ImageIcon getIcon(String fileName) {
        return getImageIcon(fileName);
    }

    public static Image getImage(String fileName) {
        return getImageIcon(fileName).getImage();
    }

    /**
     * The resource path of an image, as elements of a diagram take their icons.
     */
    public static String getIconPath(String fileName) {
        return IMAGES_PATH + fileName;
    }

    private static URL getImageURL(String fileName) {
        if (fileName == null) {
            return null;
        }
        if (fileName.startsWith("/")) {
            return ResourceAgent.class.getResource(fileName);
        }
        return ResourceAgent.class.getResource(IMAGES_PATH + fileName);
    }

    public static ImageIcon getImageIconFromByteArray(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        return new ImageIcon(data);
    }

    /**
     * The image as PNG bytes.
     */
    public static byte[] getByteArrayFromImage(Image image) throws IOException {
        BufferedImage buffered = toBufferedImage(image, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(buffered, "png", out);
        return out.toByteArray();
    }

    /**
     * The image scaled to fit the width and height, keeping its proportions, centred on the
     * background color (transparent when null).
     */
    public static ImageIcon getThumbnail(Image image, int width, int height, Color background) {
        ImageIcon icon = new ImageIcon(image);
        int w = icon.getIconWidth();
        int h = icon.getIconHeight();
        if (w <= 0 || h <= 0) {
            return icon;
        }
        double scale = Math.min(1.0, Math.min((double) width / w, (double) height / h));
        int tw = Math.max(1, (int) (w * scale));
        int th = Math.max(1, (int) (h * scale));
        BufferedImage thumbnail = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = thumbnail.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        if (background != null) {
            g.setColor(background);
            g.fillRect(0, 0, width, height);
        }
        g.drawImage(icon.getImage(), (width - tw) / 2, (height - th) / 2, tw, th, null);
        g.dispose();
        return new ImageIcon(thumbnail);
    }

    public static void saveImageToFile(ImageIcon image, File file, String format) throws IOException {
        if (!file.getName().toLowerCase().endsWith("." + format.toLowerCase())) {
            file = new File(file.getPath() + "." + format);
        }
        BufferedImage buffered = toBufferedImage(image.getImage(), null);
        if (!ImageIO.write(buffered, format, file)) {
            BufferedImage rgb = new BufferedImage(buffered.getWidth(), buffered.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = rgb.createGraphics();
            g.drawImage(buffered, 0, 0, Color.white, null);
            g.dispose();
            if (!ImageIO.write(rgb, format, file)) {
                throw new IOException("No image writer for format " + format);
            }
        }
    }

    private static BufferedImage toBufferedImage(Image image, Color background) {
        if (image instanceof BufferedImage) {
            return (BufferedImage) image;
        }
        ImageIcon icon = new ImageIcon(image);
        BufferedImage buffered = new BufferedImage(Math.max(1, icon.getIconWidth()), Math.max(1, icon.getIconHeight()), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = buffered.createGraphics();
        g.drawImage(icon.getImage(), 0, 0, null);
        g.dispose();
        return buffered;
    }

    public static boolean isPic(String extension) {
        if (extension == null) {
            return false;
        }
        String type = extension.trim().toLowerCase();
        if (type.startsWith(".")) {
            type = type.substring(1);
        }
        return Arrays.asList(PICTURE_TYPES).contains(type);
    }

    /**
     * Shows the picture in a window of its own.
     */
    public static void viewImage(String name, byte[] data) {
        ImageIcon icon = getImageIconFromByteArray(data);
        if (icon == null) {
            return;
        }
        JScrollPane scroll = new JScrollPane(new JLabel(icon));
        scroll.setPreferredSize(new Dimension(Math.min(icon.getIconWidth() + 20, 800), Math.min(icon.getIconHeight() + 20, 600)));
        JOptionPane.showMessageDialog(null, scroll, name, JOptionPane.PLAIN_MESSAGE);
    }

    /*********************************************************************************************
     * empty values and strings
     *********************************************************************************************/

    /**
     * True for null, a blank string, an empty collection or map, and an array that is empty or
     * holds one such value (a check number or account left blank).
     */
    public static boolean isNullObject(Object o) {
        if (o == null) {
            return true;
        }
        if (o instanceof String) {
            return ((String) o).trim().length() == 0;
        }
        if (o instanceof Collection) {
            return ((Collection) o).isEmpty();
        }
        if (o instanceof Map) {
            return ((Map) o).isEmpty();
        }
        if (o instanceof Object[]) {
            for (Object one : (Object[]) o) {
                if (isNullObject(one)) {
                    return true;
                }
            }
            return ((Object[]) o).length == 0;
        }
        return false;
    }

    public static boolean stringIsEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNotNullString(String s) {
        return !stringIsEmpty(s);
    }

    /**
     * True when the field is empty; then tells the user that the named field is required and puts
     * the focus in it.
     */
    public static boolean isNullString(String caption, JComponent field, Component parent) {
        if (stringIsEmpty(getComponentText(field))) {
            CommonUI.showMessage(parent, BB2Translator.getGeneralString("CommonUI.Required", StringUtil.removeLastColon(caption)));
            field.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * True when no date is picked; then tells the user that the named date is required.
     */
    public static boolean isNullDate(String caption, bb.gui.swing.JDatePicker field, Component parent) {
        if (field.getSelectedDate() == null) {
            CommonUI.showMessage(parent, BB2Translator.getGeneralString("CommonUI.Required", StringUtil.removeLastColon(caption)));
            field.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * True when the text is at most that long; else tells the user and selects the text.
     */
    public static boolean checkStringLength(String caption, int length, JTextField field, Component parent) {
        String text = field.getText() == null ? "" : field.getText().trim();
        if (text.length() > length) {
            CommonUI.showMessage(parent, BB2Translator.getString("general", "ClientUtil.TooLong", new Object[] {caption, String.valueOf(length)}));
            field.requestFocus();
            field.selectAll();
            return false;
        }
        return true;
    }

    private static String getComponentText(JComponent c) {
        if (c == null) {
            return null;
        }
        if (c instanceof JTextComponent) {
            return ((JTextComponent) c).getText();
        }
        if (c instanceof JComboBox) {
            Object item = ((JComboBox) c).getSelectedItem();
            return item == null ? null : item.toString();
        }
        try {
            Method m = c.getClass().getMethod("getText");
            Object text = m.invoke(c);
            return text == null ? null : text.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getStringWithoutNull(String s) {
        return s == null ? "" : s;
    }

    public static String getNullString(Object o) {
        return o == null ? "" : o.toString();
    }

    /**
     * The object as text: a number without grouping, a date in the local format, "" for null,
     * the text of an HTML one (a QtyAndQty's figures).
     */
    public static String getStringFromObject(Object o) {
        if (o == null) {
            return "";
        }
        if (o instanceof BigDecimal) {
            return ((BigDecimal) o).toPlainString();
        }
        if (o instanceof Date) {
            return getDateLocalString((Date) o);
        }
        return getStringFromHtml(o.toString());
    }

    /**
     * The first characters of the text, followed by "..." when it was longer.
     */
    public static String getSubString(String s, int length) {
        if (s == null) {
            return "";
        }
        if (s.length() <= length) {
            return s;
        }
        return s.substring(0, length) + "...";
    }

    /**
     * Replaces every occurrence of the text, taken literally.
     */
    public static String replaceString(String source, String oldString, String newString) {
        if (source == null || oldString == null || oldString.length() == 0) {
            return source;
        }
        return source.replace(oldString, newString == null ? "" : newString);
    }

    public static String replaceStringNew(String source, String oldString, String newString) {
        return replaceString(source, oldString, newString);
    }

    /**
     * The text of an HTML string, its tags left out and its entities decoded.
     */
    public static String getStringFromHtml(String html) {
        if (html == null) {
            return null;
        }
        if (html.toLowerCase().indexOf("<html") == -1) {
            return html;
        }
        return htmlToText(html);
    }

    public static String htmlToText(String html) {
        if (html == null) {
            return "";
        }
        String text = html.replaceAll("(?i)<br\\s*/?>", "\n").replaceAll("<[^>]*>", "");
        text = text.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
        return text;
    }

    /**
     * The color as HTML writes it, such as "#FF0000".
     */
    public static String getColorHtmlHexString(Color color) {
        return String.format("#%02X%02X%02X", Integer.valueOf(color.getRed()), Integer.valueOf(color.getGreen()), Integer.valueOf(color.getBlue()));
    }

    /**
     * The color with each part multiplied by the factor.
     */
    public static Color darker(Color color, double factor) {
        return new Color(Math.max((int) (color.getRed() * factor), 0), Math.max((int) (color.getGreen() * factor), 0), Math.max((int) (color.getBlue() * factor), 0), color.getAlpha());
    }

    /**
     * The words of a search input, split at blanks and commas.
     */
    public static String[] getKeywordsFromInput(String input) {
        ArrayList<String> words = new ArrayList<String>();
        if (input != null) {
            StringTokenizer tokens = new StringTokenizer(input, " \t,;\u3000\uFF0C");
            while (tokens.hasMoreTokens()) {
                words.add(tokens.nextToken());
            }
        }
        return words.toArray(new String[words.size()]);
    }

    /**
     * The class's name without its package, for the object or class given.
     */
    public static String getClassNameWithoutPackage(Object o) {
        if (o == null) {
            return "";
        }
        Class c = o instanceof Class ? (Class) o : o.getClass();
        String name = c.getName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /**
     * The order number of "ORDER.ITEM", or the text itself when it names no item.
     */
    public static String getOrderNumberFromOrderAndItemNumber(String text) {
        if (text == null) {
            return "";
        }
        String s = text.trim();
        int index = s.indexOf('.');
        return index == -1 ? s : s.substring(0, index);
    }

    /**
     * Text in Java's escaped form, such as properties files hold: "\u4E2D".
     */
    public static String toUnicode(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c > 127) {
                sb.append(String.format("\\u%04X", Integer.valueOf(c)));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static String fromUnicode(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (c == '\\' && i + 6 <= s.length() && s.charAt(i + 1) == 'u') {
                try {
                    sb.append((char) Integer.parseInt(s.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                } catch (NumberFormatException e) {
                    // not an escape: kept as it stands
                }
            }
            sb.append(c);
            i++;
        }
        return sb.toString();
    }

    /*********************************************************************************************
     * numbers and money
     *********************************************************************************************/

    private static DecimalFormat getFormat(int minDigits, int maxDigits, boolean grouping) {
        DecimalFormat format = new DecimalFormat("0", new DecimalFormatSymbols(Locale.US));
        format.setGroupingUsed(grouping);
        format.setGroupingSize(3);
        format.setMinimumFractionDigits(minDigits);
        format.setMaximumFractionDigits(maxDigits);
        format.setRoundingMode(java.math.RoundingMode.HALF_UP);
        return format;
    }

    private static BigDecimal toBigDecimal(Object number) {
        if (number == null) {
            return null;
        }
        if (number instanceof BigDecimal) {
            return (BigDecimal) number;
        }
        if (number instanceof Double || number instanceof Float) {
            return new BigDecimal(number.toString());
        }
        if (number instanceof Number) {
            return new BigDecimal(((Number) number).longValue());
        }
        String text = getStringNumber(number.toString());
        if (text.length() == 0) {
            return null;
        }
        return new BigDecimal(text);
    }

    /**
     * The number with thousands separators and up to four decimals; "" for null.
     */
    public static String getNumberString(Number number) {
        BigDecimal value = toBigDecimal(number);
        return value == null ? "" : getFormat(0, 4, true).format(value);
    }

    /**
     * The number with thousands separators and exactly that many decimals; "" for null.
     */
    public static String getNumberString(Number number, int digits) {
        BigDecimal value = toBigDecimal(number);
        return value == null ? "" : getFormat(digits, digits, true).format(value);
    }

    public static String getNumberStringWithTwoDigits(Number number) {
        BigDecimal value = toBigDecimal(number);
        return getFormat(2, 2, true).format(value == null ? BigDecimal.ZERO : value);
    }

    /**
     * Two decimals; "" for null and for zero.
     */
    public static String getNumberStringWithTwoDigitsWithEmpty(Number number) {
        BigDecimal value = toBigDecimal(number);
        if (value == null || value.signum() == 0) {
            return "";
        }
        return getNumberStringWithTwoDigits(value);
    }

    /**
     * Two decimals; "" for null.
     */
    public static String getNumberStringWithTwoDigitsWithNullStr(Number number) {
        return number == null ? "" : getNumberStringWithTwoDigits(number);
    }

    public static String getNumberStringWithTwoZero(BigDecimal number) {
        return getNumberStringWithTwoDigits(number);
    }

    public static String getNumberStringWithoutControl(Number number, int digits) {
        return getNumberString(number, digits);
    }

    /**
     * The number without the zeros that end its decimals: 1.500 gives "1.5".
     */
    public static String getNumberStringWithoutEndZero(Number number) {
        BigDecimal value = toBigDecimal(number);
        if (value == null) {
            return "";
        }
        if (value.signum() == 0) {
            return "0";
        }
        return value.stripTrailingZeros().toPlainString();
    }

    public static String getNumberStringWithoutEndZero(String number) {
        return getNumberStringWithoutEndZero(toBigDecimal(number));
    }

    /**
     * The number with the decimals that the company sets.
     */
    public static String getNumberStringControlledDecimal(Number number) {
        return getNumberString(number, CompanySettingsUtil.getDecimalLength());
    }

    public static String getStringControlledDecimal(String number) {
        BigDecimal value = toBigDecimal(number);
        return value == null ? "" : getNumberStringControlledDecimal(value);
    }

    /**
     * The text as a number rounded to the decimals that the company sets; zero for an empty text.
     */
    public static BigDecimal getDecimalControlledString(String number) {
        BigDecimal value = toBigDecimal(number);
        if (value == null) {
            value = BigDecimal.ZERO;
        }
        return value.setScale(CompanySettingsUtil.getDecimalLength(), BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Zero with the decimals that the company sets, such as "0.00".
     */
    public static String getControlZeroString() {
        return getNumberStringControlledDecimal(BigDecimal.ZERO);
    }

    /**
     * The number that a formatted text shows, without its thousands separators: "1,234.50" gives
     * "1234.50"; "0" for an empty text.
     */
    public static String getStringNumber(String text) {
        if (text == null || text.trim().length() == 0) {
            return "0";
        }
        return text.trim().replace(",", "");
    }

    /**
     * The number that a formatted text shows; zero for an empty text.
     */
    public static BigDecimal getStringBigDeciaml(String text) {
        BigDecimal value = toBigDecimal(text);
        return value == null ? BigDecimal.ZERO : value;
    }

    public static BigDecimal getStringBigDeciaml(String text, int scale) {
        return getStringBigDeciaml(text).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    public static String getDoubleString(Object number) {
        BigDecimal value = toBigDecimal(number);
        return value == null ? "" : getNumberStringWithoutEndZero(value);
    }

    public static String getExchangeRateNumberString(BigDecimal rate) {
        return getNumberString(rate, EXCHANGE_RATE_DIGITS);
    }

    public static String getExchangeRateNumberString(String rate) {
        return getExchangeRateNumberString(toBigDecimal(rate));
    }

    public static BigDecimal getExchangeRateNumberBigDecimal(BigDecimal rate) {
        return rate == null ? null : rate.setScale(EXCHANGE_RATE_DIGITS, BigDecimal.ROUND_HALF_UP);
    }

    public static BigDecimal getExchangeRateNumberBigDecimal(String rate) {
        return getExchangeRateNumberBigDecimal(toBigDecimal(rate));
    }

    /**
     * True when the approval limit has at most thirteen digits before the point.
     */
    public static boolean isAppraovalLenght(String text) {
        BigDecimal value = toBigDecimal(text);
        if (value == null) {
            return false;
        }
        return value.abs().setScale(0, BigDecimal.ROUND_DOWN).toPlainString().length() <= APPROVAL_INTEGER_DIGITS;
    }

    /*********************************************************************************************
     * checks of entered numbers
     *********************************************************************************************/

    /**
     * True when the text is a number, negative only when allowed; a blank text is none.
     */
    public static boolean isDoubleDigit(String text, boolean canBeNegative) {
        BigDecimal value = isNullObject(text) ? null : parseNumber(text);
        return value != null && (canBeNegative || value.signum() >= 0);
    }

    public static boolean isDoubleDigit(String caption, JTextField field, Component parent) {
        return isDoubleDigit(caption, field, parent, false);
    }

    public static boolean isDoubleDigit(String caption, JTextField field, Component parent, boolean canBeNegative) {
        return isDoubleDigit(caption, field, parent, canBeNegative, true);
    }

    public static boolean isDoubleDigit(String caption, String text, Component parent, boolean canBeNegative) {
        return isDoubleDigit(caption, text, parent, canBeNegative, true, null, null, true);
    }

    public static boolean isDoubleDigit(String caption, JTextField field, Component parent, boolean canBeNegative, boolean canBeZero) {
        return isDoubleDigit(caption, field, parent, canBeNegative, canBeZero, null, null);
    }

    public static boolean isDoubleDigit(String caption, JTextField field, Component parent, boolean canBeNegative, boolean canBeZero, BigDecimal min, BigDecimal max) {
        if (!isDoubleDigit(caption, field.getText(), parent, canBeNegative, canBeZero, min, max, true)) {
            field.requestFocus();
            field.selectAll();
            return false;
        }
        return true;
    }

    /**
     * True when the text is a number that fits the limits; else, on request, tells the user which
     * field is wrong.
     */
    public static boolean isDoubleDigit(String caption, String text, Component parent, boolean canBeNegative, boolean canBeZero, BigDecimal min, BigDecimal max, boolean showMessage) {
        BigDecimal value = parseNumber(text);
        boolean ok = value != null
                && (canBeNegative || value.signum() >= 0)
                && (canBeZero || value.signum() != 0)
                && (min == null || value.compareTo(min) >= 0)
                && (max == null || value.compareTo(max) <= 0);
        if (!ok && showMessage) {
            CommonUI.showMessage(parent, BB2Translator.getString("ClientUtil.InvalidEntry") + " " + StringUtil.removeLastColon(caption));
        }
        return ok;
    }

    /**
     * True when the text is a whole number, negative only when allowed; a blank text is none.
     */
    public static boolean isInteger(String text, boolean canBeNegative) {
        BigDecimal value = isNullObject(text) ? null : parseNumber(text);
        return value != null && value.stripTrailingZeros().scale() <= 0 && getStringNumber(text).indexOf('.') == -1 && (canBeNegative || value.signum() >= 0);
    }

    public static boolean isInteger(String caption, JTextField field, Component parent) {
        return isInteger(caption, field, parent, false);
    }

    /**
     * Checks of entered fields, which take a blank field as 0 as their callers read it.
     */
    public static boolean isInteger(String caption, String text, Component parent) {
        if (!isInteger(getStringNumber(text), false)) {
            CommonUI.showMessage(parent, BB2Translator.getString("ClientUtil.InvalidEntry") + " " + StringUtil.removeLastColon(caption));
            return false;
        }
        return true;
    }

    public static boolean isInteger(String caption, JTextField field, Component parent, boolean canBeNegative) {
        if (!isInteger(getStringNumber(field.getText()), canBeNegative)) {
            CommonUI.showMessage(parent, BB2Translator.getString("ClientUtil.InvalidEntry") + " " + StringUtil.removeLastColon(caption));
            field.requestFocus();
            field.selectAll();
            return false;
        }
        return true;
    }

    private static BigDecimal parseNumber(String text) {
        String s = getStringNumber(text);
        if (s.length() == 0) {
            return null;
        }
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Keeps the totals of an order item in step with what is entered: when the quantity, price,
     * discount or tax rate changes, the discount total, net price, extended price, tax total and
     * grand total are worked out again, as the order's total (TotalCalculate) works them out: the
     * gross (quantity times price), its discount and the tax on the discounted gross each in cents,
     * the extended price the gross less the discount, the grand total that with the tax.
     */
    public static void setupPriceInteraction(final JTextField txtQty, final JTextField txtPrice, final JTextField txtDiscount,
            final JTextField txtDiscountTotal, final JTextField txtNetPrice, final JTextField txtExtPrice,
            final JTextField txtTaxRate, final JTextField txtTaxTotal, final JTextField txtGrandTotal) {
        DocumentListener listener = new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                update();
            }

            public void removeUpdate(DocumentEvent e) {
                update();
            }

            public void changedUpdate(DocumentEvent e) {
                update();
            }

            private void update() {
                final BigDecimal qty = getValue(txtQty);
                final BigDecimal price = getValue(txtPrice);
                final BigDecimal discount = getValue(txtDiscount);
                final BigDecimal taxRate = getValue(txtTaxRate);
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        BigDecimal hundred = new BigDecimal(100);
                        BigDecimal discountPerUnit = price.multiply(discount).divide(hundred, 6, BigDecimal.ROUND_HALF_UP);
                        BigDecimal netPrice = price.subtract(discountPerUnit);
                        BigDecimal subTotal = qty.multiply(price).setScale(2, BigDecimal.ROUND_HALF_UP);
                        BigDecimal discountTotal = subTotal.multiply(discount).divide(hundred, 2, BigDecimal.ROUND_HALF_UP);
                        BigDecimal extPrice = subTotal.subtract(discountTotal);
                        BigDecimal taxTotal = qty.multiply(price).multiply(hundred.subtract(discount)).multiply(taxRate)
                                .divide(hundred.multiply(hundred), 2, BigDecimal.ROUND_HALF_UP);
                        setValue(txtDiscountTotal, discountTotal);
                        setValue(txtNetPrice, netPrice);
                        setValue(txtExtPrice, extPrice);
                        setValue(txtTaxTotal, taxTotal);
                        setValue(txtGrandTotal, extPrice.add(taxTotal));
                    }
                });
            }

            private BigDecimal getValue(JTextField field) {
                BigDecimal value = field == null ? null : parseNumber(field.getText());
                return value == null ? BigDecimal.ZERO : value;
            }

            private void setValue(JTextField field, BigDecimal value) {
                if (field != null) {
                    field.setText(getNumberStringControlledDecimal(value));
                }
            }
        };
        JTextField[] inputs = {txtQty, txtPrice, txtDiscount, txtTaxRate};
        for (int i = 0; i < inputs.length; i++) {
            if (inputs[i] != null) {
                inputs[i].getDocument().addDocumentListener(listener);
            }
        }
    }

    /**
     * The next item number: one above the given number, zero-padded to the length unless only
     * the number is wanted.
     */
    public static String getNextItemNumber(String itemNumber, int length, boolean numberOnly) {
        int number = 0;
        try {
            number = Integer.parseInt(itemNumber.trim());
        } catch (Exception e) {
            number = 0;
        }
        return formatItemNumber(number + 1, length, numberOnly);
    }

    /**
     * The next item number of the rows of a table: one above the largest that the rows' objects
     * hold under the property path, such as "pk.item".
     */
    public static String getNextItemNumber(TDataBox box, String propertyPath, int length, boolean numberOnly) {
        return getNextItemNumber(box, propertyPath, length, numberOnly, null);
    }

    /**
     * As above, leaving out the element given, such as one that is being added.
     */
    public static String getNextItemNumber(TDataBox box, String propertyPath, int length, boolean numberOnly, Element except) {
        int max = 0;
        for (Iterator it = box.getAllElements().iterator(); it.hasNext();) {
            Element element = (Element) it.next();
            if (element == except) {
                continue;
            }
            Object value = getPropertyByPath(element.getUserObject(), propertyPath);
            if (value != null) {
                try {
                    max = Math.max(max, Integer.parseInt(value.toString().trim()));
                } catch (NumberFormatException e) {
                    // a number that is not whole does not count
                }
            }
        }
        return formatItemNumber(max + 1, length, numberOnly);
    }

    private static String formatItemNumber(int number, int length, boolean numberOnly) {
        String text = String.valueOf(number);
        if (numberOnly) {
            return text;
        }
        while (text.length() < length) {
            text = "0" + text;
        }
        return text;
    }

    /**
     * The value under a path of bean properties, such as "pk.item"; null where a step is missing.
     */
    private static Object getPropertyByPath(Object bean, String path) {
        Object value = bean;
        StringTokenizer steps = new StringTokenizer(path, ".");
        while (value != null && steps.hasMoreTokens()) {
            value = getProperty(value, steps.nextToken());
        }
        return value;
    }

    private static Object getProperty(Object bean, String name) {
        try {
            BeanInfo info = Introspector.getBeanInfo(bean.getClass());
            PropertyDescriptor[] properties = info.getPropertyDescriptors();
            for (int i = 0; i < properties.length; i++) {
                if (properties[i].getName().equals(name) && properties[i].getReadMethod() != null) {
                    return properties[i].getReadMethod().invoke(bean, new Object[0]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean setProperty(Object bean, String name, Object value) {
        try {
            BeanInfo info = Introspector.getBeanInfo(bean.getClass());
            PropertyDescriptor[] properties = info.getPropertyDescriptors();
            for (int i = 0; i < properties.length; i++) {
                if (properties[i].getName().equals(name) && properties[i].getWriteMethod() != null) {
                    properties[i].getWriteMethod().invoke(bean, new Object[] {value});
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /*********************************************************************************************
     * dates
     *********************************************************************************************/

    /**
     * The date pattern of the user's language, with a four-digit year.
     */
    private static String getLocalDatePattern() {
        DateFormat format = DateFormat.getDateInstance(DateFormat.SHORT, ClientContext.getLocale());
        String pattern = format instanceof SimpleDateFormat ? ((SimpleDateFormat) format).toPattern() : "yyyy-MM-dd";
        if (pattern.indexOf("yyyy") == -1) {
            pattern = pattern.replace("yy", "yyyy");
        }
        if (pattern.indexOf("MM") == -1) {
            pattern = pattern.replace("M", "MM");
        }
        if (pattern.indexOf("dd") == -1) {
            pattern = pattern.replace("d", "dd");
        }
        return pattern;
    }

    private static String format(String pattern, Date date, boolean companyTimeZone) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, ClientContext.getLocale());
        if (companyTimeZone) {
            format.setTimeZone(getCompanyTimeZone());
        }
        return format.format(date);
    }

    public static String getDateLocalString(Date date) {
        return format(getLocalDatePattern(), date, true);
    }

    /**
     * The date in the user's format and the time zone of this computer.
     */
    public static String getDateLocalSystemString(Date date) {
        return format(getLocalDatePattern(), date, false);
    }

    /**
     * The date and time, followed by the company's time zone when the company shows it.
     */
    public static String getTimeLocalString(Date date) {
        return getTimeLocalString(date, ClientContext.getCompany() != null && CompanySettingsUtil.isShowTimeZone(null));
    }

    public static String getTimeLocalString(Date date, boolean showTimeZone) {
        if (date == null) {
            return "";
        }
        String text = format(getLocalDatePattern() + " HH:mm", date, true);
        if (showTimeZone) {
            text += " " + getTimeZoneString(getCompanyTimeZone(), true);
        }
        return text;
    }

    public static String getTimeOnlyLocalString(Date date) {
        return format("HH:mm:ss", date, true);
    }

    /**
     * The zone's name, the short one ("CST") when asked for, else the long one.
     */
    public static String getTimeZoneString(TimeZone timeZone, boolean shortName) {
        return timeZone.getDisplayName(timeZone.inDaylightTime(new Date()), shortName ? TimeZone.SHORT : TimeZone.LONG, ClientContext.getLocale());
    }

    /**
     * The time zone that the company keeps; this computer's when the company sets none.
     */
    public static TimeZone getCompanyTimeZone() {
        if (ClientContext.getCompany() == null) {
            return TimeZone.getDefault();
        }
        CompanyVO co = CompanySettingConst.getCompanySettings();
        Object zone = co == null ? null : getProperty(co, "timeZone");
        if (zone instanceof TimeZone) {
            return (TimeZone) zone;
        }
        if (zone != null && zone.toString().trim().length() > 0) {
            return TimeZone.getTimeZone(zone.toString().trim());
        }
        return TimeZone.getDefault();
    }

    public static String getYearLocalString(Date date) {
        return format("yyyy", date, true);
    }

    public static String getYearMonthLocalString(Date date) {
        return format(ClientContext.isChineseLocale() ? "yyyy-MM" : "MMM yyyy", date, true);
    }

    /**
     * As a check is dated: "January 5, 2024".
     */
    public static String getDateMonthDateYearString(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("MMMM d, yyyy", ClientConst.DEFAULT_LOCALE).format(date);
    }

    /**
     * "2024年1月5日".
     */
    public static String getChineseFormatDateString(Date date) {
        return format("yyyy'\u5E74'M'\u6708'd'\u65E5'", date, true);
    }

    /**
     * "2024年1月".
     */
    public static String getChineseFormatDateStringWithoutDay(Date date) {
        return format("yyyy'\u5E74'M'\u6708'", date, true);
    }

    public static String getMonthDateHourMinuteString(Date date) {
        return format("MM-dd HH:mm", date, true);
    }

    /**
     * A length of time as a clock shows it: 3725000 milliseconds give "01:02:05".
     */
    public static String getTimeClockString(long millis) {
        long seconds = millis / 1000;
        return String.format("%02d:%02d:%02d", Long.valueOf(seconds / 3600), Long.valueOf(seconds / 60 % 60), Long.valueOf(seconds % 60));
    }

    /**
     * The names of the days of the week in the user's language, Sunday first.
     */
    public static String[] getWeekDayString() {
        String[] week = new String[7];
        System.arraycopy(new DateFormatSymbols(ClientContext.getLocale()).getWeekdays(), 1, week, 0, 7);
        return week;
    }

    /**
     * The date that the text shows in the user's format; null, after telling the user, when it
     * shows none.
     */
    public static Date parseDateByLocalString(Component parent, String text) {
        if (text == null || text.trim().length() == 0) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(getLocalDatePattern(), ClientContext.getLocale());
        format.setLenient(false);
        format.setTimeZone(getCompanyTimeZone());
        try {
            return format.parse(text.trim());
        } catch (ParseException e) {
            if (parent != null) {
                CommonUI.showMessage(parent, BB2Translator.getString("ClientUtil.InvalidEntry") + " " + text);
            }
            return null;
        }
    }

    private static Calendar getCalendar(Date date) {
        Calendar calendar = Calendar.getInstance(getCompanyTimeZone());
        calendar.setTime(date == null ? bb.common.BB2TimeFactory.getBB2Time() : date);
        return calendar;
    }

    private static Date getDayStart(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * The first day of this month.
     */
    public static Date getMonthFirstDay() {
        return getMonthFirstDay(null);
    }

    public static Date getMonthFirstDay(Date date) {
        Calendar calendar = getCalendar(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return getDayStart(calendar);
    }

    /**
     * The first day of the month six months ago.
     */
    public static Date getSixBeforeMonthFirstDay() {
        Calendar calendar = getCalendar(null);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -6);
        return getDayStart(calendar);
    }

    /**
     * The last moment of the date's month.
     */
    public static Date getMonthEndDay(Date date) {
        Calendar calendar = getCalendar(date);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    /**
     * The start of the date's day.
     */
    public static Date getRoundDate(Date date) {
        if (date == null) {
            return null;
        }
        return getDayStart(getCalendar(date));
    }

    /**
     * The start of the day after the date, the end of a search up to and with that date.
     */
    public static Date getDateNearNextDay(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = getCalendar(date);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return getDayStart(calendar);
    }

    public static long getDaysBetween(Date from, Date to) {
        return Math.round((getRoundDate(to).getTime() - getRoundDate(from).getTime()) / (double) (24L * 60 * 60 * 1000));
    }

    /**
     * The date's month in the user's language, such as "January".
     */
    public static String getMonth(Date date) {
        return format("MMMM", date, true);
    }

    /*********************************************************************************************
     * general ledger months, kept as codes such as "JAN24"
     *********************************************************************************************/

    private static SimpleDateFormat getMonthCodeFormat() {
        return new SimpleDateFormat("MMMyy", ClientConst.DEFAULT_LOCALE);
    }

    private static String getMonthCode(Date date) {
        return getMonthCodeFormat().format(date).toUpperCase();
    }

    private static Date parseMonthCode(String monthYear) {
        if (monthYear == null) {
            return null;
        }
        try {
            return getMonthCodeFormat().parse(monthYear.replace(" ", "").replace("-", ""));
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * This month's code.
     */
    public static String getCurrentMonthYear() {
        return getMonthCode(bb.common.BB2TimeFactory.getBB2Time());
    }

    /**
     * The first month of the ledger that is not closed; this month when all are.
     */
    public static String getFirstOpenMonth() {
        try {
            Collection months = AccountingServerActionManager.getInstance().findAllGlMonth(0, Integer.MAX_VALUE);
            if (months != null) {
                for (Iterator it = months.iterator(); it.hasNext();) {
                    GlMonthVO month = (GlMonthVO) it.next();
                    if (!"CLOSED".equalsIgnoreCase(month.getStatus())) {
                        return month.getMonthYear();
                    }
                }
            }
        } catch (ServerActionException e) {
            showException(e);
        }
        return getCurrentMonthYear();
    }

    /**
     * The first month of the current fiscal year.
     */
    public static String getFYFirstMonthYear() {
        try {
            bb.common.FiscalYearSettingsVO fy = AccountingServerActionManager.getInstance().getCurrentFiscalYearSettings();
            if (fy != null && fy.getStartDate() != null) {
                return getMonthCode(fy.getStartDate());
            }
        } catch (ServerActionException e) {
            showException(e);
        }
        Calendar calendar = getCalendar(null);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        return getMonthCode(calendar.getTime());
    }

    /**
     * A month code as the user reads it: "JAN24" gives "Jan 2024", or "2024-01" in Chinese.
     */
    public static String getYearMonthString(String monthYear) {
        Date date = parseMonthCode(monthYear);
        return date == null ? getStringWithoutNull(monthYear) : getYearMonthLocalString(date);
    }

    public static String getYearMonthString(Date month) {
        return getYearMonthLocalString(month);
    }

    public static String getMonthYearLocaleString(String monthYear) {
        return getYearMonthString(monthYear);
    }

    /**
     * A month's short name, such as "JAN", in the user's language.
     */
    public static String getMonthString(String monthName) {
        if (monthName == null) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat("MMM", ClientConst.DEFAULT_LOCALE).parse(monthName.trim());
            return new SimpleDateFormat("MMM", ClientContext.getLocale()).format(date);
        } catch (ParseException e) {
            return monthName;
        }
    }

    public static String getMonthString(Date month) {
        return format("MMM", month, true);
    }

    /**
     * A month's short name as its number: "JAN" gives "01".
     */
    public static String getNumberStringMonth(String monthName) {
        try {
            Date date = new SimpleDateFormat("MMM", ClientConst.DEFAULT_LOCALE).parse(monthName.trim());
            return new SimpleDateFormat("MM").format(date);
        } catch (Exception e) {
            return monthName;
        }
    }

    /**
     * The search prefix of this year's numbers: "S" gives "S24".
     */
    public static String getSearchPrefixWithYear(String prefix) {
        return prefix + format("yy", bb.common.BB2TimeFactory.getBB2Time(), true);
    }

    /**
     * The company's working hours of each day of the week, Sunday first: pairs of start and end,
     * in milliseconds from midnight. A day without hours is a day off.
     */
    public static List<long[]> getTimeList() {
        List<long[]> list = new ArrayList<long[]>();
        for (int i = 0; i < 7; i++) {
            list.add(new long[0]);
        }
        CompanyVO co = CompanySettingConst.getCompanySettings();
        String periods = co == null ? null : co.getWorkTimePeriod();
        if (periods == null) {
            return list;
        }
        StringTokenizer days = new StringTokenizer(periods, ";");
        while (days.hasMoreTokens()) {
            String day = days.nextToken().trim();
            int open = day.indexOf('<');
            int close = day.lastIndexOf('>');
            if (open < 1 || close < open) {
                continue;
            }
            try {
                int index = Integer.parseInt(day.substring(0, open).trim()) - 1;
                ArrayList<Long> times = new ArrayList<Long>();
                StringTokenizer pieces = new StringTokenizer(day.substring(open + 1, close), ",");
                while (pieces.hasMoreTokens()) {
                    String piece = pieces.nextToken().trim();
                    int dash = piece.indexOf('-');
                    if (dash > 0) {
                        times.add(Long.valueOf(parseClock(piece.substring(0, dash))));
                        times.add(Long.valueOf(parseClock(piece.substring(dash + 1))));
                    }
                }
                long[] hours = new long[times.size()];
                for (int i = 0; i < hours.length; i++) {
                    hours[i] = times.get(i).longValue();
                }
                if (index >= 0 && index < 7) {
                    list.set(index, hours);
                }
            } catch (NumberFormatException e) {
                // a day that is not written as "n<...>" is left a day off
            }
        }
        return list;
    }

    /**
     * "8" or "8:30" as milliseconds from midnight.
     */
    private static long parseClock(String text) {
        String s = text.trim();
        int colon = s.indexOf(':');
        int hours = Integer.parseInt(colon == -1 ? s : s.substring(0, colon).trim());
        int minutes = colon == -1 ? 0 : Integer.parseInt(s.substring(colon + 1).trim());
        return (hours * 60L + minutes) * 60L * 1000L;
    }

    /**
     * The time now in this computer's zone, written with the zone.
     */
    public static String getCurrentLocalTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", ClientContext.getLocale()).format(new Date());
    }

    /*********************************************************************************************
     * messages
     *********************************************************************************************/

    public static void showException(Exception e) {
        showException(null, e);
    }

    public static void showException(Component parent, Exception e) {
        CommonUI.showException(parent, e);
    }

    public static void showMessage(Component parent, String message) {
        CommonUI.showMessage(parent, message);
    }

    /**
     * Asks whether to delete what is selected.
     */
    public static boolean confirmDelete(Component parent) {
        return CommonUI.showYesNoConfirm(parent, BB2Translator.getString("ClientUtil.ConfirmDelete"));
    }

    /*********************************************************************************************
     * windows and components
     *********************************************************************************************/

    /**
     * The window that holds the component, the component itself when it is one, or the program's
     * root frame when it is in none; with no display there is no root frame, and so no window.
     */
    public static Window getWindowForComponent(Component c) {
        if (c instanceof Window) {
            return (Window) c;
        }
        Window window = c == null ? null : SwingUtilities.getWindowAncestor(c);
        return window == null && !GraphicsEnvironment.isHeadless() ? JOptionPane.getRootFrame() : window;
    }

    /**
     * The screen that holds the component, or null.
     */
    public static ClientUI getClientUIForComponent(Component c) {
        Component parent = c;
        while (parent != null && !(parent instanceof ClientUI)) {
            parent = parent.getParent();
        }
        return (ClientUI) parent;
    }

    public static AbstractListUI getListUIForComponent(Component c) {
        Component parent = c;
        while (parent != null && !(parent instanceof AbstractListUI)) {
            parent = parent.getParent();
        }
        return (AbstractListUI) parent;
    }

    public static void setupWindow(Component c) {
        WindowUtil.setupWindow(c);
    }

    /**
     * Takes the blanks off both ends of the texts of the fields in the component; with all, the
     * fields that cannot be edited too.
     */
    public static void trimWindowTextFields(Component c) {
        trimWindowTextFields(c, false);
    }

    public static void trimWindowTextFields(Component c, boolean all) {
        if (c instanceof JTextField && !(c instanceof javax.swing.JPasswordField)) {
            JTextField text = (JTextField) c;
            if ((all || text.isEditable()) && text.getText() != null && !text.getText().equals(text.getText().trim())) {
                text.setText(text.getText().trim());
            }
        } else if (c instanceof JComboBox) {
            JComboBox box = (JComboBox) c;
            if (box.isEditable() && box.getEditor().getEditorComponent() instanceof JTextField) {
                trimWindowTextFields(box.getEditor().getEditorComponent(), all);
            }
        } else if (c instanceof Container) {
            Component[] children = ((Container) c).getComponents();
            for (int i = 0; i < children.length; i++) {
                trimWindowTextFields(children[i], all);
            }
        }
    }

    /**
     * The label's text, marked as a field that must be filled.
     */
    public static String getRequisiteLabelString(String text) {
        String s = text == null ? "" : getStringFromHtml(text);
        return "<html>" + s + getRequisiteHTMLString() + "</html>";
    }

    public static String getRequisiteHTMLString() {
        return "<font color=red>*</font>";
    }

    public static void setRequisiteLabel(JLabel label) {
        if (label.getText() == null || label.getText().indexOf(getRequisiteHTMLString()) == -1) {
            label.setText(getRequisiteLabelString(label.getText()));
        }
    }

    public static void setRequisiteLabel(JLabel[] labels) {
        for (int i = 0; i < labels.length; i++) {
            setRequisiteLabel(labels[i]);
        }
    }

    public static void setRequisiteLabel(List<JLabel> labels) {
        for (JLabel label : labels) {
            setRequisiteLabel(label);
        }
    }

    public static Border createTitleBorder(String title) {
        return createTitleBorder(title, new Insets(5, 5, 5, 5));
    }

    public static Border createTitleBorder(String title, Insets insets) {
        TitledBorder titled = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), title);
        return BorderFactory.createCompoundBorder(titled, BorderFactory.createEmptyBorder(insets.top, insets.left, insets.bottom, insets.right));
    }

    public static Border createGeneralTitleBorder() {
        return createTitleBorder(BB2Translator.getString("ClientUtil.GeneralInformation"));
    }

    public static Border createGeneralTitleBorder(Insets insets) {
        return createTitleBorder(BB2Translator.getString("ClientUtil.GeneralInformation"), insets);
    }

    public static Border createEmptyBorder() {
        return BorderFactory.createEmptyBorder(5, 5, 5, 5);
    }

    /**
     * A panel framed by a title border.
     */
    public static JPanel createGeneralPane(String title) {
        JPanel pane = new JPanel(new BorderLayout());
        pane.setBorder(title == null || title.length() == 0 ? createGeneralTitleBorder() : createTitleBorder(title));
        return pane;
    }

    /**
     * The field is shown highlighted when its window is set up.
     */
    public static void setHighlightComponent(JComponent c) {
        c.putClientProperty(HIGHLIGHT_PROPERTY, Boolean.TRUE);
    }

    public static boolean isHighlightComponent(JComponent c) {
        return Boolean.TRUE.equals(c.getClientProperty(HIGHLIGHT_PROPERTY));
    }

    /**
     * Gives an update screen its background.
     */
    public static void setUpdateHighlightBorder(Component c) {
        if (c instanceof JComponent) {
            WindowUtil.setBackgroundColor((JComponent) c, ColorStore.BACKGROUND_UPDATE_UI);
            WindowUtil.setBackground((JComponent) c);
        }
    }

    /**
     * Gives an add screen its background.
     */
    public static void setAddHighlightBorder(Component c) {
        if (c instanceof JComponent) {
            WindowUtil.setBackgroundColor((JComponent) c, ColorStore.BACKGROUND_ADD_PANE);
            WindowUtil.setBackground((JComponent) c);
        }
    }

    public static void setTextFieldBorder(JComponent c) {
        WindowUtil.setTextFieldBorder(c);
    }

    public static void setTextAreaAction(JComponent c) {
        WindowUtil.setTextAreaAction(c);
    }

    public static void setTextFieldBorderAndTextAreaAction(JComponent c) {
        WindowUtil.setTextFieldBorder(c);
        WindowUtil.setTextAreaAction(c);
    }

    public static void addStringPopupMenu(JTextComponent text) {
        WindowUtil.addStringPopupMenu(text);
    }

    public static void setPreferredWidth(JComponent c, int width) {
        c.setPreferredSize(new Dimension(width, c.getPreferredSize().height));
    }

    public static void setPreferredHeight(JComponent c, int height) {
        c.setPreferredSize(new Dimension(c.getPreferredSize().width, height));
    }

    public static void setBoldFont(JComponent c) {
        c.setFont(c.getFont().deriveFont(Font.BOLD));
    }

    /**
     * Makes the component and the panels and buttons in it opaque or see-through.
     */
    public static void setOpaque(JComponent c, boolean opaque) {
        c.setOpaque(opaque);
        for (int i = 0; i < c.getComponentCount(); i++) {
            Component child = c.getComponent(i);
            if (child instanceof JPanel || child instanceof AbstractButton || child instanceof JLabel) {
                setOpaque((JComponent) child, opaque);
            }
        }
    }

    /**
     * Makes an undecorated window see-through or not, where the system can.
     */
    public static void setWindowOpaque(Window window, boolean opaque) {
        try {
            window.setBackground(opaque ? Color.white : new Color(0, 0, 0, 0));
        } catch (Exception e) {
            // the system cannot show windows that are not opaque
        }
    }

    /**
     * Gives the component and all in it the background.
     */
    public static void setBgColor(JComponent c, Color color) {
        c.setBackground(color);
        for (int i = 0; i < c.getComponentCount(); i++) {
            if (c.getComponent(i) instanceof JComponent) {
                setBgColor((JComponent) c.getComponent(i), color);
            }
        }
    }

    /**
     * As setBgColor, leaving the text fields as they are.
     */
    public static void setBgColorExeptTextField(JComponent c, Color color) {
        if (c instanceof JTextComponent) {
            return;
        }
        c.setBackground(color);
        for (int i = 0; i < c.getComponentCount(); i++) {
            if (c.getComponent(i) instanceof JComponent) {
                setBgColorExeptTextField((JComponent) c.getComponent(i), color);
            }
        }
    }

    public static void scrollOnTop(final JScrollPane scroll) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                scroll.getVerticalScrollBar().setValue(0);
            }
        });
    }

    public static void scrollToBottom(final JScrollPane scroll) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                scroll.getVerticalScrollBar().setValue(scroll.getVerticalScrollBar().getMaximum());
            }
        });
    }

    /**
     * Scrolls the table to the row that is selected last, or to its last row.
     */
    public static void scrollToLastEditRow(final JTable table) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                int row = table.getSelectionModel().getMaxSelectionIndex();
                if (row < 0) {
                    row = table.getRowCount() - 1;
                }
                if (row >= 0) {
                    table.scrollRectToVisible(table.getCellRect(row, 0, true));
                }
            }
        });
    }

    public static void packTable(Container c) {
        WindowUtil.packTable(c);
    }

    public static void showDefaultCursor(Component c) {
        c.setCursor(Cursor.getDefaultCursor());
    }

    public static void showHyperCursor(Component c) {
        c.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }

    public static void showWaitCursor(Component c) {
        c.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

    /**
     * Enter anywhere in the component presses the button.
     */
    public static void setupEnterKey(JComponent c, final AbstractButton button) {
        c.registerKeyboardAction(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (button.isEnabled()) {
                    button.doClick();
                }
            }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    }

    /**
     * Escape in the window presses the button.
     */
    public static void setupCancelKey(javax.swing.RootPaneContainer window, final AbstractButton button) {
        window.getRootPane().registerKeyboardAction(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                button.doClick();
            }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * The button takes the focus when the mouse comes over it, so the field that had it checks
     * its entry first.
     */
    public static void addMouseEnteredRequesetFocusListener(final JButton button) {
        button.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e) {
                button.requestFocus();
            }
        });
    }

    /**
     * Puts the columns under one heading.
     */
    public static void setGroupColumnForTable(JTable table, int[] columns, String name) {
        HashMap<String, int[]> map = new HashMap<String, int[]>();
        map.put(name, columns);
        setMultiGroupColumnForTable(table, map);
    }

    /**
     * Puts each set of columns under its heading: the map's keys are the headings and its values
     * the columns' indexes.
     */
    public static void setMultiGroupColumnForTable(JTable table, Map map) {
        GroupableTableColumnModel newModel;
        if (table.getColumnModel() instanceof GroupableTableColumnModel) {
            newModel = (GroupableTableColumnModel) table.getColumnModel();
        } else {
            newModel = new GroupableTableColumnModel();
            TableColumnModel oldModel = table.getColumnModel();
            for (int i = 0; i < oldModel.getColumnCount(); i++) {
                newModel.addColumn(oldModel.getColumn(i));
            }
            table.setColumnModel(newModel);
            table.getTableHeader().setUI(new GroupableTableHeaderUI());
        }
        for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            int[] columns = (int[]) entry.getValue();
            ColumnGroup group = new ColumnGroup(String.valueOf(entry.getKey()));
            for (int i = 0; i < columns.length; i++) {
                if (columns[i] < newModel.getColumnCount()) {
                    group.add(newModel.getColumn(columns[i]));
                }
            }
            newModel.addColumnGroup(group);
        }
    }

    /**
     * The ledger's Chinese numbers show in the two columns only when the ledger keeps the Chinese
     * style.
     */
    public static void setCNglNumberVisible(twaver.table.TTable table, int column1, int column2) {
        boolean visible = CompanySettingsUtil.setChinaAccountSummary();
        // Both columns are taken before either is hidden, as the indexes count visible columns.
        twaver.table.TTableColumn second = table.getColumnByIndex(column2);
        table.getColumnByIndex(column1).setVisible(visible);
        second.setVisible(visible);
    }

    /**
     * Sorts the panes by their own order, such as by part.
     */
    public static void sortPop(Comparable[] panes) {
        if (panes == null) {
            throw new NullPointerException(BB2Translator.getString("ClientUtil.Theargumentcannotbenull"));
        }
        for (int i = 0; i < panes.length; i++) {
            for (int j = 0; j < panes.length - i - 1; j++) {
                if (panes[j].compareTo(panes[j + 1]) > 0) {
                    Comparable tmp = panes[j];
                    panes[j] = panes[j + 1];
                    panes[j + 1] = tmp;
                }
            }
        }
    }

    /**
     * Shows the steps of an update screen without the scroll pane around them.
     */
    public static void removeUpdateUIScrollPane(UpdatePane ui, JComponent stepPane) {
        JScrollPane scroll = ui.getScrollPane();
        Container parent = scroll == null ? null : scroll.getParent();
        if (parent == null) {
            return;
        }
        LayoutManager layout = parent.getLayout();
        Object constraints = layout instanceof BorderLayout ? ((BorderLayout) layout).getConstraints(scroll) : null;
        parent.remove(scroll);
        if (constraints != null) {
            parent.add(stepPane, constraints);
        } else {
            parent.add(stepPane);
        }
        parent.validate();
    }

    /**
     * Notes each change of the texts, choices and boxes in the component, for isChanged.
     */
    public static void addChangeLisetener(final JComponent c) {
        c.putClientProperty(CHANGE_FLAG_PROPERTY, Boolean.FALSE);
        final DocumentListener documentListener = new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                c.putClientProperty(CHANGE_FLAG_PROPERTY, Boolean.TRUE);
            }

            public void removeUpdate(DocumentEvent e) {
                c.putClientProperty(CHANGE_FLAG_PROPERTY, Boolean.TRUE);
            }

            public void changedUpdate(DocumentEvent e) {
                c.putClientProperty(CHANGE_FLAG_PROPERTY, Boolean.TRUE);
            }
        };
        ActionListener actionListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                c.putClientProperty(CHANGE_FLAG_PROPERTY, Boolean.TRUE);
            }
        };
        addChangeListener(c, documentListener, actionListener);
    }

    private static void addChangeListener(Container c, DocumentListener documentListener, ActionListener actionListener) {
        for (int i = 0; i < c.getComponentCount(); i++) {
            Component child = c.getComponent(i);
            if (child instanceof JTextComponent) {
                ((JTextComponent) child).getDocument().addDocumentListener(documentListener);
            } else if (child instanceof JComboBox) {
                ((JComboBox) child).addActionListener(actionListener);
            } else if (child instanceof AbstractButton) {
                if (child instanceof JCheckBox || child instanceof javax.swing.JRadioButton) {
                    ((AbstractButton) child).addActionListener(actionListener);
                }
            } else if (child instanceof Container) {
                addChangeListener((Container) child, documentListener, actionListener);
            }
        }
    }

    /**
     * True when something in the component has changed since addChangeLisetener.
     */
    public static boolean isChanged(JComponent c) {
        return Boolean.TRUE.equals(c.getClientProperty(CHANGE_FLAG_PROPERTY));
    }

    /*********************************************************************************************
     * refreshing screens
     *********************************************************************************************/

    public static void invokeRefresh(Component c, RefreshAction action) {
        WindowUtil.invokeRefresh(c, action);
    }

    /**
     * Refreshes the screen that holds the component.
     */
    public static void refreshClientUI(JComponent c) {
        ClientUI ui = getClientUIForComponent(c);
        if (ui == null) {
            return;
        }
        JButton button = WindowUtil.findRefreshButton(ui);
        if (button != null) {
            button.doClick();
        }
    }

    /**
     * The detail screen refreshes the list screen that opened it once it has changed something.
     */
    public static void installRefreshFlag(ClientUI detailUI, ClientUI target) {
        if (detailUI != null) {
            detailUI.putClientProperty(REFRESH_FLAG_PROPERTY, target);
        }
    }

    /**
     * The screen that the screen of the component refreshes, or null.
     */
    public static ClientUI getRefreshFlag(Component c) {
        ClientUI ui = getClientUIForComponent(c);
        while (ui != null) {
            Object target = ui.getClientProperty(REFRESH_FLAG_PROPERTY);
            if (target instanceof ClientUI) {
                return (ClientUI) target;
            }
            ui = getClientUIForComponent(ui.getParent());
        }
        return null;
    }

    public static JButton getRefreshButton(Component c) {
        return c instanceof Container ? WindowUtil.findRefreshButton((Container) c) : null;
    }

    public static JButton getPrintButton(Component c) {
        ButtonPane pane = c instanceof Container ? WindowUtil.findButtonPane((Container) c) : null;
        return pane == null ? null : pane.getPrintButton();
    }

    /*********************************************************************************************
     * files
     *********************************************************************************************/

    /**
     * The file's extension without the point, in lower case; "" when it has none.
     */
    public static String getFileExtension(File file) {
        String name = file.getName();
        int index = name.lastIndexOf('.');
        return index == -1 ? "" : name.substring(index + 1).toLowerCase();
    }

    /**
     * The file's name without its extension.
     */
    public static String getFileName(File file) {
        String name = file.getName();
        int index = name.lastIndexOf('.');
        return index == -1 ? name : name.substring(0, index);
    }

    /**
     * The folder where the client writes files for a while, made when missing.
     */
    public static String getTempDir() {
        File dir = new File(System.getProperty("java.io.tmpdir"), "BB2");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static void copyFile(File from, File to) throws IOException {
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                copy(in, out);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    private static File createTempFile(String name, String type, byte[] data) throws IOException {
        String extension = type == null ? "" : (type.startsWith(".") || type.length() == 0 ? type : "." + type);
        String fileName = name == null ? "document" : name.replaceAll("[\\\\/:*?\"<>|]", "_");
        if (extension.length() > 0 && fileName.toLowerCase().endsWith(extension.toLowerCase())) {
            extension = "";
        }
        File file = new File(getTempDir(), fileName + extension);
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            out.close();
        }
        return file;
    }

    /**
     * Writes the data to a file of that name and type and opens it with its program.
     */
    public static void createAndOpenFile(Component parent, String name, String type, byte[] data) {
        try {
            openFile(parent, createTempFile(name, type, data).getAbsolutePath());
        } catch (IOException e) {
            showException(parent, e);
        }
    }

    /**
     * Writes the data to a file of that name and type and prints it.
     */
    public static void createAndPrintFile(Component parent, String name, String type, byte[] data) {
        try {
            Desktop.getDesktop().print(createTempFile(name, type, data));
        } catch (Exception e) {
            showException(parent, e);
        }
    }

    public static void openFile(Component parent, String fileName) {
        try {
            Desktop.getDesktop().open(new File(fileName));
        } catch (Exception e) {
            showException(parent, e);
        }
    }

    public static void openFileInPDFViewer(String name, byte[] data) {
        createAndOpenFile(null, name, ".pdf", data);
    }

    /**
     * Saves what the address serves in the file that the user chooses, offering the name given;
     * nothing is downloaded when the user cancels.
     */
    public static void downloadFile(Component parent, String url, String fileName) {
        JFileChooser chooser = FileChooserManager.createFileChooser();
        chooser.setSelectedFile(new File(fileName));
        if (chooser.showSaveDialog(parent) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        try {
            InputStream in = new URL(url).openStream();
            try {
                OutputStream out = new FileOutputStream(chooser.getSelectedFile());
                try {
                    copy(in, out);
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            showException(parent, e);
        }
    }

    public static void openHttpUrl(Component parent, String url) {
        try {
            String address = url.trim();
            if (address.indexOf("://") == -1) {
                address = "http://" + address;
            }
            Desktop.getDesktop().browse(new URI(address));
        } catch (Exception e) {
            showException(parent, e);
        }
    }

    /**
     * Opens a new mail to the address in the mail program.
     */
    public static void sendMail(String email) {
        try {
            Desktop.getDesktop().mail(new URI("mailto", email == null ? "" : email.trim(), null));
        } catch (Exception e) {
            showException(e);
        }
    }

    /**
     * The PDF of a printable screen, made by its print generator; with the second form, without
     * the waiting window.
     */
    public static byte[] getPdfAttachment(ClientUI ui) {
        return getPdfAttachment(ui, true);
    }

    public static byte[] getPdfAttachment(ClientUI ui, boolean showWaitingUI) {
        if (!(ui instanceof bb.gui.print.PrintableDetailUI)) {
            return null;
        }
        try {
            bb.gui.print.PrintableDetailUI printable = (bb.gui.print.PrintableDetailUI) ui;
            bb.gui.print.PrintSettingPane settingPane = printable.getConcretSettingPane();
            // the pane reads the data to print, as the Print dialog has it do
            if (settingPane != null && !settingPane.checkInputAndGetData()) {
                return null;
            }
            bb.gui.print.TemplateGenerator generator = printable.getConcretGenerator();
            generator.generate(ui, true, showWaitingUI);
            return generator.getBytePdf();
        } catch (Exception e) {
            showException(e);
            return null;
        }
    }

    /*********************************************************************************************
     * the user's settings, kept in the user's folder
     *********************************************************************************************/

    private static File getUserFile(String name) {
        File file = new File(ClientConst.getUserHomeDir(), name);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        return file;
    }

    private static Properties readProperties(File file) {
        Properties p = new Properties();
        if (file.exists()) {
            try {
                InputStream in = new FileInputStream(file);
                try {
                    p.load(in);
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return p;
    }

    private static void writeProperties(File file, Properties p) {
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                p.store(out, null);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            showException(e);
        }
    }

    /**
     * A setting of this computer's client; null when it was never saved.
     */
    public static String loadClientProperty(String key) {
        return readProperties(getUserFile(CLIENT_PROPERTIES_FILE)).getProperty(key);
    }

    public static String readClientProperty(String key) {
        return loadClientProperty(key);
    }

    public static String getClientProperty(String key) {
        return loadClientProperty(key);
    }

    public static synchronized void saveClientProperty(String key, String value) {
        File file = getUserFile(CLIENT_PROPERTIES_FILE);
        Properties p = readProperties(file);
        if (value == null) {
            p.remove(key);
        } else {
            p.setProperty(key, value);
        }
        writeProperties(file, p);
    }

    /**
     * The user's own settings of the program.
     */
    public static Properties loadMyBB2Properties() {
        return readProperties(getUserFile(MY_BB2_PROPERTIES_FILE));
    }

    public static void saveMyBB2Properties(Properties p) {
        writeProperties(getUserFile(MY_BB2_PROPERTIES_FILE), p);
    }

    /**
     * The settings of a list screen, such as its columns, by the screen's name.
     */
    public static Properties loadListUIBB2Properties(String name) {
        return readProperties(getUserFile("listui" + File.separator + name + ".properties"));
    }

    public static void saveListUIProperties(Properties p, String name) {
        writeProperties(getUserFile("listui" + File.separator + name + ".properties"), p);
    }

    /**
     * Fills the fields with the values saved under the name.
     */
    public static void loadProperties(String name, HashMap<String, JComponent> components) {
        Properties p = readProperties(getUserFile(name + ".properties"));
        for (Iterator<Map.Entry<String, JComponent>> it = components.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, JComponent> entry = it.next();
            String value = p.getProperty(entry.getKey());
            if (value == null) {
                continue;
            }
            JComponent c = entry.getValue();
            if (c instanceof JTextComponent) {
                ((JTextComponent) c).setText(value);
            } else if (c instanceof JComboBox) {
                ((JComboBox) c).setSelectedItem(value);
            } else if (c instanceof AbstractButton) {
                ((AbstractButton) c).setSelected(Boolean.valueOf(value).booleanValue());
            }
        }
    }

    /**
     * Saves the values of the fields under the name.
     */
    public static void saveProperties(String name, HashMap<String, JComponent> components) {
        Properties p = new Properties();
        for (Iterator<Map.Entry<String, JComponent>> it = components.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, JComponent> entry = it.next();
            JComponent c = entry.getValue();
            String value = null;
            if (c instanceof JTextComponent) {
                value = ((JTextComponent) c).getText();
            } else if (c instanceof JComboBox) {
                Object item = ((JComboBox) c).getSelectedItem();
                value = item == null ? null : item.toString();
            } else if (c instanceof AbstractButton) {
                value = String.valueOf(((AbstractButton) c).isSelected());
            }
            if (value != null) {
                p.setProperty(entry.getKey(), value);
            }
        }
        writeProperties(getUserFile(name + ".properties"), p);
    }

    public static String getBB2ProductFullName() {
        return PRODUCT_FULL_NAME;
    }

    public static String getBB2DatabaseVersion() {
        return bb.common.VersionInformation.getVersionString();
    }

    /**
     * Notes that the user has seen what is new in this version.
     */
    public static void saveLastWhatsNewVersion() {
        saveClientProperty("LAST_WHATS_NEW_VERSION", getBB2DatabaseVersion());
    }

    /*********************************************************************************************
     * this computer
     *********************************************************************************************/

    /**
     * The address of this computer in its network, which sign-in sends.
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> e = NetworkInterface.getNetworkInterfaces(); e != null && e.hasMoreElements();) {
                NetworkInterface ni = e.nextElement();
                if (ni.isLoopback() || !ni.isUp()) {
                    continue;
                }
                for (Enumeration<InetAddress> a = ni.getInetAddresses(); a.hasMoreElements();) {
                    InetAddress address = a.nextElement();
                    if (address instanceof java.net.Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
            return InetAddress.getLocalHost().getHostAddress();
        } catch (Exception e) {
            return "127.0.0.1";
        }
    }

    /**
     * The hardware address of this computer's network card, as "00-1A-2B-3C-4D-5E"; "" when there
     * is none.
     */
    public static String getHardwareAddress() {
        try {
            for (Enumeration<NetworkInterface> e = NetworkInterface.getNetworkInterfaces(); e != null && e.hasMoreElements();) {
                NetworkInterface ni = e.nextElement();
                byte[] mac = ni.getHardwareAddress();
                if (ni.isLoopback() || mac == null || mac.length == 0) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mac.length; i++) {
                    sb.append(String.format("%02X", Byte.valueOf(mac[i])));
                    if (i < mac.length - 1) {
                        sb.append('-');
                    }
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String[] getAllFontNames() {
        return GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
    }

    /**
     * The looks that the user may choose: the system's and the Plastic looks.
     */
    public static bb.gui.base.LnFInfo[] getAllLookAndFeels() {
        ArrayList<bb.gui.base.LnFInfo> list = new ArrayList<bb.gui.base.LnFInfo>();
        UIManager.LookAndFeelInfo[] installed = UIManager.getInstalledLookAndFeels();
        for (int i = 0; i < installed.length; i++) {
            list.add(new bb.gui.base.LnFInfo(installed[i].getName(), installed[i].getClassName()));
        }
        list.add(new bb.gui.base.LnFInfo("Plastic", "com.jgoodies.looks.plastic.PlasticLookAndFeel"));
        list.add(new bb.gui.base.LnFInfo("Plastic 3D", "com.jgoodies.looks.plastic.Plastic3DLookAndFeel"));
        list.add(new bb.gui.base.LnFInfo("Plastic XP", "com.jgoodies.looks.plastic.PlasticXPLookAndFeel"));
        return list.toArray(new bb.gui.base.LnFInfo[list.size()]);
    }

    /**
     * Gives the look the fonts that the user chose.
     */
    public static void setupLookAndFeel() {
        Font font = FontStyle.getInstance().getCurrentFont();
        javax.swing.UIDefaults defaults = UIManager.getDefaults();
        for (Enumeration keys = defaults.keys(); keys.hasMoreElements();) {
            Object key = keys.nextElement();
            if (defaults.get(key) instanceof javax.swing.plaf.FontUIResource) {
                UIManager.put(key, new javax.swing.plaf.FontUIResource(font));
            }
        }
    }

    /*********************************************************************************************
     * languages
     *********************************************************************************************/

    /**
     * The languages that the client is translated into.
     */
    public static ArrayList<Locale> getLocaleConf() {
        ArrayList<Locale> list = new ArrayList<Locale>();
        list.add(ClientConst.DEFAULT_LOCALE);
        list.add(ClientConst.CHINESE_LOCALE);
        list.add(Locale.TAIWAN);
        list.add(new Locale("es", "ES"));
        return list;
    }

    /**
     * The locale of a code such as "zh_CN".
     */
    public static Locale getLocaleByCode(String code) {
        if (code == null || code.trim().length() == 0) {
            return ClientConst.DEFAULT_LOCALE;
        }
        String[] parts = code.trim().split("_");
        if (parts.length == 1) {
            return new Locale(parts[0]);
        }
        if (parts.length == 2) {
            return new Locale(parts[0], parts[1]);
        }
        return new Locale(parts[0], parts[1], parts[2]);
    }

    /**
     * The locale's name in the language of displayLocale; with withCode, followed by its code.
     */
    public static String getLanguageDisplayName(Locale locale, Locale displayLocale, boolean withCode) {
        String name = locale.getDisplayName(displayLocale);
        return withCode ? name + " (" + locale.toString() + ")" : name;
    }

    public static String getLocaleDisplayNameByCode(String code) {
        return getLocaleDisplayNameByCode(code, false);
    }

    public static String getLocaleDisplayNameByCode(String code, boolean withCode) {
        if (code == null || code.trim().length() == 0) {
            return "";
        }
        return getLanguageDisplayName(getLocaleByCode(code), ClientContext.getLocale(), withCode);
    }

    /**
     * The code of the language whose name is given, in the user's language or its own; the name
     * itself when no language has it.
     */
    public static String getLanguageCodeFromDisplayName(String name) {
        if (name == null) {
            return null;
        }
        Locale[] locales = Locale.getAvailableLocales();
        for (int i = 0; i < locales.length; i++) {
            if (name.equalsIgnoreCase(locales[i].getDisplayName(ClientContext.getLocale())) || name.equalsIgnoreCase(locales[i].getDisplayName(locales[i]))
                    || name.equalsIgnoreCase(locales[i].getDisplayName(ClientConst.DEFAULT_LOCALE))) {
                return locales[i].toString();
            }
        }
        return name;
    }

    /**
     * The language code that a document's name carries, such as "zh_CN" or "en"; "" when it is
     * none of the client's languages or of the system's.
     */
    public static String filtrateLanguage(String language) {
        if (language == null) {
            return "";
        }
        String code = language.trim();
        Locale[] locales = Locale.getAvailableLocales();
        for (int i = 0; i < locales.length; i++) {
            if (locales[i].toString().equalsIgnoreCase(code)) {
                return locales[i].toString();
            }
        }
        return "";
    }

    /*********************************************************************************************
     * the session's user and edition
     *********************************************************************************************/

    /**
     * True when the signed-in user is an employee.
     */
    public static boolean isEmployee() {
        bb.common.BizboxUserVO user = bb.gui.security.user.UserActionManager.getUserBySelf();
        return user != null && user.getType() == 0;
    }

    /**
     * True in the A2 edition, whose main window is the Lite2 window.
     */
    public static boolean isA2() {
        return AbstractMainUI.getInstance() instanceof bb.app.lite2.Lite2MainUI;
    }

    /**
     * True when the client runs as a point of sale.
     */
    public static boolean isPos() {
        return AbstractMainUI.getInstance().getClass().getName().startsWith("pos.");
    }

    /**
     * The label of the address id: the customer's or vendor's id when the company keeps them
     * apart, else the address id.
     */
    public static String getAddressDescriptionID(boolean customer) {
        return getAddressDescriptionID(customer, false);
    }

    public static String getAddressDescriptionID(boolean customer, boolean withColon) {
        String key;
        if (!CompanySettingsUtil.isSeparateCVAddress(null)) {
            key = "ClientUtil.AddressID";
        } else {
            key = customer ? "ClientUtil.CustomerID" : "ClientUtil.VendorID";
        }
        String text = BB2Translator.getString(key);
        return withColon ? text + ":" : text;
    }

    public static String getAddressDescriptionName(boolean customer) {
        String key;
        if (!CompanySettingsUtil.isSeparateCVAddress(null)) {
            key = "ClientUtil.AddressName";
        } else {
            key = customer ? "ClientUtil.CustomerName" : "ClientUtil.VendorName";
        }
        return BB2Translator.getString(key);
    }

    /*********************************************************************************************
     * orders and their items
     *********************************************************************************************/

    /**
     * The screens that open an order by its number, by the number's prefix; longer prefixes
     * first. Each entry is the prefix, the class under the main package and its static method
     * that takes the parent and the number.
     */
    private static final String[][] ORDER_SCREENS = {
        {"RMAR", "ware.receiving.rmareceiving.RMAReceiverActionManager", "showRMAReceiver"},
        {"RTVSH", "ware.shipping.rtvshipper.RTVShipperActionManager", "showRtvShipper"},
        {"LNSH", "ware.shipping.OnloanShipperActionManager", "showDetailUI"},
        {"TSH", "ware.shipping.transfershipper.TransferShipperActionManager", "showDetailUI"},
        {"SWS", "ware.shipping.SwapShipper.SwapShipperActionManager", "showDetailUI"},
        {"EXPENSE", "acc.expense.ExpenseActionManager", "showExpenseUI"},
        {"NCR", "quality.ncr.NcrActionManager", "showNcr"},
        {"CAR", "quality.car.CarActionManager", "showCar"},
        {"PAR", "quality.par.ParActionManager", "showPar"},
        {"RMA", "sales.rma.RmaActionManager", "showRma"},
        {"RTV", "pur.rtv.RTVActionManager", "showRtv"},
        {"RFQ", "pur.rfq.RfqActionManager", "showRfq"},
        {"APP", "acc.apprepay.APPrepayHomePage", "showAPPrepay"},
        {"ECR", "eng.ecr.EcrActionManager", "showEcr"},
        {"SH", "ware.shipping.ShipperActionManager", "showShipper"},
        {"SW", "pur.swap.SwapOrderActionManager", "showDetailUI"},
        {"LN", "ware.loan.OnLoanActionManager", "showOnLoan"},
        {"DW", "wo.disassembleworkorder.DisassembleWorkOrderActionManager", "showDisassembleWorkOrder"},
        {"GL", "acc.gl.GLActionManager", "showGLDetailUI"},
        {"AP", "acc.ap.APActionManager", "showAPayble"},
        {"CM", "acc.cm.CMActionManager", "showCMDetail"},
        {"IR", "quality.ir.IcrActionManager", "showDetailUI"},
        {"PF", "ware.invoice.InvoiceActionManager", "showPFInvoice"},
        {"EC", "eng.ecn.EcnActionManager", "showEngineeringChange"},
        {"MP", "pur.po.PurchaseOrderActionManager", "showPurchaseOrder"},
        {"I", "acc.ar.ARInvoiceActionManager", "showARInvoice"},
        {"P", "pur.po.PurchaseOrderActionManager", "showPurchaseOrder"},
        {"Q", "sales.quote.QuoteActionManager", "showQuoteUI"},
        {"S", "sales.so.SalesOrderActionManager", "showSalesOrder"},
        {"T", "ware.inventory.transferorder.TransferOrderActionManager", "showDetailUI"},
        {"W", "wo.workorder.WorkOrderActionManager", "showWorkOrder"},
    };

    /**
     * Opens the screen of the order that the number names, such as "S24001" or "P24001.002".
     */
    public static void rendererForOrders(Component parent, String text) {
        if (text == null) {
            return;
        }
        String orderNumber = getOrderNumberFromOrderAndItemNumber(text).toUpperCase();
        for (int i = 0; i < ORDER_SCREENS.length; i++) {
            if (orderNumber.startsWith(ORDER_SCREENS[i][0])) {
                AbstractMainUI.getInstance().invokeMethod(ORDER_SCREENS[i][1], ORDER_SCREENS[i][2], new Class[] {Component.class, String.class}, new Object[] {parent, orderNumber});
                return;
            }
        }
    }

    /**
     * A reference document as "ORDER.ITEM": the order it comes from, or the one it goes to.
     */
    public static String getRefDocString(RefdocVO vo, boolean from) {
        String order = from ? vo.getForderNumber() : vo.getTorderNumber();
        Object item = from ? vo.getFitemNumber() : vo.getTitemNumber();
        if (order == null || order.trim().length() == 0) {
            return "";
        }
        return isNullObject(item) ? order : order + "." + item;
    }

    /**
     * True when the reference document leads to an order.
     */
    public static boolean isRefDocLinkedToExistOrder(RefdocVO vo) throws ServerActionException {
        return !isNullObject(vo.getTorderNumber());
    }

    /**
     * The inspection that the part needs on receipt.
     */
    public static String getIrType(BB2Part part) {
        return QualityUtil.getPartIRType(null, part.getPartFrom(), part.getPartPk());
    }

    /**
     * Copies each property that both objects can read and write.
     */
    public static void copyVO(Object from, Object to) {
        try {
            PropertyDescriptor[] properties = Introspector.getBeanInfo(from.getClass()).getPropertyDescriptors();
            for (int i = 0; i < properties.length; i++) {
                if (properties[i].getReadMethod() != null && !"class".equals(properties[i].getName())) {
                    setPropertyIfWritable(to, properties[i].getName(), properties[i].getReadMethod().invoke(from, new Object[0]));
                }
            }
        } catch (Exception e) {
            showException(e);
        }
    }

    private static void setPropertyIfWritable(Object bean, String name, Object value) throws Exception {
        PropertyDescriptor[] properties = Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors();
        for (int i = 0; i < properties.length; i++) {
            if (properties[i].getName().equals(name) && properties[i].getWriteMethod() != null) {
                Class type = properties[i].getPropertyType();
                if (value == null ? !type.isPrimitive() : isAssignable(type, value.getClass())) {
                    properties[i].getWriteMethod().invoke(bean, new Object[] {value});
                }
                return;
            }
        }
    }

    private static boolean isAssignable(Class type, Class valueType) {
        if (type.isAssignableFrom(valueType)) {
            return true;
        }
        if (type.isPrimitive()) {
            return (type == int.class && valueType == Integer.class) || (type == long.class && valueType == Long.class)
                    || (type == boolean.class && valueType == Boolean.class) || (type == double.class && valueType == Double.class)
                    || (type == float.class && valueType == Float.class) || (type == short.class && valueType == Short.class)
                    || (type == byte.class && valueType == Byte.class) || (type == char.class && valueType == Character.class);
        }
        return false;
    }

    /**
     * Puts copies of the locations and trackings of the row's item in the row, where the table
     * edits them without touching the item until it is saved.
     */
    public static void copyAndPutLocAndTraToNode(BB2Node node, Class voClass) throws Exception {
        Object vo = node.getUserObject();
        if (!voClass.isInstance(vo)) {
            return;
        }
        Object locations = getProperty(vo, "locations");
        Object trackings = getProperty(vo, "trackings");
        node.putClientProperty("locations", locations instanceof Map ? new HashMap((Map) locations) : new HashMap());
        node.putClientProperty("trackings", trackings instanceof Map ? new HashMap((Map) trackings) : new HashMap());
    }

    /**
     * Gives the item back the locations and trackings that it had before editing.
     */
    public static void resetLocationAndTrack(Object vo, Map locations, Map trackings) throws Exception {
        if (vo == null) {
            return;
        }
        setProperty(vo, "locations", locations);
        setProperty(vo, "trackings", trackings);
    }

    /**
     * Moves the share qty / total of each quantity from one map to the other, as when a row is
     * split in two.
     */
    public static void splitMapDataByRate(Map from, Map to, BigDecimal qty, BigDecimal total) {
        if (from == null || to == null || qty == null || total == null || total.signum() == 0) {
            return;
        }
        for (Iterator it = from.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            if (!(entry.getValue() instanceof BigDecimal)) {
                continue;
            }
            BigDecimal value = (BigDecimal) entry.getValue();
            BigDecimal part = value.multiply(qty).divide(total, value.scale(), BigDecimal.ROUND_HALF_UP);
            to.put(entry.getKey(), part);
            entry.setValue(value.subtract(part));
        }
    }

    /**
     * Asks for a new location of the part and checks it: not in the table yet, and allowed next to
     * the parts stored there; then adds its row to the table. The ui may be null. Gives the
     * location, or null when there is none to add.
     */
    public static String addLocation(Component parent, bb.gui.ware.IAddPartOnhandUI ui, BB2Part part, JTable table) {
        return addLocation(parent, ui, part, table, false);
    }

    public static String addLocation(Component parent, bb.gui.ware.IAddPartOnhandUI ui, BB2Part part, JTable table, boolean isTool) {
        String location = CommonUI.getInputText(parent, BB2Translator.getString("ClientUtil.InputLocation"));
        if (location == null || location.trim().length() == 0) {
            return null;
        }
        location = location.trim().toUpperCase();
        String key = ui == null || ui.getLocationKey() == null ? "pk.location" : ui.getLocationKey();
        // Rows of a value object hold the location there ("bb2." plus the key); rows of none, as
        // the receive screen's, under the key itself.
        if (table instanceof bb.gui.swing.HyperElementTable
                && (((bb.gui.swing.HyperElementTable) table).isValueExist(key, location, null, true, ui == null || ui.hasBB2Prefix())
                || ((bb.gui.swing.HyperElementTable) table).isValueExist(key, location, null, true, false))) {
            CommonUI.showMessage(parent, BB2Translator.getGeneralString("ClientUtil.LocationExists", location));
            return null;
        }
        if (ui != null && !ui.checkOneLocationContainTwoParts(location)) {
            return null;
        }
        // The new row: the caller's node for the location, or else the part's stock record there
        // with nothing on hand.
        BB2Node node = ui == null ? null : ui.getNewNode(location);
        if (node != null) {
            ((bb.gui.swing.HyperElementTable) table).getDataBox().addElement(node);
        } else if (table instanceof bb.gui.swing.HyperElementTable) {
            bb.common.PartOnhandVO onhand = new bb.common.PartOnhandVO();
            onhand.setPk(new bb.common.PartOnhandPK(part.getPartNumber(), part.getPartType(), location));
            onhand.setOnHandQuantity(BigDecimal.ZERO);
            onhand.setAverageCost(BigDecimal.ZERO);
            ((bb.gui.swing.HyperElementTable) table).addElement(onhand);
        }
        return location;
    }

    /**
     * Where the row of the element stands in the visible part of the table; -1 when it has none.
     */
    public static int getRelativeHeightForNode(bb.gui.swing.HyperElementTable table, Element node) {
        if (node == null) {
            return -1;
        }
        int row = table.getDataBox().getAllElementsReverse().indexOf(node);
        if (row < 0 || row >= table.getRowCount()) {
            return -1;
        }
        Rectangle cell = table.getCellRect(row, 0, true);
        return cell.y - table.getVisibleRect().y;
    }

    /**
     * The choices of status that an order item in this status may take.
     */
    public static DefaultComboBoxModel getStatusComBoxModelByStatus(String status, boolean withHold) {
        if (status == null) {
            return null;
        }
        ArrayList<String> list = new ArrayList<String>();
        String s = status.toUpperCase();
        if ("OPEN".equals(s) || "CLOSED".equals(s) || "HOLD".equals(s)) {
            list.add("OPEN");
            list.add("CLOSED");
            if (withHold || "HOLD".equals(s)) {
                list.add("HOLD");
            }
        } else {
            list.add(status);
        }
        return new DefaultComboBoxModel(list.toArray());
    }

    /**
     * As above; an item of a closed order keeps its status.
     */
    public static DefaultComboBoxModel getStatusComBoxModelByStatus(String orderStatus, String itemStatus, boolean withHold) {
        if ("CLOSED".equalsIgnoreCase(orderStatus) && itemStatus != null) {
            return new DefaultComboBoxModel(new Object[] {itemStatus});
        }
        return getStatusComBoxModelByStatus(itemStatus, withHold);
    }

    /*********************************************************************************************
     * spreadsheets
     *********************************************************************************************/

    /**
     * Fills the properties of the object, named by the map's keys, from the cells of the row in
     * the columns that the map gives.
     */
    public static Object readRowDataFromExcelSheet(Object vo, Sheet sheet, Map<String, Integer> keyAndColumns, int row) {
        for (Iterator<Map.Entry<String, Integer>> it = keyAndColumns.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, Integer> entry = it.next();
            if (entry.getValue() != null) {
                setCellValue(vo, entry.getKey(), sheet, row, entry.getValue().intValue());
            }
        }
        return vo;
    }

    /**
     * Fills the properties of the object, named by the map's keys, from the cells that the map
     * gives as {row, column}.
     */
    public static Object readCellDataFromExcelSheet(Object vo, Sheet sheet, Map<String, int[]> keyAndCells) {
        for (Iterator<Map.Entry<String, int[]>> it = keyAndCells.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, int[]> entry = it.next();
            if (entry.getValue() != null) {
                setCellValue(vo, entry.getKey(), sheet, entry.getValue()[0], entry.getValue()[1]);
            }
        }
        return vo;
    }

    private static void setCellValue(Object vo, String property, Sheet sheet, int row, int column) {
        if (row < 0 || column < 0 || row >= sheet.getRows() || column >= sheet.getColumns()) {
            return;
        }
        Cell cell = sheet.getCell(column, row);
        String text = cell.getContents() == null ? "" : cell.getContents().trim();
        try {
            PropertyDescriptor[] properties = Introspector.getBeanInfo(vo.getClass()).getPropertyDescriptors();
            for (int i = 0; i < properties.length; i++) {
                if (!properties[i].getName().equals(property) || properties[i].getWriteMethod() == null) {
                    continue;
                }
                Class type = properties[i].getPropertyType();
                Object value = null;
                if (type == String.class) {
                    value = text;
                } else if (text.length() == 0) {
                    return;
                } else if (type == BigDecimal.class) {
                    value = new BigDecimal(getStringNumber(text));
                } else if (type == Integer.class || type == int.class) {
                    value = Integer.valueOf(new BigDecimal(getStringNumber(text)).intValue());
                } else if (type == Long.class || type == long.class) {
                    value = Long.valueOf(new BigDecimal(getStringNumber(text)).longValue());
                } else if (type == Double.class || type == double.class) {
                    value = Double.valueOf(getStringNumber(text));
                } else if (type == Float.class || type == float.class) {
                    value = Float.valueOf(getStringNumber(text));
                } else if (Date.class.isAssignableFrom(type)) {
                    Date date = cell instanceof jxl.DateCell ? ((jxl.DateCell) cell).getDate() : parseDateByLocalString(null, text);
                    if (date != null && type != Date.class) {
                        value = type.getConstructor(new Class[] {long.class}).newInstance(new Object[] {Long.valueOf(date.getTime())});
                    } else {
                        value = date;
                    }
                } else if (type == Boolean.class || type == boolean.class) {
                    value = Boolean.valueOf("true".equalsIgnoreCase(text) || "Y".equalsIgnoreCase(text));
                }
                if (value != null) {
                    properties[i].getWriteMethod().invoke(vo, new Object[] {value});
                }
                return;
            }
        } catch (Exception e) {
            throw new ClientException(BB2Translator.getString("ClientUtil.InvalidEntry") + " " + text, e);
        }
    }

    /*********************************************************************************************
     * diagrams
     *********************************************************************************************/

    /**
     * The elements of the data box, written as a jar.
     */
    public static byte[] getDataBoxJarData(TDataBox box) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new DataBoxJarWriter(out).write(box);
        return out.toByteArray();
    }

    public static byte[] getDataBoxJarDataWihtImageData(TDataBox box, String name) throws IOException {
        return getDataBoxJarData(box);
    }

    /**
     * Puts the elements of a jar that getDataBoxJarData wrote in place of those of the data box.
     */
    public static void setDataBoxByJarData(TDataBox box, byte[] data) throws IOException {
        box.clear();
        if (data == null || data.length == 0) {
            return;
        }
        File file = File.createTempFile("databox", ".jar");
        file.deleteOnExit();
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            out.close();
        }
        URL url = new URL("jar:" + file.toURI().toURL() + "!/");
        JarURLConnection connection = (JarURLConnection) url.openConnection();
        connection.setUseCaches(false);
        new DataBoxJarReader(connection).read(box);
    }

    public static void setDataBoxByJarDataForHomePage(TDataBox box, byte[] data) throws IOException {
        setDataBoxByJarData(box, data);
    }
}
