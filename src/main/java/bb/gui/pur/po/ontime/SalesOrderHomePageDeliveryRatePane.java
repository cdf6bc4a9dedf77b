/*
 * Shows customer on-time delivery rates for sales orders in one of two modes chosen at
 * construction. In summary mode (total true), getListUI builds a paged list of rates per customer.
 * Opening a row creates a second pane in detail mode, copies the ten search inputs into it with
 * that row's customer id, and clicks its search button. In detail mode the list shows the
 * customer's sales order items, and an info pane shows the combined rate for the same filters.
 * Detail mode validates through checkData, records the accepted criteria in the inherited data
 * object, and alone acts on the last-12-months chart.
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
import bb.gui.sales.SalesUtil;
import bb.gui.sales.so.SalesOrderItemActionManager;
import bb.gui.sales.so.SalesOrderItemListUI;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;

import java.awt.Component;
import java.util.Collection;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import twaver.table.TTable;

public class SalesOrderHomePageDeliveryRatePane extends AbstractDeliveryRateHomePagePane {
    /**
     * Mode flag. getListUI, checkData and last12MonthsChartAction all branch on it, and it is set
     * once in the constructor.
     */
    boolean total = true;

    public SalesOrderHomePageDeliveryRatePane() {
        this(true);
    }

    public SalesOrderHomePageDeliveryRatePane(boolean total) {
        super(false, false, PurchasingUtil.getString("PurchaseOrderHomePageDeliveryRatePane.CustomerSearch"), new String[] {
                "ORIGINAL SHIP DATE", "SHIP DATE" }, false, true);
        this.total = total;
    }

    /**
     * Built by the base pane. The branch taken depends on total, so a pane's list kind never
     * changes after construction.
     */
    protected AbstractListUI getListUI() {
        if (total) {
            // The summary list covers many customers, so the chart button is hidden here;
            // last12MonthsChartAction also ignores it when total is true.
            this.btnLast12MonthsChart.setVisible(false);

            // Rate per customer; opening a row searches that customer's order items
            return new AbstractListUI(false) {

                // Each getter reads a search input by fixed index: 0 date type, 1 customer id, 2
                // from, 3 to, 4 delay days, 5 advance days, 6 salesman, 7 part number, 8 part
                // type, 9 incoterm. showDetail writes the inputs in this same order.
                final String getDateType() {
                    return (String) getValue(0);
                }

                private String getAddressId() {
                    return (String) this.getValue(1);
                }

                final Date getFrom() {
                    return (Date) this.getValue(2);
                }

                final Date getTo() {
                    return (Date) this.getValue(3);
                }

                // Parses the field text on every call; text that is not a decimal integer makes
                // the Integer constructor throw NumberFormatException.
                final Integer getDelayDays() {
                    return new Integer((String) this.getValue(4));
                }

                final Integer getBeforeDays() {
                    return new Integer((String) this.getValue(5));
                }

                final String getSalesman() {
                    return (String) this.getValue(6);
                }

                final String getPartNumber() {
                    return (String) this.getValue(7);
                }

                final String getPartType() {
                    return (String) this.getValue(8);
                }

                final String getIncoterm() {
                    return (String) this.getValue(9);
                }

                // Uses exactly the same ten criteria as queryFromServer, so the total the pager
                // shows matches the rows it can page through.
                public int getTotalCount() throws ServerActionException {
                    return SalesServerActionManager.getInstance().getCustomerOnTimeDeliveryRateCountByCustomerId(
                            getAddressId(), getFrom(), getTo(), getDateType(), getDelayDays(), getBeforeDays(),
                            getSalesman(), getPartNumber(), getPartType(), getIncoterm());
                }

                protected Class getVOClass() {
                    return OntimeDeliveryRateListResult.class;
                }

                // firstIndex and maxLength are passed straight to the server, which returns one
                // page of per-customer rate rows.
                public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                    return SalesServerActionManager.getInstance().findCustomerOnTimeDeliveryRateByCustomerId(
                            getAddressId(), getFrom(), getTo(), getDateType(), getDelayDays(), getBeforeDays(),
                            getSalesman(), getPartNumber(), getPartType(), getIncoterm(), firstIndex, maxLength);
                }

                public String getHeaderTitle() {
                    return PurchasingUtil.getString("PurchaseOrderOnTimeRateUI.CustomerTitle", getAddressId());
                }

                protected TTable createTable() {
                    return new OntimeDeliveryRateTable() {
                        // Receives the id of the opened row and reruns the search for that single
                        // customer with all other criteria unchanged.
                        protected void showDetail(String id) {
                            // false selects detail mode, so this pane lists order items and
                            // enforces the customer-id checks in checkData.
                            SalesOrderHomePageDeliveryRatePane pane = new SalesOrderHomePageDeliveryRatePane(false);
                            ((JComboBox) pane.getInputComponent(0)).setSelectedItem(getDateType());
                            ((AddressBrowserPickPane) pane.getInputComponent(1)).setText(id);
                            ((JDatePicker) pane.getInputComponent(2)).setSelectedDate(getFrom());
                            ((JDatePicker) pane.getInputComponent(3)).setSelectedDate(getTo());
                            ((JTextField) pane.getInputComponent(4)).setText(getDelayDays().toString());
                            ((JTextField) pane.getInputComponent(5)).setText(getBeforeDays().toString());
                            ((JTextField) pane.getInputComponent(6)).setText(getSalesman().toString());
                            ((PartNumberBrowsePane) pane.getInputComponent(7)).setText(getPartNumber().toString());
                            ((JComboBox) pane.getInputComponent(8)).setSelectedItem(getPartType());
                            ((JComboBox) pane.getInputComponent(9)).setSelectedItem(getIncoterm());
                            // Clicking programmatically makes the new pane run its search with the
                            // values just filled in, without waiting for the user.
                            pane.getSearchButton().doClick();
                        }
                    };
                }
            };
        }
        // Detail mode, listing the sales order items of the one customer in the inputs.
        return new SalesOrderItemListUI(false) {

            protected AbstractActionManager createActionManager() {
                // Turns off adding and updating from this list, which is opened only to inspect
                // the items behind a rate.
                return new SalesOrderItemActionManager(this) {
                    protected boolean isAddable() {
                        return false;
                    }

                    protected boolean isUpdateable() {
                        return false;
                    }
                };
            }

            protected String getConfFileName() {
                return "SalesOrderByDate.xml";
            }

            protected boolean hasInfoPane() {
                return true;
            }

            // Runs the outer pane's checkData on the customer, delay and advance fields. The days
            // fields are parsed only after checkData has passed.
            public boolean checkInput() throws ServerActionException {
                boolean result = SalesOrderHomePageDeliveryRatePane.this.checkData((AddressBrowserPickPane) getCacheComponent(1),
                        (JTextField) getCacheComponent(4), (JTextField) getCacheComponent(5));

                if (result) {
                    // Stores the accepted criteria on the outer pane, which is also handed to the
                    // info pane, so later work there sees the last valid search.
                    SalesOrderHomePageDeliveryRatePane.this.data.setAddressID(getAddressId());
                    SalesOrderHomePageDeliveryRatePane.this.data.setDateType(getDateType());
                    SalesOrderHomePageDeliveryRatePane.this.data.setOverDueDays(getDelayDays());
                    SalesOrderHomePageDeliveryRatePane.this.data.setAdvanceDays(getBeforeDays());
                }
                return result;
            }

            private String getDateType() {
                return (String) this.getValue(0);
            }

            private String getAddressId() {
                return (String) this.getValue(1);
            }

            private Date getFrom() {
                return (Date) this.getValue(2);
            }

            private Date getTo() {
                return (Date) this.getValue(3);
            }

            private Integer getDelayDays() {
                return new Integer((String) this.getValue(4));
            }

            private Integer getBeforeDays() {
                return new Integer((String) this.getValue(5));
            }

            private String getSalesman() {
                return (String) this.getValue(6);
            }

            private String getPartNumber() {
                return (String) this.getValue(7);
            }

            private String getPartType() {
                return (String) this.getValue(8);
            }

            private String getIncoterm() {
                return (String) this.getValue(9);
            }

            public String getHeaderTitle() {
                return PurchasingUtil.getString("PurchaseOrderOnTimeRateUI.CustomerTitle", getAddressId());
            }

            public ListUIInfoPane getInfoPane() {
                return new AbstractDeliveryRateListUIInfoPane(false, SalesOrderHomePageDeliveryRatePane.this);
            }

            // Makes one extra server call for the combined rate under the same filters, including
            // the delay and advance days. It wraps that result with the customer id and date type
            // for the info pane.
            public Object getInfoPaneData() throws ServerActionException {
                OnTimeRateUIData result = new OnTimeRateUIData();
                OntimeDeliveryRateResult vo = SalesServerActionManager.getInstance().getCustomerOnTimeDeliveryRate(
                        getAddressId(), this.getFrom(), this.getTo(), getDateType(), getDelayDays(), getBeforeDays(),
                        getSalesman(), getPartNumber(), getPartType(), getIncoterm());
                result.setAddressID(getAddressId());
                result.setDateType(getDateType());
                result.setVo(vo);
                return result;
            }

            public int getTopMargin() {
                return 150;
            }

            // Unlike the info pane query, the item query and its count leave out delay and advance
            // days. Those days change only the computed rate, not which items are listed.
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return SalesServerActionManager.getInstance().findSalesOrderItemsByCustomerId(getAddressId(),
                        this.getFrom(), this.getTo(), this.getDateType(), this.getSalesman(), this.getPartNumber(),
                        getPartType(), getIncoterm(), firstIndex, maxLength);
            }

            public int getTotalCount() throws ServerActionException {
                return SalesServerActionManager.getInstance().getSalesOrderItemsByCustomerIdCount(getAddressId(),
                        this.getFrom(), this.getTo(), this.getDateType(), this.getSalesman(), this.getPartNumber(),
                        getPartType(), getIncoterm());
            }
        };
    }

    /**
     * In summary mode only the base checks run, so the customer field is not forced here.
     */
    public boolean checkData(AddressBrowserPickPane txtAddressID, JTextField txtDaysDelayed, JTextField txtDaysAdvanced) {
        if (total) {
            return super.checkData(txtAddressID, txtDaysDelayed, txtDaysAdvanced);
        }

        // Detail mode needs a customer. An empty field ends validation with false, and the label
        // text names the field.
        if (ClientUtil.isNullString(SalesUtil.getString("SalesOrderHomePageByDateSearchPane.CustomerID"),
                txtAddressID.getTextField(), this))
            return false;

        // Rejects a customer id that no address record matches before any base checks run.
        if (!CVAddressActionManager.isAddressExistent(this, txtAddressID.getTextField()))
            return false;

        return super.checkData(txtAddressID, txtDaysDelayed, txtDaysAdvanced);
    }

    /**
     * Opens the sales order 12-month chart only in detail mode, passing through every filter it
     * receives.
     */
    protected void last12MonthsChartAction(Component parent, String addressID, String dateType, int overDueDays,
            int advanceDays, String salesman, String partNumber, String partType, String incoterm) {
        if (!total)
            OnTimeRateActionManager.showSOOnTimeRateChart(this, addressID, dateType, overDueDays, advanceDays,
                    salesman, partNumber, partType, incoterm);
    }
}
