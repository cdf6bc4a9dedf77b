/*
 * Home-page pane for purchase-order on-time delivery, working in one of two modes chosen by the
 * total flag. Both modes read their criteria from input components 0 to 6 in this order: date
 * type, vendor ID, from date, to date, delay days, before days and include-in-transit. In summary
 * mode the list shows rate rows for the criteria. Each row's detail link opens a new pane in item
 * mode with the same criteria and presses its search button. In item mode the list shows the
 * vendor's purchase-order items read-only, with an info pane holding the vendor's overall rate.
 * Item mode also requires an existing vendor ID and enables the last-12-months chart.
 */
package bb.gui.pur.po.ontime;

import bb.common.OntimeDeliveryRateListResult;
import bb.common.OntimeDeliveryRateResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.po.PurchaseOrderItemActionManager;
import bb.gui.pur.po.PurchaseOrderItemListUI;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.JDatePicker;

import java.awt.Component;
import java.util.Collection;
import java.util.Date;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import jxl.write.WritableSheet;
import twaver.table.TTable;

public class PurchaseOrderHomePageDeliveryRatePane extends AbstractDeliveryRateHomePagePane {
    public PurchaseOrderHomePageDeliveryRatePane() {
        this(true);
    }

    /**
     * Creates a new PurchaseOrderHomePageDeliveryRatePane object.
     *
     * @param total true for the per-vendor summary, false for the item detail of one vendor
     */
    public PurchaseOrderHomePageDeliveryRatePane(boolean total) {
        // The three date types offered by the search, passed to the superclass together with the
        // vendor search label and its flags.
        super(true, false, PurchasingUtil.getString(
                "PurchaseOrderHomePageDeliveryRatePane.VendorSearch"), //$NON-NLS-1$
            new String[] {
                "ARRIVAL DATE", "SHIP DATE", "ORIGINAL SHIP DATE" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            }, true, false);

        this.total = total;
    }

    /**
     * Mode switch. True selects the summary list and false selects the item list for one vendor.
     * getListUI, checkData and last12MonthsChartAction all branch on it, and the constructor
     * always assigns it.
     */
    boolean total = true;

    @Override
    protected AbstractListUI getListUI() {
        if (total) {
            // Hides the chart button in summary mode. This matches last12MonthsChartAction, which
            // only shows a chart when total is false.
            btnLast12MonthsChart.setVisible(false);

            return new AbstractListUI(false) {
                    final String getDateType() {
                        return (String) getValue(0);
                    }

                    private String getVendorId() {
                        return (String) getValue(1);
                    }

                    final Date getFrom() {
                        return (Date) getValue(2);
                    }

                    final Date getTo() {
                        return (Date) getValue(3);
                    }

                    final Integer getDelayDays() {
                        // new Integer(String) throws NumberFormatException when the text is not a
                        // whole number, for example "2.5" or an empty field. The days fields
                        // therefore need validating before this runs.
                        return new Integer((String) getValue(4));
                    }

                    final Integer getBeforeDays() {
                        return new Integer((String) getValue(5));
                    }

                    private boolean isIncludeInsit() {
                        return (Boolean) getValue(6);
                    }

                    /*
                     * (non-Javadoc)
                     *
                     * @see bb.gui.base.AbstractListUI#getTotalCount()
                     */
                    @Override
                    public int getTotalCount() throws ServerActionException {
                        // The count uses exactly the same criteria as queryFromServer, so the
                        // paging total matches the rows the list fetches.
                        return PurchasingServerActionManager.getInstance()
                                                            .getVendorOnTimeDeliveryRateCountByVendorId(getVendorId(),
                            getFrom(), getTo(), getDateType(), getDelayDays(), getBeforeDays(),
                            isIncludeInsit());
                    }

                    /*
                     * (non-Javadoc)
                     *
                     * @see bb.gui.base.AbstractListUI#getVOClass()
                     */
                    @Override
                    protected Class getVOClass() {
                        return OntimeDeliveryRateListResult.class;
                    }

                    /*
                     * (non-Javadoc)
                     *
                     * @see bb.gui.base.AbstractListUI#queryFromServer(int, int)
                     */
                    @Override
                    public Collection queryFromServer(int firstIndex, int maxLength)
                        throws ServerActionException {
                        // firstIndex and maxLength pass the list's paging window to the server, on
                        // top of the seven criteria.
                        return PurchasingServerActionManager.getInstance()
                                                            .findVendorOnTimeDeliveryRateByVendorId(getVendorId(),
                            getFrom(), getTo(), getDateType(), getDelayDays(), getBeforeDays(),
                            isIncludeInsit(), firstIndex, maxLength);
                    }

                    /*
                     * (non-Javadoc)
                     *
                     * @see bb.gui.base.AbstractListUI#getHeaderTitle()
                     */
                    @Override
                    public String getHeaderTitle() {
                        return PurchasingUtil.getString(
                            "PurchaseOrderOnTimeRateUI.VendorTitle", getVendorId()); //$NON-NLS-1$
                    }

                    @Override
                    protected TTable createTable() {
                        return new OntimeDeliveryRateTable() {
                                // Opens a detail pane for the vendor with the same criteria and runs the search
                                @Override
                                protected void showDetail(String id) {
                                    // Passing false creates an item-mode pane. Its input
                                    // components use the same indices as getValue, so for example
                                    // index 1 receives the clicked row's id as the vendor. The day
                                    // counts are turned back into text so that the target pane's
                                    // own validation parses them again.
                                    PurchaseOrderHomePageDeliveryRatePane pane = new PurchaseOrderHomePageDeliveryRatePane(false);
                                    ((JComboBox) pane.getInputComponent(0)).setSelectedItem(getDateType());
                                    ((AddressBrowserPickPane) pane.getInputComponent(1)).setText(id);
                                    ((JDatePicker) pane.getInputComponent(2)).setSelectedDate(getFrom());
                                    ((JDatePicker) pane.getInputComponent(3)).setSelectedDate(getTo());
                                    ((JTextField) pane.getInputComponent(4)).setText(getDelayDays()
                                                                                                      .toString());
                                    ((JTextField) pane.getInputComponent(5)).setText(getBeforeDays()
                                                                                                      .toString());
                                    ((AbstractButton) pane.getInputComponent(6)).setSelected(isIncludeInsit());

                                    // Clicking search runs the query at once with the copied
                                    // criteria, including the include-in-transit flag.
                                    pane.getSearchButton().doClick();
                                }
                            };
                    }
                };
        } else {
            // Item mode, which lists the purchase-order items of a single vendor.
            return new PurchaseOrderItemListUI(false, false) {
                    @Override
                    protected AbstractActionManager createActionManager() {
                        // Both overrides return false, which turns off adding and updating items
                        // from this list.
                        return new PurchaseOrderItemActionManager(this) {
                                @Override
                                protected boolean isAddable() {
                                    return false;
                                }

                                @Override
                                protected boolean isUpdateable() {
                                    return false;
                                }
                            };
                    }

                    @Override
                    protected String getConfFileName() {
                        return "PurchaseOrderOnTimeDeliveryRate.xml"; //$NON-NLS-1$
                    }

                    @Override
                    public boolean checkInput() throws ServerActionException {
                        // Validates the vendor field (component 1) and the delay and advance day
                        // fields (components 4 and 5) through the outer pane. Because total is
                        // false here, the outer checkData first requires a non-empty vendor ID
                        // that exists as an address.
                        boolean result = PurchaseOrderHomePageDeliveryRatePane.this.checkData((AddressBrowserPickPane) getCacheComponent(1),
                                (JTextField) getCacheComponent(4),
                                (JTextField) getCacheComponent(
                                    5));

                        // The criteria are copied into the outer pane's data object only after
                        // validation succeeds. A failed check leaves the previous values in place.
                        if (result) {
                            PurchaseOrderHomePageDeliveryRatePane.this.data.setAddressID(getVendorId());
                            PurchaseOrderHomePageDeliveryRatePane.this.data.setDateType(getDateType());
                            PurchaseOrderHomePageDeliveryRatePane.this.data.setOverDueDays(getDelayDays());
                            PurchaseOrderHomePageDeliveryRatePane.this.data.setAdvanceDays(getBeforeDays());
                        }

                        return result;
                    }

                    private String getDateType() {
                        return (String) getValue(0);
                    }

                    private String getVendorId() {
                        return (String) getValue(1);
                    }

                    private Date getFrom() {
                        return (Date) getValue(2);
                    }

                    private Date getTo() {
                        return (Date) getValue(3);
                    }

                    private Integer getDelayDays() {
                        return new Integer((String) getValue(4));
                    }

                    private Integer getBeforeDays() {
                        return new Integer((String) getValue(5));
                    }

                    private boolean isIncludeInsit() {
                        return (Boolean) getValue(6);
                    }

                    /*
                     * (non-Javadoc)
                     *
                     * @see bb.gui.base.AbstractListUI#getHeaderTitle()
                     */
                    @Override
                    public String getHeaderTitle() {
                        return PurchasingUtil.getString(
                            "PurchaseOrderOnTimeRateUI.VendorTitle", getVendorId()); //$NON-NLS-1$
                    }

                    @Override
                    public int printTotalXLS(int currentRow, WritableSheet sheet, Object data,
                        PrintJobSwingWorker worker) throws Exception {
                        // Spreadsheet totals and page events are delegated to the outer pane,
                        // which builds them from this list's header title and print-total data.
                        return PurchaseOrderHomePageDeliveryRatePane.this.printTotalXLS(currentRow,
                            sheet, data, worker);
                    }

                    @Override
                    public PrintPageEvents getPageEvent() throws Exception {
                        return PurchaseOrderHomePageDeliveryRatePane.this.getPageEvent(getHeaderTitle(),
                            getPrintTotalData());
                    }

                    @Override
                    public ListUIInfoPane getInfoPane() {
                        return new AbstractDeliveryRateListUIInfoPane(true,
                            PurchaseOrderHomePageDeliveryRatePane.this);
                    }

                    @Override
                    public Object getInfoPaneData() throws ServerActionException {
                        // Builds the info-pane content. It fetches the vendor's overall rate using
                        // all seven criteria and packs it together with the vendor ID and date
                        // type.
                        OnTimeRateUIData result = new OnTimeRateUIData();

                        OntimeDeliveryRateResult vo = PurchasingServerActionManager.getInstance()
                                                                                   .getVendorOnTimeDeliveryRate(getVendorId(),
                                getFrom(), getTo(), getDateType(), getDelayDays(), getBeforeDays(),
                                isIncludeInsit());

                        result.setAddressID(getVendorId());
                        result.setDateType(getDateType());
                        result.setVo(vo);

                        return result;
                    }

                    @Override
                    protected boolean hasInfoPane() {
                        return true;
                    }

                    @Override
                    public int getTopMargin() {
                        return 150;
                    }

                    /*
                     * (non-Javadoc)
                     *
                     * @see bb.gui.base.AbstractListUI#queryFromServer(int, int)
                     */
                    @Override
                    public Collection queryFromServer(int firstIndex, int maxLength)
                        throws ServerActionException {
                        // Items are filtered only by vendor, date range and date type. The delay
                        // and before days and the include-in-transit flag do not narrow this list;
                        // they only affect the rate shown in the info pane.
                        return PurchasingServerActionManager.getInstance()
                                                            .findVendorPurchaseOrderItems(getVendorId(),
                            getFrom(), getTo(), getDateType(), firstIndex, maxLength);
                    }

                    /*
                     * (non-Javadoc)
                     *
                     * @see bb.gui.base.AbstractListUI#getTotalCount()
                     */
                    @Override
                    public int getTotalCount() throws ServerActionException {
                        // The count uses the same four criteria as the item query, so the page
                        // total agrees with the rows returned.
                        return PurchasingServerActionManager.getInstance()
                                                            .getVendorPurchaseOrderItemCount(getVendorId(),
                            getFrom(), getTo(), getDateType());
                    }
                };
        }
    }

    @Override
    public boolean checkData(AddressBrowserPickPane txtAddressID, final JTextField txtDaysDelayed,
        final JTextField txtDaysAdvanced) {
        // In summary mode the vendor field is not required here, and only the superclass checks
        // run.
        if (total) {
            return super.checkData(txtAddressID, txtDaysDelayed, txtDaysAdvanced);
        }

        // Rejects the input when ClientUtil.isNullString reports the vendor ID field as empty. The
        // vendor ID label is passed along with the field and this pane.
        if (ClientUtil.isNullString(
                    PurchasingUtil.getString(
                        "PurchaseOrderHomePageByDateSearchPane.VendorID"), txtAddressID.getTextField(), //$NON-NLS-1$
                    this)) {
            return false;
        }

        // Also rejects a vendor ID that has no address. The superclass checks on the day fields
        // run only after both vendor checks pass.
        if (!CVAddressActionManager.isAddressExistent(this, txtAddressID.getTextField())) {
            return false;
        }

        return super.checkData(txtAddressID, txtDaysDelayed, txtDaysAdvanced);
    }

    @Override
    protected void last12MonthsChartAction(Component parent, String addressID, String dateType,
        int overDueDays, int advanceDays, String salesman, String partNumber, String partType,
        String incoterm) {
        // The chart is opened only in item mode. The salesman, part number, part type and incoterm
        // arguments are not used for purchase orders.
        if (!total) {
            OnTimeRateActionManager.showPOOnTimeRateChart(parent, addressID, dateType,
                overDueDays, advanceDays);
        }
    }
}
