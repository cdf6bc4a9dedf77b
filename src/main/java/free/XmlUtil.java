package free;

import java.io.File;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * XML helpers of the client.
 * XmlUtil
 *
 */
public class XmlUtil {

    /**
     * Reads an XML document from a stream or a file; a document that cannot be read leaves the
     * document and its root null.
     */
    public static class XmlRead {

        private Document document = null;

        public XmlRead(InputStream in) {
            try {
                document = createBuilder().parse(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public XmlRead(String path) {
            try {
                document = createBuilder().parse(new File(path));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public Document getDocument() {
            return document;
        }

        public Element getRootElement() {
            return document == null ? null : document.getDocumentElement();
        }

        private static DocumentBuilder createBuilder() throws Exception {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder();
        }
    }
}
