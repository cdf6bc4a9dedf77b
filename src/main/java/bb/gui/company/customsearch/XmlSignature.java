package bb.gui.company.customsearch;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Signature of the XML of a custom search or an imported app. The signing key is the maker's and
 * is not part of this program, so no XML is signed here and none validates: imports that need a
 * valid signature are refused.
 */
public class XmlSignature {

    private static final String XMLDSIG_NS = "http://www.w3.org/2000/09/xmldsig#";

    /**
     * Whether the XML carries a "Signature" element (in the XML-DSig namespace or without one).
     */
    public static boolean hasStringSigned(String xml) throws Exception {
        if (xml == null || xml.trim().length() == 0) {
            return false;
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
        NodeList list = doc.getElementsByTagNameNS(XMLDSIG_NS, "Signature");
        if (list != null && list.getLength() > 0) {
            return true;
        }
        list = doc.getElementsByTagName("Signature");
        return list != null && list.getLength() > 0;
    }

    /**
     * Always refuses: without the maker's key no signature can be checked.
     */
    public static boolean validateString(String xml) throws Exception {
        return false;
    }

    /**
     * Signing needs the maker's private key, which this program does not have: the XML is given
     * back unsigned.
     */
    public static String signString(String xml) throws Exception {
        return xml;
    }
}
