/*
 * Shows vendor on-time delivery rates for work orders with the same two-mode design as the sales
 * pane, using only five inputs and no date type. In summary mode (total true) the list gives one
 * rate per vendor. Opening a row builds a detail-mode pane with that vendor's id, copies the dates
 * and day limits into it, and clicks its search. Detail mode lists the vendor's work order items,
 * adds an info pane with the combined rate, and validates through checkData before storing the
 * criteria in the inherited data object.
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
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.wo.WorkOrderUtil;
import bb.gui.wo.workorder.WorkOrderItemActionManager;
import bb.gui.wo.workorder.WorkOrderItemListUI;

import java.awt.Component;
import java.util.Collection;
import java.util.Date;

import javax.swing.JTextField;

import twaver.table.TTable;

public class WorkOrderOrderHomePageDeliveryRatePane extends AbstractDeliveryRateHomePagePane {
    /**
     * Mode flag, fixed by the constructor. It decides the list kind, how strict checkData is, and
     * whether the chart opens.
     */
    boolean total;

    public WorkOrderOrderHomePageDeliveryRatePane() {
        this(true);
    }

    public WorkOrderOrderHomePageDeliveryRatePane(boolean total) {
        super(true, true, WorkOrderUtil.getString("WorkOrderHomePageDeliveryRatePane.VendorSearch"), null, false, false);
        this.total = total;
    }

    protected AbstractListUI getListUI() {
        // The summary list spans all vendors, so the per-vendor chart button is hidden.
        if (total) {
            this.btnLast12MonthsChart.setVisible(false);

            // Rate per vendor; opening a row searches that vendor's work order items
            return new AbstractListUI() {

                // Input indexes for this pane are 0 vendor id, 1 from, 2 to, 3 delay days, 4
                // advance days. showDetail and the detail list use the same order.
                private String getAddressId() {
                    return (String) this.getValue(0);
                }

                final Date getFrom() {
                    return (Date) this.getValue(1);
                }

                final Date getTo() {
                    return (Date) this.getValue(2);
                }

                // The day fields are parsed on each call; non-numeric text makes the Integer
                // constructor throw NumberFormatException.
                final Integer getDelayDays() {
                    return new Integer((String) this.getValue(3));
                }

                final Integer getBeforeDays() {
                    return new Integer((String) this.getValue(4));
                }

                // Counts with the same five criteria that queryFromServer sends, so paging stays
                // consistent.
                public int getTotalCount() throws ServerActionException {
                    return WorkOrderServerActionManager.getInstance().getVendorOnTimeDeliveryRateCountByVendorId(
                            getAddressId(), this.getFrom(), this.getTo(), getDelayDays(), getBeforeDays());
                }

                protected Class getVOClass() {
                    return OntimeDeliveryRateListResult.class;
                }

                public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                    return WorkOrderServerActionManager.getInstance().findVendorOnTimeDeliveryRateByVendorId(
                            getAddressId(), this.getFrom(), this.getTo(), this.getDelayDays(), this.getBeforeDays(),
                            firstIndex, maxLength);
                }

                public String getHeaderTitle() {
                    return PurchasingUtil.getString("PurchaseOrderOnTimeRateUI.VendorTitle", getAddressId());
                }

                protected TTable createTable() {
                    return new OntimeDeliveryRateTable() {
                        // Reruns the search for the opened row's vendor, keeping the period and
                        // day limits.
                        protected void showDetail(String id) {
                            // Detail mode, so the new pane lists work order items and requires an
                            // existing vendor id.
                            WorkOrderOrderHomePageDeliveryRatePane pane = new WorkOrderOrderHomePageDeliveryRatePane(
                                    false);
                            ((AddressBrowserPickPane) pane.getInputComponent(0)).setText(id);
                            ((JDatePicker) pane.getInputComponent(1)).setSelectedDate(getFrom());
                            ((JDatePicker) pane.getInputComponent(2)).setSelectedDate(getTo());
                            ((JTextField) pane.getInputComponent(3)).setText(getDelayDays().toString());
                            ((JTextField) pane.getInputComponent(4)).setText(getBeforeDays().toString());
                            // The programmatic click starts the new pane's search straight away.
                            pane.getSearchButton().doClick();
                        }
                    };
                }
            };
        }
        // Detail mode, listing the chosen vendor's work order items.
        return new WorkOrderItemListUI(false) {

            protected AbstractActionManager createActionManager() {
                // Blocks adding and updating, so the item list is only for inspection.
                return new WorkOrderItemActionManager(this) {
                    protected boolean isAddable() {
                        return false;
                    }

                    protected boolean isUpdateable() {
                        return false;
                    }
                };
            }

            protected TTable createTable() {
                return initTableByDate();
            }

            protected boolean hasInfoPane() {
                return true;
            }

            // Validates the vendor and both day fields through the outer checkData. Only when that
            // passes are the vendor and day limits stored on the outer pane; no date type is
            // stored here.
            public boolean checkInput() throws ServerActionException {
                boolean result = WorkOrderOrderHomePageDeliveryRatePane.this.checkData((AddressBrowserPickPane) getCacheComponent(0),
                        (JTextField) getCacheComponent(3), (JTextField) getCacheComponent(4));

                if (result) {
                    WorkOrderOrderHomePageDeliveryRatePane.this.data.setAddressID(getVendorId());
                    WorkOrderOrderHomePageDeliveryRatePane.this.data.setOverDueDays(getDelayDays());
                    WorkOrderOrderHomePageDeliveryRatePane.this.data.setAdvanceDays(getBeforeDays());
                }
                return result;
            }

            private String getVendorId() {
                return (String) this.getValue(0);
            }

            private Date getFrom() {
                return (Date) this.getValue(1);
            }

            private Date getTo() {
                return (Date) this.getValue(2);
            }

            private Integer getDelayDays() {
                return new Integer((String) this.getValue(3));
            }

            private Integer getBeforeDays() {
                return new Integer((String) this.getValue(4));
            }

            public String getHeaderTitle() {
                return PurchasingUtil.getString("PurchaseOrderOnTimeRateUI.VendorTitle", getVendorId());
            }

            public ListUIInfoPane getInfoPane() {
                return new AbstractDeliveryRateListUIInfoPane(true, WorkOrderOrderHomePageDeliveryRatePane.this);
            }

            // Fetches the vendor's combined rate for the same period and day limits for the info
            // pane; only the address id and the result are set.
            public Object getInfoPaneData() throws ServerActionException {
                OnTimeRateUIData result = new OnTimeRateUIData();
                OntimeDeliveryRateResult vo = WorkOrderServerActionManager.getInstance().getVendorOnTimeDeliveryRate(
                        getVendorId(), this.getFrom(), this.getTo(), getDelayDays(), getBeforeDays());
                result.setAddressID(getVendorId());
                result.setVo(vo);
                return result;
            }

            public int getTopMargin() {
                return 150;
            }

            // The item query and its count filter by vendor and period only; the day limits affect
            // just the rate in the info pane.
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return WorkOrderServerActionManager.getInstance().findWorkOrderItemByVendorId(getVendorId(),
                        this.getFrom(), this.getTo(), firstIndex, maxLength);
            }

            public int getTotalCount() throws ServerActionException {
                return WorkOrderServerActionManager.getInstance().getWorkOrderItemByVendorIdCount(getVendorId(),
                        this.getFrom(), this.getTo());
            }
        };
    }

    /**
     * Summary mode defers entirely to the base checks.
     */
    public boolean checkData(AddressBrowserPickPane txtAddressID, JTextField txtDaysDelayed, JTextField txtDaysAdvanced) {
        if (total) {
            return super.checkData(txtAddressID, txtDaysDelayed, txtDaysAdvanced);
        }

        // Detail mode rejects an empty vendor field first, then a vendor id with no matching
        // address, before the base checks.
        if (ClientUtil.isNullString(PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.VendorID"),
                txtAddressID.getTextField(), this))
            return false;

        if (!CVAddressActionManager.isAddressExistent(this, txtAddressID.getTextField()))
            return false;

        return super.checkData(txtAddressID, txtDaysDelayed, txtDaysAdvanced);
    }

    /**
     * Only detail mode opens the work order chart. The date type and the sales-only filters are
     * ignored because the chart takes just the vendor and day limits.
     */
    protected void last12MonthsChartAction(Component parent, String addressID, String dateType, int overDueDays,
            int advanceDays, String salesman, String partNumber, String partType, String incoterm) {
        if (!total)
            OnTimeRateActionManager.showWOOnTimeRateChart(this, addressID, overDueDays, advanceDays);
    }
}
