/*
 * Builds custom search models from an XML definition. Each element under the root becomes one
 * CustomSearchModel holding an action code, flags, permission, title, value-object class, SQL
 * lists, table columns and search inputs. createCustomSearchModelsFromXml walks the root's
 * children and hands each one to createCustomSearchModelFromXmlNode. That method reads the
 * element's attributes and passes its Table and SearchComponent children to addTableAttributes and
 * addSearchComponent. The class name resolved at the node step is passed down, so column keys can
 * be prefixed to match it.
 */
package bb.gui.company.customsearch;

import bb.gui.swing.HyperElementTable;

import free.XmlUtil;

import java.io.InputStream;
import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import twaver.ElementAttribute;

public class CustomSearchUtil {
    /**
     * Names of the attributes read from each search element and its children; DOM attribute lookup
     * is case-sensitive, unlike the tag-name matching below.
     */
    public static String ActionCode = "ActionCode";
    public static String HQL = "HQL";
    public static String ButtonText = "ButtonText";
    public static String Permission = "Permission";
    public static String Title = "Title";
    public static String Clazz = "Clazz";
    public static String TitleUseParam = "TitleUseParam";
    public static String Key = "Key";
    public static String DisplayName = "DisplayName";
    public static String Label = "Label";
    public static String Component = "Component";
    /**
     * Prepended to every ActionCode attribute, so ActionCode="Sales" yields the action code
     * "Custom_Sales".
     */
    public static String CustomActionCodePrefix = "Custom_";
    public static String Renderer = "Renderer";
    public static String Extend = "Extend";
    /**
     * Prepended to a Clazz value that has no dot, so Clazz="OrderVO" becomes "bb.common.OrderVO",
     * while "a.b.OrderVO" is kept as is and an empty value stays empty.
     */
    public static String VOPackage = "bb.common.";

    /**
     * Returns null for nodes that are not elements, such as whitespace text or comments between
     * definitions, and callers drop those nulls. The model's name is the element's tag name.
     */
    public static CustomSearchModel createCustomSearchModelFromXmlNode(Node node) {
        if (node instanceof Element) {
            CustomSearchModel model = new CustomSearchModel();
            Element e = (Element) node;

            String name = node.getNodeName();
            String actionCode = CustomActionCodePrefix + e.getAttribute(ActionCode);
            // Under DOM a missing attribute reads as an empty string, so the flag is true only
            // when the value is "true" in any letter case.
            boolean hql = e.getAttribute(HQL) == null ? false : e.getAttribute(HQL).equalsIgnoreCase("true");
            String buttonText = e.getAttribute(ButtonText);
            String permission = e.getAttribute(Permission);
            String title = e.getAttribute(Title);
            String clazz = e.getAttribute(Clazz);
            if (clazz != null && !clazz.isEmpty() && !clazz.contains(".")) {
                clazz = VOPackage + clazz;
            }
            boolean titleUseParam = e.getAttribute(TitleUseParam) == null ? false : e.getAttribute(TitleUseParam).equalsIgnoreCase("true");

            model.setName(name);
            model.setActionCode(actionCode);
            model.setHql(hql);
            model.setPermission(permission);
            model.setButtonText(buttonText);
            model.setTitleUseParam(titleUseParam);
            model.setTitle(title);
            model.setClazz(clazz);

            // sqls, table columns and search components
            NodeList list = e.getChildNodes();
            int count = list.getLength();
            // Children are matched by tag name ignoring case. Each SQL child appends its sql
            // attribute, so several ResultSql elements keep their document order in the list.
            // Unknown tags are ignored.
            for (int i = 0; i < count; i++) {
                Node child = list.item(i);
                if (child.getNodeName().equalsIgnoreCase("ResultSql")) {
                    if (child instanceof Element) {
                        String sql = ((Element) child).getAttribute("sql");
                        model.getResultSqls().add(sql);
                    }
                } else if (child.getNodeName().equalsIgnoreCase("TotalSql")) {
                    if (child instanceof Element) {
                        String sql = ((Element) child).getAttribute("sql");
                        model.getTotalSqls().add(sql);
                    }
                } else if (child.getNodeName().equalsIgnoreCase("CountSql")) {
                    if (child instanceof Element) {
                        String sql = ((Element) child).getAttribute("sql");
                        model.getCountSqls().add(sql);
                    }
                } else if (child.getNodeName().equalsIgnoreCase("Table")) {
                    addTableAttributes(model, child, clazz);
                } else if (child.getNodeName().equalsIgnoreCase("SearchComponent")) {
                    addSearchComponent(model, child);
                }
            }
            return model;
        }
        return null;
    }

    /**
     * Every element child becomes one column, whatever its tag name. When the class is non-empty,
     * keys gain "bb2.", so Key="name" registers the column as "bb2.name". With no class the key is
     * used unchanged, so it matches the map entries by name.
     */
    public static void addTableAttributes(CustomSearchModel model, Node node, String clazz) {
        NodeList list = node.getChildNodes();
        int count = list.getLength();
        String prefix = (clazz == null || clazz.isEmpty()) ? "" : "bb2.";
        for (int i = 0; i < count; i++) {
            Node child = list.item(i);
            if (child instanceof Element) {
                Element e = (Element) child;
                String key = e.getAttribute(Key);
                String displayName = e.getAttribute(DisplayName);
                String renderer = e.getAttribute(Renderer);
                ElementAttribute attribute = HyperElementTable.createClientProperty(prefix + key, displayName, false);
                attribute.setRendererClass(renderer);
                // Only Extend="true", in any case, marks the column as able to take extra width;
                // anything else, including a missing attribute, leaves it false.
                boolean extend = e.getAttribute(Extend) == null ? false : e.getAttribute(Extend).equalsIgnoreCase("true");
                attribute.setExtraWidthAssignable(extend);
                model.getCustomSearchTableColumns().add(attribute);
            }
        }
    }

    /**
     * Every element child becomes one search input with its key, label and component class name;
     * HomePageCustomSearchPane turns an empty class name into a plain text field.
     */
    public static void addSearchComponent(CustomSearchModel model, Node node) {
        NodeList list = node.getChildNodes();
        int count = list.getLength();
        for (int i = 0; i < count; i++) {
            Node child = list.item(i);
            if (child instanceof Element) {
                Element e = (Element) child;
                String key = e.getAttribute(Key);
                String label = e.getAttribute(Label);
                String component = e.getAttribute(Component);
                CustomSearchComponent c = new CustomSearchComponent();
                c.setKey(key);
                c.setLabel(label);
                c.setComponent(component);
                model.getCustomSearchComponents().add(c);
            }
        }
    }

    /**
     * Returns an empty list when there is no root element. Children named validate or Signature,
     * in any case, are not search definitions and are skipped; the validate blocks are the ones
     * ImportAppPane checks.
     */
    public static ArrayList<CustomSearchModel> createCustomSearchModelsFromXml(InputStream is) {
        XmlUtil.XmlRead read = new XmlUtil.XmlRead(is);
        Element root = read.getRootElement();
        ArrayList<CustomSearchModel> customSearchModels = new ArrayList<CustomSearchModel>();
        if (root == null) {
            return customSearchModels;
        }
        NodeList list = root.getChildNodes();
        int count = list.getLength();
        for (int i = 0; i < count; i++) {
            Node node = list.item(i);
            if (node.getNodeName().equalsIgnoreCase("validate") || node.getNodeName().equalsIgnoreCase("Signature")) {
                continue;
            }
            CustomSearchModel model = createCustomSearchModelFromXmlNode(node);
            if (model != null) {
                customSearchModels.add(model);
            }
        }
        return customSearchModels;
    }

    /**
     * Same walk as the stream overload, reading from a path instead.
     */
    public static ArrayList<CustomSearchModel> createCustomSearchModelsFromXml(String path) {
        XmlUtil.XmlRead read = new XmlUtil.XmlRead(path);
        Element root = read.getRootElement();
        if (root == null) {
            return new ArrayList<CustomSearchModel>();
        }
        NodeList list = root.getChildNodes();
        int count = list.getLength();
        ArrayList<CustomSearchModel> customSearchModels = new ArrayList<CustomSearchModel>();
        for (int i = 0; i < count; i++) {
            Node node = list.item(i);
            if (node.getNodeName().equalsIgnoreCase("validate") || node.getNodeName().equalsIgnoreCase("Signature")) {
                continue;
            }
            CustomSearchModel model = createCustomSearchModelFromXmlNode(node);
            if (model != null) {
                customSearchModels.add(model);
            }
        }
        return customSearchModels;
    }

    /**
     * Lowercases and trims first, so "  SELECT * FROM t" passes. The statement must start with
     * select and must not contain drop or alter anywhere as a plain substring, so "select altered
     * from t" returns false. A null argument throws NullPointerException.
     */
    public static boolean isValidSql(String sql) {
        sql = sql.toLowerCase().trim();
        if (!sql.trim().startsWith("select")) {
            return false;
        }
        if (sql.contains("drop") || sql.contains("alter")) {
            return false;
        }
        return true;
    }
}
