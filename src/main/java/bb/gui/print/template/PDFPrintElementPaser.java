/*
 * Turns an XML print template into page settings and print elements. getPDFPrintPageConfig reads
 * the first PageConfig element's size, margins and page count into a PDFPrintPageConfig.
 * createPDFPrintElement maps Text, Table and Input elements to their element classes.
 */
package bb.gui.print.template;

import bb.gui.ClientUtil;

import java.awt.Component;
import java.io.ByteArrayInputStream;
import java.util.Collection;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class PDFPrintElementPaser {
	public static PDFPrintElement createPDFPrintElement(Object javaBeans,Element element){
		if(element.getNodeName().equals("Text")){
			return new PDFTextPrintElement(javaBeans,element);
		}else if(element.getNodeName().equals("Table")){
			return new PDFTablePrintElement(javaBeans,element);
		}else if(element.getNodeName().equals("Input")){
			return new PDFInputTextPrintElement(javaBeans,element);
		}
		// Any other element name gives null.
		return null;
	}
	public static PDFPrintPageConfig getPDFPrintPageConfig(Component parent, byte[] file, Object javaBeans){
		try {
			ByteArrayInputStream is=new ByteArrayInputStream(file);
			DocumentBuilderFactory factory=DocumentBuilderFactory.newInstance();
			// External entities and external DTDs are switched off while the template bytes are
			// parsed.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder=factory.newDocumentBuilder();
			Document doc=builder.parse(is);			
			NodeList nodes=doc.getElementsByTagName("PageConfig");
			// A missing PageConfig, a parse error or a non-numeric size attribute all end in the
			// catch, which shows the error and returns null.
			if(nodes==null)throw new Exception("Template is not right");
			Element node=(Element)nodes.item(0);
			if(node==null)throw new Exception("Template is not right");
			float width=Float.valueOf(node.getAttribute("width"));
			float height=Float.valueOf(node.getAttribute("height"));
			float top=Float.valueOf(node.getAttribute("top"));
			float bottom=Float.valueOf(node.getAttribute("bottom"));
			float left=Float.valueOf(node.getAttribute("left"));
			float right=Float.valueOf(node.getAttribute("right"));
			String totalPageNumber=node.getAttribute("totalPageNumber");
			PDFPrintPageConfig config=new PDFPrintPageConfig();
			config.setWidth(width);
			config.setHeight(height);
			config.setTop(top);
			config.setBottom(bottom);
			config.setLeft(left);
			config.setRight(right);
			config.setTotalPageNumber(getTotalPageNumber(totalPageNumber, javaBeans));
			return config;
		} catch (Exception e) {
			ClientUtil.showException(parent,e);
			return null;
		}
	}
	
	/**
	 * A plain integer is used as it is; otherwise the value is resolved against javaBeans, which
	 * must be a Map. A null result gives 1, a number or numeric text is truncated (2.7 gives 2),
	 * and a collection gives its size.
	 */
	public static int getTotalPageNumber(String totalPageNumber, Object javaBeans){
		if(ClientUtil.isInteger(totalPageNumber, false)){
			return Integer.valueOf(totalPageNumber);
		}else{
			Object o=TemplatePrintUtils.parseText(totalPageNumber, null, (Map)javaBeans);
			if(o==null)
			{
				return 1;
			}
			if(o instanceof Number || ClientUtil.isDoubleDigit(o.toString(), true))
			{
				return Double.valueOf(o.toString()).intValue();
			}
			if(o instanceof Collection)
			{
				return ((Collection)o).size();
			}
			// "items/perPage" form: round the quotient up
			String text=o.toString();
			String[] texts=text.split("/");
			// For example, "45/10" gives 4 with remainder 5, so 5 pages, while "40/10" gives
			// exactly 4. Any other text gives 1.
			if(texts.length==2)
			{
				int v1=Integer.valueOf(texts[0]);
				int v2=Integer.valueOf(texts[1]);
				if(v1%v2==0)
				{
					return v1/v2;
				}
				else
				{
					return v1/v2+1;
				}
			}
			return 1;
		}
	}
}
