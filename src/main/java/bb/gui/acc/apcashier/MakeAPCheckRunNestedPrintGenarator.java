/*
 * Renders the vendor-side detail table of an AP check-run print as a PDF table and decides which
 * columns it has. initData appends one entry per chosen column to the inherited parallel title,
 * property, align and width lists: the stub side comes from the generator's flags and the vendor
 * side from the settings pane checkboxes. printCenterTable then reads the vendor lists by the same
 * index to build a header, one row per check-run item and a total row. The margin getters shift
 * the whole page by the X and Y offsets typed into the settings pane.
 */
package bb.gui.acc.apcashier;

import bb.common.AccountPayableCheckRunItemVO;
import bb.common.AccountPayableCheckVO;
import bb.common.AccountsPayableItemVO;
import bb.common.AccountsPayableVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ReflectUtil;
import bb.gui.server.AccountingServerActionManager;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.util.TreeSet;

public class MakeAPCheckRunNestedPrintGenarator extends
		MakeAPCheckRunPrintGenarator {
	
	/**
	 * Passes every option through unchanged; the column flags are read later by initData.
	 */
	public MakeAPCheckRunNestedPrintGenarator(String checkRunNumber,boolean isFirst,
			boolean isOrderByCheck,boolean trans, boolean apNumber, boolean poNumber,
			boolean recNumber, boolean description, String checkNumber, MakeAPCheckRunPrintUI setttingPane) 
	{
		super(checkRunNumber,isFirst,isOrderByCheck, trans, apNumber,
				poNumber, recNumber, description, checkNumber,  setttingPane);
	}
	
	@Override
	protected void printCenterTable(Document document, AccountPayableCheckVO vo,
			TreeSet<AccountPayableCheckRunItemVO> set) throws Exception 
	{
		// The vendor column count; with no vendor columns chosen, nothing is added to the
		// document.
		int len = titleVendor.size();
		if (len <= 0) {
			return;
		}
		float[] widthsArray = new float[widthsVendor.size()];
		int j = 0;
		for (Float f : widthsVendor) {
			float width = f;
			widthsArray[j] = width;
			j++;
		}
		PdfPTable itemsTable = new PdfPTable(len);
		itemsTable.setWidthPercentage(100f);
		// Custom widths come from the pane's width fields in column order. Otherwise only 3, 7 or
		// 8 columns get preset relative widths, and any other count keeps the table's default
		// equal widths.
		if (settingPane.cbVendorSetPrintWidth.isSelected()) {
			itemsTable.setWidths(widthsArray);
		} else {
			if (len == 3) {
				itemsTable.setWidths(new float[] { 13.7F, 86.3F, 20 });
			}
			if (len == 7) {
				itemsTable.setWidths(new float[] { 11.7F, 11, 15, 13,
						15, 25, 20 });
			}
			if (len == 8) {
				itemsTable.setWidths(new float[] { 11.7F, 11, 15, 13,
						15, 25, 6, 20 });
			}
		}
		PdfPCell cell = null;
		// Header Title
		for (int i = 0; i < len; i++) {
			cell = getCell(titleVendor.get(i), alignVendor.get(i));
			itemsTable.addCell(cell);
		}
		for (AccountPayableCheckRunItemVO item : set) {
			for (int i = 0; i < len; i++) {
				// The description column's text comes from the AP record found by the item's
				// pk.apNumber, with one server lookup per item. Only the first AP line's
				// description is shown, and only when its part number is NA in any letter case;
				// otherwise the cell is empty.
				if(propertyVendor.get(i).equals("description"))
				{
					String text = "";
					String apNumber 	= (String)ReflectUtil.getObjectBeanValue(item, "pk.apNumber");
					AccountsPayableVO apVO = AccountingServerActionManager.getInstance().findAPByPk(apNumber);
					if(apVO != null)
					{
						if(!apVO.getAccountsPayableItems().isEmpty())
						{
							AccountsPayableItemVO itemVO = apVO.getAccountsPayableItems().iterator().next();
							if("NA".equalsIgnoreCase(itemVO.getPartNumber()))
							{
								text =  itemVO.getDescription();
							}
						} 
					}
					cell = getCell(text, alignVendor.get(i));
					itemsTable.addCell(cell);
				}
				else
				{
					String text = getValue(ReflectUtil.getObjectBeanValue(item, propertyVendor.get(i)));
					// In the first column a leading gl in any letter case is cut off, so GL4010
					// prints as 4010.
					if(i == 0 && text != null && text.toLowerCase().startsWith("gl"))
					{
						text = text.substring(2);
					}
					cell = getCell(text, alignVendor.get(i));
					itemsTable.addCell(cell);
				}
			}
		}
		// Blank cells pad the last row so the TOTAL label and the paid amount land in the last two
		// columns; with 3 columns that is one blank cell.
		for(int i=0; i< len-2;i++)
		{
			cell = getCell("", PdfPCell.ALIGN_RIGHT);
			itemsTable.addCell(cell);
		}
		cell = getCell(AccountingUtil.getString("MakeAPCheckRunPrintGenarator.TOTAL"), PdfPCell.ALIGN_RIGHT);
		itemsTable.addCell(cell);
		cell = getCell(ClientUtil.getNumberStringWithTwoDigits(vo.getPaid()), PdfPCell.ALIGN_RIGHT);
		itemsTable.addCell(cell);
		document.add(itemsTable);
	}
	
	@Override
	protected void initData() {
		// The call order fixes the column order, since each call appends to the end of the lists.
		if (trans) {
			initUsDate(AccountingUtil.getString("MakeAPCheckRunPrintGenarator.TRANS"),
					"transactionNo", 0, settingPane.getPrintWidth(settingPane.txtTransWidth));
		}
		if (apNumber) 
		{
			initUsDate(AccountingUtil.getString("MakeAPCheckRunPrintGenarator.apNumber"),
					"pk.apNumber", 0, settingPane.getPrintWidth(settingPane.txtAPWidth));
		}
		if (poNumber) {
			initUsDate(AccountingUtil.getString("APCheckRunAdd.PO"),
					"poNumber", 0, settingPane.getPrintWidth(settingPane.txtPOWidth));
		}
		if (recNumber) 
		{
			initUsDate(AccountingUtil.getString("MakeAPCheckRunPrintGenarator.ReceiverNumber"),
					"receiverNumber", 0, settingPane.getPrintWidth(settingPane.txtRecWidth));
		}
		if (description) {
			initUsDate(AccountingUtil.getString("ApprovalGeneralLedgerUI.description"),
					"description", 0, settingPane.getPrintWidth(settingPane.txtDescriptionWidth));
		}
		// memo is not among the constructor's arguments and is read from the inherited state.
		if (memo) {
			initUsDate(AccountingUtil.getString("MakeAPCheckRunPrintGenarator.memo"),
					"memo", 0, settingPane.getPrintWidth(settingPane.txtMemoWidth));
		}
		
		// vendor side
		if (settingPane.cbVendorTrans.isSelected()) {
			// Unlike the other vendor columns, the transaction column takes its width from the
			// same field as the stub-side transaction column.
			initVendorDate(AccountingUtil.getString("MakeAPCheckRunPrintGenarator.TRANS"),
					"transactionNo", 0, settingPane.getPrintWidth(settingPane.txtTransWidth));
		}
		if (settingPane.cbVendorAP.isSelected()) {
			initVendorDate(AccountingUtil.getString("MakeAPCheckRunPrintGenarator.apNumber"),
					"pk.apNumber", 0, settingPane.getPrintWidth(settingPane.txtVendorAPWidth));
		}
		if (settingPane.cbVendorPO.isSelected()) {
			initVendorDate(AccountingUtil.getString("APCheckRunAdd.PO"),
					"poNumber", 0, settingPane.getPrintWidth(settingPane.txtVendorPOWidth));
		}
		if (settingPane.cbVendorRec.isSelected()) {
			 initVendorDate(AccountingUtil.getString("MakeAPCheckRunPrintGenarator.ReceiverNumber"),
					"receiverNumber", 0, settingPane.getPrintWidth(settingPane.txtVendorRecWidth));
		}
		if (settingPane.cbVendorDescription.isSelected()) {
			 initVendorDate(AccountingUtil.getString("ApprovalGeneralLedgerUI.description"),
					"description", 0, settingPane.getPrintWidth(settingPane.txtVendorDescriptionWidth));
		}
		if (settingPane.cbVendorMemo.isSelected()) {
			 initVendorDate(AccountingUtil.getString("MakeAPCheckRunPrintGenarator.memo"),
					"memo", 0, settingPane.getPrintWidth(settingPane.txtVendorMemoWidth));
		}
		if (settingPane.cbVendorInvoiceNo.isSelected()) {
			 initVendorDate(AccountingUtil.getString("MakeAPCheckRunNestedPrintGenarator.VendorInvoiceNo"),
					"vendorInvoice", 0, settingPane.getPrintWidth(settingPane.txtVINWidth));
		}
		if (settingPane.cbVendorInvoiceDate.isSelected()) {
			 initVendorDate(AccountingUtil.getString("MakeAPCheckRunNestedPrintGenarator.VendorInvoiceDate"),
					"vendorInvoiceDate", 1,settingPane.getPrintWidth(settingPane.txtVIDWidth));
		}
		if (settingPane.cbVendorInvoiceTotal.isSelected()) {
			 // Alignment codes go straight to getCell. 2 equals PdfPCell.ALIGN_RIGHT, the
			 // alignment the total row uses, so amounts line up under the total.
			 initVendorDate(AccountingUtil.getString("MakeAPCheckRunNestedPrintGenarator.VendorInvoiceTotal"),
					"vendorTotal", 2,settingPane.getPrintWidth(settingPane.txtVITWidth));
		}
		if (settingPane.cbCheckAmount.isSelected()) {
			 initVendorDate(AccountingUtil.getString("MakeAPCheckRunPrintGenarator.CHECKAMOUNT"),
					"toBePaid", 2,settingPane.getPrintWidth(settingPane.txtCheckAmountWidth));
		}
	}
	
	/**
	 * Reads the X offset when x is true and the Y offset otherwise; without a settings pane the
	 * offset is 0.
	 */
	private int getOffset(boolean x) {
		int offset = 0;
		if (settingPane != null) {
			if (x) {
				offset = settingPane.txtXOffset.getTextNumberZero().intValue();
			} else {
				offset = settingPane.txtYOffset.getTextNumberZero().intValue();
			}
		}
		return offset;
	}

	/**
	 * Top grows and bottom shrinks by the same Y offset, so content moves down without changing
	 * its height; with offset 10, a 36/36 top/bottom margin becomes 46/26.
	 */
	@Override
	public int getMarinBottom() 
	{
		return super.getMarinBottom() - getOffset(false); 
	}

	/**
	 * Adding X on the left and taking it from the right shifts content right by X; a negative
	 * offset shifts it left.
	 */
	@Override
	public int getMarinLeft() {
		return super.getMarinLeft() + getOffset(true);
	}

	@Override
	public int getMarinRight() {
		return super.getMarinRight() - getOffset(true);
	}

	@Override
	public int getMarinTop() {
		return super.getMarinTop() + getOffset(false);
	}
	
	/**
	 * Appends one stub-side column. The four lists are parallel and must grow together so that an
	 * index means the same column in each.
	 */
	private void initUsDate(String titleValue, String propertyValue, int algin, float width) {
		title.add(titleValue);
		property.add(propertyValue);
		align.add(algin);
		widths.add(width);
	}
	
	/**
	 * Vendor-side counterpart; printCenterTable reads all four lists by one index and sizes the
	 * table from titleVendor.
	 */
	private void initVendorDate(String title, String property, int algin, float width) {
		titleVendor.add(title);
		propertyVendor.add(property);
		alignVendor.add(algin);
		widthsVendor.add(width);
	}
}
