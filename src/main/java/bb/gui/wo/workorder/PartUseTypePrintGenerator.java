/*
 * Renders one part use type for printing, in two formats: a PDF page and an Excel sheet. Both show
 * the same four label/value pairs: use type, part number, part type and part from. The VO is fixed
 * in the constructor, so each generator prints exactly one record. TemplateGenerator calls
 * addCustomInfo for the PDF body and addXLSData for the workbook.
 */
package bb.gui.wo.workorder;

import bb.common.PartUseTypeVO;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.quality.QualityUtil;
import bb.gui.wo.WorkOrderUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class PartUseTypePrintGenerator  extends TemplateGenerator {

    private PartUseTypePrintSettingPane parent = null;
    private PartUseTypeVO vo = null;
    
    public PartUseTypePrintGenerator(PartUseTypePrintSettingPane parent, PartUseTypeVO vo) {
        this.parent = parent;
        this.vo = vo;
    }

    /**
     * Writes the PDF body in this order: the shared head table, then a centered underlined title,
     * then a four-column table. The title is built after the table but added to the document
     * first.
     */
    protected void addCustomInfo(PdfWriter writer, Document document) throws Exception
    {
        addHeadTable(writer, document);
        
        // Four columns with four cells make a single row, one label/value cell per field.
        PdfPTable table1 = new PdfPTable(4);
        table1.setWidthPercentage(100f);
        table1.addCell(getParagraphCell(WorkOrderUtil.getString("PartUseTypeAddPane.PartUseType"), vo.getUseType()));
        table1.addCell(getParagraphCell(EngineeringUtil.getString("AddPartUI.PartNumber"), vo.getPartNumber()));
        table1.addCell(getParagraphCell(EngineeringUtil.getString("AddPartUI.PartType"), vo.getPartType()));
        table1.addCell(getParagraphCell(QualityUtil.getString("NcrAddPane.PartFrom"), vo.getPartFrom()));
        
        Paragraph p1 = new Paragraph();
        p1.setAlignment(Element.ALIGN_CENTER);
        // The title is the use-type label joined directly to the use type value, with no separator
        // added here.
        p1.add(getPhraseFromTextUnderline(WorkOrderUtil.getString("PartUseTypeAddPane.PartUseType") + vo.getUseType(), 
                PrintConstant.TITLE_FONT));
        p1.setSpacingAfter(8.0f);
        
        table1.setSpacingAfter(10.0f);
        
        document.add(p1);
        document.add(table1);
    }
    
    /**
     * Lays out a sheet named after the use type, inserted at index 0. Row 0 holds the bold title,
     * row 1 stays empty, row 2 holds use type and part number, and row 3 holds part type and part
     * from. Each row fills columns 0 to 3 as label, value, label, value.
     */
    public void addXLSData(WritableWorkbook workbook) throws Exception
    {
        WritableSheet sheet = workbook.createSheet(vo.getUseType(), 0);
             
        int row = 0;
        
        Label label = new Label(0, row, 
                WorkOrderUtil.getString("WorkOrderHomePage.PartUseType"), getFontBold12());
        sheet.addCell(label);        
        // The title cell spans columns 0 through 4 of row 0.
        sheet.mergeCells(0, row, 4, row); 

        // Advances two rows, leaving row 1 as a blank spacer under the title.
        row++;row++;

        int column = 0;         
        
        label = new Label(column++, row, WorkOrderUtil.getString("PartUseTypeAddPane.PartUseType"));
        sheet.addCell(label);
        label = new Label(column++, row, vo.getUseType());
        sheet.addCell(label);
        
        label = new Label(column++, row, EngineeringUtil.getString("AddPartUI.PartNumber"));
        sheet.addCell(label);

        label = new Label(column++, row, vo.getPartNumber());
        sheet.addCell(label);

        row++;
        
        // Resets to column 0 for the second pair of fields on row 3.
        column = 0;   
        label = new Label(column++, row, EngineeringUtil.getString("AddPartUI.PartType"));
        sheet.addCell(label);
        label = new Label(column++, row, vo.getPartType());
        sheet.addCell(label);

        label = new Label(column++, row, QualityUtil.getString("NcrAddPane.PartFrom"));
        sheet.addCell(label);
        label = new Label(column++, row, vo.getPartFrom());
        sheet.addCell(label);         
    }
    
    /**
     * Returns the top margin that the base generator uses for this template.
     */
    public int getMarinTop()
    {
        return 90;
    }

}
