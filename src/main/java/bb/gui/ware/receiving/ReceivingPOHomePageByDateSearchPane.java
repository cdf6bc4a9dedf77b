/*
 * Builds a home-page search for PO receiver items, filtered by date range, part, part type, part
 * source, vendor, PO, project, status, currency and account, plus warehouse when the company uses
 * branch warehouses. The constructor lays out labeled inputs in a fixed order, and
 * getSearchResultUI reads them back by index into final locals that an anonymous
 * ReceiverItemListUI captures. That list sends the same thirteen filters, in the same argument
 * order, to the warehouse server for the paged rows, the total count and the totals. The totals
 * feed the info pane, a table drawn at the top of each PDF page, and a block of rows in the XLS
 * export.
 */
package bb.gui.ware.receiving;

import bb.common.Constant;
import bb.common.TotalByDateResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.base.GeneralUtil;
import bb.gui.base.ListUIInfoPane;
import bb.gui.base.PartFromWithAllComboBox;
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
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.WarehousePickPane;
import bb.gui.swing.homepage.AbstractListUIInfoPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

import jxl.write.WritableSheet;

public class ReceivingPOHomePageByDateSearchPane extends HomePageMultiRowSearchPane
{
    /**
     * The label array and the component array are paired by position and must stay the same length
     * and order, because getSearchResultUI reads values by index: 0 from date, 1 to date, 2 part,
     * 3 type, 4 part from, 5 vendor, 6 PO, 7 project, 8 status, 9 currency, 10 account and, only
     * in the branch case, 11 warehouse.
     */
    public ReceivingPOHomePageByDateSearchPane()
    {
        super(WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.SearchPOReceiverByDate"));

        if (CompanySettingServerActionManager.getInstance().isUseBranchWarehouse())
        {
            // Branch-warehouse layout with a twelfth WarehousePickPane. The from-date picker
            // starts at ClientUtil.getMonthFirstDay(), and the status combo at index 8 is then
            // preset to RECEIVED.
            initComponent(new String[]
            {
                GeneralUtil.getString("General.FromDateSemicolon"), GeneralUtil.getString("General.ToDateSemicolon"), WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.Part"), WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.Type"), WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.PartFrom"), WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.VendorID"), PurchasingUtil.getString("PurchaseOrderUIGeneralPane.PO"), WareHouseUtil.getString("ShippingHomePageByDateSearchPane.Project"), WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.Status"), WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.Currency"), WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.ACCT"), WareHouseUtil.getString("InventoryHomePageSearchInventoryPane.BranchWarehouse")
            },
                new JComponent[]
            {
                new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker(), new PartNumberBrowsePane(), new PartTypeWithAllComboBox(), new PartFromWithAllComboBox(), new AddressBrowserPickPane(Constant.CVAddressType.VENDOR), new JTextField(), new JTextField(), new GeneralStatusComboBox(new String[]
                {
                    "CLOSED", "RECEIVED", "ALL"
                }), new CurrencyComboBox(), new CompanyUnitAccountPickPane(), new WarehousePickPane()
            });

            ((JComboBox) getInputComponent(8)).setSelectedItem("RECEIVED");
        }
        else
        {
            // Same layout without the warehouse input, so only indices 0 to 10 exist. Status is
            // again preset to RECEIVED.
            initComponent(new String[]
            {
                GeneralUtil.getString("General.FromDateSemicolon"), GeneralUtil.getString("General.ToDateSemicolon"), WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.Part"), WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.Type"), WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.PartFrom"), WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.VendorID"), PurchasingUtil.getString("PurchaseOrderUIGeneralPane.PO"), WareHouseUtil.getString("ShippingHomePageByDateSearchPane.Project"), WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.Status"), WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.Currency"), WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.ACCT")
            },
                new JComponent[]
            {
                new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker(), new PartNumberBrowsePane(), new PartTypeWithAllComboBox(), new PartFromWithAllComboBox(), new AddressBrowserPickPane(Constant.CVAddressType.VENDOR), new JTextField(), new JTextField(), new GeneralStatusComboBox(new String[]
                {
                    "CLOSED", "RECEIVED", "ALL"
                }), new CurrencyComboBox(), new CompanyUnitAccountPickPane()
            });

            ((JComboBox) getInputComponent(8)).setSelectedItem("RECEIVED");
        }
    }

    /**
     * Builds the result list. The input values are read once here, so each query, count and title
     * reflects the values at search time, not later edits to the pane.
     */
    @Override
    public ClientUI getSearchResultUI() throws ServerActionException
    {
        // Each cast must match what the component at that index returns. A new input or a
        // reordering needs the same change here and in the constructor.
        final Date fromDate = (Date) getValue(0);
        final Date toDate = (Date) getValue(1);
        final String partNumber = (String) getValue(2);
        final String partType = (String) getValue(3);
        final String partFrom = (String) getValue(4);
        final String vendorId = (String) getValue(5);
        final String poNumber = (String) getValue(6);
        final String project = (String) getValue(7);
        final String status = (String) getValue(8);
        final String currency = (String) getValue(9);
        // The account pane's value is read as a two-element array: index 0 is the company unit and
        // index 1 is the account number, as used by getCompanyUnit and getAccountNumber below.
        final String[] account = (String[]) getValue(10);
        // Index 11 exists only with branch warehouses. Without them the filter is an empty array
        // and no absent input is read.
        final String[] warehousesLike = CompanySettingServerActionManager.getInstance().isUseBranchWarehouse() ? (String[]) getValue(11) : new String[0];

        // The private getters only return the captured snapshots. Because of that,
        // queryFromServer, getTotalCount, getInfoPaneData and getHeaderTitle all see identical
        // filters for the lifetime of this list.
        ReceiverItemListUI ui = new ReceiverItemListUI(false)
        {
            private Date getFromDate()
            {
                return fromDate;
            }

            private Date getToDate()
            {
                return toDate;
            }

            private String getPartNumber()
            {
                return partNumber;
            }

            private String getPartType()
            {
                return partType;
            }

            private String getPartFrom()
            {
                return partFrom;
            }

            private String getVendorId()
            {
                return vendorId;
            }

            private String getPoNumber()
            {
                return poNumber;
            }

            private String getProject()
            {
                return project;
            }

            private String getStatus()
            {
                return status;
            }

            private String getCurrency()
            {
                return currency;
            }

            // The element is read each time the getter runs, during a query, count or totals call,
            // not when the snapshot is taken.
            private String getAccountNumber()
            {
                return account[1];
            }

            private String getCompanyUnit()
            {
                return account[0];
            }

            private String[] getWarehousesLike()
            {
                return warehousesLike;
            }

            @Override
            protected String getConfFileName()
            {
                // Returns the name of the configuration resource that this list loads. Renaming it
                // requires a resource with the new name.
                return "POReceiverItemListResultbyDate.xml";
            }

            @Override
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException
            {
                // Filter argument order is PO, project, vendor, part, type, part from, from date,
                // to date, status, currency, account, company unit, warehouses. The count and
                // totals calls repeat this order, and all three must stay in step with the server
                // methods.
                return WarehouseServerActionManager.getInstance().findPOReceiverItems(getPoNumber(), getProject(), getVendorId(), getPartNumber(), getPartType(), getPartFrom(), getFromDate(), getToDate(), getStatus(), getCurrency(), getAccountNumber(), getCompanyUnit(), getWarehousesLike(), firstIndex, length);
            }

            @Override
            public int getTotalCount() throws ServerActionException
            {
                // Uses exactly the query's filters, so the count used for paging matches the rows
                // that queryFromServer can return.
                return WarehouseServerActionManager.getInstance().getPOReceiverItemsCount(getPoNumber(), getProject(), getVendorId(), getPartNumber(), getPartType(), getPartFrom(), getFromDate(), getToDate(), getStatus(), getCurrency(), getAccountNumber(), getCompanyUnit(), getWarehousesLike());
            }

            @Override
            public ListUIInfoPane getInfoPane()
            {
                // The four labels pair by position with the four property keys, and "currency" is
                // passed as a separate key. Keep both arrays the same length and order.
                return new AbstractListUIInfoPane(new String[]
                {
                    PurchasingUtil.getString("POMessageItemPane.ExtPrice"), PurchasingUtil.getString("PurchaseOrderByDateInfoPane.TotalTax"), PurchasingUtil.getString("PurchaseOrderByDateInfoPane.GrandTotal"), WareHouseUtil.getString("PurchaseOrderByDateInfoPane.StandardCostTotal")
                },
                    new String[]
                {
                    "subTotal@c", "totalTax@c", "grandTotal@c", "totalStandardCost@c"
                }, "currency");
            }

            @Override
            public Object getInfoPaneData() throws ServerActionException
            {
                // The server returns a collection of totals for the current filters. Entries whose
                // currency string is empty are dropped before display.
                Collection<TotalByDateResult> datas = WarehouseServerActionManager.getInstance().getTotalPOReceiverResult(getPoNumber(), getProject(), getVendorId(), getPartNumber(), getPartType(), getPartFrom(), getFromDate(), getToDate(), getStatus(), getCurrency(), getAccountNumber(), getCompanyUnit(), getWarehousesLike());
                Iterator<TotalByDateResult> it = datas.iterator();
                while (it.hasNext())
                {
                    TotalByDateResult r = it.next();
                    if (r.getCurrency().isEmpty())
                    {
                        // Removing through the iterator avoids the ConcurrentModificationException
                        // that calling remove on the collection inside this loop would raise. It
                        // requires the returned collection to support removal.
                        it.remove();
                    }
                }

                return datas;
            }

            @Override
            public PrintPageEvents getPageEvent() throws Exception
            {
                // Inside the anonymous PrintPageEvents, this refers to the event object. The list
                // is kept in self so its print totals can be reached from onEndPage.
                final ReceiverItemListUI self = this;

                return new PrintPageEvents(this.getHeaderTitle(), true)
                {
                    @Override
                    public void onEndPage(PdfWriter writer, Document document)
                    {
                        // After the base page events run, draws a four-column table on every page:
                        // one header row of labels, then one row for each total entry.
                        super.onEndPage(writer, document);
                        PdfPTable table = new PdfPTable(4);
                        // The table's width is set to span the page's left to right margins.
                        table.setTotalWidth(document.right() - document.left());

                        // Default alignment is applied to each cell when it is added. Headers are
                        // therefore centered, and switching to right alignment before the value
                        // cells affects only those cells.
                        table.getDefaultCell().setHorizontalAlignment(Phrase.ALIGN_CENTER);

                        table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(PurchasingUtil.getString("POMessageItemPane.ExtPrice")), PrintConstant.TITLE_FONT_8));
                        table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.TotalTax")), PrintConstant.TITLE_FONT_8));
                        table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.GrandTotal")), PrintConstant.TITLE_FONT_8));
                        table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(WareHouseUtil.getString("InventoryTotalUI.StdCost")), PrintConstant.TITLE_FONT_8));

                        Collection<TotalByDateResult> result = (Collection<TotalByDateResult>) self.getPrintTotalData();
                        // With null or empty totals, only the header row is drawn.
                        if (result != null && result.size() > 0)
                        {
                            table.getDefaultCell().setHorizontalAlignment(Phrase.ALIGN_RIGHT);

                            Iterator<TotalByDateResult> it = result.iterator();
                            while (it.hasNext())
                            {
                                TotalByDateResult total = it.next();
                                table.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(total.getSubTotal())), PrintConstant.VALUE_FONT_8));
                                table.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(total.getTotalTax())), PrintConstant.VALUE_FONT_8));
                                // Only grand total and standard cost carry the currency prefix,
                                // for example "USD 1,250.00". Subtotal and tax show only the
                                // formatted number.
                                table.addCell(TemplateGenerator.getPhraseFromText(total.getCurrency() + " " + PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal())), PrintConstant.VALUE_FONT_8));
                                table.addCell(TemplateGenerator.getPhraseFromText(total.getCurrency() + " " + PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(total.getTotalStandardCost())), PrintConstant.VALUE_FONT_8));
                            }
                        }

                        // Rows 0 to -1 means all rows. The y value is document.top() plus the
                        // table height plus 4, so the table's bottom edge sits 4 points above the
                        // content area, inside the top margin that getTopMargin enlarges.
                        table.writeSelectedRows(0, -1, document.left(), document.top() + table.getTotalHeight() + 4, writer.getDirectContent());
                    }
                };
            }

            @Override
            public int getTopMargin()
            {
                // Reserves about 12 points for each total row plus 12 for the header row, plus a
                // 4-point gap. For example, 2 totals give 12 * 3 = 36 and 36 + 4, so the margin is
                // 40 above the base value. With no totals, only the 4-point gap is added.
                int row = ((Collection<TotalByDateResult>) this.getPrintTotalData()).size();
                int move = 0;
                if (row != 0)
                {
                    move += (12 * (row + 1));
                }

                return super.getTopMargin() + move + 4;
            }

            @Override
            public int printTotalXLS(int currentRow, WritableSheet sheet, Object data, PrintJobSwingWorker worker) throws Exception
            {
                // Writes the totals block at currentRow and returns the next free row. Columns 1
                // and 2 are merged for the subtotal, so i skips column 2. Tracing i from 1 gives
                // subtotal at 1, tax at 3, grand total at 4 and standard cost at 5.
                Collection result = (Collection) data;
                if (result != null && result.size() > 0)
                {
                    int i = 1;
                    sheet.mergeCells(i, currentRow, i + 1, currentRow);

                    worker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil.getString("POMessageItemPane.ExtPrice")), currentRow, i++, sheet);
                    i++;
                    worker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.TotalTax")), currentRow, i++, sheet);
                    worker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.GrandTotal")), currentRow, i++, sheet);
                    worker.addXLSCell(StringUtil.removeLastColon(WareHouseUtil.getString("InventoryTotalUI.StdCost")), currentRow, i++, sheet);

                    // Each total entry gets its own row below the header row, with the same merge
                    // and column layout.
                    currentRow++;

                    Iterator it = result.iterator();
                    while (it.hasNext())
                    {
                        TotalByDateResult total = (TotalByDateResult) it.next();
                        i = 1;
                        sheet.mergeCells(i, currentRow, i + 1, currentRow);

                        // Subtotal and tax are written from toString, without the two-digit
                        // formatting and currency prefix used for grand total and standard cost.
                        worker.addXLSCell(PermissionPanel.getCost(total.getSubTotal().toString()), currentRow, i++, sheet);
                        i++;
                        worker.addXLSCell(PermissionPanel.getCost(total.getTotalTax().toString()), currentRow, i++, sheet);
                        worker.addXLSCell(total.getCurrency() + " " + PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal())), currentRow, i++, sheet);
                        worker.addXLSCell(total.getCurrency() + " " + PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(total.getTotalStandardCost())), currentRow, i++, sheet);

                        currentRow++;
                    }
                }

                // One blank row is always added, even when nothing was written. For example,
                // starting at row 10 with 2 totals, the header goes on 10, the values on 11 and
                // 12, and 14 is returned.
                currentRow++;

                return currentRow;
            }

            @Override
            protected boolean hasInfoPane()
            {
                // Turns on the info pane whose layout comes from getInfoPane and whose data comes
                // from getInfoPaneData.
                return true;
            }

            @Override
            public String getHeaderTitle()
            {
                // Appends a label and value for each of vendor, PO, part, type, from date and to
                // date that is non-null by ClientUtil.isNullObject. Part from, project, currency,
                // account and warehouse never appear in the title.
                String title = WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.POReceiver");

                if (!ClientUtil.isNullObject(this.getVendorId()))
                {
                    title += (" " + WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.VendorID") + " " + this.getVendorId());
                }

                if (!ClientUtil.isNullObject(this.getPoNumber()))
                {
                    title += (" " + PurchasingUtil.getString("PurchaseOrderUIGeneralPane.PO") + " " + this.getPoNumber());
                }

                if (!ClientUtil.isNullObject(this.getPartNumber()))
                {
                    title += (" " + WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.Part") + " " + this.getPartNumber());
                }

                if (!ClientUtil.isNullObject(this.getPartType()))
                {
                    title += (" " + WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.Type") + " " + this.getPartType());
                }

                if (!ClientUtil.isNullObject(this.getFromDate()))
                {
                    title += (" " + GeneralUtil.getString("General.FromDateSemicolon") + " " + ClientUtil.getDateLocalString(this.getFromDate()));
                }

                if (!ClientUtil.isNullObject(this.getToDate()))
                {
                    title += (" " + GeneralUtil.getString("General.ToDateSemicolon") + " " + ClientUtil.getDateLocalString(this.getToDate()));
                }

                // Status is shown only when it narrows the search. ALL is left out, and other
                // values go through StatusTextField.getShowingText.
                if (!ClientUtil.isNullObject(this.getStatus()) && !"ALL".equals(this.getStatus()))
                {
                    title += (" " + WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.Status") + " " + StatusTextField.getShowingText(this.getStatus()));
                }

                return title;
            }
        };

        return ui;
    }
}
