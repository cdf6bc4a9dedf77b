/*
 * Builds the PDF body of a customer service incident printout with iText, from the incident value
 * object that the setting pane holds as its data. The item-table step appends four blocks in a
 * fixed order. First comes an untitled grid of incident number, origin, type, dates, priority and
 * status. Then come a titled customer and part grid, a titled one-cell detail description, and a
 * titled grid of incident items. Labels come from CustomerServiceUtil resource keys in title fonts
 * and values in value fonts, and two helpers add label/value pairs and header rows.
 */
package bb.gui.cs.incident;

import bb.common.BB2Part;
import bb.common.CustomerServiceIncidentItemVO;
import bb.common.CustomerServiceIncidentVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.StatusTextField;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.util.Iterator;
import java.util.Set;

public class IncidentPrintGenerator extends TemplateGenerator {
    
    /**
     * Incident being printed; set once in the constructor and read by all four section builders.
     */
    CustomerServiceIncidentVO vo;
    
    protected IncidentPrintGenerator(IncidentPrintSettingPane settingPane) {
        // The cast assumes the pane's data is a CustomerServiceIncidentVO;
        // IncidentPrintSettingPane.checkInputAndGetData puts the looked-up incident in its data
        // field, so the incident is there only after that lookup has run and found something.
        this.vo = (CustomerServiceIncidentVO)settingPane.getData();
    }

    /**
     * Each block is appended below the one before, so the order of these calls is the order of the
     * printed sections.
     */
    protected void addItemTable(Document document) throws Exception {
        addFirstTable(document);
        addSecondTable(document);
        addThirdTable(document);
        addFourthTable(document);
    }

    private void addFourthTable(Document document) throws DocumentException {
        Paragraph title = new Paragraph() ;
        title.add(getPhraseFromText(CustomerServiceUtil.getString(
                "IncidentPrintGenerator.IncidentItems"), PrintConstant.TITLE_FONT_12));
        title.setAlignment(Paragraph.ALIGN_CENTER); 
        title.setSpacingAfter(10);
        document.add(title);
        
        // Six columns for item, question, analysis, results, description and status; the six
        // header labels passed below must keep this count and order so that they fill exactly the
        // first row.
        PdfPTable totalTable = new PdfPTable(6);
        totalTable.setHorizontalAlignment(Element.ALIGN_LEFT);
        totalTable.setWidthPercentage(100);
        addCellRandom(totalTable, new String[]{CustomerServiceUtil.getString(
                "IncidentPrintGenerator.Item"),
                CustomerServiceUtil.getString("IncidentPrintGenerator.Question"), 
                CustomerServiceUtil.getString("IncidentPrintGenerator.Analysis"),
                CustomerServiceUtil.getString("IncidentPrintGenerator.Results"), 
                CustomerServiceUtil.getString("IncidentPrintGenerator.Description"), 
                CustomerServiceUtil.getString("IncidentPrintGenerator.Status")});
        
        // Rows follow the iteration order of the incident item set; an empty set prints only the
        // header row.
        Set set = this.vo.getIncidentItems();
        Iterator it = set.iterator();
        while(it.hasNext()) {
            CustomerServiceIncidentItemVO item = (CustomerServiceIncidentItemVO)it.next();
            // A new cell is made for each item and refilled for its six values, so each item
            // yields one full six-column row.
            PdfPCell cell = new PdfPCell();
            
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setPhrase(getPhraseFromText(item.getIi().toString(), PrintConstant.VALUE_FONT_8));
            totalTable.addCell(cell);
            
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setPhrase(getPhraseFromText(item.getQuestion(), PrintConstant.VALUE_FONT_8));
            totalTable.addCell(cell);
            
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setPhrase(getPhraseFromText(item.getAnalysis(), PrintConstant.VALUE_FONT_8));
            totalTable.addCell(cell);
            
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setPhrase(getPhraseFromText(item.getResults(), PrintConstant.VALUE_FONT_8));
            totalTable.addCell(cell);
            
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setPhrase(getPhraseFromText(item.getDescription(), PrintConstant.VALUE_FONT_8));
            totalTable.addCell(cell);
            
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setPhrase(getPhraseFromText(item.getStatus(), PrintConstant.VALUE_FONT_8));
            totalTable.addCell(cell);

            
        }
        // Relative widths summing to 46: the first and last columns get 3/46 each (about 6.5%) and
        // the four text columns 10/46 each (about 22%).
        totalTable.setWidths(new int[]{3, 10, 10, 10, 10, 3});
        document.add(totalTable);
        
    }
    
    /**
     * Adds one centred, title-font cell per text, reusing a single cell object whose alignment,
     * set once, holds for every text; passing as many texts as the table has columns fills exactly
     * one row.
     */
    public void addCellRandom(PdfPTable table, String[] texts) {
        PdfPCell cell = new PdfPCell();
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);     
        for (int i = 0; i < texts.length; i++) {
            cell.setPhrase(getPhraseFromText(texts[i], PrintConstant.TITLE_FONT_8));
            table.addCell(cell);
        }
    }

    private void addThirdTable(Document document) throws DocumentException {
        Paragraph title = new Paragraph() ;
        title.add(getPhraseFromText(CustomerServiceUtil.getString(
                "IncidentPrintGenerator.DetailDescription"), PrintConstant.TITLE_FONT_12));
        title.setAlignment(Paragraph.ALIGN_CENTER); 
        title.setSpacingAfter(10);
        document.add(title);
        
        // One full-width column holding the whole detail description as a single left-aligned
        // cell.
        PdfPTable totalTable = new PdfPTable(1);
        totalTable.setHorizontalAlignment(Element.ALIGN_LEFT);
        totalTable.setWidthPercentage(100);
        
        // The description is set in the title font, not the value font the other sections use for
        // values.
        PdfPCell cell = new PdfPCell();
        // A null detail description prints as an empty cell.
        cell.setPhrase(getPhraseFromText(vo.getDetailDescription() == null ? ""
                : vo.getDetailDescription().trim(), PrintConstant.TITLE_FONT_8));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        
        totalTable.addCell(cell);
        totalTable.setSpacingAfter(10);
        
        document.add(totalTable);

    }

    private void addSecondTable(Document document) throws DocumentException {
        Paragraph title = new Paragraph() ;
        title.add(getPhraseFromText(CustomerServiceUtil.getString(
                "IncidentPrintGenerator.CustomerInfo"), PrintConstant.TITLE_FONT_12));
        title.setAlignment(Paragraph.ALIGN_CENTER); 
        title.setSpacingAfter(10);
        document.add(title);
        
        // Four columns hold two label/value pairs per row, since each addTwoCell call adds exactly
        // two cells.
        PdfPTable totalTable = new PdfPTable(4);
        totalTable.setHorizontalAlignment(Element.ALIGN_RIGHT);
        totalTable.setWidthPercentage(100);
        
        addTwoCell(totalTable, CustomerServiceUtil.getString(
            "IncidentPrintGenerator.CustomerID"), vo.getCustomerId());
        addTwoCell(totalTable, CustomerServiceUtil.getString(
            "IncidentUICustomerPane.PartNumber"), vo.getPartNumber());
        addTwoCell(totalTable, CustomerServiceUtil.getString(
            "IncidentPrintGenerator.LocationID"), vo.getLocation());
        // The part key from number, type and source is used only to look up the part description
        // in the language code that ClientContext reports.
        BB2Part part =new BB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom());
        addTwoCell(totalTable, CustomerServiceUtil.getString(
                        "IncidentUICustomerPane.PartDescription"),
                PartActionManager.getPartDescription(part, ClientContext.getLanguageCode()));
        addTwoCell(totalTable, CustomerServiceUtil.getString(
            "IncidentPrintGenerator.ReportBy"), vo.getReportBy());
        addTwoCell(totalTable, CustomerServiceUtil.getString(
            "IncidentPrintGenerator.Rev"), vo.getRevision());
        addTwoCell(totalTable, CustomerServiceUtil.getString(
            "IncidentPrintGenerator.CustomerEmail"), vo.getCustomerEmail());
        addTwoCell(totalTable, CustomerServiceUtil.getString(
            "IncidentPrintGenerator.OriginalInvoice"), vo.getOriginalInvoice());
        // The blank pair fills the left half of the row so that the original sales order lands in
        // the right half. Counting pairs, the rows run customer/part number, location/part
        // description, reported by/revision, email/invoice, then blank/sales order, blank/work
        // order and blank/serial: seven rows in all.
        addTwoCell(totalTable, "", "");
        addTwoCell(totalTable, CustomerServiceUtil.getString(
            "IncidentUICustomerPane.OriginalSO"), vo.getOriginalSalesOrderNumber());
        addTwoCell(totalTable, "", "");
        addTwoCell(totalTable, CustomerServiceUtil.getString(
            "IncidentUICustomerPane.OriginalWO"), vo.getOriginalWorkOrderNumber());
        addTwoCell(totalTable, "", "");
        addTwoCell(totalTable, CustomerServiceUtil.getString(
            "IncidentPrintGenerator.OriginalSerial"), vo.getSerialNumber());
        
        // The short description takes a row of its own: the label fills one column and the value
        // cell spans the other three, and because the seven pair rows are complete it starts a
        // fresh row.
        PdfPCell cell = new PdfPCell();
        cell.setPhrase(getPhraseFromText(CustomerServiceUtil.getString(
            "IncidentPrintGenerator.ShortDescription"), PrintConstant.TITLE_FONT_8));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        totalTable.addCell(cell);
        // A fresh cell means only the colspan, phrase and alignment set below apply to the value;
        // its span of 3 plus the label column fills all four columns.
        cell = new PdfPCell();
        cell.setColspan(3);
        cell.setPhrase(getPhraseFromText(vo.getDescription(), PrintConstant.VALUE_FONT_8));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        totalTable.addCell(cell);
                
        // Relative widths 5:10:5:10 give each label column 1/6 of the width and each value column
        // 1/3.
        totalTable.setWidths(new int[]{5, 10, 5, 10}); 
        totalTable.setSpacingAfter(10);
        document.add(totalTable);
    }
    
    /**
     * Appends a right-aligned label in the title font and a left-aligned value in the value font,
     * two cells per call, reusing one cell object whose phrase and alignment are reset in between.
     */
    public void addTwoCell(PdfPTable table, String str1, String str2) {
        PdfPCell cell = new PdfPCell();
        cell.setPhrase(getPhraseFromText(str1, PrintConstant.TITLE_FONT_8));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        table.addCell(cell);
        
        cell.setPhrase(getPhraseFromText(str2, PrintConstant.VALUE_FONT_8));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        table.addCell(cell);
    }
    
    private void addFirstTable(Document document) throws DocumentException {
        // Eight columns: the eight labels added first fill the header row and the eight values
        // added next fill the second row, so each value sits under its label. Adding or removing a
        // field means changing both runs and this count.
        PdfPTable totalTable = new PdfPTable(8);
        totalTable.setHorizontalAlignment(Element.ALIGN_RIGHT);
        totalTable.setWidthPercentage(100);

        PdfPCell cell = new PdfPCell();
        cell.setPhrase(getPhraseFromText(CustomerServiceUtil.getString(
                "IncidentPrintGenerator.Incident"), PrintConstant.TITLE_FONT_8));
        // Centred alignment is set once on the reused cell object and stays for all sixteen cells.
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        totalTable.addCell(cell);
        
        cell.setPhrase(getPhraseFromText(CustomerServiceUtil.getString(
                "IncidentPrintGenerator.origin"), PrintConstant.TITLE_FONT_8));
        totalTable.addCell(cell);
        
        cell.setPhrase(getPhraseFromText(CustomerServiceUtil.getString(
                "IncidentItemListUI.IncidentType"), PrintConstant.TITLE_FONT_8));
        totalTable.addCell(cell);
        
        cell.setPhrase(getPhraseFromText(CustomerServiceUtil.getString(
                "IncidentPrintGenerator.OpenDate"), PrintConstant.TITLE_FONT_8));
        totalTable.addCell(cell);
        
        cell.setPhrase(getPhraseFromText(CustomerServiceUtil.getString(
                "IncidentPrintGenerator.DueDate"), PrintConstant.TITLE_FONT_8));
        totalTable.addCell(cell);
        
        cell.setPhrase(getPhraseFromText(CustomerServiceUtil.getString(
                "IncidentPrintGenerator.CloseDate"), PrintConstant.TITLE_FONT_8));
        totalTable.addCell(cell);
        
        cell.setPhrase(getPhraseFromText(CustomerServiceUtil.getString(
                "IncidentPrintGenerator.Priority"), PrintConstant.TITLE_FONT_8));
        totalTable.addCell(cell);
        
        cell.setPhrase(getPhraseFromText(CustomerServiceUtil.getString(
                "IncidentPrintGenerator.Status"), PrintConstant.TITLE_FONT_8));
        totalTable.addCell(cell);
        
        cell.setPhrase(getPhraseFromText(vo.getIncidentNumber(), PrintConstant.VALUE_FONT_8));
        totalTable.addCell(cell); 
        
        cell.setPhrase(getPhraseFromText(vo.getOrigin(), PrintConstant.VALUE_FONT_8));
        totalTable.addCell(cell);
        
        cell.setPhrase(getPhraseFromText(vo.getIncidentType(), PrintConstant.VALUE_FONT_8));
        totalTable.addCell(cell);
        
        // Dates are formatted by ClientUtil.getDateLocalString, while priority and status below
        // are turned into display text by StatusTextField.getShowingText.
        cell.setPhrase(getPhraseFromText(ClientUtil.getDateLocalString(vo.getOpenDate()),
            PrintConstant.VALUE_FONT_8));
        totalTable.addCell(cell);
        
        cell.setPhrase(getPhraseFromText(ClientUtil.getDateLocalString(vo.getDueDate()),
            PrintConstant.VALUE_FONT_8));
        totalTable.addCell(cell);
        
        cell.setPhrase(getPhraseFromText(ClientUtil.getDateLocalString(vo.getClosedDate()),
            PrintConstant.VALUE_FONT_8));
        totalTable.addCell(cell);
        
        cell.setPhrase(getPhraseFromText(StatusTextField.getShowingText(vo.getPriority()),
            PrintConstant.VALUE_FONT_8));
        totalTable.addCell(cell);
        
        cell.setPhrase(getPhraseFromText(StatusTextField.getShowingText(vo.getStatus()),
            PrintConstant.VALUE_FONT_8));
        totalTable.addCell(cell);
      
        // This block has no title; the spacing after it separates it from the customer section
        // title.
        totalTable.setSpacingAfter(10);
        document.add(totalTable);
    }

}
