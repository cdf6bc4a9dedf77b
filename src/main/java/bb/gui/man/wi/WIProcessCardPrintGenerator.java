/*
 * Builds a small PDF process card for a work instruction or a work-order work instruction. The
 * card is a 12-column iText table plus a date, a time and a logo written straight onto the page.
 * The settings pane calls initData with itself, which copies the part, work order, due date and
 * quantity into fields and sorts the sequences into a TreeSet. The inherited TemplateGenerator
 * flow then asks for the page size, page event and file name, and calls addCustomInfo to draw the
 * card. addCustomInfo reads those fields and the pane's description option, so initData must run
 * first.
 */
package bb.gui.man.wi;

import bb.common.BB2Part;
import bb.common.BB2TimeFactory;
import bb.common.PrintLogoVO;
import bb.common.WorkInstructionSequenceVO;
import bb.common.WorkInstructionVO;
import bb.common.WorkOrderWorkInstructionSequenceVO;
import bb.common.WorkOrderWorkInstructionVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.company.printlogo.PrintLogoActionManager;
import bb.gui.eng.part.PartActionManager;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPTableEvent;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.TreeSet;

public class WIProcessCardPrintGenerator extends TemplateGenerator{

	/**
	 * Kept so addCustomInfo can read the pane's yes/no choice for printing sequence descriptions.
	 */
	private WIProcessCardPrintSettingPane parent = null;
	
	/**
	 * Sequences ordered by the comparator that matches the data type; stays null until initData
	 * matches one of the two value-object types.
	 */
	private TreeSet set = null;
	
	private String partNumber = "";
	
	private String description = "";
	
	private String woNumber = "";
	
	private String woItem = "";
	
	private Date dueDate = null;
	
	private BigDecimal qty = null;
	
	/**
	 * Both branches fill the same fields from different sources; the quantity is parsed from the
	 * pane's text field for either type.
	 */
	public void initData(WIProcessCardPrintSettingPane parent){
		this.parent = parent;
		if(parent.getData() instanceof WorkInstructionVO){
			//get data 
			WorkInstructionVO vo = (WorkInstructionVO)parent.getData();
			partNumber = vo.getPk().getPartNumber();
			description = PartActionManager.getPartDescription(new BB2Part(vo.getPk().getPartNumber(), vo.getPk().getPartType(), vo.getPk().getPartFrom()), ClientContext.getLanguageCode());
			set = new TreeSet(new AddSequencePane.SequenceComparator());
			set.addAll(vo.getSequences());
			dueDate = parent.mainPane.txtDueDate.getDate();
			woNumber = parent.mainPane.txtWO.getText();
			// A bare "W" in the work-order field counts as no work order, so getFileName falls
			// back to the part number.
			if("W".equalsIgnoreCase(woNumber))
				woNumber = "";
			woItem = parent.mainPane.txtWOItem.getText();
		}else if(parent.getData() instanceof WorkOrderWorkInstructionVO){
			WorkOrderWorkInstructionVO woWiVo = (WorkOrderWorkInstructionVO)parent.getData();
			description = PartActionManager.getPartDescription(new BB2Part(woWiVo.getPartNumber(), woWiVo.getPartType(), woWiVo.getPartFrom()), ClientContext.getLanguageCode());
			woNumber = woWiVo.getPk().getWorkOrderNumber();
			woItem = woWiVo.getPk().getWorkOrderItemNumber();
			partNumber = woWiVo.getPartNumber();
			dueDate = woWiVo.getWoRequireDate();
			set = new TreeSet(new AddSequencePane.WOWISequenceComparator());
			set.addAll(woWiVo.getSequences());
		}
		qty = new BigDecimal(ClientUtil.getStringNumber(parent.mainPane.txtQty.getText()));
	}
			
	/* (non-Javadoc)
	 * @see bb.gui.print.TemplateGenerator#getPageSize()
	 */
	protected Rectangle getPageSize() {
		return new Rectangle(283.53f, 175.79f);
	}

	/* (non-Javadoc)
	 * @see bb.gui.print.TemplateGenerator#getPageEvent()
	 */
	protected PdfPageEventHelper getPageEvent() {
		return new PdfPageEventHelper();
	}
	/* (non-Javadoc)
	 * @see bb.gui.print.TemplateGenerator#getFileName()
	 */
	protected String getFileName() {
		// Example: work order 1001 with item 2 gives "1001.2"; with an empty work order the part
		// number is used.
		if(!"".equalsIgnoreCase(woNumber)){
			return woNumber + "." +woItem;
		}else{
			return partNumber;
		}
	}
	/* (non-Javadoc)
	 * @see bb.gui.print.TemplateGenerator#addCustomInfo(com.lowagie.text.pdf.PdfWriter, com.lowagie.text.Document)
	 */
	protected void addCustomInfo(PdfWriter writer, Document document)
			throws Exception {
		//header
		Font font = new Font(PrintConstant.BASE_FONT, 8f);
		//create inner table(12 * 6)
		PdfPTable table = new PdfPTable(12);
		// Runs after the table is laid out and draws on the text canvas, above the cell borders,
		// at fixed page coordinates tied to where the table is written below.
		table.setTableEvent(new PdfPTableEvent() {
			
			/* (non-Javadoc)
			 * @see com.lowagie.text.pdf.PdfPTableEvent#tableLayout(com.lowagie.text.pdf.PdfPTable, float[][], float[], int, int, com.lowagie.text.pdf.PdfContentByte[])
			 */
			public void tableLayout(PdfPTable table, float widths[][],
					float heights[], int headerRows, int rowStart,
					PdfContentByte[] canvases) {
				//paint the line
				PdfContentByte cb = canvases[3];
                // Saving and restoring the state keeps this line width and stroke colour from
                // leaking into later drawing.
                cb.saveState();
               
                //first line
                cb.setLineWidth(0.5f);
                cb.setColorStroke(Color.black);
                // The table starts at x 10 and is 263 wide, so its right edge is 273. With twelve
                // equal columns of about 21.92, the last three columns begin near 207.3, and this
                // line crosses that top-right box at y 145.
                cb.moveTo(207.5f, 145f);
                cb.lineTo(273f, 145f);
                cb.stroke();
                //second line
                cb.setColorStroke(Color.white);
                // The first row is 34 high from the table top at 166, so y 132 is its lower
                // border. Stroking it white hides that border over the last three columns, joining
                // the box with the blank header cell beneath it.
                cb.moveTo(207.56f, 132f);
                cb.lineTo(272.57f, 132f);
                cb.stroke();
                cb.restoreState();
			}
		});
		table.setTotalWidth(263);
		// One cell object is reconfigured and added repeatedly, so each setting (colspan, height,
		// alignment) carries over to later cells until it is changed.
		PdfPCell cell = new PdfPCell();
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
    	cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
    	cell.setBorderWidth(0.5f);
    	cell.setPadding(0f);
    	// First row: a 9-column and a 3-column empty box, both 34 high.
    	cell.setFixedHeight(34);
    	cell.setColspan(9);
    	table.addCell(cell);
    	cell.setColspan(3);
    	table.addCell(cell);
    	//add Logo
    	//first add current date
        PdfContentByte cb = writer.getDirectContent();
        String dateString = ClientUtil.getDateLocalString(BB2TimeFactory.getBB2Time());
        String timeString = ClientUtil.getTimeOnlyLocalString(BB2TimeFactory.getBB2Time());
        cb.beginText();
        // Right-aligns the date 30 points from the page's right edge: on the 283.53-wide page, a
        // 40-point-wide string starts at x 213.53.
        cb.setTextMatrix(document.getPageSize().width() - 30f - getWidthPoint(dateString, false, 6, PrintConstant.BASE_FONT_EN), document.getPageSize().height() - 18f);
        showText(cb, dateString, false, 6);
        cb.setTextMatrix(document.getPageSize().width() - 33f - getWidthPoint(timeString, false, 6, PrintConstant.BASE_FONT_EN), document.getPageSize().height() - 26f);
        showText(cb, timeString, false, 6);
        cb.endText();
   	    //add logo 
		PrintLogoVO logoVO = PrintLogoActionManager.getPrintLogoVOfromName("Detail");
		// The logo is used only when it is stored as PDF; its first page is placed at half scale.
		if(logoVO != null && logoVO.getExtension().equalsIgnoreCase("pdf")){
    		PdfReader reader = new PdfReader(new ByteArrayInputStream(logoVO.getLogo()));
    		PdfImportedPage page1 = writer.getImportedPage(reader, 1);
    		// x centres the half-size logo within the page width less 70, and y puts its top 10
    		// below the page top. A 100 by 40 logo lands at x 81.765, y 145.79.
    		cb.addTemplate(page1, 0.5f, 0f, 0f, 0.5f, (document.getPageSize().width() - page1.getWidth() * 0.5f - 70f)/ 2f, document.getPageSize().height() - page1.getHeight() * 0.5f -10.0f);
    	}
		
		//header1
		cell.setColspan(3);
		cell.setFixedHeight(12);
		cell.setHorizontalAlignment(Element.ALIGN_LEFT);
		// Header row one: four 3-column cells fill the 12 columns with the work order (plus item
		// when present), the due date, the quantity and a blank.
		cell.setPhrase(getPhraseFromText(ClientUtil.isNullObject(woItem)?woNumber:woNumber + "." + woItem, font));
		table.addCell(cell);
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setPhrase(getPhraseFromText(ClientUtil.getDateLocalString(dueDate), font));
		table.addCell(cell);
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		cell.setPhrase(getPhraseFromText(ClientUtil.getNumberString(qty), font));
		table.addCell(cell);
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		cell.setPhrase(getPhraseFromText("", font));
		table.addCell(cell);
		//header2
		cell.setColspan(12);
		cell.setHorizontalAlignment(Element.ALIGN_LEFT);
		Phrase partDescPhrase = new Phrase();
		partDescPhrase.add(getPhraseFromText(partNumber, font));
		// The part number is set at 8 points and the description in a smaller 6-point font, in one
		// full-width cell.
		partDescPhrase.add(getPhraseFromText(" : " + description, new Font(PrintConstant.BASE_FONT, 6f)));
		cell.setPhrase(partDescPhrase);
		table.addCell(cell);
		//content
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setColspan(1);
		// Two iterators walk the same sorted set independently, so each description in row 2 sits
		// under its sequence in row 1 in the same column.
		Iterator seqIt = set.iterator();
		Iterator descIt = set.iterator();
		// 72 cells make six rows of twelve. Rows 1 and 4 hold sequence and work center, rows 2 and
		// 5 hold descriptions, and rows 3 and 6 stay empty. At most 24 sequences are shown and any
		// more are dropped.
		for(int i = 0; i < 72; i++){
			String text = "";
			String desc = "";
			if((i >= 12 && i < 24) || (i >= 48 && i < 60)){
				//24 desc
				if(parent.txtPrintProcessCardPrintDescription.getValue() && descIt.hasNext()){
					Object seq = descIt.next();
					if(seq instanceof WorkOrderWorkInstructionSequenceVO){
						WorkOrderWorkInstructionSequenceVO item = (WorkOrderWorkInstructionSequenceVO)seq;
						desc = item.getDescription();
					}else if(seq instanceof WorkInstructionSequenceVO){
						WorkInstructionSequenceVO item = (WorkInstructionSequenceVO)seq;
						desc = item.getDescription();
					}
				}
				desc = desc == null ? "":desc.trim();
				// Truncation comes before separator removal, so "A:bc" becomes "A:" and then "A",
				// leaving zero to two characters.
				if(desc.length() > 2)
					desc = desc.substring(0, 2);
				desc = desc.replaceAll(":", "").replaceAll(";", "").replaceAll("\\uff1a", "");
				text = desc;
				cell.setFixedHeight(12f);
			}else if((i >= 0 && i < 12) || (i >= 36 && i < 48)){
				//24 seq+wc
				if(seqIt.hasNext()){
					Object seq = seqIt.next();
					if(seq instanceof WorkOrderWorkInstructionSequenceVO){
						WorkOrderWorkInstructionSequenceVO item = (WorkOrderWorkInstructionSequenceVO)seq;
						// Two lines: the sequence number, then the work center.
						text = item.getPk().getWorkInstructionSequence() + "\n" + item.getWorkCenterId();
					}else if(seq instanceof WorkInstructionSequenceVO){
						WorkInstructionSequenceVO item = (WorkInstructionSequenceVO)seq;
						text = item.getPk().getSequenceNumber() + "\n" + item.getWorkCenter();
					}
				}
				cell.setFixedHeight(20f);
			}else{
				//24 empty
				cell.setFixedHeight(16f);
			}
			cell.setPhrase(getPhraseFromText(text, font));
			table.addCell(cell);
		}
		// Writes every row with the table's top-left corner at x 10, y 166 on the page's direct
		// content.
		table.writeSelectedRows(0, -1, 10f, 166f, writer.getDirectContent());
	}
}
