/*
 * Builds the PDF body for one tool's calibration printout. It writes a centred title carrying the
 * part number, then a two-column header with the tool number and its description, then the
 * calibration rows converted by ItextTableBuilder. The part key is read from the settings pane's
 * data in the constructor, so that pane must already hold a PartPK when the generator is created.
 * addItemTable writes the header through addGeneralPane first. Server lookup failures are shown to
 * the user rather than thrown, so a partial document can still be produced.
 */
package bb.gui.man.calibration;

import bb.common.PartPK;
import bb.common.ToolBasicInfo;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintItemOption;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.ManServerActionManager;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.util.LinkedHashSet;

public class CalibrationPrintGenerator extends TemplateGenerator
{
	/**
	 * Key of the part being printed, taken once from the settings pane and used for every server
	 * lookup below.
	 */
	PartPK pk = null;
	public CalibrationPrintGenerator(CalibrationPrintSettingPane parent)
	{
		
		// The cast expects whatever checkInputAndGetData stored: either the calling UI's own key
		// or a new key built from the typed number and selected type.
		pk = (PartPK)parent.getData();
	}
	
    protected boolean shouldRotate()
    {
        return true;
    }
    protected void addGeneralPane(Document document) throws DocumentException
    {
    	// Stays empty when the tool info is null or the lookup fails, so the header cell still
    	// prints with a blank description.
    	String description = "";
    	
    	try {
			ToolBasicInfo info = ManServerActionManager.getInstance().getToolBasicInfo(pk);
			if(info != null){
				description = info.getDescription();
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		
		Paragraph titleParagraph = new Paragraph();
		titleParagraph.setAlignment(Paragraph.ALIGN_CENTER);

		//create the title phrase
		Phrase titlePhrase = getPhraseFromText(ManufacturingUtil.getString("CalibrationPrintGenerator.Title",pk.getPartNumber()),PrintConstant.TITLE_FONT_15);
		titleParagraph.add(titlePhrase);

		titleParagraph.setSpacingAfter(10f);
		document.add(titleParagraph);
		
		PdfPTable infoTable = new PdfPTable(2);
		infoTable.setWidthPercentage(100);
    	// Relative weights: the first cell gets 10/60, one sixth of the page width, and the
    	// description cell gets the remaining five sixths.
    	infoTable.setWidths(new int[]
    	{ 10, 50 });
    	
    	// One cell object serves both header cells; its phrase is replaced before the second
    	// addCell.
    	PdfPCell cell = new PdfPCell();
    	Phrase phrase = getPhraseFromText(ManufacturingUtil.getString("CalibrationUI.Tool"), PrintConstant.COLUMN_FONT);
    	phrase.add(getPhraseFromText(pk.getPartNumber(), PrintConstant.VALUE_FONT));
    	cell.setPhrase(phrase);
    	infoTable.addCell(cell);
    	
    	phrase = getPhraseFromText(ManufacturingUtil.getString("CalibrationUI.PartDescription"), PrintConstant.COLUMN_FONT);
    	phrase.add(getPhraseFromText(description, PrintConstant.VALUE_FONT));
    	cell.setPhrase(phrase);
    	infoTable.addCell(cell);
    	
    	infoTable.setSpacingAfter(10f);
    	document.add(infoTable);
	
    }
    
	protected void addItemTable(Document document) throws DocumentException
	{
		// The header is written before the calibration lookup, so it appears even when that lookup
		// fails.
		addGeneralPane(document);
		ToolCalibrationTable table = new ToolCalibrationTable(false);
		try {
			table.installTableData(ManServerActionManager.getInstance().findCalibrationByPart(pk.getPartNumber(),pk.getPartType()));
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
			// On failure the document keeps only the title and header table.
			return;
		}
		
		
		// With no calibration rows, no item table is added at all.
		if(table.getRowCount()>0)
		{
			ItextTableBuilder builder = new ItextTableBuilder(document,table);
			LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
			// The key "bb2.comment" matches the comment property registered in
			// ToolCalibrationTable, tying this print option to that column.
			option.add(new PrintItemOption(true,ManufacturingUtil.getString("CalibrationItemTable.Comment") + ":","bb2.comment"));
			builder.setPrintOption(option);
			PdfPTable pdfTable = builder.getItextTable();
			pdfTable.setWidthPercentage(100);
			// Fourteen weights, one per column registered in ToolCalibrationTable and in the same
			// order; they sum to 133, so the control number column gets 7/133, about 5% of the
			// width. iText rejects a widths array whose length differs from the table's column
			// count.
			pdfTable.setWidths(new int[]
	    	{ 7, 10, 10, 12, 11, 11, 8, 8, 8, 10, 11,7,10,10});
			document.add(pdfTable);
		}
		
		
		
	}
}
