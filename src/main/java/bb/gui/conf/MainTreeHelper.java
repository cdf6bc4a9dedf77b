package bb.gui.conf;

import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.company.license.LicenseUtil;
import bb.gui.i18n.BB2Translator;

import java.io.InputStream;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import twaver.Element;
import twaver.TDataBox;

/**
 * Builds the module tree of the main window from its XML file: the root, a node for each module
 * and a node for each home page of a module. Each node has its nameKey as ID and as the client
 * property "nameKey", its text as name, and the class of the page it opens as the client property
 * "className". The modules that the licence's ModuleTreeFilter names are left out; without a
 * licence none is.
 */
public class MainTreeHelper {

    public static final String NAME_KEY = "nameKey";

    public static final String CLASS_NAME = "className";

    /**
     * The texts of the XML files read so far, by nameKey, for keys that have no translation.
     */
    private static HashMap<String, String> defaultNames = new HashMap<String, String>();

    public static TDataBox createMainTree(String xml) throws Exception {
        TDataBox box = new TDataBox();
        InputStream in = MainTreeHelper.class.getResourceAsStream(xml);
        if (in == null) {
            throw new Exception("Can not find " + xml);
        }
        Document doc;
        try {
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
        } finally {
            in.close();
        }
        String filter = LicenseUtil.getModuleTreeFilter();
        addNode(box, null, doc.getDocumentElement(), filter);
        return box;
    }

    private static void addNode(TDataBox box, Element parent, org.w3c.dom.Element xmlNode, String filter) {
        String nameKey = xmlNode.getAttribute(NAME_KEY);
        if (isFiltered(nameKey, filter)) {
            return;
        }
        defaultNames.put(nameKey, xmlNode.getAttribute("name"));
        twaver.Node node = new twaver.Node(nameKey);
        node.setName(getI18nNameByKey(nameKey));
        node.putClientProperty(NAME_KEY, nameKey);
        String className = xmlNode.getAttribute(CLASS_NAME);
        if (className.length() > 0) {
            node.putClientProperty(CLASS_NAME, className);
        }
        if (parent == null) {
            node.putClientProperty("element.tree.icon", IconStore.ROOT_ICON);
        } else if (className.length() > 0) {
            node.putClientProperty("element.tree.icon", IconStore.LEAF_ICON);
        } else {
            node.putClientProperty("element.tree.icon", ClientUtil.getIcon("module.png"));
        }
        node.setParent(parent);
        box.addElement(node);
        NodeList children = xmlNode.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child instanceof org.w3c.dom.Element) {
                addNode(box, node, (org.w3c.dom.Element) child, filter);
            }
        }
    }

    /**
     * Whether the comma separated filter names the key.
     */
    private static boolean isFiltered(String nameKey, String filter) {
        if (filter == null) {
            return false;
        }
        StringTokenizer token = new StringTokenizer(filter, ",");
        while (token.hasMoreTokens()) {
            if (token.nextToken().trim().equalsIgnoreCase(nameKey)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The text of a node: the translation of "MainTreeHelper." + nameKey, else the name that the
     * tree file gives it.
     */
    public static String getI18nNameByKey(String nameKey) {
        String key = "MainTreeHelper." + nameKey;
        String text = BB2Translator.getString(key);
        if (key.equals(text) && defaultNames.get(nameKey) != null) {
            return defaultNames.get(nameKey);
        }
        return text;
    }
}
