/*
 * Builds a search pane for received work-order items filtered by a date range and other criteria,
 * and the list UI that shows its results. The constructor sets up parallel label and input arrays,
 * adding a branch-warehouse picker only when the company setting allows it. getSearchResultUI
 * returns an anonymous list UI whose private accessors read the inputs by position. The count,
 * paged-query and totals server calls all take the same criteria. The totals feed the on-screen
 * info pane, a table drawn at the top of each PDF page, and a block of rows in XLS exports.
 */
package bb.gui.ware.receiving;

import bb.common.WOReceiverDetail;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.ListUIInfoPane;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.WarehousePickPane;
import bb.gui.swing.homepage.AbstractListUIInfoPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JTextField;

import jxl.write.WritableSheet;

public class ReceivingWOHomePageByDateSearchPane extends HomePageMultiRowSearchPane
{
	public ReceivingWOHomePageByDateSearchPane()
	{
		// The localized title goes to the superclass before any input is added, so initComponent
		// runs on an already built pane.
		super(WareHouseUtil.getString("ReceivingWOHomePageByDateSearchPane.SearchWOReceiverByDate"));
		
		// This setting decides whether an eleventh input exists. getWarehousesLike checks the same
		// setting before reading index 10, so both checks must stay in step.
		if(CompanySettingServerActionManager.getInstance().isUseBranchWarehouse())
		{
			// Labels and components are parallel arrays. Each component's position is the index
			// the result UI's accessors pass to getValue, so reordering here means updating those
			// accessors too. The from-date picker starts at ClientUtil.getMonthFirstDay() and the
			// to-date picker has no preset.
			initComponent(new String[] {
					WareHouseUtil.getString("ReceivingWOHomePageByDateSearchPane.WO"),
					WareHouseUtil.getString("ReceivingWOHomePageByDateSearchPane.WOI"),
					GeneralUtil.getString("General.FromDateSemicolon"),
					GeneralUtil.getString("General.ToDateSemicolon"),
					WareHouseUtil.getString("ReceivingWOHomePageByDateSearchPane.Part"),
					WareHouseUtil.getString("ReceivingWOHomePageByDateSearchPane.Type"),
					WareHouseUtil.getString("InvoiceItemUI.PartFrom"),
					WareHouseUtil.getString("ShippingHomePageByDateSearchPane.Project"),
					ClientUtil.getAddressDescriptionID(true),
					PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.ACCT"),
					WareHouseUtil.getString("InventoryHomePageSearchInventoryPane.BranchWarehouse")},
				new JComponent[] {
					new JTextField(),
					new JTextField(),
					new JDatePicker(ClientUtil.getMonthFirstDay()),
					new JDatePicker(),
					new PartNumberBrowsePane(),
					new PartTypeWithAllComboBox(),
					new PartFromComboBox(),
					new JTextField(),
					new AddressBrowserPickPane(
							new String[] { bb.common.Constant.CVAddressType.VENDOR,
									bb.common.Constant.CVAddressType.DEPARTMENT }),
					new CompanyUnitAccountPickPane(),
					new WarehousePickPane()});
		}
		else
		{
			// These are the same ten inputs in the same order, without the branch-warehouse
			// picker, so indexes 0 to 9 match in both branches.
			initComponent(new String[] {
					WareHouseUtil.getString("ReceivingWOHomePageByDateSearchPane.WO"),
					WareHouseUtil.getString("ReceivingWOHomePageByDateSearchPane.WOI"),
					GeneralUtil.getString("General.FromDateSemicolon"),
					GeneralUtil.getString("General.ToDateSemicolon"),
					WareHouseUtil.getString("ReceivingWOHomePageByDateSearchPane.Part"),
					WareHouseUtil.getString("ReceivingWOHomePageByDateSearchPane.Type"),
					WareHouseUtil.getString("InvoiceItemUI.PartFrom"),
					WareHouseUtil.getString("ShippingHomePageByDateSearchPane.Project"),
					ClientUtil.getAddressDescriptionID(true),
					PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.ACCT")},
				new JComponent[] {
					new JTextField(),
					new JTextField(),
					new JDatePicker(ClientUtil.getMonthFirstDay()),
					new JDatePicker(),
					new PartNumberBrowsePane(),
					new PartTypeWithAllComboBox(),
					new PartFromComboBox(),
					new JTextField(),
					new AddressBrowserPickPane(
							new String[] { bb.common.Constant.CVAddressType.VENDOR,
									bb.common.Constant.CVAddressType.DEPARTMENT }),
					new CompanyUnitAccountPickPane()});

		}
	}

	/**
	 * Each accessor below casts getValue at a fixed index, so criteria are read fresh on every
	 * count, query, title or totals call rather than captured once.
	 */
	public ClientUI getSearchResultUI() throws ServerActionException
	{
		WOReceiverItemListUI ui = new WOReceiverItemListUI()
		{
			private String getWONumber()
			{
				return (String) getValue(0);
			}

			private String getWOINumber()
			{
				return (String) getValue(1);
			}

			private Date getFromDate()
			{
				return (Date) getValue(2);
			}

			private Date getToDate()
			{
				return (Date) getValue(3);
			}

			private String getPartNumber()
			{
				return (String) getValue(4);
			}

			private String getPartType()
			{
				return (String) getValue(5);
			}

			private String getPartFrom()
			{
				return (String) getValue(6);
			}

			private String getProject()
			{
				return (String) getValue(7);
			}

			private String getVendorID()
			{
				return (String) getValue(8);
			}

			// The account pick pane's value is cast to a String array. Element 1 is used as the
			// account number and element 0 as the company unit.
			private String getAccountNumber()
			{
				return ((String[]) getValue(9))[1];
			}

			private String getCompanyUnit()
			{
				return ((String[]) getValue(9))[0];
			}

			// Returns an empty array instead of reading index 10, which does not exist when the
			// branch-warehouse picker was never added.
			private String[] getWarehousesLike()
			{
				if(CompanySettingServerActionManager.getInstance().isUseBranchWarehouse())
				{
					return (String[]) getValue(10);
				}
				else
				{
					return new String[0];
				}
			}

			// Passes exactly the same criteria, including the literal true, as queryFromServer and
			// getInfoPaneData, so the count matches the rows the pages return.
			public int getTotalCount() throws ServerActionException
			{
				return WarehouseServerActionManager.getInstance().getWOReceiverItemsCount(getWONumber(),
					getWOINumber(), getVendorID(), getPartNumber(), getPartType(), getPartFrom(),
					getFromDate(), getToDate(), getAccountNumber(), getCompanyUnit(),
					getWarehousesLike(), true, getProject());
			}

			// Fetches one page of rows, starting at firstIndex and returning at most length rows,
			// with the same filters as getTotalCount.
			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException
			{
				return WarehouseServerActionManager.getInstance().findWOReceiverItems(getWONumber(),
					getWOINumber(), getVendorID(), getPartNumber(), getPartType(), getPartFrom(),
					getFromDate(), getToDate(), getAccountNumber(), getCompanyUnit(),
					getWarehousesLike(), true, getProject(), firstIndex, length);
			}

			// Starts from the localized receiver label and appends only the criteria that
			// ClientUtil.isNullObject reports as set. For example, with only a from date and part
			// P-1 the title reads: label, from-date label, date, part label, P-1. This title is
			// also passed to the PDF page events.
			public String getHeaderTitle()
			{
				String title = WareHouseUtil.getString("WoreceiverDetail.WORec");

				if (!ClientUtil.isNullObject(getFromDate()))
				{
					title += " " + GeneralUtil.getString("General.FromDateSemicolon") + " "
							+ ClientUtil.getDateLocalString(getFromDate());
				}
				if (!ClientUtil.isNullObject(getToDate()))
				{
					title += " " + GeneralUtil.getString("General.ToDateSemicolon") + " "
							+ ClientUtil.getDateLocalString(getToDate());
				}
				if (!ClientUtil.isNullObject(getPartNumber()))
				{
					title += " " + WareHouseUtil.getString("ReceivingWOHomePageByDateSearchPane.Part")
							+ " " + getPartNumber();
				}
				if (!ClientUtil.isNullObject(getVendorID()))
				{
					title += " " + ClientUtil.getAddressDescriptionID(true) + " " + getVendorID();
				}

				return title;
			}

			public ListUIInfoPane getInfoPane()
			{
				// The five labels line up one-to-one with the five property names (quantity,
				// qtyAssy, totalWeight, costPerUnit@c, standardCost@c). Adding a column means
				// extending both arrays in the same order.
				return new AbstractListUIInfoPane(new String[] {
						EngineeringUtil.getString("BomMultiPartWhereUsedInfoPane.TotalQty"),
						WareHouseUtil.getString("UpdateTransferOrderItemGeneralPane.ReceivedQty"),
						WareHouseUtil.getString("WOReceiverItemListUI.Totalweight"),
						WareHouseUtil.getString("ReceivingWOHomePageByDateSearchPane.TotalReceivedAvgCost"),
						WareHouseUtil.getString("ReceivingWOHomePageByDateSearchPane.TotalReceivedStdCost") },
						new String[] { "quantity", "qtyAssy", "totalWeight", "costPerUnit@c", "standardCost@c" }, false);
			}

			public Object getInfoPaneData() throws ServerActionException
			{
				// The totals query uses the same filters as the list, so the totals describe
				// exactly the rows the list shows.
				Collection set = WarehouseServerActionManager.getInstance().findWOReceiverItemsTotal(
						getWONumber(), getWOINumber(), getVendorID(), getPartNumber(), getPartType(),
						getPartFrom(), getFromDate(), getToDate(), getAccountNumber(),
						getCompanyUnit(), getWarehousesLike(), true, getProject());

				Iterator iter = set.iterator();
				ArrayList<WOReceiverDetail> list = new ArrayList<WOReceiverDetail>();
				WOReceiverDetail detail;
				BigDecimal totalWeight;
				// Each total is normalized in place: the value is formatted with
				// getNumberStringWithTwoDigits, turned back with getStringNumber, and wrapped in a
				// new BigDecimal. The returned list therefore holds the same detail objects with
				// the formatted precision.
				while (iter.hasNext())
				{
					detail = (WOReceiverDetail) iter.next();
					detail.setQtyAssy(new BigDecimal(ClientUtil.getStringNumber(ClientUtil.getNumberStringWithTwoDigits(detail.getQtyAssy()))));
					detail.setQuantity(new BigDecimal(ClientUtil.getStringNumber(ClientUtil.getNumberStringWithTwoDigits(detail.getQuantity()))));
					// QuantityAsm is normalized too, even though no info-pane column names it.
					detail.setQuantityAsm(new BigDecimal(ClientUtil.getStringNumber(ClientUtil.getNumberStringWithTwoDigits(detail.getQuantityAsm()))));
					detail.setCostPerUnit(new BigDecimal(ClientUtil.getStringNumber(ClientUtil.getNumberStringWithTwoDigits(detail.getCostPerUnit()))));
					detail.setStandardCost(new BigDecimal(ClientUtil.getStringNumber(ClientUtil.getNumberStringWithTwoDigits(detail.getStandardCost()))));
					// The total weight goes through a BigDecimal but is stored back as a double,
					// because its setter takes doubleValue().
					totalWeight = new BigDecimal(ClientUtil.getStringNumber(ClientUtil.getNumberStringWithTwoDigits(detail.getTotalWeight())));
					detail.setTotalWeight(totalWeight.doubleValue());

					list.add(detail);
				}
				return list;
			}

			protected boolean hasInfoPane()
			{
				return true;
			}

			// Builds page events that, at the end of every PDF page, draw a totals table into the
			// top margin above the page body.
			public PrintPageEvents getPageEvent() throws Exception
			{
				return new bb.gui.print.PrintPageEvents(getHeaderTitle(), true) {
					public void onEndPage(PdfWriter writer, Document document)
					{
						super.onEndPage(writer, document);



						// Uses five columns, matching the five header cells below and the five
						// values added for each total record.
						PdfPTable table = new PdfPTable(5);
						table.setTotalWidth(document.right() - document.left());
						table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);

						
						table.addCell(TemplateGenerator.getPhraseFromText (StringUtil
								.removeLastColon(EngineeringUtil
										.getString("BomMultiPartWhereUsedInfoPane.TotalQty")),
								PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText (StringUtil
								.removeLastColon(WareHouseUtil
										.getString("UpdateTransferOrderItemGeneralPane.ReceivedQty")),
								PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText (StringUtil
								.removeLastColon(WareHouseUtil
										.getString("WOReceiverItemListUI.Totalweight")),
								PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText (StringUtil
								.removeLastColon(WareHouseUtil
										.getString("PartsIssuedListUIInfoPane.TotalAvgCost")),
								PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText (StringUtil
								.removeLastColon(WareHouseUtil
										.getString("PartsIssuedListUIInfoPane.TotalStdCost")),
								PrintConstant.TITLE_FONT_8));
						
						// Adds one row of five cells per totals record. If getPrintTotalData is
						// empty, only the header row is drawn.
						Collection<WOReceiverDetail> result = (Collection<WOReceiverDetail>)getPrintTotalData();
						if (result != null && result.size() > 0) 
						{
							// Header cells were added with centered alignment. Changing the
							// default cell's alignment here right-aligns only the value cells
							// added after it.
							table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
							WOReceiverDetail total;
							Iterator<WOReceiverDetail> it = result.iterator();
							while (it.hasNext()) 
							{
								total = it.next();
								table.addCell(TemplateGenerator.getPhraseFromText (ClientUtil
										.getNumberStringWithTwoDigits(total.getQuantity()),
										PrintConstant.VALUE_FONT_8));
								table.addCell(TemplateGenerator.getPhraseFromText (ClientUtil
										.getNumberStringWithTwoDigits(total.getQtyAssy()),
										PrintConstant.VALUE_FONT_8));
								table.addCell(TemplateGenerator.getPhraseFromText (ClientUtil
										.getNumberStringWithTwoDigits(total.getTotalWeight()),
										PrintConstant.VALUE_FONT_8));
								// Both cost cells go through PermissionPanel.getCost after
								// formatting, while the quantity and weight cells do not.
								table.addCell(TemplateGenerator.getPhraseFromText (PermissionPanel.getCost (ClientUtil
										.getNumberStringWithTwoDigits(total.getCostPerUnit())),
										PrintConstant.VALUE_FONT_8));
								table.addCell(TemplateGenerator.getPhraseFromText (PermissionPanel.getCost (ClientUtil
										.getNumberStringWithTwoDigits(total.getStandardCost())),
										PrintConstant.VALUE_FONT_8));
							}							
						}

						
						// Rows 0 to -1 write the whole table. Placing it at document.top() plus
						// its own height plus 4 puts it inside the top margin, so getTopMargin
						// must reserve that space or the table overlaps the page body.
						table.writeSelectedRows(0, -1, document.left(), document.top() + table.getTotalHeight() + 4,
								writer.getDirectContent());
										
					}
				};
			}

			public int getTopMargin()
			{
				// Reserves 12 points per totals row plus 12 for the header row, then 4 more. For
				// example, one totals row adds 12 * 2 = 24, plus 4, to the base margin, and zero
				// rows add only the 4.
				int row = ((Collection)getPrintTotalData()).size();
				int move = 0;
				if (row != 0)
				{
					move += 12 * (row + 1);
				}
				return super.getTopMargin() + move + 4;
			}
			
			// Writes the totals block starting at currentRow and returns the next row the caller
			// should use.
			public int printTotalXLS(int currentRow, WritableSheet sheet, Object data, PrintJobSwingWorker worker) throws Exception
			{
				Collection result = (Collection)data;
				if (result != null && result.size() > 0) {
					int i = 1;
					// The first cell spans merged columns 1 and 2, so the remaining headers land
					// at columns 3, 4, 5 and 6. Value rows repeat the same layout below.
					sheet.mergeCells(i, currentRow, i+1, currentRow);
					worker.addXLSCell(StringUtil
							.removeLastColon(EngineeringUtil
									.getString("BomMultiPartWhereUsedInfoPane.TotalQty")), currentRow, i, sheet);
					i = i + 2;
					worker.addXLSCell(StringUtil
							.removeLastColon(WareHouseUtil
									.getString("UpdateTransferOrderItemGeneralPane.ReceivedQty")), currentRow, i, sheet);
					i++;
					worker.addXLSCell(StringUtil
							.removeLastColon(WareHouseUtil
									.getString("WOReceiverItemListUI.Totalweight")), currentRow, i, sheet);					
					i++;
					worker.addXLSCell(StringUtil
							.removeLastColon(WareHouseUtil
									.getString("PartsIssuedListUIInfoPane.TotalAvgCost")), currentRow, i, sheet);					
					i++;
					worker.addXLSCell(StringUtil
							.removeLastColon(WareHouseUtil
									.getString("PartsIssuedListUIInfoPane.TotalStdCost")), currentRow, i, sheet);
					currentRow++;
					WOReceiverDetail total;
					Iterator it = result.iterator();
					while (it.hasNext()) {
						total = (WOReceiverDetail) it.next();
						i = 1;
						sheet.mergeCells(i, currentRow, i+1, currentRow);
						// Quantities and weight are exported with getNumberStringWithoutControl at
						// 4 digits, while the cost cells use the two-digit formatter wrapped in
						// PermissionPanel.getCost, as in the PDF table.
						worker.addXLSCell(ClientUtil.getNumberStringWithoutControl(total.getQuantity(), 4), currentRow, i, sheet);
						i = i + 2;
						worker.addXLSCell(ClientUtil.getNumberStringWithoutControl(total.getQtyAssy(), 4), currentRow, i, sheet);
						i++;
						worker.addXLSCell(ClientUtil.getNumberStringWithoutControl(total.getTotalWeight(), 4), currentRow, i, sheet);
						i++;
						worker.addXLSCell(PermissionPanel.getCost (ClientUtil.getNumberStringWithTwoDigits(total.getCostPerUnit())), currentRow, i, sheet);
						i++;
						worker.addXLSCell(PermissionPanel.getCost (ClientUtil.getNumberStringWithTwoDigits(total.getStandardCost())), currentRow, i, sheet);
						i++;
						currentRow++;
					}							
				}
				// The extra increment leaves one blank row after the block. With null or empty
				// data nothing is written and the method returns currentRow + 1.
				currentRow++;
				return currentRow;
			}
		};

		return ui;
	}
}
