/*
 * Builds a PDF of shipping labels, one 302 by 150 point page per label, repeated qty times.
 * addCustomInfo loops over the quantity and calls addPage for each label, with a page break only
 * between labels. addPage draws a horizontal rule and writes a From block and a To block into a
 * page-sized template. The From block holds our address from PrintPageEvents, the To block holds
 * cvAddress, and an optional PO line follows, with an optional PDF logo placed over the top-right
 * corner. The remaining overrides supply the TemplateGenerator page size, an empty page event and
 * the output file name.
 */
package bb.gui.ware.label;

import bb.common.CustomerVendorAddressInfoVO;
import bb.common.PrintLogoVO;
import bb.gui.company.printlogo.PrintLogoActionManager;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayInputStream;

public class MakeShippingLabelsPrintGenarator extends TemplateGenerator {
    /**
     * Recipient printed in the To block; its id also becomes the file name, so it must be non-null
     * before any of these methods run.
     */
    CustomerVendorAddressInfoVO cvAddress;

    boolean printCustomerPO;

    String customerPO;

    /**
     * Number of identical labels; zero or a negative value makes the loop in addCustomInfo produce
     * no label content.
     */
    int qty;

    public MakeShippingLabelsPrintGenarator(CustomerVendorAddressInfoVO cvAddress, boolean printCustomerPO, String customerPO, int qty) {
        this.cvAddress = cvAddress;
        this.printCustomerPO = printCustomerPO;
        this.customerPO = customerPO;
        this.qty = qty;
    }

    /**
     * Draws one label on the current page: the 2-point rule at y=92 separates the From block (y
     * 100 to 140) from the To block (y 20 to 75), and the text is written into a 302x150 template
     * placed at the origin, so its coordinates are page coordinates.
     */
    private void addPage(PdfWriter writer, Document document) throws Exception {
        PdfContentByte cb = writer.getDirectContent();
        cb.setLineWidth(2f);
        cb.moveTo(20f, 92f);
        cb.lineTo(282f, 92f);
        cb.stroke();
        PdfTemplate header = cb.createTemplate(302f, 150f);
        cb.addTemplate(header, 0f, 0f);
        header.beginText();
        header.setTextMatrix(17f, 140f);
        showText(header, WareHouseUtil.getString("MakeShippingLabelsPrintGenarator.From"), 8);
        header.setTextMatrix(17f, 75f);
        showText(header, WareHouseUtil.getString("MakeShippingLabelsPrintGenarator.To"), 8);

        CustomerVendorAddressInfoVO ourAddress = PrintPageEvents.getCustomerVendorAddressInfoVO();
        // With no company address, only the From caption is printed and the From block stays
        // empty.
        if (ourAddress != null) {
            header.setTextMatrix(50f, 140f);
            showText(header, ourAddress.getName(), 8);
            header.setTextMatrix(50f, 130f);
            showText(header, ourAddress.getAddress(), 8);
            header.setTextMatrix(50f, 120f);
            showText(header, ourAddress.getAddress2(), 8);
            header.setTextMatrix(50f, 110f);
            showText(header, ourAddress.getCity() + " " + ourAddress.getState() + " " + ourAddress.getZip(), 8);
            header.setTextMatrix(50f, 100f);
            showText(header, ourAddress.getCountry(), 8);
        }
        header.setTextMatrix(50f, 75f);
        showText(header, cvAddress.getName(), 8);
        header.setTextMatrix(50f, 65f);
        showText(header, cvAddress.getAddress(), 8);
        header.setTextMatrix(50f, 55f);
        showText(header, cvAddress.getAddress2(), 8);
        header.setTextMatrix(50f, 45f);
        showText(header, cvAddress.getCity() + " " + cvAddress.getState() + " " + cvAddress.getZip(), 8);
        header.setTextMatrix(50f, 35f);
        showText(header, cvAddress.getCountry(), 8);
        // The PO line sits at y=20, below the country line, and is printed only when requested.
        if (printCustomerPO) {
            header.setTextMatrix(50f, 20f);
            showText(header, WareHouseUtil.getString("MakeShippingLabelsPrintGenarator.PO") + " " + customerPO, 8);
        }
        header.endText();
        PrintLogoVO logoVO = PrintLogoActionManager.getPrintLogoVOfromName("Detail");
        // Only a logo stored as PDF is drawn; logos with any other extension are ignored.
        if (logoVO != null && logoVO.getExtension().equalsIgnoreCase("pdf")) {
            // logo
            PdfReader reader = new PdfReader(new ByteArrayInputStream(logoVO.getLogo()));
            PdfImportedPage page1 = writer.getImportedPage(reader, 1);
            // The logo's first page is scaled to 40% of its width and 30% of its height, then set
            // 10 points from the right edge and 5 points from the top; e.g. a 200x100 logo becomes
            // 80x30 and lands at x=212, y=115.
            cb.addTemplate(page1, 0.4f, 0, 0, 0.3f, 302f - 10f - page1.getWidth() * 0.4f, 150f - page1.getHeight() * 0.3f - 5f);
        }

    }

    @Override
    protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
        // Breaking only when i < qty - 1 puts no break after the last label; qty=3 gives three
        // labels and two newPage calls.
        for (int i = 0; i < qty; i++) {
            addPage(writer, document);
            if (i < qty - 1) {
                document.newPage();
            }
        }
    }

    @Override
    protected Rectangle getPageSize() {
        // Must match the 302x150 template and the fixed coordinates used in addPage.
        return new Rectangle(302, 150);
    }

    @Override
    protected PdfPageEventHelper getPageEvent() {
        // PdfPageEventHelper's callbacks do nothing, so no per-page header or footer is added.
        return new PdfPageEventHelper();
    }

    @Override
    protected String getFileName() {
        return cvAddress.getId();
    }

}
