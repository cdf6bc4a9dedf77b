/*
 * Builds the PDF printout of one nonconformance report on top of TemplateGenerator. The report
 * object is taken from the settings pane when the generator is created. addCustomInfo then writes
 * a centered title block followed by the information, disposition, close-out and general-ledger
 * sections, in that fixed order. Each section adds a centered heading and then iText tables at
 * full page width, filled with localized labels joined to the report's values. The settings pane
 * is read at print time: one field decides whether close-out notes print, and a checkbox decides
 * whether the ledger section, the only one that calls the server, is built at all.
 */
package bb.gui.quality.ncr;

import bb.common.GeneralLedgerVO;
import bb.common.NonConformanceQuantityVO;
import bb.common.NonConformanceReportVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.gl.GLRelatedTransactionTable;
import bb.gui.base.GeneralUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.quality.QualityUtil;
import bb.gui.quality.nc.NcCodeActionManager;
import bb.gui.server.QualityServerActionManager;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public class NcrPrintGenerator extends TemplateGenerator {
	/**
	 * The report being printed; every section reads its values from this reference, and the pane's
	 * data is not read again after construction.
	 */
	NonConformanceReportVO vo = null;
	/**
	 * Kept so the close-out and GL sections can read the print options while printing, and so
	 * server errors can be shown over the pane's parent.
	 */
	NCRPrintSettingPane settingPane = null;
	public NcrPrintGenerator(NCRPrintSettingPane parent) {
		// The cast throws ClassCastException if the pane holds any other kind of data.
		vo = (NonConformanceReportVO)parent.getData();
		this.settingPane = parent;
	}
	
	protected String getHeadTableTitle() {
		// Localized label, one space, then the NCR number; addMainTitle prints it as the 18-point
		// heading.
		return QualityUtil.getString("NCRPictureTable.NCR") + " " + vo.getNcrNumber();
	}
	
	protected void addMainTitle(Document document) throws Exception {
        Paragraph p = new Paragraph();
        p.setAlignment(Paragraph.ALIGN_CENTER);
		
        // TITLE_FONT is one shared object and setSize changes it in place, so every section sets
        // the size it needs just before using it.
        Font titleFont = PrintConstant.TITLE_FONT;
        titleFont.setSize(18);
        p.add(getPhraseFromText(getHeadTableTitle(), titleFont));
        p.add("\n");
        // A copy, so resizing it to 9 points for the status and date lines leaves the shared title
        // font at 18.
        Font smallTitileFont = new Font(titleFont);
        smallTitileFont.setSize(9);
        p.add(getPhraseFromText(QualityUtil.getString("NcrDetailPrintUI.status") + ": " + vo.getStatus() + "\n", smallTitileFont));
        p.add(getPhraseFromText(QualityUtil.getString("NcrDetailPrintUI.ncrDate") + ": " + ClientUtil.getDateLocalString(vo.getNcrDate()) + "\n", smallTitileFont));
        p.setSpacingAfter(7);
        document.add(p);
	}
	
	protected void addInfomationTable(Document document) throws Exception {
        Paragraph p = new Paragraph();
        p.setAlignment(Paragraph.ALIGN_CENTER);
		
        Font titleFont = PrintConstant.TITLE_FONT;
        titleFont.setSize(14);
        p.add(getPhraseFromText(QualityUtil.getString("NcrDetailPrintUI.Information"), titleFont));
        p.add("\n");
        p.setSpacingAfter(5);
        document.add(p);
		
	    // Create a table
        PdfPTable infoTable = new PdfPTable(5);
        infoTable.setWidthPercentage(100);
        // Relative widths sum to 94, so the entered-by column gets 30/94, about 32% of the page
        // width, and the part column 20/94, about 21%.
        infoTable.setWidths(new int[]{20,12,12,30,20});
        

        // One template cell is reused for the spanning cells below; PdfPTable.addCell adds a copy
        // of the cell, so later setPhrase and setColspan calls leave cells already added
        // unchanged.
        PdfPCell cell = new PdfPCell();
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        
        // The first row fills all five columns: part, revision, drawing flag, entered-by and due
        // date.
        infoTable.addCell(new PdfPCell(getPhraseFromText(QualityUtil.getString("NcrUIGeneralPane.Part") + vo.getPartNumber(), PrintConstant.VALUE_FONT)));
        infoTable.addCell(new PdfPCell(getPhraseFromText(QualityUtil.getString("NcrUIGeneralPane.Revision") + vo.getPartRevision(), PrintConstant.VALUE_FONT)));
        // Prints YES unless the drawing value is exactly the empty string.
        infoTable.addCell(new PdfPCell(getPhraseFromText(QualityUtil.getString("NcrUIGeneralPane.DWG") + (!"".equals(vo.getDrawing()) ? "YES" : "NO"), PrintConstant.VALUE_FONT)));
        infoTable.addCell(new PdfPCell(getPhraseFromText(QualityUtil.getString("NcrUIGeneralPane.EnteredBy") + vo.getEnteredBy(), PrintConstant.VALUE_FONT)));
        infoTable.addCell(new PdfPCell(getPhraseFromText(QualityUtil.getString("NcrUIGeneralPane.NCRDueDate") + ClientUtil.getDateLocalString(vo.getDueDate()), PrintConstant.VALUE_FONT)));
    
        
        infoTable.addCell(new PdfPCell(getPhraseFromText(GeneralUtil.getString("General.LastUserColon") + vo.getLastChangeUser(), PrintConstant.VALUE_FONT)));
        
        cell.setPhrase(getPhraseFromText(GeneralUtil.getString("General.LastChangeDateColon") + ClientUtil.getDateLocalString(vo.getLastChangeDate()), PrintConstant.VALUE_FONT));
        cell.setColspan(2);
        infoTable.addCell(cell);

        // Part description.
        cell.setPhrase(getPhraseFromText(QualityUtil.getString("NcrUIGeneralPane.PartDesc") + vo.getPartDescription(), PrintConstant.VALUE_FONT));
        cell.setColspan(4);
        infoTable.addCell(cell);
        
        
        
        // Six equal columns: first the six linked document numbers, then responsibility, vendor,
        // inspected quantity and buyer.
        PdfPTable detailTable = new PdfPTable(6);
        detailTable.setWidthPercentage(100);
        detailTable.addCell(new PdfPCell(getPhraseFromText(QualityUtil.getString("NcrUIGeneralPane.PO") + vo.getPurchaseOrderNumber(), PrintConstant.VALUE_FONT)));
        detailTable.addCell(new PdfPCell(getPhraseFromText(QualityUtil.getString("NcrUIGeneralPane.Receiver") + vo.getReceiverNumber(), PrintConstant.VALUE_FONT)));
        detailTable.addCell(new PdfPCell(getPhraseFromText(QualityUtil.getString("NcrUIGeneralPane.WO") + vo.getWorkOrderNumber(), PrintConstant.VALUE_FONT)));
        detailTable.addCell(new PdfPCell(getPhraseFromText(QualityUtil.getString("NcrUIGeneralPane.SO") + vo.getSalesOrderNumber(), PrintConstant.VALUE_FONT)));
        detailTable.addCell(new PdfPCell(getPhraseFromText(QualityUtil.getString("NcrUIGeneralPane.RTV") + vo.getRtvNumber(), PrintConstant.VALUE_FONT)));
        detailTable.addCell(new PdfPCell(getPhraseFromText(QualityUtil.getString("NcrUIGeneralPane.RMA") + vo.getRmaNumber(), PrintConstant.VALUE_FONT)));
        
        detailTable.addCell(new PdfPCell(getPhraseFromText(QualityUtil.getString("NcrUIGeneralPane.Responsibility") + vo.getResponsibility(), PrintConstant.VALUE_FONT)));
        detailTable.addCell(new PdfPCell(getPhraseFromText(QualityUtil.getString("NcrUIGeneralPane.Vendor") + vo.getVendorId(), PrintConstant.VALUE_FONT)));
        
        detailTable.addCell(new PdfPCell(getPhraseFromText(QualityUtil.getString("NcrDetailPrintUI.inspectedQty") + ": " + ClientUtil.getNumberString(vo.getInspectedQty()), PrintConstant.VALUE_FONT)));
        detailTable.addCell(new PdfPCell(getPhraseFromText(QualityUtil.getString("NcrUIGeneralPane.Buyer") + vo.getBuyer(), PrintConstant.VALUE_FONT)));
        // Two blank cells pad the second row out to six columns, so each quantity row below starts
        // at the left edge.
        detailTable.addCell("");
        detailTable.addCell("");
        
        BigDecimal NumberNonConFormanceParts = null;
        NonConformanceQuantityVO quantityVo = null;
        // Each nonconformance quantity becomes one full row: reject quantity over two columns, NC
        // code in one, its description over two, and an empty sixth cell; row order is the set's
        // iteration order.
        Set quantitySet = vo.getNonConformanceQuantity();
        Iterator iterator = quantitySet.iterator();
        while(iterator.hasNext() ){
        	quantityVo = (NonConformanceQuantityVO)iterator.next();
        	// Joined by plain string concatenation rather than ClientUtil.getNumberString, so it
        	// prints as the BigDecimal's own text.
        	NumberNonConFormanceParts = quantityVo.getRejectQuantity();
    		cell.setPhrase(getPhraseFromText(QualityUtil.getString("NonConformaceQuantity.NumberofNonconformanceParts") + ": " + NumberNonConFormanceParts, PrintConstant.VALUE_FONT));
    		cell.setColspan(2);
    		detailTable.addCell(cell);
    		cell.setPhrase(getPhraseFromText(QualityUtil.getString("NonConformaceQuantity.NCCode") + ": " + quantityVo.getNonConformanceCode(), PrintConstant.VALUE_FONT));
    		cell.setColspan(1);
    		detailTable.addCell(cell);
    		// The description is looked up per row from the row's code, the same lookup
    		// NcrProblemPane uses for its table.
    		cell.setPhrase(getPhraseFromText(NcCodeActionManager.getNCCodeDescriptionByNCCode(quantityVo.getNonConformanceCode()), PrintConstant.VALUE_FONT));
    		cell.setColspan(2);
    		detailTable.addCell(cell);
    		detailTable.addCell(new PdfPCell());  //placeholder
        }
        
        cell.setPhrase(getPhraseFromText(QualityUtil.getString("NcrUIGeneralPane.ProblemDescription") + vo.getProblemDescription(), PrintConstant.VALUE_FONT));
        cell.setColspan(5);
        detailTable.addCell(cell);
        
        cell.setPhrase(getPhraseFromText(QualityUtil.getString("NcrUIGeneralPane.PartSerial") + vo.getPartSerialNumber(), PrintConstant.VALUE_FONT));
        cell.setColspan(5);
        detailTable.addCell(cell);
        
        // Only the detail table gets spacing after it, so the info table, added first, prints
        // directly above it as one block.
        detailTable.setSpacingAfter(7);
        document.add(infoTable);
        document.add(detailTable);
	
	}
	
	protected void addDispositionTable(Document document) throws Exception {
        Paragraph p = new Paragraph();
        p.setAlignment(Paragraph.ALIGN_CENTER);
		
        Font titleFont = PrintConstant.TITLE_FONT;
        titleFont.setSize(14);
        p.add(getPhraseFromText(QualityUtil.getString("NcrDetailPrintUI.Disposition"), titleFont));
        p.add("\n");
        p.setSpacingAfter(5);
        document.add(p);
		
	    // Create a table
        PdfPTable dispositionTable = new PdfPTable(3);
        // Three equal columns: disposition across all three, then the pulled, put-back and
        // rework/scrap/waiver/regrade cells, then the QA, engineering and manufacturing approvals,
        // with each opinion in the next row under the same column.
        dispositionTable.setWidthPercentage(100);
        
        PdfPCell cell = new PdfPCell();
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        
        cell.setPhrase(getPhraseFromText(QualityUtil.getString("NcrUIDispositionPane.ProblemDisposition") + vo.getProblemDisposition(), PrintConstant.VALUE_FONT));
        cell.setColspan(3);
        dispositionTable.addCell(cell);

        cell.setColspan(1);
        // Newlines inside one phrase stack each quantity above its date in a single cell.
        dispositionTable.addCell(new PdfPCell(getPhraseFromText(QualityUtil.getString("NcrUIDispositionPane.PulledQty") + ClientUtil.getNumberString(vo.getPartsPulledFromStock()) + "\n" + QualityUtil.getString("NcrUIDispositionPane.PulledDate") + ClientUtil.getDateLocalString(vo.getPartsPulledFromStockDate()), PrintConstant.VALUE_FONT)));
        dispositionTable.addCell(new PdfPCell(getPhraseFromText(QualityUtil.getString("NcrUIDispositionPane.PutQty") + ClientUtil.getNumberString(vo.getPartPutBackToStock()) + "\n" + QualityUtil.getString("NcrUIDispositionPane.PutDate") + ClientUtil.getDateLocalString(vo.getPartPutBackToStockDate()), PrintConstant.VALUE_FONT)));
        dispositionTable.addCell(new PdfPCell(getPhraseFromText(QualityUtil.getString("NcrUIDispositionPane.QtyRework") + ClientUtil.getNumberString(vo.getQtyRework()) + "\n" + QualityUtil.getString("NcrUIDispositionPane.QtyScrap") + ClientUtil.getNumberString(vo.getQtyScrap()) + "\n" + QualityUtil.getString("NcrUIDispositionPane.QtyWaiver") + ClientUtil.getNumberString(vo.getQtyWaiver()) + "\n" + QualityUtil.getString("NcrUIDispositionPane.QtyRegrade") + ClientUtil.getNumberString(vo.getQtyRegrade()), PrintConstant.VALUE_FONT)));
        
        dispositionTable.addCell(new PdfPCell(getPhraseFromText(QualityUtil.getString("NcrUIDispositionPane.ApprovalQA") + vo.getDispositionApprovedQa(), PrintConstant.VALUE_FONT)));
        dispositionTable.addCell(new PdfPCell(getPhraseFromText(QualityUtil.getString("NcrUIDispositionPane.ApprovalEng") + vo.getDispositionApprovedEng(), PrintConstant.VALUE_FONT)));
        dispositionTable.addCell(new PdfPCell(getPhraseFromText(QualityUtil.getString("NcrUIDispositionPane.ApprovalMfg") + vo.getDispositionApprovedMfg(), PrintConstant.VALUE_FONT)));
        dispositionTable.addCell(new PdfPCell(getPhraseFromText(vo.getApprovedOpinionQa(), PrintConstant.VALUE_FONT)));
        dispositionTable.addCell(new PdfPCell(getPhraseFromText(vo.getApprovedOpinionEng(), PrintConstant.VALUE_FONT)));
        dispositionTable.addCell(new PdfPCell(getPhraseFromText(vo.getApprovedOpinionMfg(), PrintConstant.VALUE_FONT)));
        
        dispositionTable.setSpacingAfter(7);
        document.add(dispositionTable);
	}
	
	protected void addCloseOutTable(Document document) throws Exception {
        Paragraph p = new Paragraph();
        p.setAlignment(Paragraph.ALIGN_CENTER);
		
        Font titleFont = PrintConstant.TITLE_FONT;
        titleFont.setSize(14);
        p.add(getPhraseFromText(QualityUtil.getString("NcrDetailPrintUI.CloseOut"), titleFont));
        p.add("\n");
        p.setSpacingAfter(5);
        document.add(p);
		
	    // Create a table
        PdfPTable closeOutTable = new PdfPTable(3);
        closeOutTable.setWidthPercentage(100);
        // Widths sum to 56, so approval and accounting code each get 23/56, about 41%, and the
        // date gets 10/56, about 18%.
        closeOutTable.setWidths(new int[]{23,10,23});
        
        
        closeOutTable.addCell(new PdfPCell(getPhraseFromText(QualityUtil.getString("NcrDetailPrintUI.approval") + ": " + vo.getClosedOutApproval(), PrintConstant.VALUE_FONT)));
        closeOutTable.addCell(new PdfPCell(getPhraseFromText(QualityUtil.getString("NcrDetailPrintUI.date") + ": " + ClientUtil.getDateLocalString(vo.getClosedOutDate()), PrintConstant.VALUE_FONT)));
        // Only the label is printed; no report value is appended.
        closeOutTable.addCell(new PdfPCell(getPhraseFromText(QualityUtil.getString("NcrDetailPrintUI.AccountingCode")+": ", PrintConstant.VALUE_FONT)));
        // The notes row is added only when the pane's private-notes field is true, spanning all
        // three columns.
        if(settingPane.txtPrintPrivateNotes.getValue()){
        	PdfPCell cell = new PdfPCell();
        	cell.setHorizontalAlignment(Element.ALIGN_LEFT);
	        cell.setPhrase(getPhraseFromText(QualityUtil.getString("NcrDetailPrintUI.notes") + ": " + vo.getClosedOutPrivateNotes(), PrintConstant.VALUE_FONT));
	        cell.setColspan(3);
	        closeOutTable.addCell(cell);
        }
        
        
        closeOutTable.setSpacingAfter(10);
        document.add(closeOutTable);
	}
	
	@Override
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		// This call order is the order of the sections on the page, since each method appends
		// directly to the open document.
		addMainTitle(document);
		addInfomationTable(document);
		addDispositionTable(document);
		addCloseOutTable(document);
		addGlTable(document);
	}
	protected void addGlTable(Document document) throws Exception {
		// The whole section, heading included, is skipped unless the GL checkbox is selected.
		if(settingPane.cbPrintGL.isSelected()){
	        Paragraph p = new Paragraph();
	        p.setAlignment(Paragraph.ALIGN_CENTER);
			
	        Font titleFont = PrintConstant.TITLE_FONT;
	        titleFont.setSize(14);
	        p.add(getPhraseFromText(QualityUtil.getString("NcrDetailPrintUI.GlTitle"), titleFont));
	        p.add("\n");
	        p.setSpacingAfter(5);
	        document.add(p);
	        
			// A 5-point font so the many ledger columns fit across the page; the final copy can be
			// captured by the anonymous builder below.
			Font tableFont = new Font(PrintConstant.BASE_FONT, 5);
			final Font tableFont2 = tableFont;
			
			GLRelatedTransactionTable glTable = new GLRelatedTransactionTable();
			try {
				// On ServerActionException the error is shown over the pane's parent, and printing
				// continues with no data installed in the table.
				Collection<GeneralLedgerVO> allGLs = QualityServerActionManager.getInstance().getTransactionByNCRNumber(vo.getNcrNumber());
				glTable.installTableData(allGLs);
			} catch (ServerActionException ex) {
				ClientUtil.showException(this.settingPane.parent,ex);
			}

			// Converts the Swing ledger table into a PdfPTable; both overrides force the small
			// font onto headers and values.
			ItextTableBuilder builder = new ItextTableBuilder(document, glTable) {
				public Font getValueFont() {
					return tableFont2;
				}
				
				public Font getColumnFont() {
					return tableFont2;
				}
			};
			
			PdfPTable pdfTable = builder.getItextTable();
			
			pdfTable.setWidthPercentage(100);
			// iText's setWidths throws unless the array has exactly one entry per column of the
			// built table. China accounts get 15 widths and others get 14. In the 14-column case
			// the widths sum to 100, so the last column takes 25%.
			if(CompanySettingsUtil.isChinaAccount()){
				pdfTable.setWidths(new int[] {6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 3, 25});
			} else {
				pdfTable.setWidths(new int[] {6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 3, 25});
			}
			document.add(pdfTable);
		}
		
	}

}
