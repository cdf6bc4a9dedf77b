/*
 * Merges the AP numbers held by the print setting pane into a single PDF. Each AP is looked up,
 * rendered by APPrintGenerator into its own in-memory landscape PDF, and then copied page by page
 * into one PdfCopy output. A running page offset moves each AP's bookmark to that AP's position in
 * the merged file. The writer and document passed to addCustomInfo are not drawn on; the merged
 * bytes are handed back through setOutPutStream.
 */
package bb.gui.acc.ap;

import bb.common.AccountsPayableVO;
import bb.gui.StringUtil;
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
import java.util.Iterator;
import java.util.List;

public class APHomePagePrintAPByVendorIDPrintGenerator extends TemplateGenerator
{
    APPrintSettingPane parent;
    Collection apNumbers;

    public APHomePagePrintAPByVendorIDPrintGenerator(APPrintSettingPane parent)
    {
        this.parent = parent;
        // The setting pane's data is expected to be a Collection of AP number Strings, which the
        // loop casts one by one.
        this.apNumbers = (Collection) parent.getData();
    }

    protected boolean shouldRotate()
    {
        return true;
    }

    protected void addCustomInfo(PdfWriter writer, Document document) throws Exception
    {

        Document allDoc = new Document();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PdfCopy copy = new PdfCopy(allDoc, out);
        // Asks the viewer to open the bookmark panel along with the merged file.
        copy.setViewerPreferences(PdfWriter.PageModeUseOutlines);
        allDoc.open();
        PdfImportedPage page;
        int n;
        int pageOffset = 0;
        ArrayList master = new ArrayList();

        String apNumber = null;
        AccountsPayableVO vo = null;

        for (Iterator it = apNumbers.iterator(); it.hasNext();)
        {
            apNumber = (String) it.next();
            try
            {
                // An AP the server does not find (null) adds no pages and leaves pageOffset
                // unchanged. An exception is printed and the loop moves on, so one failure drops
                // only that AP.
                vo = AccountingServerActionManager.getInstance().findAPByPk(apNumber);

                if (vo != null)
                {
                    // print current AP to PdfReader
                    Document tempDoc = new Document();
                    ByteArrayOutputStream tempOut = new ByteArrayOutputStream();
                    PdfWriter tempWriter = PdfWriter.getInstance(tempDoc, tempOut);
                    tempWriter.setPdfVersion(PdfWriter.PDF_VERSION_1_5);
                    tempWriter.setPageEvent(new PrintPageEvents("AP#:  " + vo.getApNumber() +
                    "    " + PurchasingUtil.getString("PurchaseOrderUIGeneralPane.ChangeOrder") + "  " + StringUtil.getChangeOrder(vo.getChangeOrder()), true,
                    true, true, true));
                    // Rotated to landscape, matching shouldRotate returning true.
                    tempDoc.setPageSize(getPageSize().rotate());
                    tempDoc.setMargins(getMarinLeft(), getMarinRight(), getMarinTop(), getMarinBottom());
                    tempDoc.open();
                    APPrintGenerator print = new APPrintGenerator(this.parent,vo);

                    // add bookmark
                    PdfDestination destination = new PdfDestination(PdfDestination.FITB);
                    // Adds one root-level bookmark per AP, titled with its AP number, that fits
                    // the page bounding box.
                    new PdfOutline(tempWriter.getDirectContent().getRootOutline(), destination, vo.getApNumber());

                    print.addCustomInfo(tempWriter, tempDoc);
                    // The temporary document must be closed before its bytes are parsed, or
                    // PdfReader would get an incomplete file.
                    tempDoc.close();

                    // add original PDF to copy
                    PdfReader reader = new PdfReader(tempOut.toByteArray());
                    n = 0;
                    // PDF pages are numbered from 1, and n is increased before each import, so the
                    // loop copies pages 1 through N.
                    while (n < reader.getNumberOfPages())
                    {
                        n += 1;
                        page = copy.getImportedPage(reader, n);
                        copy.addPage(page);
                    }

                    List bookmarks = SimpleBookmark.getBookmark(reader);
                    if (bookmarks != null)
                    {
                        // Worked example: if the first AP has 3 pages, its bookmarks stay
                        // unshifted at offset 0. The second AP's bookmarks are shifted by 3, so
                        // its page 1 points to merged page 4.
                        if (pageOffset != 0)
                        {
                            SimpleBookmark.shiftPageNumbers(bookmarks, pageOffset, null);
                        }
                        master.addAll(bookmarks);
                    }
                    pageOffset += reader.getNumberOfPages();
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        // Outlines are set only when at least one bookmark was collected.
        if (master.size() > 0)
        {
            copy.setOutlines(master);
        }
        allDoc.close();
        setOutPutStream(out);
    }
}
