/*
 * Builds the printable PDF body for one engineering change record. The constructor takes the
 * record from the setting pane's getData() and looks up basic information for its part.
 * addCustomInfo then adds these sections to the document in order: a centered title with the
 * change number, a general table, a part table, an actions table, two tables of inventory and
 * on-order treatment marks, and finally the description of the change. Each table holds
 * header/value cell pairs from addTableValueEcn or addTableBooleanValue. The column counts are
 * chosen so that the pairs, plus any row that spans three columns, fill every row exactly.
 */
package bb.gui.eng.ecn;

import bb.common.BB2Part;
import bb.common.EngineeringChangeVO;
import bb.common.PartBasicInfo;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.YesNoComboBox;

import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

import javax.swing.ImageIcon;

public class EcnPrintGenerator extends TemplateGenerator {
	/**
	 * The change record being printed. It is set once in the constructor from the setting pane's
	 * data, so that data must be an EngineeringChangeVO.
	 */
	EngineeringChangeVO vo;
	/**
	 * The basic part information for the record. addCustomInfo checks it for null to decide
	 * whether to print the part description.
	 */
	PartBasicInfo part;

	public EcnPrintGenerator(EcnPrintSettingPane parent) {
		vo = (EngineeringChangeVO) parent.getData();
		part = PartActionManager.getPartBasicInfo(
				new BB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom()));
	}

	//Print EcnPrint
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception{
		//Print Title for Ech(MECN)
		Paragraph p = new Paragraph();
		p.setAlignment(Paragraph.ALIGN_CENTER);
		// The localized notice label is followed directly by the change number, so the title reads
		// as the label and then the number.
		p.add(getPhraseFromText(EngineeringUtil.getString("EcnUIGeneralPane.EngineeringChangNotice")+vo.getEngineeringChangeNumber(), PrintConstant.TITLE_FONT));//ECN or MECN No.
		
		//Print ECN info
		PdfPTable table= new PdfPTable(4);
		table.setWidthPercentage(100);
        table.setSpacingBefore(10f);
        table.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        
        /**Date**/
		addTableValueEcn(table, EngineeringUtil.getString("EcnUIGeneralPane.Date"), ClientUtil.getDateLocalString(vo.getEngineeringChangeDate()));
		
		/**Status**/
		addTableValueEcn(table, EngineeringUtil.getString("EcnUIGeneralPane.Status"), StatusTextField.getShowingText(vo.getStatus()));
		
		/**Originator**/
		addTableValueEcn(table, EngineeringUtil.getString("EcnUIGeneralPane.Originator"), vo.getOriginator());
		
		/**Approved**/
		addTableValueEcn(table, EngineeringUtil.getString("EcnUIGeneralPane.Approved"), vo.getApproved());
		
		/**Ref. Doc 1**/
		addTableValueEcn(table, EngineeringUtil.getString("EcnUIGeneralPane.RefDoc1"), vo.getRefDoc1());
		
		/**Ref. Doc 2**/
		addTableValueEcn(table, EngineeringUtil.getString("EcnUIGeneralPane.RefDoc2"), vo.getRefDoc2());
		
		/**Import ECN**/
		addTableValueEcn(table, EngineeringUtil.getString("EcnUIGeneralPane.ImportECN"), vo.getImportEc());
		
		/**Import Company**/
		addTableValueEcn(table, EngineeringUtil.getString("EcnUIGeneralPane.ImportCompany"), vo.getImportCompany());
		
		/**Import Comments**/
		PdfPCell c1 = new PdfPCell();
        // One cell object is reused for the header and then the value. Its alignment and column
        // span are changed only after the header cell has been added, so the header keeps a span
        // of 1 and center alignment.
        c1.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        c1.setPhrase(getPhraseFromText(EngineeringUtil.getString("EcnUIGeneralPane.ImportComments"), PrintConstant.TITLE_FONT_8));
        table.addCell(c1);
        c1.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        c1.setColspan(3);
        c1.setPhrase(getPhraseFromText(vo.getImportComment(), PrintConstant.VALUE_FONT_8));
        table.addCell(c1);
        
        // The title and the general table are added only after both have been fully built, so they
        // appear in that order.
        document.add(p);
        document.add(table);
        
        //Print Part info
        Paragraph titlePartInfo = new Paragraph();
        titlePartInfo.setAlignment(Paragraph.ALIGN_CENTER);
        titlePartInfo.add(getPhraseFromText(EngineeringUtil.getString("EcnUIGeneralPane.PartInfo"), PrintConstant.TITLE_FONT));
        
        // There are two pairs here (part number and old revision), which make one full row. The
        // description row below is the same 1 + 3 layout as the import comments row.
        PdfPTable partInfoTable= new PdfPTable(4);
        partInfoTable.setWidthPercentage(100);
        partInfoTable.setSpacingBefore(10f);
        partInfoTable.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		
		addTableValueEcn(partInfoTable, EngineeringUtil.getString("EcnUIGeneralPane.Part"), vo.getPartNumber());
		addTableValueEcn(partInfoTable,  EngineeringUtil.getString("EcnUIGeneralPane.OldRev"), vo.getOldRev());
		
		/**Description**/
		PdfPCell c = new PdfPCell();
		c.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		c.setPhrase(getPhraseFromText(EngineeringUtil.getString("EcnUIGeneralPane.PartDescription"),PrintConstant.TITLE_FONT_8));
		partInfoTable.addCell(c);
		c.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
		c.setColspan(3);
		String language = ClientContext.getLanguageCode();
		String desc= "";
		// The description is requested from the server in the client's language, whatever locale
		// was picked in the setting pane. It is only printed when the part lookup in the
		// constructor found a part; otherwise an empty string is printed.
		desc = EngServerActionManager.getInstance().getBB2PartDescription(
				new BB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom()), language);
		c.setPhrase(getPhraseFromText(part==null? "":desc, PrintConstant.VALUE_FONT_8));
		partInfoTable.addCell(c);
		
		document.add(titlePartInfo);
		document.add(partInfoTable);
		
		//Print Action info
        Paragraph titleActions = new Paragraph();
        titleActions.setAlignment(Paragraph.ALIGN_CENTER);
        titleActions.add(getPhraseFromText(EngineeringUtil.getString("EcnUIGeneralPane.Actions"), PrintConstant.TITLE_FONT));
        
        PdfPTable actionsTable= new PdfPTable(4);
        actionsTable.setWidthPercentage(100);
        actionsTable.setSpacingBefore(10f);
        actionsTable.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		
		/**NewRev**/
		addTableValueEcn(actionsTable, EngineeringUtil.getString("EcnUIActionsPane.NewRev"), vo.getNewRev());
		
		/**EffectiveDate**/
		addTableValueEcn(actionsTable, EngineeringUtil.getString("EcnUIActionsPane.EffectiveDate"), ClientUtil.getDateLocalString(vo.getEffectiveDate()));
		
		/**DrawingRevised**/
		addTableValueEcn(actionsTable, EngineeringUtil.getString("EcnUIActionsPane.DrawingRevised"), YesNoComboBox.getI18nString("YES".equalsIgnoreCase(vo.getHaveDrawingRevised())));
		
		/**ReviseDate**/
		addTableValueEcn(actionsTable, EngineeringUtil.getString("EcnUIActionsPane.ReviseDate"), ClientUtil.getDateLocalString(vo.getDrawingRevisedDate()));
		
		document.add(titleActions);
		document.add(actionsTable);
		
		/**PartsinInventory**/
		Paragraph titlePartsinInventory = new Paragraph();
        titlePartsinInventory.setAlignment(Paragraph.ALIGN_CENTER);
        titlePartsinInventory.add(getPhraseFromText(EngineeringUtil.getString("EcnUIGeneralPane.PartsinInventory"), PrintConstant.TITLE_FONT));
        
        // Six columns hold the three USE/MODIFY/SCRAP pairs in exactly one row. The on-order table
        // below uses the same layout.
        PdfPTable partsinInventoryTable= new PdfPTable(6);
        partsinInventoryTable.setWidthPercentage(100);
        partsinInventoryTable.setSpacingBefore(10f);
        partsinInventoryTable.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		
        addTableBooleanValue(partsinInventoryTable, EngineeringUtil.getString("EcnUIActionsPane.USE"), vo.getInventoryUseAsIs());
        addTableBooleanValue(partsinInventoryTable, EngineeringUtil.getString("EcnUIActionsPane.MODIFY"), vo.getInventoryModify());
        addTableBooleanValue(partsinInventoryTable, EngineeringUtil.getString("EcnUIActionsPane.SCRAP"), vo.getInventoryScrap());
        
        document.add(titlePartsinInventory);
		document.add(partsinInventoryTable);
		
		/**PartsonOrder**/
		Paragraph titlePartsonOrder = new Paragraph();
        titlePartsonOrder.setAlignment(Paragraph.ALIGN_CENTER);
        titlePartsonOrder.add(getPhraseFromText(EngineeringUtil.getString("EcnUIGeneralPane.PartsonOrder"), PrintConstant.TITLE_FONT));
        
        PdfPTable partsonOrderTable= new PdfPTable(6);
        partsonOrderTable.setWidthPercentage(100);
        partsonOrderTable.setSpacingBefore(10f);
        partsonOrderTable.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		
        addTableBooleanValue(partsonOrderTable, EngineeringUtil.getString("EcnUIActionsPane.USE"), vo.getOnorderUseAsIs());
        addTableBooleanValue(partsonOrderTable, EngineeringUtil.getString("EcnUIActionsPane.MODIFY"), vo.getOnorderModify());
        addTableBooleanValue(partsonOrderTable, EngineeringUtil.getString("EcnUIActionsPane.SCRAP"), vo.getOnorderScrap());
		
		document.add(titlePartsonOrder);
		document.add(partsonOrderTable);
		
		/**DescriptionofChange**/
		Paragraph des = new Paragraph();
		// The header and the description go into one paragraph, so the text runs straight after
		// the header with no separating cell or line.
		des.add(getPhraseFromText(EngineeringUtil.getString("EcnUIActionsPane.DescriptionofChange")
				, PrintConstant.TITLE_FONT_8));
		des.add(getPhraseFromText(vo.getDescription(), PrintConstant.VALUE_FONT_8));
		
		document.add(des);
		
	}
	
	/**
	 * Adds a header cell and a value cell to the table.
	 * @param table
	 * @param head : Table Header
	 * @param value: Table Value
	 */
	private void addTableValueEcn(PdfPTable table, String head, String value) {
		table.addCell(getPhraseFromText(head, PrintConstant.TITLE_FONT_8));
		table.addCell(getPhraseFromText(value, PrintConstant.VALUE_FONT_8));
	}
	
	/**
	 * The header is always written. The value cell is left empty when ClientUtil.isNullObject
	 * reports the value as null; otherwise the value shows as the centered OK icon, whatever its
	 * text. IconStore.OK_ICON must be an ImageIcon for the cast to work.
	 */
	private void addTableBooleanValue(PdfPTable table, String head, String value) throws Exception{
		table.addCell(getPhraseFromText(head, PrintConstant.TITLE_FONT_8));
		if(ClientUtil.isNullObject(value)){
			table.addCell("");
		}else{
			PdfPCell c1 = new PdfPCell(Image.getInstance(((ImageIcon)IconStore.OK_ICON).getImage(), null));
			c1.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
			table.addCell(c1);
		}
	}
	
	protected PdfPageEventHelper getPageEvent(){
		return new PrintPageEvents(false, false);
	}
}
