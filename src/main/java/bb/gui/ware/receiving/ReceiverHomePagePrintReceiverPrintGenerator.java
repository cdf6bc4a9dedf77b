/*
 * Builds one landscape PDF covering several receivers: each receiver number from the settings pane
 * is loaded, rendered alone by the per-receiver print generator, and its pages and bookmarks are
 * appended to a combined copy. Receivers the server does not return are skipped, and the merged
 * bytes become this generator's output stream.
 */
package bb.gui.ware.receiving;

import bb.common.ReceiverVO;
import bb.gui.StringUtil;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfDestination;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfOutline;
import com.lowagie.text.pdf.PdfPageEvent;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.SimpleBookmark;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class ReceiverHomePagePrintReceiverPrintGenerator extends TemplateGenerator {
  ReceiverPrintSettingPane parent = null;

  /**
   * Holds receiver number strings taken from the settings pane's data at construction; the loop
   * casts each element to String.
   */
  Collection receiverNumbers = null;

  public ReceiverHomePagePrintReceiverPrintGenerator(ReceiverPrintSettingPane parent) {
    this.parent = parent;
    receiverNumbers = (Collection) parent.getData();

  }

  protected boolean shouldRotate() {
    return true;
  }

  protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
    Document allDoc = new Document();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PdfCopy copy = new PdfCopy(allDoc, out);
    copy.setViewerPreferences(PdfCopy.PageModeUseOutlines);
    allDoc.open();
    // Counts pages already copied, used to shift each receiver's bookmarks and to detect that
    // nothing was merged.
    int pageOffset = 0;
    ArrayList master = new ArrayList();
    String receiverNumber = null;
    ReceiverVO vo = null;
    Iterator it = receiverNumbers.iterator();
    while (it.hasNext()) {
      receiverNumber = (String) it.next();
      vo = WarehouseServerActionManager.getInstance().getReceiverById(receiverNumber);
      if (vo == null)
        continue;
      // each receiver is rendered into its own temporary document, then copied into the combined one

      Document tempDoc = new Document();
      ByteArrayOutputStream temOut = new ByteArrayOutputStream();
      PdfWriter tempWriter = PdfWriter.getInstance(tempDoc, temOut);
      tempWriter.setPdfVersion(PdfWriter.PDF_VERSION_1_5);
      // Each page header is the localized receiver label without its trailing colon, two spaces
      // and the receiver number.
      PdfPageEvent event =
          new PrintPageEvents(StringUtil.removeLastColon(WareHouseUtil.getString("MyReceiverPrintListUI.Receiver")) + "  " + vo.getReceiverNumber(), true, true,
              true, true);
      tempWriter.setPageEvent(event);

      tempDoc.setPageSize(getPageSize().rotate());
      tempDoc.setMargins(getMarinLeft(), getMarinRight(), getMarinTop(), getMarinBottom());
      tempDoc.open();

      ReceiverPrintGenerator print = new ReceiverPrintGenerator(vo, parent);

      PdfDestination destination = new PdfDestination(PdfDestination.FITB);
      // When the temporary document's own bytes are used, this root outline entry becomes the
      // bookmark read back from the reader below.
      @SuppressWarnings("unused")
      PdfOutline outline = new PdfOutline(tempWriter.getDirectContent().getRootOutline(), destination, vo.getReceiverNumber());

      print.addCustomInfo(tempWriter, tempDoc);
      byte[] byteArray = null;
      // The per-receiver generator may produce its own stream; only when it did not are this
      // temporary document's bytes used, which requires closing it first.
      if (print.isOutputStreamSet()) {
        byteArray = print.getOutPutStream().toByteArray();
        print.getOutPutStream().close();
      } else {
        tempDoc.close();
        byteArray = temOut.toByteArray();
        temOut.close();
      }
      PdfReader reader = new PdfReader(byteArray);

      int i = 0;
      // PDF pages are numbered from one, so i is incremented before each import.
      while (i < reader.getNumberOfPages()) {
        i++;
        PdfImportedPage page = copy.getImportedPage(reader, i);
        copy.addPage(page);
      }

      List bookmarks = SimpleBookmark.getBookmark(reader);
      if (bookmarks != null) {
        // Bookmarks point at pages inside the temporary document; for example, if earlier
        // receivers gave 3 pages, a bookmark to page 1 is shifted to page 4.
        if (pageOffset != 0)
          SimpleBookmark.shiftPageNumbers(bookmarks, pageOffset, null);
        master.addAll(bookmarks);
      }

      pageOffset += reader.getNumberOfPages();
    }
    // A blank page keeps the merged document valid when no receiver was rendered.
    if (pageOffset == 0) {
      Document blankDoc = new Document(getPageSize().rotate());
      ByteArrayOutputStream blankOut = new ByteArrayOutputStream();
      PdfWriter blankWriter = PdfWriter.getInstance(blankDoc, blankOut);
      blankDoc.open();
      // Marking the page non-empty makes closing the document emit a page even though nothing was
      // drawn, so page 1 exists to import.
      blankWriter.setPageEmpty(false);
      blankDoc.close();
      PdfReader blankReader = new PdfReader(blankOut.toByteArray());
      copy.addPage(copy.getImportedPage(blankReader, 1));
    }
    // Outlines are set only when some receiver contributed bookmarks.
    if (master.size() > 0)
      copy.setOutlines(master);
    allDoc.close();
    setOutPutStream(out);

  }

}
