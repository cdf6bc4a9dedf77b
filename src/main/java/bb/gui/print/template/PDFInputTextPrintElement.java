/*
 * A print element that asks the user for text when it is built, then writes that text at fixed
 * spots on the PDF page. The constructor reads each InputText child's key, x and y and shows one
 * modal Yes/No dialog with a labeled field for each entry. It copies the typed values into
 * InputText objects only when Yes is chosen, and print later draws each of them.
 */
package bb.gui.print.template;

import bb.gui.ClientUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.TableLayout;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class PDFInputTextPrintElement extends PDFPrintElement{
	/**
	 * Holds the entries in document order; print walks this list.
	 */
	ArrayList<InputText> inputTexts=new ArrayList<InputText>();
	public PDFInputTextPrintElement(Object javaBeans,Element element){
		String t=element.getAttribute("key");
		NodeList list=element.getElementsByTagName("InputText");
		int len=list.getLength();
		HashMap<String,JTextField> map=new HashMap<String,JTextField>();
		HashMap<String,InputText> inputTextMap=new HashMap<String,InputText>();
		for(int i=0;i<len;i++){
			Element e=(Element)list.item(i);
			String key=e.getAttribute("key");
			float x=Float.valueOf(e.getAttribute("x"));
			float y=Float.valueOf(e.getAttribute("y"));
			JTextField txt=new JTextField();
			// Entries are keyed by key, x and y together. A second InputText with the same three
			// values replaces the first field in the map, so the earlier entry keeps its empty
			// text.
			map.put(key+","+x+","+y, txt);
			InputText inputText=new InputText("", x, y);
			inputTextMap.put(key+","+x+","+y, inputText);
			inputTexts.add(inputText);
		}
		Iterator it=map.keySet().iterator();
		Object[] message=new Object[1];
		JPanel pane=new JPanel(new TableLayout());
		while(it.hasNext()){
			String key=(String)it.next();
			// The label is the key up to its first comma. HashMap order means the fields need not
			// appear in document order.
			String lableStr=key.substring(0,key.indexOf(","));
			pane.add(new JLabel(lableStr));
			pane.add(map.get(key));
		}
		message[0]=pane;
		// Blocks until the dialog closes; the typed text is used only after Yes.
		int answer=JOptionPane.showConfirmDialog(ClientUtil.getClientUIForComponent(null), message, t, JOptionPane.YES_NO_OPTION);
		it=map.keySet().iterator();
		while(answer==JOptionPane.YES_OPTION&&it.hasNext()){
			String key=(String)it.next();
			JTextField txt=map.get(key);
			inputTextMap.get(key).setText(txt.getText());
		}
	}
	@Override
	public void print(PdfWriter writer, Document document) throws Exception {
		Iterator it=this.inputTexts.iterator();
		while(it.hasNext()){
			PdfContentByte cb = writer.getDirectContent();
			InputText inputText=(InputText)it.next();
			String text=inputText.getText();
			float x=inputText.getX();
			float y=inputText.getY();
			int fontSize=12;
			// The template is twice the measured text width and at least 14 high, which is 14 for
			// the fixed 12-point font. Its origin is x scaled from the left and y scaled down from
			// document.top(), so y grows downward. The baseline sits 4 units above that origin.
			float dateLen=TemplateGenerator.getWidthPoint(text,fontSize);
			PdfTemplate header = cb.createTemplate(dateLen*2, fontSize>14?fontSize:14);
			cb.addTemplate(header, x*PDFPrintElement.scale , document.top() - y*PDFPrintElement.scale);
			header.beginText();
			header.setTextMatrix(0, 4);
			TemplateGenerator.showText(header,text,false,fontSize,PrintConstant.BASE_FONT);
			header.endText();
		}
	}
	public class InputText
	{
		public InputText(){
			
		}
		public InputText(String text, float x, float y) {
			super();
			this.text = text;
			this.x = x;
			this.y = y;
		}
		String text="test";
		float x=0;
		float y=0;
		public String getText() {
			return text;
		}
		public void setText(String text) {
			this.text = text;
		}
		public float getX() {
			return x;
		}
		public void setX(float x) {
			this.x = x;
		}
		public float getY() {
			return y;
		}
		public void setY(float y) {
			this.y = y;
		}
	}
}
