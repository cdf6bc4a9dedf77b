/*
 * Builds the PDF body for printing one sales code, taking the code from the setting pane's
 * SalesCodeUI at construction. addCustomInfo writes the shared head table, then a centered,
 * underlined upper-case title, then a two-column label and value table filled from the code's
 * getters.
 */
package bb.gui.sales.salescode;

import bb.common.SalesCodeVO;
import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.sales.SalesUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

public class SalesCodePrintGenerator extends TemplateGenerator {

    private SalesCodeVO vo = null;

    protected SalesCodePrintGenerator(SalesCodePrintSettingPane ui) {
        vo = ui.getSalesCodeUI().getVO();
    }

    protected void addGeneralTable(Document document) throws Exception {
        // Add sales code title and ID into the document
        Paragraph titleParagraph = new Paragraph();
        titleParagraph.setAlignment(Paragraph.ALIGN_CENTER);

        // The localized label, a space and the id are followed by two newlines, and the whole
        // title is upper-cased.
        String title = SalesUtil.getString("SalesCodePrintGenerator.SalesCode") + " " + vo.getSalesCodeId();
        title += "\n\n";
        title = title.toUpperCase();
        titleParagraph.add(getPhraseFromTextUnderline(title, PrintConstant.TITLE_FONT));

        document.add(titleParagraph);

        // Add detailed info into the document
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100);
        // Relative widths of 25 and 70 give the label column about 26% of the table.
        table.setWidths(new int[]{25, 70});

        printRow(table, "ID", vo.getSalesCodeId() + "");
        printRow(table, "Name", vo.getSalesCodeName());
        // Id and name are joined with a comma, e.g. "C001, Main Store".
        printRow(table, "Address", vo.getAddressId() + ", " + vo.getAddressName());
        printRow(table, "EmployeeID", vo.getEmployeeId());
        printRow(table, "Commission", ClientUtil.getNumberString(vo.getCommissionRate(), 2) + "%");
        String value = null;
        // The tax flag prints as the localized yes or no text.
        if (vo.isContainTax()) {
            value = GeneralUtil.getString("BooleanTextField.YES");
        } else {
            value = GeneralUtil.getString("BooleanTextField.NO");
        }
        printRow(table, "ContainTax", value);
        printRow(table, "Comments", vo.getComments());
        document.add(table);
    }

    private void printRow(PdfPTable table, String i18nKey, String value) {
        // The label is looked up under "SalesCodePrintGenerator." plus the key, e.g.
        // "SalesCodePrintGenerator.Name". The value is added as a plain cell.
        table.addCell(getPhraseFromText(SalesUtil.getString("SalesCodePrintGenerator." + i18nKey), PrintConstant.VALUE_FONT));
        table.addCell(value);
    }

    protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
        // The head table is written first, so it appears above the sales code body.
        addHeadTable(writer, document);
        addGeneralTable(document);
    }
}
