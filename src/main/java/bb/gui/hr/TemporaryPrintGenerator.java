/*
 * Lays out a PDF sheet for one employee card taken from a TemporaryPrintSettingPane. addCustomInfo
 * writes the inherited head table, then the general table. The general table puts the photo and
 * status on the left and twelve label/value rows on the right. Labels come from resource keys, and
 * the status and security level are turned into keys by removing spaces.
 */
package bb.gui.hr;

import bb.common.BB2Util;
import bb.common.EmployeeCardVO;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

public class TemporaryPrintGenerator extends TemplateGenerator {

  private TemporaryPrintSettingPane parent = null;
  
  /**
   * Filled once at construction, but addGeneralTable reads parent.getData() into its own local, so
   * printing uses the pane's data as it is at print time.
   */
  EmployeeCardVO vo = null;
  public TemporaryPrintGenerator(TemporaryPrintSettingPane parent) {
    this.parent = parent;
    vo = (EmployeeCardVO)parent.getData();
  }
    
  /**
   * Returns true to the base generator's rotation hook.
   */
  protected boolean shouldRotate() {
    return true;
  }

  protected void addGeneralTable(Document document) throws Exception {
    EmployeeCardVO vo=(EmployeeCardVO)parent.getData();
    Paragraph p1 = new Paragraph();
    p1.setAlignment(Paragraph.ALIGN_CENTER);
    p1.add(getPhraseFromTextUnderline(HumanResourceUtil.getString(
        "EmployeePrintGenerator.General"), PrintConstant.TITLE_FONT));
    // The outer table has two columns sized 20:70 at full width: the left holds table2 (photo and
    // status), the right holds table3 (labels and values).
    PdfPTable table1 = new PdfPTable(2);
    table1.setWidthPercentage(100);
    table1.setWidths(new int[]{20, 70});
    // cell1 is a reused template: padding and alignment are set once, then its phrase is changed
    // before each addCell.
    PdfPCell cell1 = new PdfPCell();
    PdfPTable table2 = new PdfPTable(1);
    table1.addCell(table2);
    if (vo.getPicture() != null) {
      Image image = null;
      // Picture bytes are decoded through an ImageIcon into an AWT image; the null colour argument
      // passes no colour to the conversion. With no picture, an empty cell keeps the status row in
      // the same place.
      image = Image.getInstance(BB2Util.getImageIconFromByteArray(vo.getPicture()).getImage(), null);
      PdfPCell imageCell = new PdfPCell();
      imageCell.addElement(image);
      imageCell.setPadding(15);
      table2.addCell(imageCell);
    } else {
      table2.addCell("");
    }
    cell1.setPadding(5);
    cell1.setHorizontalAlignment(Element.ALIGN_LEFT);
    // The status key drops spaces, so "TEMPORARY WORKER" looks up
    // EmployeeStatusComboBox.TEMPORARYWORKER, the same key the status search checkbox uses. The
    // status must not be null.
    cell1.setPhrase(getPhraseFromText(HumanResourceUtil.getString("EmployeeStatusComboBox."+
        vo.getStatus().replaceAll(" ", "")), PrintConstant.COLUMN_FONT));
    table2.addCell(cell1);
    // Cells fill two equal columns left to right, so each label cell followed by its value phrase
    // forms one row.
    PdfPTable table3 = new PdfPTable(2);
    table3.setWidths(new int[]{50, 50});
    table1.addCell(table3);
    // The fixed height is set only after the status cell has gone into table2, and before any
    // label cell goes into table3.
    cell1.setFixedHeight(20);
    cell1.setPhrase(getPhraseFromText(HumanResourceUtil.getString(
        "EmployeePrintGenerator.EmployeeIDNumber"), PrintConstant.COLUMN_FONT));
    table3.addCell(cell1);
    table3.addCell(getPhraseFromText(vo.getId(), PrintConstant.VALUE_FONT));
    cell1.setPhrase(getPhraseFromText(HumanResourceUtil.getString(
        "EmployeePrintGenerator.EmployeLastName"), PrintConstant.COLUMN_FONT));
    table3.addCell(cell1);
    table3.addCell(getPhraseFromText(vo.getLastName(), PrintConstant.VALUE_FONT));
    cell1.setPhrase(getPhraseFromText(HumanResourceUtil.getString(
        "EmployeePrintGenerator.EmployeeFirstName"), PrintConstant.COLUMN_FONT));
    table3.addCell(cell1);
    table3.addCell(getPhraseFromText(vo.getFirstName(), PrintConstant.VALUE_FONT));
    cell1.setPhrase(getPhraseFromText(HumanResourceUtil.getString(
        "EmployeePrintGenerator.EmployeeWorkAddress"), PrintConstant.COLUMN_FONT));
    table3.addCell(cell1);
    table3.addCell(getPhraseFromText(vo.getWorkAddress(), PrintConstant.VALUE_FONT));
    cell1.setPhrase(getPhraseFromText(HumanResourceUtil.getString(
        "EmployeePrintGenerator.EmployeeDepartment"), PrintConstant.COLUMN_FONT));
    table3.addCell(cell1);
    table3.addCell(getPhraseFromText(vo.getDepartment(), PrintConstant.VALUE_FONT));
    cell1.setPhrase(getPhraseFromText(HumanResourceUtil.getString(
        "EmployeePrintGenerator.EmployeePhone"), PrintConstant.COLUMN_FONT));
    table3.addCell(cell1);
    table3.addCell(getPhraseFromText(vo.getPhone(), PrintConstant.VALUE_FONT));
    cell1.setPhrase(getPhraseFromText(HumanResourceUtil.getString(
        "EmployeePrintGenerator.EmployeeExtension"), PrintConstant.COLUMN_FONT));
    table3.addCell(cell1);
    table3.addCell(getPhraseFromText(vo.getExtension(), PrintConstant.VALUE_FONT));
    cell1.setPhrase(getPhraseFromText(HumanResourceUtil.getString(
        "EmployeePrintGenerator.EmployeeEmail"), PrintConstant.COLUMN_FONT));
    table3.addCell(cell1);
    table3.addCell(getPhraseFromText(vo.getEmail(), PrintConstant.VALUE_FONT));

    cell1.setPhrase(getPhraseFromText(HumanResourceUtil.getString(
          "EmployeePrintGenerator.EmployeeStartDate"), PrintConstant.COLUMN_FONT));
    table3.addCell(cell1);
    // A start date is required; its toString form is printed as is.
    table3.addCell(getPhraseFromText(vo.getStartDate().toString(),PrintConstant.VALUE_FONT));

    cell1.setPhrase(getPhraseFromText(HumanResourceUtil.getString(
        "EmployeePrintGenerator.EmployeeSystemUserName"), PrintConstant.COLUMN_FONT));
    table3.addCell(cell1);
    table3.addCell(getPhraseFromText(vo.getUserName(), PrintConstant.VALUE_FONT));
    cell1.setPhrase(getPhraseFromText(HumanResourceUtil.getString(
        "EmployeePrintGenerator.Status"), PrintConstant.COLUMN_FONT));
    table3.addCell(cell1);
    table3.addCell(getPhraseFromText(HumanResourceUtil.getString("EmployeeStatusComboBox."+
        vo.getStatus().replaceAll(" ", "")), PrintConstant.VALUE_FONT));
    cell1.setPhrase(getPhraseFromText(HumanResourceUtil.getString(
        "EmployeePrintGenerator.SecurityLevel"), PrintConstant.COLUMN_FONT));
    table3.addCell(cell1);
    // The security level becomes a UWEmployeeGeneralPane key the same way, with spaces removed.
    table3.addCell(getPhraseFromText(HumanResourceUtil.getString("UWEmployeeGeneralPane."+
        vo.getSecurityLevel().replaceAll(" ", "")), PrintConstant.VALUE_FONT));
 
    p1.setSpacingAfter(8);
    table1.setSpacingAfter(10);
    document.add(p1);
    document.add(table1);
  }

  /**
   * The head table is written before the general table, so the general section follows it in the
   * document.
   */
  protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
    addHeadTable(writer, document);
    addGeneralTable(document);
  }
}
