/*
 * Renders the header section of a standard-cost worksheet printout with the iText PDF library. The
 * worksheet VO is taken from the parent window when the generator is built. addCustomInfo adds a
 * title carrying the worksheet number. It then adds a three-column table of label-and-value cells
 * in three rows: identity and creation, totals and status, then commit data. A full-width comments
 * cell closes the table.
 */
package bb.gui.ware.inventory.changestdcost;

import bb.common.ChangeStdCostWorkSheetVO;
import bb.gui.ClientUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

public class ChangeStdCostPrintGenerator extends TemplateGenerator {

    /**
     * The reference is read once in the constructor; if the parent later holds another VO, this
     * generator keeps the first one.
     */
    private ChangeStdCostWorkSheetVO vo = null;

    public ChangeStdCostPrintGenerator(ChangeStdCostUI parent) {
        vo = parent.getVO();
    }

    @Override
    protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
        // The worksheet number is joined to an empty string and passed as the title's argument.
        document.add(getTitle(WareHouseUtil.getString("ChangeStdCostPrintGenerator.Title", "" + vo.getIi()), PrintConstant.TITLE_FONT));
        // Three columns, so the nine cells below fill exactly three rows.
        PdfPTable pdfTable = new PdfPTable(3);
        // Lets a row break across pages instead of moving it whole to the next page.
        pdfTable.setSplitLate(false);
        pdfTable.setWidthPercentage(100);

        pdfTable.addCell(new PdfPCell(getLabelAndText(WareHouseUtil.getString("ChangeStdCostGeneralPane.WorkSheetNumber"), vo.getIi() + "")));
        pdfTable.addCell(new PdfPCell(getLabelAndText(WareHouseUtil.getString("ChangeStdCostGeneralPane.CreatedDate"), ClientUtil.getDateLocalString(vo.getCreatedDate()))));
        pdfTable.addCell(new PdfPCell(getLabelAndText(WareHouseUtil.getString("ChangeStdCostGeneralPane.CreatedBy"), vo.getCreatedBy())));

        // Item count and variance amount are formatted with the same number helper.
        pdfTable.addCell(new PdfPCell(getLabelAndText(WareHouseUtil.getString("ChangeStdCostGeneralPane.ItemCount"), ClientUtil.getNumberString(vo.getItemCount()))));
        pdfTable.addCell(new PdfPCell(getLabelAndText(WareHouseUtil.getString("ChangeStdCostGeneralPane.VarianceAmount"), ClientUtil.getNumberString(vo.getVarianceAmount()))));
        pdfTable.addCell(new PdfPCell(getLabelAndText(WareHouseUtil.getString("ChangeStdCostGeneralPane.Status"), vo.getStatus())));

        pdfTable.addCell(new PdfPCell(getLabelAndText(WareHouseUtil.getString("ChangeStdCostGeneralPane.CommittedDate"), ClientUtil.getDateLocalString(vo.getCommittedDate()))));
        pdfTable.addCell(new PdfPCell(getLabelAndText(WareHouseUtil.getString("ChangeStdCostGeneralPane.CommittedBy"), vo.getCommittedBy())));
        pdfTable.addCell(new PdfPCell(getLabelAndText(WareHouseUtil.getString("ChangeStdCostGeneralPane.GLNumber"), vo.getTransactionNumber())));

        // Spans all three columns; the label ends with " :\n" so the comment text starts on its
        // own line.
        PdfPCell cellLog = new PdfPCell();
        cellLog.setColspan(3);
        cellLog.setPhrase(getLabelAndText(WareHouseUtil.getString("ChangeStdCostUI.Comments") + " :\n", vo.getComments()));
        pdfTable.addCell(cellLog);
        // The table follows the title in the document.
        document.add(pdfTable);
    }
}
