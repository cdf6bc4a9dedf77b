/*
 * Builds the PDF printout of a bill with its OEM data, using iText. The template base calls
 * addCustomInfo, which writes a two-column general-information table and then an item table built
 * from the same column configuration as an on-screen table. The page is rotated, the head title
 * combines the bill label with the bill number, and isPrintCO reports false.
 */
package bb.gui.eng.bom;

import bb.common.BomWithOEMResult;
import bb.gui.ClientUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PermissionPanel;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

public class BomOEMPrintGenerator extends TemplateGenerator{

	private BomWithOEMResult vo = null;
	
	public BomOEMPrintGenerator( BomWithOEMResult vo ){
		this.vo = vo ;
	}

	protected boolean shouldRotate(){
		return true;
	}
	
	protected void addItemTable( Document document ) throws Exception{
		
		HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/BomItemWithOEMResult.xml");
		// The rows first load into a HyperElementTable using the item column configuration, and
		// ItextTableBuilder converts that table into a PdfPTable.
		table.installTableData( vo.getItems() );

        ItextTableBuilder builder = new ItextTableBuilder( document , table );
        PdfPTable itemsTable = builder.getItextTable();
        
        // Thirteen relative widths, one per column; iText's setWidths throws if the count differs
        // from the table's column count. The widths sum to 170, so the twelfth column's 40 takes
        // about 24% of the width and each 10 about 6%.
        int widths[] = { 10, 10, 20, 10, 10, 10, 10, 10, 10 , 10 , 10 , 40 ,10 } ;
        itemsTable.setWidths( widths );
        
    	Paragraph title = new Paragraph( EngineeringUtil.getString("BomOEMPrintGenerator.ItemsDetail") , PrintConstant.TITLE_FONT );
        title.setAlignment( Element.ALIGN_CENTER );
        document.add( title );
        // Leaves 10 points below the items table.
        itemsTable.setSpacingAfter( 10f );
        document.add( itemsTable );		
	}
	
	/**
	 * The general info prints above the items because both append to the document in call order.
	 */
	protected void addCustomInfo( PdfWriter writer, Document document ) throws Exception{
	    addGeneralInfo( document );
	    addItemTable( document );
	}

	protected String getHeadTableTitle(){
		return EngineeringUtil.getString("BomOEMPrintGenerator.Bom") + "  " + vo.getBillPk().getBillNumber();
	}

	protected boolean isPrintCO(){
		return false;
	}	
	
	/**
	 * 添加打印的headTable
	 * @param document
	 * @throws Exception
	 */
	protected void addGeneralInfo( Document document ) throws Exception{				
		// Two columns spanning the full width of the page.
		PdfPTable table = new PdfPTable( 2 );
		table.setWidthPercentage( 100 );
		
		addTableValue( table , EngineeringUtil.getString("BomOEMPrintGenerator.Bom") , vo.getBillPk().getBillNumber() );
		addTableValue( table , EngineeringUtil.getString("BomOEMUI.OEM") , vo.getMfgID() );
		// The list price is formatted as a number string and then passed through
		// PermissionPanel.getPrice before it is printed.
		addTableValue( table , EngineeringUtil.getString("BomOEMUI.ListPrice") , PermissionPanel.getPrice( ClientUtil.getNumberString( vo.getListPrice() ) ) );

		addTableValue( table , EngineeringUtil.getString("BomOEMUI.Rev") , vo.getRev() );
		addTableValue( table , EngineeringUtil.getString("BomOEMUI.DWG") , vo.getDwg() );
		addTableValue( table , EngineeringUtil.getString("BomOEMUI.Unit") , vo.getUnit() );
		
		addTableValue( table , EngineeringUtil.getString("BomOEMUI.Description") , vo.getDescription() );
		
		// Adds 10 points above and below, separating the table from the head section and from the
		// items title.
		table.setSpacingBefore( 10 );
		table.setSpacingAfter( 10 );
		
		Paragraph title = new Paragraph( EngineeringUtil.getString("BomOEMPrintGenerator.GeneralInfomation") , PrintConstant.TITLE_FONT );
        title.setAlignment( Element.ALIGN_CENTER );
        document.add( title );
		document.add( table );

	}

}
