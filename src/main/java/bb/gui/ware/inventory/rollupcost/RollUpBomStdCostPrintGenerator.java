/*
 * Renders one worksheet's header fields into a PDF as a titled two-column table of label-and-text
 * cells, followed by a full-width log cell. The worksheet is taken from the detail UI's getVO
 * once, in the constructor, so a later setVO on that UI does not reach a generator that already
 * exists. Dates are printed as local date strings, start and end as local time strings, counts and
 * amounts through getNumberString, and the roll-up flag as localized yes or no text.
 */
package bb.gui.ware.inventory.rollupcost;

import bb.common.RollUpBomStdCostWorkSheetVO;
import bb.gui.ClientUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

public class RollUpBomStdCostPrintGenerator extends TemplateGenerator {

    /**
     * Set once in the constructor and read by addCustomInfo for every field, so it must be
     * non-null by the time the document is built.
     */
    private RollUpBomStdCostWorkSheetVO vo = null;

    public RollUpBomStdCostPrintGenerator(RollUpBomStdCostUI parent) {
        vo = parent.getVO();
    }

    protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
    	  

    	// The worksheet number is turned into text by appending it to an empty string, both here
    	// for the title and in the number cell below.
    	document.add(getTitle(WareHouseUtil.getString("RollUpBomStdCostPrintGenerator.Title", vo.getIi()+""), PrintConstant.TITLE_FONT));
    	    
    	// Cells fill left to right, so each pair of consecutive addCell calls forms one row; for
    	// example the worksheet number sits beside the created date.
    	PdfPTable pdfTable = new PdfPTable(2); 
        // With split-late turned off, a row that does not fit on the current page is split there
        // instead of being moved whole to the next page, which matters for the long log cell.
        pdfTable.setSplitLate(false);
        pdfTable.setWidthPercentage(100.00f);
    	
    	pdfTable.addCell(new PdfPCell(getLabelAndText(WareHouseUtil.getString("RollUpBomStdCostGeneralPane.WorkSheetNumber"), vo.getIi() + "")));
    	pdfTable.addCell(new PdfPCell(getLabelAndText(WareHouseUtil.getString("RollUpBomStdCostGeneralPane.CreatedDate"), ClientUtil.getDateLocalString(vo.getCreatedDate()))));
    	pdfTable.addCell(new PdfPCell(getLabelAndText(WareHouseUtil.getString("RollUpBomStdCostGeneralPane.CreatedBy"), vo.getCreatedBy())));
    	pdfTable.addCell(new PdfPCell(getLabelAndText(WareHouseUtil.getString("RollUpBomStdCostGeneralPane.Status"), vo.getStatus())));
 
    	pdfTable.addCell(new PdfPCell(getLabelAndText(WareHouseUtil.getString("RollUpBomStdCostGeneralPane.StartDate"), ClientUtil.getTimeLocalString(vo.getStartDate(), false))));
    	pdfTable.addCell(new PdfPCell(getLabelAndText(WareHouseUtil.getString("RollUpBomStdCostGeneralPane.EndDate"), ClientUtil.getTimeLocalString(vo.getEndDate(), false))));
    	
    	pdfTable.addCell(new PdfPCell(getLabelAndText(WareHouseUtil.getString("RollUpBomStdCostGeneralPane.BomCount"), 		ClientUtil.getNumberString(vo.getBomCount()))));
    	pdfTable.addCell(new PdfPCell(getLabelAndText(WareHouseUtil.getString("RollUpBomStdCostGeneralPane.RollUpCount"), ClientUtil.getNumberString(vo.getRollUpCount()))));
    	
    	pdfTable.addCell(new PdfPCell(getLabelAndText(WareHouseUtil.getString("RollUpBomStdCostGeneralPane.VarianceCount"),  ClientUtil.getNumberString(vo.getVarianceCount()))));
    	pdfTable.addCell(new PdfPCell(getLabelAndText(WareHouseUtil.getString("RollUpBomStdCostGeneralPane.VarianceAmount"), ClientUtil.getNumberString(vo.getVarianceAmount()))));
    	
    	pdfTable.addCell(new PdfPCell(getLabelAndText(WareHouseUtil.getString("RollUpBomStdCostGeneralPane.CommittedDate"), ClientUtil.getDateLocalString(vo.getCommittedDate()))));
    	pdfTable.addCell(new PdfPCell(getLabelAndText(WareHouseUtil.getString("RollUpBomStdCostGeneralPane.CommittedBy"), vo.getCommittedBy())));
    	
    	// The boolean flag prints as the purchasing module's localized yes or no text rather than
    	// true or false.
    	pdfTable.addCell(new PdfPCell(getLabelAndText(WareHouseUtil.getString("RollUpBomStdCostGeneralPane.UseAvgCostToRollUP"),  (vo.isUseAvgCostToRollUp()?PurchasingUtil.getString("MrpHomePage.YES"):PurchasingUtil.getString("MrpHomePage.NO")))));
    	pdfTable.addCell(new PdfPCell(getLabelAndText(WareHouseUtil.getString("RollUpBomStdCostGeneralPane.GLNumber"),  vo.getTransactionNumber())));
    	// There are 14 field cells; any unfilled row is completed here, so the log
    	// starts on a fresh full row.
    	pdfTable.completeRow();
    	
    	PdfPCell cellLog = new PdfPCell();
    	// Spanning both columns gives the log the full table width; the label ends in a colon and
    	// newline so the log text starts on its own line.
    	cellLog.setColspan(2);
    	cellLog.setPhrase(getLabelAndText(WareHouseUtil.getString("RollUpBomStdCostUI.Log") + " :\n", vo.getLog()));
    	pdfTable.addCell(cellLog);
    	
        document.add(pdfTable); 
    }
}
