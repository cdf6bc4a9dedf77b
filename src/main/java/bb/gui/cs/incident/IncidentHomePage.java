/*
 * Builds the customer-service home page entirely in the constructor: a first tab of incident
 * panes, a second tab of quick lookups for other record kinds, and a third tab for customer
 * addresses. Each pane is added to a group pane in display order, with a localized label added
 * ahead of each section. Each pane's getSearchResultUI does one of three things: it opens a record
 * directly, it starts a DetailThread and returns null, or it returns a paged list UI whose query
 * and count methods call a server action manager singleton. The customer tab reads the separate
 * customer/vendor address company setting, and its list panes choose their server queries and
 * table layout from that value.
 */
package bb.gui.cs.incident;

import bb.common.Constant;
import bb.common.CustomerVendorAddressVO;
import bb.common.PartPK;
import bb.common.PurchaseOrderVO;
import bb.common.WorkOrderVO;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.addr.cv.CVAddressAddPane;
import bb.gui.addr.cv.CVAddressListUI;
import bb.gui.addr.cv.CVAddressUI;
import bb.gui.addr.cv.CVAddressUIVO;
import bb.gui.base.AddUI;
import bb.gui.base.BaseHomePage;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartHomePageBaseSearchPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.po.PurchaseOrderUI;
import bb.gui.sales.so.SalesOrderUI;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.DetailThread;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.swing.homepage.HomePageTabPane;
import bb.gui.swing.renderer.CVAddressQualityEditableRenderer;
import bb.gui.wo.WorkOrderUtil;
import bb.gui.wo.workorder.WorkOrderUI;

import java.util.Collection;

import javax.swing.JPanel;

import twaver.table.TTable;

public class IncidentHomePage extends BaseHomePage {
    public IncidentHomePage() {
        // Tab 0 is filled through two of its group panes: index 0 for incident lookups and
        // searches, and index 1 for incident reports.
        super(2);
        HomePageGroupPane group = getTabPane(0).getGroupPane(0);
        // Passing a null pane with a string adds that localized text as a section label; every
        // section below opens with the same call form.
        group.addSearchPane(null,
                CustomerServiceUtil.getString("IncidentHomePage.Incident"));
        group.addSearchPane(new IncidentHomePageAddIncidentPane());
        JPanel pane = new IncidentHomePageLookupSearchPane();
        group.addSearchPane(pane);
        pane = new IncidentHomePageByIncidentSearchPane();
        group.addSearchPane(pane);
        pane = new IncidentHomePageByPNSearchPane();
        group.addSearchPane(pane);
        pane = new IncidentHomePageByCustomerIDSearchPane();
        group.addSearchPane(pane);
        group = getTabPane(0).getGroupPane(1);
        group.addSearchPane(null,
                CustomerServiceUtil.getString("IncidentHomePage.Report"));
        pane = new IncidentHomePageAllSearchPane();
        group.addSearchPane(pane);
        pane = new IncidentHomePageOpenSearchPane();
        group.addSearchPane(pane);
        group.addSearchPane(new IncidentPageSearchbyDatePane());
        setTitle(CustomerServiceUtil.getString("IncidentHomePage.Title"));
        
        
        // The second tab holds lookups for sales orders, purchase orders, work orders and parts,
        // and is added below under the part home page's Reports label.
        HomePageTabPane reportPane = new HomePageTabPane(1, 1);
        group = reportPane.getGroupPane(0);
        group.addSearchPane(null, CustomerServiceUtil.getString("CustomerServiceHomePage.SalesOrder"));
        // The sales order lookup runs its query in a DetailThread bound to this pane and a new
        // SalesOrderUI, passing the typed text unchanged as the order id. The method itself
        // returns null, so what is shown depends on that thread and not on the return value.
        pane = new HomePageSingleTextFieldSearchPane(CustomerServiceUtil.getString("CustomerServiceHomePage.2LookUpSO"), false) {
            protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
                new DetailThread(this, new SalesOrderUI()) {
                    public Object queryFromServer() throws ServerActionException {
                        return SalesServerActionManager.getInstance().getSalesOrderById(input);
                    }
                }.execute();
                return null;
            }
        };
        group.addSearchPane(pane);

        group.addSearchPane(null, CustomerServiceUtil.getString("CustomerServiceHomePage.PurchaseOrder"));
        pane = new HomePageSingleTextFieldSearchPane(CustomerServiceUtil.getString("CustomerServiceHomePage.2LookUpPO"), false) {
            protected ClientUI getSearchResultUI(String input) throws ServerActionException {
                try {
                    // The purchase order lookup handles a null result by showing a not-found
                    // message that names the input, and reports a server failure through
                    // ClientUtil; both cases return null. On success, the UI is obtained for the
                    // VO's own order number and then given the VO already fetched.
                    PurchaseOrderVO vo = PurchasingServerActionManager.getInstance().getPurchaseOrderByPoNumber(input);
                    if (vo == null) {
                        CommonUI.showMessage(this, PurchasingUtil.getString("PurchaseOrderHomePageLookupSearchPane.NoFound", input));
                        return null;
                    } else {
                        PurchaseOrderUI ui = PurchasingUtil.getPurchaseOrderUI(vo.getPurchaseOrderNumber());
                        ui.setVO(vo);
                        return ui;
                    }
                } catch (ServerActionException ex) {
                    ClientUtil.showException(ex);
                    return null;
                }
            }
        };
        group.addSearchPane(pane);

        group.addSearchPane(null, CustomerServiceUtil.getString("CustomerServiceHomePage.WorkOrder"));
        pane = new HomePageSingleTextFieldSearchPane(CustomerServiceUtil.getString("CustomerServiceHomePage.2LookUpWO"), false) {
            protected ClientUI getSearchResultUI(String input) throws ServerActionException {
                // Work order numbers are uppercased before both the query and the not-found
                // message, so "wo123" is looked up and reported as "WO123".
                input = input.toUpperCase();
                try {
                    WorkOrderVO vo = WorkOrderServerActionManager.getInstance().getWorkOrderByWo(input);
                    if (vo == null) {
                        String key = "WorkOrderHomePageLookupSearchPane.NoWOFound";
                        String msg = WorkOrderUtil.getString(key, input);
                        CommonUI.showMessage(this, msg);
                        return null;
                    } else {
                        WorkOrderUI ui = new WorkOrderUI();
                        ui.setVO(vo);
                        return ui;
                    }
                } catch (ServerActionException ex) {
                    ClientUtil.showException(ex);
                    return null;
                }
            }
        };
        group.addSearchPane(pane);
        
        group.addSearchPane(null, CustomerServiceUtil.getString("CustomerServiceHomePage.PartMaster"));
        pane = new PartHomePageBaseSearchPane(CustomerServiceUtil.getString("CustomerServiceHomePage.2LookUpPN"), false) {
            // The part lookup checks existence first, then shows either a not-exists notice or the
            // part itself through PartActionManager. Both paths return null because the display
            // happens inside those calls.
            protected ClientUI getSearchResultUI(PartPK pk) throws ServerActionException {
                if (!PartActionManager.isPartExistent(pk)) {
                    EngineeringUtil.showPartNotExist(this, pk);
                } else {
                    PartActionManager.showPart(this, pk);
                }
                return null;
            }
        };
        group.addSearchPane(pane);

        addTabPane(reportPane, EngineeringUtil.getString("PartHomePage.Reports"));


        // The customer tab holds an add button and three address searches, and is added last under
        // the Customer label.
        HomePageTabPane customerTab = new HomePageTabPane(1, 1);
        group = customerTab.getGroupPane(0);
        // The section label follows the company setting: the customer label when customer and
        // vendor addresses are kept separate, otherwise the address book label.
        group.addSearchPane(null, CompanySettingsUtil.isSeparateCVAddress(this) ? AddressUtil.getString("CVAddressHomePage.Customer") : CustomerServiceUtil.getString("CustomerServiceHomePage.AddressBook"));
        // This pane's result is an add dialog for a new address. Its background and add icon are
        // set after construction, on the pane and on its search button.
        pane = new HomePageBaseSearchPane("<html><font color = blue>" + AddressUtil.getString("CVAddressHomePage.2AddCustomer")) {
            public ClientUI getSearchResultUI() throws ServerActionException {
                return AddUI.createAddDialog(new CVAddressAddPane(), AddressUtil.getString("CVAddressHomePage.2AddCustomer"));
            }
        };
        ((HomePageBaseSearchPane) pane).setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);
        ((HomePageBaseSearchPane) pane).getSearchButton().setIcon(IconStore.ADD_ICON);
        group.addSearchPane(pane);
        pane = new HomePageSingleTextFieldSearchPane(CustomerServiceUtil.getString("CustomerServiceHomePage.2LookUpbyID"), false) {
            protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
                new DetailThread(this, new CVAddressUI()) {
                    public Object queryFromServer() throws ServerActionException {
                        // The lookup by id always queries the CUSTOMER address type with the id
                        // uppercased. A missing address makes queryFromServer return null, and the
                        // method returns null as the sales order lookup does.
                        CustomerVendorAddressVO vo = CVAddressActionManager.getAddressVO(null, Constant.CVAddressType.CUSTOMER, input.toUpperCase());
                        if (vo != null) {
                            return new CVAddressUIVO(vo, false);
                        } else {
                            return null;
                        }
                    }
                }.execute();
                return null;
            }
        };
        group.addSearchPane(pane);

        // The setting is read here at construction. The list UIs below use this captured value for
        // their query, count and table choices rather than a fresh reading.
        final boolean separateCV = CompanySettingsUtil.isSeparateCVAddress(this);
        pane = new HomePageSingleTextFieldSearchPane(CustomerServiceUtil.getString("CustomerServiceHomePage.2SearchbyID"), true) {
            protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
                // Paged list of customer addresses matching the id: it uses the customer-only
                // queries when addresses are separate, and the combined customer/vendor queries
                // otherwise. queryFromServer and getTotalCount take the same branch, so the count
                // describes the same records as the rows.
                CVAddressListUI ui = new CVAddressListUI(false, Constant.CVAddressType.CUSTOMER) {
                    public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {

                        if (separateCV) {
                            return AddressServerActionManager.getInstance().findCustomerAddressesById(input, firstIndex, maxLength);
                        } else {
                            return AddressServerActionManager.getInstance().findCustomerVendorAddressesById(input, firstIndex, maxLength);
                        }

                    }

                    public int getTotalCount() throws ServerActionException {
                        if (separateCV) {
                            return AddressServerActionManager.getInstance().getCustomerAddressesByIdCount(input);
                        } else {
                            return AddressServerActionManager.getInstance().getCustomerVendorsCountById(input);
                        }
                    }

                    protected TTable createTable() {

                        TTable table = null;
                        // The table is built for the value captured above, so its columns match
                        // the queried records.
                        if (separateCV) {
                            // When addresses are separate, the table is a HyperElementTable whose
                            // columns come from the CUSTOMER attributes, with extended columns
                            // initialized after registration; otherwise the list's default table
                            // is used.
                            table = new HyperElementTable();
                            ((HyperElementTable) table).registerElementClassAttributes(createCustomerVendorAttribute(Constant.CVAddressType.CUSTOMER));
                            ((HyperElementTable) table).initExtendColumn();
                        } else {
                            table = super.createTable();
                        }
                        // Column 0 gets the customer address-quality renderer in either layout.
                        table.getColumnByIndex(0).setCellRenderer(new CVAddressQualityEditableRenderer(Constant.CVAddressType.CUSTOMER));
                        return table;
                    }
                };
                // The typed text goes into the list's search field and into both titles, so the
                // result view shows what was searched for.
                ui.getOperationPane().setSearchText(input);
                ui.setTitle(AddressUtil.getString("CVAddressHomePageByIDSearchPane.Title",
                        input));
                ui.setHeaderTitle(AddressUtil.getString("CVAddressHomePageByIDSearchPane.HeaderTitle",
                        input));
                return ui;
            }
        };
        group.addSearchPane(pane);

        pane = new HomePageSingleTextFieldSearchPane(CustomerServiceUtil.getString("CustomerServiceHomePage.2SearchbyName"), true) {
            protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
                // This pane has the same structure as the id search, but matches by name. It also
                // overrides the quick-search pair, which query with the text typed in the list's
                // search field instead of the original input, using the same separate-address
                // branch.
                CVAddressListUI ui = new CVAddressListUI(false, Constant.CVAddressType.CUSTOMER) {
                    public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {

                        if (separateCV) {
                            return AddressServerActionManager.getInstance().findCustomerAddressesByName(input, firstIndex, maxLength);
                        } else {
                            return AddressServerActionManager.getInstance().findCustomerVendorAddressesByName(input, firstIndex, maxLength);
                        }

                    }

                    public int getTotalCount() throws ServerActionException {
                        if (separateCV) {
                            return AddressServerActionManager.getInstance().getCustomerAddressesByNameCount(input);
                        } else {
                            return AddressServerActionManager.getInstance().getCustomerVendorsCountByName(input);
                        }
                    }

                    public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                        if (separateCV) {
                            return AddressServerActionManager.getInstance().findCustomerAddressesByName(searchText, firstIndex, length);
                        } else {
                            return AddressServerActionManager.getInstance().findCustomerVendorAddressesByName(searchText, firstIndex, length);
                        }
                    }

                    public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                        if (separateCV) {
                            return AddressServerActionManager.getInstance().getCustomerAddressesByNameCount(searchText);
                        } else {
                            return AddressServerActionManager.getInstance().getCustomerVendorsCountByName(searchText);
                        }
                    }

                    // The table is built the same way as in the id search, so its columns match
                    // the name query's records.
                    protected TTable createTable() {
                        TTable table = null;
                        if (separateCV) {
                            table = new HyperElementTable();
                            ((HyperElementTable) table).registerElementClassAttributes(createCustomerVendorAttribute(Constant.CVAddressType.CUSTOMER));
                            ((HyperElementTable) table).initExtendColumn();
                        } else {
                            table = super.createTable();
                        }
                        table.getColumnByIndex(0).setCellRenderer(new CVAddressQualityEditableRenderer(Constant.CVAddressType.CUSTOMER));
                        return table;
                    }
                };
                ui.getOperationPane().setSearchText(input);
                ui.setTitle(AddressUtil.getString("CVAddressHomePageByNameSearchPane.Title",
                        input));
                ui.setHeaderTitle(AddressUtil.getString("CVAddressHomePageByNameSearchPane.HeaderTitle",
                        input));

                return ui;
            }
        };
        group.addSearchPane(pane);
        // The tab label is the customer string whatever the setting chose for the section label
        // above.
        addTabPane(customerTab, AddressUtil.getString("CVAddressHomePage.Customer"));
    }
}
