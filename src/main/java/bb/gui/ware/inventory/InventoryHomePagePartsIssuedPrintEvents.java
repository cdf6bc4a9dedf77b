/*
 * Adds a four-column totals table above the top margin of each PDF page as the page ends, after
 * the superclass's own end-of-page handling runs. The first row holds resource-string labels with
 * their trailing colon removed. The second row shows item count, quantity issued, issued cost and
 * standard cost taken from the owner's getPrintTotalData. That method's result is cast to
 * PartIssueTotalResult, so it must return one.
 */
package bb.gui.ware.inventory;

import bb.common.PartIssueTotalResult;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.PermissionPanel;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

final class InventoryHomePagePartsIssuedPrintEvents extends PrintPageEvents
{
    final InventoryHomePagePartsIssuedListUI owner;

    InventoryHomePagePartsIssuedPrintEvents(InventoryHomePagePartsIssuedListUI owner, String title, boolean
      showEventPage)
    {
      super(title, showEventPage);
      this.owner = owner;
    }
  
    public void onEndPage(PdfWriter writer, Document document)
    {
      super.onEndPage(writer, document);
      // With four columns, the first four cells form the label row and the next four the value
      // row, so labels and values must be added in matching order.
      PdfPTable table = new PdfPTable(4);
      // writeSelectedRows needs a total width to lay out the table at an absolute position; here
      // it spans the space between the left and right margins.
      table.setTotalWidth(document.right() - document.left());
      table.getDefaultCell().setHorizontalAlignment(PdfPTable.ALIGN_CENTER);
      table.addCell( TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(WareHouseUtil.getString("PartsIssuedListUIInfoPane.NumberofItemsIssues")), PrintConstant.TITLE_FONT_8));
      table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(WareHouseUtil.getString("PartsIssuedListUIInfoPane.NumberforPartsIssued")), PrintConstant.TITLE_FONT_8));
      
      table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(WareHouseUtil.getString("WorkOrderPartIssueDetailListUI.TotalIssuedCost")), PrintConstant.TITLE_FONT_8));
      table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(WareHouseUtil.getString("PartsIssuedListUIInfoPane.TotalStdCost")), PrintConstant.TITLE_FONT_8));
  
      // Called at every page end, so each page shows whatever totals the owner returns at that
      // moment.
      PartIssueTotalResult result = (PartIssueTotalResult)this.owner.getPrintTotalData();
      table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberString(result.getNumOfItems()), PrintConstant.VALUE_FONT_8));
      table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberString(result.getTotIssued()), PrintConstant.VALUE_FONT_8));
      table.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberString(result.getTotIssuedAvgCost())), PrintConstant.VALUE_FONT_8));

      table.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberString(result.getTotIssuedStdCost())), PrintConstant.VALUE_FONT_8));
      // The table's top edge goes at the given y, so adding the table height plus 4 puts its
      // bottom 4 points above document.top().
      table.writeSelectedRows(0, -1, document.left(), document.top() + table.getTotalHeight() + 4.0F, writer.getDirectContent());
    }
}
