/*
 * Draws one asset label per page: the asset number, the description, then the purchase date and
 * location. Positions are chosen for either the wider LABEL_106_38 page type or a narrower layout.
 * addCustomInfo repeats addPage for the requested number of copies and starts a new page after
 * each.
 */
package bb.gui.acc.asset;

import bb.common.AssetVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageType;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

public class AssetPrintLabelGenerator extends TemplateGenerator
{

    AssetVO vo = null;
    int printTimes = 0;
    boolean wider = true;
    AssetPrintLabelSettingPane settingPane = null;

    public AssetPrintLabelGenerator(AssetPrintLabelSettingPane settingPane)
    {
        this.settingPane = settingPane;
        vo = (AssetVO) settingPane.getData();
    }

    private void addPage(PdfWriter writer, Document document) throws Exception
    {
        // Sets the y positions used below: 91/92/37 points for the wider label and 65/66/22
        // otherwise, all at x 19.
        wider = settingPane.getPrintPageType().equals(PrintPageType.LABEL_106_38);
        Rectangle r = super.getPageSize();
        PdfContentByte cb = writer.getDirectContent();
        // A page-sized template is placed at the origin first and drawn into afterwards.
        PdfTemplate tp = cb.createTemplate(r.width(), r.height());
        cb.addTemplate(tp, 0, 0);
        tp.beginText();
        tp.setTextMatrix(19f, wider ? 91f : 65f);
        showText(tp, vo.getAssetNumber(), 22);

        PdfPTable tab = new PdfPTable(1);
        tab.setTotalWidth(199f);
        // The description sits in a borderless, unpadded single-cell table 199 points wide and 30
        // high. writeSelectedRows(0, -1, ...) writes all its rows with the table top at the given
        // y.
        PdfPCell cell = new PdfPCell(getPhraseFromText(vo.getDescription(), PrintConstant.TITLE_FONT));
        cell.setBorderWidth(0);
        cell.setPadding(0);
        cell.setFixedHeight(30);
        tab.addCell(cell);
        tab.writeSelectedRows(0, -1, 19, wider ? 92 : 66, cb);

        String poDate = AccountingUtil.getString("AssetUI.PurchaseDate") + " " + ClientUtil.getDateLocalString(vo.getAcquisitionDate());
        String locate = AccountingUtil.getString("AssetUI.Location") + " " + vo.getLocation();
        tp.setTextMatrix(19f, wider ? 37 : 22f);
        showText(tp, poDate + "   " + locate, 10);
        tp.endText();
    }

    protected void addCustomInfo(PdfWriter writer, Document document) throws Exception
    {
        // A value of 0 is raised to 1, so "3" prints three identical labels on three pages while 0
        // prints one; a negative value prints none.
        printTimes = settingPane.txtPrintTimes.getTextNumberZero().intValue();
        if (printTimes == 0)
        {
            printTimes = 1;
        }
        for (int i = 0; i < printTimes; i++)
        {
            addPage(writer, document);
            document.newPage();
        }
    }

    /**
     * Returns the library's base helper, so no page header or footer handling is added.
     */
    protected PdfPageEventHelper getPageEvent()
    {
        return new PdfPageEventHelper();
    }

}
