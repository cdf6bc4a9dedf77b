package free;

import bb.gui.swing.textfield.QuickActionTextField;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The action codes of the client, read once from the ActionCode.xml that the quick action box
 * reads, keyed by their upper-cased id.
 * OperateCodeManager
 *
 */
public class OperateCodeManager {

    public static LinkedHashMap<String, OperateCode> operateCodeMap = new LinkedHashMap<String, OperateCode>();

    static {
        loadOperateCodes();
    }

    private static void loadOperateCodes() {
        InputStream is = QuickActionTextField.class.getResourceAsStream("ActionCode.xml");
        if (is == null) {
            return;
        }
        XmlUtil.XmlRead read = new XmlUtil.XmlRead(is);
        try {
            is.close();
        } catch (IOException e) {
        }
        if (read.getDocument() == null) {
            return;
        }
        NodeList list = read.getDocument().getElementsByTagName("code");
        for (int i = 0; i < list.getLength(); i++) {
            Element element = (Element) list.item(i);
            String id = element.getAttribute("id").toUpperCase();
            operateCodeMap.put(id, new OperateCode(id, element.getAttribute("className"), element.getAttribute("description")));
        }
    }

    /**
     * A new object of the class, made through its no-argument constructor.
     */
    public static Object constractClass(String className) throws Exception {
        return Class.forName(className).newInstance();
    }

    /**
     * A new object of the class of that code; null for a code that is not listed, or has no class
     * that can be made.
     */
    public static Object getObjectFromCode(String code) {
        OperateCode operateCode = operateCodeMap.get(code);
        if (operateCode == null || operateCode.getClassName() == null || operateCode.getClassName().length() == 0) {
            return null;
        }
        try {
            return constractClass(operateCode.getClassName());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
