/*
 * Renders one operation-log record as a PDF through the TemplateGenerator base. The record is
 * given to the constructor, and addCustomInfo delegates to addGeneralTable. That method writes a
 * centered title naming the log id, then a one-column table of translated label and value cells.
 * getPageEvent and getMarinTop give the base its page-event helper and a fixed top value of 90.
 */
package bb.gui.log.oper;

import bb.common.OperationLogVO;
import bb.gui.ClientUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.security.UserType;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

public class LogPrintGenerator extends TemplateGenerator {
  /**
   * Set only by the constructor and read by addGeneralTable, which dereferences it without a
   * check. A null record therefore fails with a NullPointerException when the document is built.
   */
  OperationLogVO vo = null;

  public LogPrintGenerator(OperationLogVO vo) {
    this.vo = vo;
  }

  /**
   * Add general information table.
   * @param document Document
   * @throws Exception
   */
  protected void addGeneralTable(Document document) throws Exception {
    //add Title
    Paragraph p = new Paragraph();
    // The title is the translated Log text followed by the id in single quotes; id 42 gives the
    // Log text + "'42'".
    p.add(getPhraseFromText(LogUtil.getString("LogDetailUI.Log") + "'" +
    		vo.getId() + "'", PrintConstant.TITLE_FONT));
    p.setAlignment(Phrase.ALIGN_CENTER);
    document.add(p);

    //add General information table
    PdfPTable table = new PdfPTable(1);
    // With one column, each label and value cell takes a full row. The table gets 10 units of
    // space above it and spans the full page width.
    table.setSpacingBefore(10);
    table.setWidthPercentage(100);
    // getId() must be non-null here, because toString is called on it directly, unlike the string
    // concatenation in the title.
    table.addCell(getParagraphCell(LogUtil.getString("LogDetailUI.ID"),
                                   vo.getId().toString()));
    table.addCell(getParagraphCell(LogUtil.getString("LogDetailUI.UserName"),
    		vo.getUserName()));
    table.addCell(getParagraphCell(LogUtil.getString("LogDetailUI.EmployeeID"),
    		vo.getEmployeeID()));
    table.addCell(getParagraphCell(LogUtil.getString("LogDetailUI.TrueName"),
    		vo.getTrueName()));
    // The stored type is converted with Byte.valueOf and wrapped in UserType, so the cell prints
    // that object's toString text rather than the raw value.
    table.addCell(getParagraphCell(LogUtil.getString("LogDetailUI.Type"),
        new UserType(Byte.valueOf(vo.getType())).toString()));
    table.addCell(getParagraphCell(LogUtil.getString("LogDetailUI.Action"),
    		vo.getAction()));
    table.addCell(getParagraphCell(LogUtil.getString("LogDetailUI.Target"),
    		vo.getTarget()));
    table.addCell(getParagraphCell(LogUtil.getString("LogDetailUI.WanIP"),
    		vo.getWanIp()));
    table.addCell(getParagraphCell(LogUtil.getString("LogDetailUI.LanIP"),
    		vo.getLanIp()));
    table.addCell(getParagraphCell(LogUtil.getString("LogDetailUI.MacAddress"),
        vo.getMacAddress()));
    // The action time is formatted by ClientUtil.getTimeLocalString rather than printed raw.
    table.addCell(getParagraphCell(LogUtil.getString("LogDetailUI.Time"),
        ClientUtil.getTimeLocalString(vo.getActionTime())));
    table.addCell(getParagraphCell(LogUtil.getString("LogDetailUI.Comment"),
		vo.getComment()));
    document.add(table);
  }

  /**
   * Add general information table.
   * @param writer PdfWriter
   * @param document Document
   * @throws Exception
   */
  protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
    // Delegates all custom content to addGeneralTable, so the PDF body is exactly the title and
    // the general table.
    addGeneralTable(document);
  }

  /**
   * Create pdf page event.
   * @return PdfPageEventHelper
   */
  protected PdfPageEventHelper getPageEvent() {
    return new PrintPageEvents(shouldRotate(), false);
  }

  /**
   * Get the top marin height.
   * @return int
   */
  public int getMarinTop() {
    return 90;
  }

}
