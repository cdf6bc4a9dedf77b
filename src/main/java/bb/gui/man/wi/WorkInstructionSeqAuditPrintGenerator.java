/*
 * Puts the work-instruction audit rows chosen on screen into a PDF. The constructor copies the
 * selected rows and the sort order of the parent's table into a private table. It then hides the
 * first column and lets the columns resize. When the PDF template runs, addCustomInfo writes a
 * title and then that table as a bordered grid in a 6-point value font.
 */
package bb.gui.man.wi;

import bb.gui.man.ManufacturingUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

public class WorkInstructionSeqAuditPrintGenerator extends TemplateGenerator{

	WorkInstructionSeqAuditUI parent;
	/**
	 * A separate table instance, so hiding a column or re-sorting for print leaves the on-screen
	 * table unchanged.
	 */
	WorkInstructionSeqAuditTable table = new WorkInstructionSeqAuditTable();
	public WorkInstructionSeqAuditPrintGenerator(WorkInstructionSeqAuditUI parent){
		this.parent = parent;
		// Only the rows selected in the parent at construction time are printed; rows selected
		// later are not picked up.
		table.installTableData( this.parent.table.getSelectedObjects() );
		table.copyOrderBy( parent.table );
		table.getColumnByIndex( 0 ).setVisible( false );
		table.setColumnAutoResizable( true );
	}
	
	@Override
	protected void addCustomInfo(PdfWriter writer, Document document)
			throws Exception {
		document.add(getTitle(ManufacturingUtil.getString("WorkInstructionSeqAuditUI.AuditWorkInstructionAvgHours"), PrintConstant.TITLE_FONT));
		ItextTableBuilder builder = new ItextTableBuilder(document,table){
			@Override
			public Font getValueFont(){
				return PrintConstant.VALUE_FONT_6;
			}
		};
		builder.setPrintBorder( true );
		// This local PdfPTable shadows the field of the same name; the builder above was given the
		// field, the HyperElementTable.
		PdfPTable table = builder.getItextTable();
		// Zero spacing puts the grid directly under the title.
		table.setSpacingBefore( 0 );
		document.add( table );
	}

}
