/*
 * Merges several AR invoices into one PDF. For each number in the setting pane's data it loads the
 * AR record and renders it with ARInvoicePrintGenerator into its own in-memory PDF with a page
 * header and a bookmark. It then appends those pages to a shared PdfCopy document and shifts that
 * invoice's bookmarks by the number of pages already copied. The merged bytes become this
 * generator's output stream. An invoice that is not found or fails to render is left out, and the
 * rest are still printed.
 */
package bb.gui.acc.ar;

import bb.common.AccountsReceivableVO;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.AccountingServerActionManager;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfDestination;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfOutline;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.SimpleBookmark;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ARHomePagePrintPOByVendorIDPrintGenerator
    extends TemplateGenerator {
  ARInvoicePrintSettingPane parent;
  /**
   * Filled from the setting pane's data, which must hold invoice number Strings because each item
   * is cast to String.
   */
  Collection arNumbers;

  public ARHomePagePrintPOByVendorIDPrintGenerator(
      ARInvoicePrintSettingPane parent) {
    this.parent = parent;
    arNumbers = (Collection)parent.getData();
  }

  /**
   * Rotation defaults to true when no setting pane was supplied.
   */
  protected boolean shouldRotate() {
    boolean isRotate = true;
    if (parent != null)
      isRotate = parent.isShouldRotate();
    return isRotate;
  }

  /**
   * The writer and document passed in are not used; the whole result is assembled in a separate
   * copy document and handed back through setOutPutStream.
   */
  protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
    Document allDoc = new Document();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PdfCopy copy = new PdfCopy(allDoc, out);
    // Makes viewers open the merged file with the bookmark panel showing.
    copy.setViewerPreferences(PdfWriter.PageModeUseOutlines);
    allDoc.open();
    // Number of pages already appended, used to move each later invoice's bookmarks to its place
    // in the merged file.
    int pageOffset = 0;
    ArrayList master = new ArrayList();
    String arNumber = null;
    AccountsReceivableVO vo = null;
    for (Iterator it = arNumbers.iterator(); it.hasNext(); ) {
      arNumber = (String) it.next();
      try {
        // A null result means no record for that number, and the invoice adds no pages.
        vo = AccountingServerActionManager.getInstance().findARByPk(arNumber);
        if (vo != null) {
          Document tempDoc = new Document();
          ByteArrayOutputStream tempOut = new ByteArrayOutputStream();
          PdfWriter tempWriter = PdfWriter.getInstance(tempDoc, tempOut);
          tempWriter.setPdfVersion(PdfWriter.PDF_VERSION_1_5);
          HashMap map = new HashMap();
          // The rotate flag is passed both as a direct argument and under the map key "isReset".
          map.put("isReset", shouldRotate());
          // The header text carries the invoice number and its change order number.
          tempWriter.setPageEvent(new PrintPageEvents(AccountingUtil.getString(
              "ARInvoiceUIGeneralPane.Invoice")+" "+vo.getInvoiceNumber()+"    "+
              PurchasingUtil.getString("PurchaseOrderUIGeneralPane.ChangeOrder")+"  "+
              StringUtil.getChangeOrder(vo.getChangeOrder()) ,
              true,
              shouldRotate(), true, true, null, true, map));
          // rotate() swaps the page size's width and height.
          tempDoc.setPageSize(getPageSize().rotate()); // 设置pagesize
          tempDoc.setMargins(getMarinLeft(), getMarinRight(), getMarinTop(),
                             getMarinBottom()); // 设置参数

          tempDoc.open(); //打开Document

          ARInvoicePrintGenerator print = new ARInvoicePrintGenerator(vo, parent);
          PdfDestination destination = new PdfDestination(PdfDestination.FITB);
          // Each invoice PDF gets one root bookmark titled with its invoice number, which is what
          // SimpleBookmark reads back below.
          new PdfOutline(tempWriter.getDirectContent().getRootOutline(),
                             destination, vo.getInvoiceNumber());
          print.addCustomInfo(tempWriter, tempDoc); //生成Pdf文件

          // The temporary document must be closed before its bytes are complete enough for
          // PdfReader.
          tempDoc.close();
          PdfReader reader = new PdfReader(tempOut.toByteArray());
          // PDF pages are numbered from 1, so the pre-increment imports pages 1 to n while the
          // loop test uses 0 to n-1.
          for (int i = 0; i < reader.getNumberOfPages(); ) {
            PdfImportedPage page = copy.getImportedPage(reader, ++i);
            copy.addPage(page);
          }
          List bookmarks = SimpleBookmark.getBookmark(reader);
          if (bookmarks != null) {
            // Example: if the first invoice produced 3 pages, the second invoice's bookmark at
            // page 1 is moved to page 4; the first invoice needs no shift.
            if (pageOffset != 0) {
              SimpleBookmark.shiftPageNumbers(bookmarks, pageOffset, null);
            }
            master.addAll(bookmarks);
          }
          pageOffset += reader.getNumberOfPages();
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
    // Outlines are set only when at least one bookmark was collected.
    if (master.size() > 0)
      copy.setOutlines(master);

    allDoc.close();
    this.setOutPutStream(out);
  }

}
