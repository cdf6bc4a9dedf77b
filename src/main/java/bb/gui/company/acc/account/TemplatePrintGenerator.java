/*
 * Builds the PDF for the account template print: a centered title taken from the setup window,
 * followed by a table copied from that window's account tree table. Cell text comes from each
 * column's renderer, so the printed values match what the screen shows.
 */
package bb.gui.company.acc.account;

import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.YesNoRenderer;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import twaver.Dummy;
import twaver.Element;
import twaver.table.TElementTable;

public class TemplatePrintGenerator extends TemplateGenerator{

	private TemplatePrintSettingPane settingPane = null ;
	
	public TemplatePrintGenerator(TemplatePrintSettingPane parent){
		settingPane = parent;
	}
	
	protected void addItemTable(Document document) throws Exception {

		Paragraph head = new Paragraph();
		head.add(getPhraseFromText(settingPane.getSetupAccountUI().getTitle(),
				PrintConstant.TITLE_FONT_7));

		head.add(getPhraseFromText("\n", PrintConstant.TITLE_FONT_7));

		head.setAlignment(Paragraph.ALIGN_CENTER);
		document.add(head);

		ItextTableBuilder builder = new ItextTableBuilder(document, settingPane.getSetupAccountUI().getTable()){
			
			// When a column's renderer yields a JLabel, the label's text is printed; otherwise the
			// raw model value is printed.
			protected Object getValueAt(JTable table, int row, int column){
				Object value = table.getValueAt(row, column);
				TableCellRenderer renderer = table.getColumnModel().getColumn(column).getCellRenderer();
				if (renderer != null) {
					Component cellRender = renderer.getTableCellRendererComponent(table, value, false, false, row, column);
					if (cellRender instanceof JLabel) {
						JLabel label = (JLabel) cellRender;
						if(renderer instanceof YesNoRenderer){// group rows print no yes/no value
							TElementTable t=(TElementTable)table;
							Element element=t.getElementByRowIndex(row);
							if(element instanceof Dummy){
								return "";
							}
						}
						return label.getText();
					}
				}
				return value;
			}
		};
		PdfPTable pdfTable = builder.getItextTable();
		pdfTable.setWidthPercentage(100);
		// Seven relative widths that sum to 105, so the first column gets about 19 percent of the
		// page width; iText rejects an array whose length differs from the table's column count.
		pdfTable.setWidths(new int[] { 20, 20, 35, 15, 5, 5, 5 });

		document.add(pdfTable);
	}
}
