/*
 * At the end of each PDF page written for the by-date shipper item list, draws a five-column
 * totals table. The labels come from warehouse resource strings. The amounts go through
 * PermissionPanel.getPrice rather than getCost. The totals come from listUI.getPrintTotalData on
 * every page. The table is written above the body at an absolute position after the base page
 * event runs.
 */
package bb.app.lite2.ware.shipping;

import bb.common.TotalByDateResult;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.PermissionPanel;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Collection;
import java.util.Iterator;

/**
 * Page event of the by-date shipper item list: draws the totals table (one row per currency)
 * above the page body, in the room that the list's getTopMargin reserves.
 */
final class ShippingHomePageByDatePrintEvents extends PrintPageEvents
{
	/**
	 * The list window that supplies the totals; it is fixed at construction.
	 */
	final ShippingHomePageByDateListUI listUI;

	ShippingHomePageByDatePrintEvents(ShippingHomePageByDateListUI listUI, String title, boolean rotate)
	{
		super(title, rotate);
		this.listUI = listUI;
	}

	public void onEndPage(PdfWriter writer, Document document)
	{
		super.onEndPage(writer, document);
		// The five header cells make the first row, and each total adds five cells, which is one
		// row per currency.
		PdfPTable tt = new PdfPTable(5);
		// The width spans the margins, which iText needs before it can compute the height or write
		// at an absolute position.
		tt.setTotalWidth(document.right() - document.left());
		tt.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
		tt.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(WareHouseUtil.getString("ShippingHomePageByDateSearchPane.SubTotal")), PrintConstant.TITLE_FONT_8));
		tt.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(WareHouseUtil.getString("ShippingHomePageByDateSearchPane.TotalDiscount")), PrintConstant.TITLE_FONT_8));
		tt.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(WareHouseUtil.getString("ShippingHomePageByDateSearchPane.TotalNet")), PrintConstant.TITLE_FONT_8));
		tt.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(WareHouseUtil.getString("ShippingHomePageByDateSearchPane.TotalTax")), PrintConstant.TITLE_FONT_8));
		tt.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(WareHouseUtil.getString("ShippingHomePageByDateSearchPane.GrandTotal")), PrintConstant.TITLE_FONT_8));
		Collection result = (Collection) listUI.getPrintTotalData();
		// Only null is skipped here; an empty collection sets right alignment, adds no cells and
		// leaves just the headers.
		if (result != null)
		{
			tt.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
			for (Iterator it = result.iterator(); it.hasNext();)
			{
				TotalByDateResult total = (TotalByDateResult) it.next();
				tt.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(total.getSubTotal())), PrintConstant.VALUE_FONT_8));
				tt.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(total.getTotalDiscount())), PrintConstant.VALUE_FONT_8));
				// The column labelled as net is filled from getTotalOpen.
				tt.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(total.getTotalOpen())), PrintConstant.VALUE_FONT_8));
				tt.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(total.getTotalTax())), PrintConstant.VALUE_FONT_8));
				// The currency is placed before the grand total with one space, and only in this
				// column.
				tt.addCell(TemplateGenerator.getPhraseFromText(total.getCurrency() + " " + PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal())), PrintConstant.VALUE_FONT_8));
			}
		}
		// Rows 0 to -1 write all rows, with y as the top edge: with top 780 and height 30, the
		// table runs from 814 down to 784, 4 points above the body.
		tt.writeSelectedRows(0, -1, document.left(), document.top() + tt.getTotalHeight() + 4, writer.getDirectContent());
	}
}
