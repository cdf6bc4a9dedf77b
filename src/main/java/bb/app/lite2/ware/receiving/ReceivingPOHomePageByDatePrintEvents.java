/*
 * At the end of each PDF page written for the by-date PO receiver item list, draws a five-column
 * totals table. It uses the same purchasing labels as the purchase order list. The totals come
 * from listUI.getPrintTotalData on every page, and rows are added only when that collection is
 * non-empty. The table is written to the direct content at an absolute position after the base
 * page event runs.
 */
package bb.app.lite2.ware.receiving;

import bb.common.TotalByDateResult;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.PermissionPanel;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Collection;
import java.util.Iterator;

/**
 * Page event of the by-date PO receiver item list: draws the totals table (one row per
 * currency) above the page body, in the room that the list's getTopMargin reserves.
 */
final class ReceivingPOHomePageByDatePrintEvents extends PrintPageEvents
{
	/**
	 * The list window that supplies the totals; it is fixed at construction.
	 */
	final ReceivingPOHomePageByDateListUI listUI;

	ReceivingPOHomePageByDatePrintEvents(ReceivingPOHomePageByDateListUI listUI, String title, boolean rotate)
	{
		super(title, rotate);
		this.listUI = listUI;
	}

	public void onEndPage(PdfWriter writer, Document document)
	{
		super.onEndPage(writer, document);
		// The five headers make one row, and each total adds five cells, so each currency is one
		// row.
		PdfPTable table = new PdfPTable(5);
		// A total width spanning the margins is required before iText can report the height or
		// write the rows at an absolute position.
		table.setTotalWidth(document.right() - document.left());
		table.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.SubTotal")), PrintConstant.TITLE_FONT_8));
		table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.TotalReceived")), PrintConstant.TITLE_FONT_8));
		table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.TotalOpen")), PrintConstant.TITLE_FONT_8));
		table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.TotalTax")), PrintConstant.TITLE_FONT_8));
		table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.GrandTotal")), PrintConstant.TITLE_FONT_8));

		Collection result = (Collection) listUI.getPrintTotalData();
		// A null or empty result leaves only the header row; right alignment is set only for the
		// value cells.
		if (result != null && result.size() > 0)
		{
			table.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			for (Iterator it = result.iterator(); it.hasNext();)
			{
				TotalByDateResult total = (TotalByDateResult) it.next();
				table.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(total.getSubTotal())), PrintConstant.VALUE_FONT_8));
				// The column labelled as received is filled from getTotalRecOrShip, and the one
				// labelled as open from getTotalOpen.
				table.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(total.getTotalRecOrShip())), PrintConstant.VALUE_FONT_8));
				table.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(total.getTotalOpen())), PrintConstant.VALUE_FONT_8));
				table.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(total.getTotalTax())), PrintConstant.VALUE_FONT_8));
				// The currency is placed before the formatted grand total, so it appears only in
				// the last column.
				table.addCell(TemplateGenerator.getPhraseFromText(total.getCurrency() + " " + PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal())), PrintConstant.VALUE_FONT_8));
			}
		}
		// 4 points above the top, matching the +4 of getTopMargin
		table.writeSelectedRows(0, -1, document.left(), document.top() + table.getTotalHeight() + 4, writer.getDirectContent());
	}
}
