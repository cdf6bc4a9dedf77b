package bb.gui.conf;

import bb.gui.base.BB2Node;
import bb.gui.i18n.BB2Translator;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import twaver.BaseElement;
import twaver.ElementAttribute;

/**
 * Builds the columns of a table from a table-settings file or from the properties of the class
 * that the table shows.
 *
 * A table-settings file stands in /bb/gui/conf/resource/ (a name without a path is looked for
 * there) and reads:
 *
 * <pre>
 * &lt;table class="bb.common.PartVO" rowHeight="20"&gt;
 *     &lt;item key="workCenterId"/&gt;
 *     &lt;item key="pk.partNumber" displayName="EngineeringAccess:PartListUI.PartNumber" extend="true"/&gt;
 * &lt;/table&gt;
 * </pre>
 *
 * A file that lists no items makes a column of each property of the class it names.
 *
 * Each item is a column: key is the property path of the shown object; the optional attributes are
 * displayName (a text, or "module:key" to translate; the key when absent), visible, editable,
 * extend, print, printWidth, printNewLine, rowPack (true or false), renderer and editor (class
 * names, "className@arg1+arg2" with arguments), sortBy and clientProperty (true when the key is a
 * client property of the row element itself, as "checked"). When the class is an element class
 * (a twaver element other than BB2Node), the rows are such elements and a key is read through the
 * element's own getter. For a class, the file named after the class is read when there is one;
 * else every readable property of the class is a column.
 */
public class ConfigurationBuilder {

    private static final String RESOURCE_PATH = "/bb/gui/conf/resource/";

    /**
     * Column values are read from the row's object through properties with this prefix.
     */
    private static final String PROPERTY_PREFIX = "bb2.";

    private static final HashMap<String, ConfigurationItem[]> items = new HashMap<String, ConfigurationItem[]>();
    private static final HashMap<String, TableConfiguration> tables = new HashMap<String, TableConfiguration>();

    /**
     * Headers of the columns read so far, by key, for getI18NValue.
     */
    private static final HashMap<String, String> names = new HashMap<String, String>();

    public static ConfigurationItem[] getItemConfiguration(String confFileName) {
        load(confFileName);
        return copy(items.get(confFileName));
    }

    public static ConfigurationItem[] getItemConfiguration(Class clazz) {
        String fileName = getFileName(clazz);
        if (fileName != null) {
            return getItemConfiguration(fileName);
        }
        return getItemsOfClass(clazz);
    }

    public static TableConfiguration getTableConfiguration(String confFileName) {
        load(confFileName);
        TableConfiguration conf = tables.get(confFileName);
        return conf == null ? new TableConfiguration() : conf;
    }

    public static TableConfiguration getTableConfiguration(Class clazz) {
        String fileName = getFileName(clazz);
        return fileName == null ? new TableConfiguration() : getTableConfiguration(fileName);
    }

    /**
     * The columns of the file added after those given; a new list when none are given.
     */
    public static ArrayList<ElementAttribute> getElementTableAttribute(ArrayList<ElementAttribute> attributes, String confFileName) {
        ArrayList<ElementAttribute> result = attributes == null ? new ArrayList<ElementAttribute>() : attributes;
        if (confFileName != null) {
            addAttributes(result, getItemConfiguration(confFileName));
        }
        return result;
    }

    public static ArrayList<ElementAttribute> getElementTableAttribute(ArrayList<ElementAttribute> attributes, Class clazz) {
        ArrayList<ElementAttribute> result = attributes == null ? new ArrayList<ElementAttribute>() : attributes;
        if (clazz != null) {
            addAttributes(result, getItemConfiguration(clazz));
        }
        return result;
    }

    /**
     * The header of a column key read from a file; a "module:key" text translated; else the text
     * itself.
     */
    public static String getI18NValue(String key) {
        if (key == null) {
            return null;
        }
        String name = names.get(key);
        if (name != null) {
            return name;
        }
        return translate(key);
    }

    private static String translate(String text) {
        int colon = text.indexOf(':');
        if (colon > 0 && colon < text.length() - 1 && text.indexOf(' ') == -1) {
            return BB2Translator.getString(text.substring(0, colon), text.substring(colon + 1));
        }
        return text;
    }

    private static void addAttributes(ArrayList<ElementAttribute> result, ConfigurationItem[] configurationItems) {
        for (int i = 0; i < configurationItems.length; i++) {
            ConfigurationItem item = configurationItems[i];
            ElementAttribute attribute = new ElementAttribute();
            if (item.isClientProperty()) {
                attribute.setName(item.getKey());
                attribute.setClientPropertyKey(item.getKey());
            } else if (item.isElementProperty()) {
                attribute.setName(item.getKey());
            } else {
                attribute.setName(PROPERTY_PREFIX + item.getKey());
                attribute.setClientPropertyKey(PROPERTY_PREFIX + item.getKey());
            }
            attribute.setDisplayName(item.getName());
            attribute.setVisible(item.isVisible());
            attribute.setEditable(item.getEditorClass() != null);
            attribute.setExtraWidthAssignable(item.isExtend());
            attribute.setRowPackParticipable(item.isRowPackParticipable());
            if (item.getRendererClass() != null) {
                attribute.setRendererClass(item.getRendererClass());
            }
            if (item.getEditorClass() != null && item.getEditorClass().length() > 0) {
                attribute.setEditorClass(item.getEditorClass());
            }
            if (!item.isPrint()) {
                attribute.addParam("notPrint", "true");
            }
            if (item.getPrintedWidth() > 0) {
                attribute.addParam("printWidth", String.valueOf(item.getPrintedWidth()));
            }
            result.add(attribute);
        }
    }

    /**
     * The file named after the class, when the resources hold one.
     */
    private static String getFileName(Class clazz) {
        String fileName = clazz.getSimpleName() + ".xml";
        return ConfigurationBuilder.class.getResource(RESOURCE_PATH + fileName) == null ? null : fileName;
    }

    /**
     * A column for each readable property of the class; a key class (its name ends with "PK") is
     * opened into a column for each of its own properties, as "pk.partNumber".
     */
    private static ConfigurationItem[] getItemsOfClass(Class clazz) {
        ArrayList<ConfigurationItem> list = new ArrayList<ConfigurationItem>();
        addItemsOfClass(list, clazz, "");
        return list.toArray(new ConfigurationItem[list.size()]);
    }

    private static void addItemsOfClass(ArrayList<ConfigurationItem> list, Class clazz, String prefix) {
        try {
            Class stopClass = isElementClass(clazz) ? BaseElement.class : Object.class;
            BeanInfo info = Introspector.getBeanInfo(clazz, stopClass);
            PropertyDescriptor[] properties = info.getPropertyDescriptors();
            for (int i = 0; i < properties.length; i++) {
                if (properties[i].getReadMethod() == null) {
                    continue;
                }
                Class type = properties[i].getPropertyType();
                if (prefix.length() == 0 && type != null && type.getSimpleName().endsWith("PK")) {
                    addItemsOfClass(list, type, properties[i].getName() + ".");
                    continue;
                }
                ConfigurationItem item = new ConfigurationItem();
                item.setKey(prefix + properties[i].getName());
                item.setName(prefix + properties[i].getName());
                item.setElementProperty(stopClass == BaseElement.class);
                list.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static ConfigurationItem[] copy(ConfigurationItem[] source) {
        if (source == null) {
            return new ConfigurationItem[0];
        }
        ConfigurationItem[] result = new ConfigurationItem[source.length];
        for (int i = 0; i < source.length; i++) {
            ConfigurationItem item = new ConfigurationItem();
            item.setKey(source[i].getKey());
            item.setName(source[i].getName());
            item.setVisible(source[i].isVisible());
            item.setExtend(source[i].isExtend());
            item.setPrint(source[i].isPrint());
            item.setPrintNewLine(source[i].isPrintNewLine());
            item.setPrintedWidth(source[i].getPrintedWidth());
            item.setRowPackParticipable(source[i].isRowPackParticipable());
            item.setRendererClass(source[i].getRendererClass());
            item.setEditorClass(source[i].getEditorClass());
            item.setSortBy(source[i].getSortBy());
            item.setClientProperty(source[i].isClientProperty());
            item.setElementProperty(source[i].isElementProperty());
            result[i] = item;
        }
        return result;
    }

    /**
     * Reads the file once; a file that is missing or cannot be read gives no columns and is
     * reported.
     */
    private static synchronized void load(String confFileName) {
        if (confFileName == null || items.containsKey(confFileName)) {
            return;
        }
        String path = confFileName.startsWith("/") ? confFileName : RESOURCE_PATH + confFileName;
        ArrayList<ConfigurationItem> list = new ArrayList<ConfigurationItem>();
        TableConfiguration table = new TableConfiguration();
        InputStream in = ConfigurationBuilder.class.getResourceAsStream(path);
        if (in == null) {
            System.err.println("Table settings not found: " + path);
        } else {
            try {
                Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
                Element root = document.getDocumentElement();
                if (root.getAttribute("rowHeight").length() > 0) {
                    table.setRowHeight(Integer.parseInt(root.getAttribute("rowHeight").trim()));
                }
                NodeList nodes = root.getElementsByTagName("item");
                boolean elementClass = isElementClass(root.getAttribute("class").trim());
                for (int i = 0; i < nodes.getLength(); i++) {
                    ConfigurationItem item = createItem((Element) nodes.item(i));
                    item.setElementProperty(elementClass && !item.isClientProperty());
                    list.add(item);
                }
                if (nodes.getLength() == 0 && root.getAttribute("class").length() > 0) {
                    ConfigurationItem[] classItems = getItemsOfClass(Class.forName(root.getAttribute("class").trim()));
                    for (int i = 0; i < classItems.length; i++) {
                        list.add(classItems[i]);
                    }
                }
            } catch (Exception e) {
                System.err.println("Table settings cannot be read: " + path);
                e.printStackTrace();
            } finally {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
        }
        items.put(confFileName, list.toArray(new ConfigurationItem[list.size()]));
        tables.put(confFileName, table);
    }

    private static ConfigurationItem createItem(Element element) {
        ConfigurationItem item = new ConfigurationItem();
        String key = element.getAttribute("key");
        item.setKey(key);
        String displayName = element.getAttribute("displayName");
        item.setName(displayName.length() > 0 ? translate(displayName) : key);
        names.put(key, item.getName());
        item.setVisible(getBoolean(element, "visible", true));
        item.setExtend(getBoolean(element, "extend", false));
        item.setPrint(getBoolean(element, "print", true));
        item.setPrintNewLine(getBoolean(element, "printNewLine", false));
        item.setRowPackParticipable(getBoolean(element, "rowPack", false));
        if (element.getAttribute("printWidth").length() > 0) {
            item.setPrintedWidth(Integer.parseInt(element.getAttribute("printWidth").trim()));
        }
        if (element.getAttribute("renderer").length() > 0) {
            item.setRendererClass(element.getAttribute("renderer"));
        }
        if (element.getAttribute("editor").length() > 0 || getBoolean(element, "editable", false)) {
            item.setEditorClass(element.getAttribute("editor"));
        }
        if (element.getAttribute("sortBy").length() > 0) {
            item.setSortBy(element.getAttribute("sortBy"));
        }
        item.setClientProperty(getBoolean(element, "clientProperty", false));
        return item;
    }

    /**
     * Rows of a twaver element class other than BB2Node are the elements themselves, not nodes
     * over an object.
     */
    private static boolean isElementClass(Class clazz) {
        return BaseElement.class.isAssignableFrom(clazz) && !BB2Node.class.isAssignableFrom(clazz);
    }

    /**
     * As isElementClass, for a class name; false when there is no such class.
     */
    private static boolean isElementClass(String className) {
        try {
            return className.length() > 0 && isElementClass(Class.forName(className));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private static boolean getBoolean(Element element, String name, boolean defaultValue) {
        String value = element.getAttribute(name);
        return value.length() == 0 ? defaultValue : Boolean.valueOf(value.trim()).booleanValue();
    }
}
