/*
 * Writes the check register print body into a PDF document. It adds a centered title taken from
 * the parent UI. It then builds a fresh CheckRegisterItemsTable from the parent's vo and asks
 * ExpandTreeTableUtil to expand each root node two levels with a filter that accepts every
 * element. Finally, it turns that table into a bordered iText table that uses 8-point fonts.
 */
package bb.gui.acc.gl;

import bb.common.GLCheckRegisterResult;
import bb.gui.base.BB2Node;
import bb.gui.print.ExpandTreeTableUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.ExpandFilter;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Table;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Iterator;

import jxl.write.WritableWorkbook;

import twaver.Element;

public class CheckRegisterPrintGenerator extends TemplateGenerator {
	
	CheckRegisterDetailUI parent = null;
	GLCheckRegisterResult vo = null;
	
	public CheckRegisterPrintGenerator(CheckRegisterDetailUI parent) {
		this.parent=parent;
		// The criteria are captured once here, so later changes to parent.vo do not affect this
		// generator.
		this.vo = parent.vo;
	}
	
	protected void addCustomInfo(PdfWriter writer, Document document)
	throws Exception {
		super.addCustomInfo(writer, document);
	}
	
	protected void addItemTable(Document document) throws Exception
    {
		//标题
		Paragraph ph = new Paragraph();
		Phrase p = getPhraseFromText(parent.getTitle(),
                PrintConstant.TITLE_FONT_15);
        ph.add(p);
        ph.setAlignment(Table.ALIGN_CENTER);
		document.add(ph);
		//列表
		CheckRegisterItemsTable table = new CheckRegisterItemsTable();
		// setVO fills the table with the top-level check rows and the total row before expansion
		// runs.
		table.setVO(vo);
		// Walks the root elements in the order getRootElementsReverse returns them.
		Iterator<BB2Node> it = table.getDataBox().getRootElementsReverse().iterator();
		while(it.hasNext()){
			BB2Node node = it.next();
			// The filter accepts every element, so nothing is skipped when the expansion is
			// requested.
			ExpandTreeTableUtil.expandChild(table, node, 2, new ExpandFilter(){
				public boolean isExpandable(Element element) {
				    return true;
				}
			});
		}
		ItextTableBuilder listBbuilder = new ItextTableBuilder(document,
				table) {
			public Font getValueFont() {
				return PrintConstant.VALUE_FONT_8;
			}
			public Font getColumnFont() {
				return PrintConstant.TITLE_FONT_8;
			}
		};
		listBbuilder.setPrintBorder(true);
		PdfPTable listPdfTable = listBbuilder.getItextTable();
		// Leaves 10 points of space between the title and the table.
		listPdfTable.setSpacingBefore(10);
		document.add(listPdfTable);
    }
	
	public void addXLSData(WritableWorkbook workbook) throws Exception{
	}
}
