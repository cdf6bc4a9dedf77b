/*
 * Builds a work-order search form that filters by a date range and many other criteria, and turns
 * a submitted search into a paged work-order item list with a totals panel. The constructor gives
 * the base pane matching arrays of labels and input components. The result UI created in
 * getSearchResultUI reads those inputs back by position and sends the same filters to three server
 * calls: one page of rows, the matching row count, and an aggregate totals row. The company's
 * changed-approval setting decides whether a Hold checkbox exists, and that shifts the account
 * input's position, so the hold and account reads check the same setting.
 */
package bb.gui.wo.workorder;

import bb.common.Constant;
import bb.common.WorkOrderItemListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.ListUIInfoPane;
import bb.gui.base.ProjectComboBox;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.security.user.UserPickPane;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import twaver.table.TTable;

/**
 * Search pane whose result view is a work-order item list. The inputs are not captured when the
 * result UI is built: each getter in that UI calls getValue again every time it runs.
 */
public class WorkOrderHomePageByDateSearchPane extends HomePageMultiRowSearchPane {

    public WorkOrderHomePageByDateSearchPane() {
        // The label and component arrays must keep the same length and order, because the result
        // UI reads each filter by index. With changed approval on, both arrays have 13 entries and
        // index 11 is the Hold checkbox, so the account pick pane is at index 12. With it off,
        // both have 12 entries and the account pick pane is at index 11. The customer/vendor label
        // switches to the department/vendor key when separate CV addresses are enabled. The
        // from-date picker starts at ClientUtil.getMonthFirstDay().
        super(CompanySettingsUtil.isUseChangedApproval(null) ? new String[]{WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.DateType"),
                GeneralUtil.getString("General.FromDateSemicolon"),
                GeneralUtil.getString("General.ToDateSemicolon"),
                WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.PartNumber"),
                WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.Type"),
                WorkOrderUtil.getString(CompanySettingsUtil.isSeparateCVAddress(null) ? "WorkOrderHomePageByDateSearchPane.DepartmentVendorId" : "WorkOrderHomePageByDateSearchPane.CustomerVendorId"),
                WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.Project"),
                WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.Originator"),
                WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.RelatedDoc"),
                WorkOrderUtil.getString("WorkOrderUIGeneralPane.Contact"),
                WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.Status"),
                WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.Hold"),
                WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.ACCT")}
                : new String[]{WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.DateType"),
                    GeneralUtil.getString("General.FromDateSemicolon"),
                    GeneralUtil.getString("General.ToDateSemicolon"),
                    WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.PartNumber"),
                    WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.Type"),
                    WorkOrderUtil.getString(CompanySettingsUtil.isSeparateCVAddress(null) ? "WorkOrderHomePageByDateSearchPane.DepartmentVendorId" : "WorkOrderHomePageByDateSearchPane.CustomerVendorId"),
                    WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.Project"),
                    WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.Originator"),
                    WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.RelatedDoc"),
                    WorkOrderUtil.getString("WorkOrderUIGeneralPane.Contact"),
                    WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.Status"),
                    WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.ACCT")},
                CompanySettingsUtil.isUseChangedApproval(null) ? new JComponent[]{new DateTypeComboBox(new String[]{"STARTDATE", "DUEDATE"}),
                    new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker(),
                    new PartNumberBrowsePane(),
                    new PartTypeWithAllComboBox(),
                    new AddressBrowserPickPane(new String[]{Constant.CVAddressType.VENDOR, Constant.CVAddressType.DEPARTMENT}),
                    new ProjectComboBox(), new UserPickPane(false, true),
                    new JTextField(), new JTextField(),
                    new GeneralStatusComboBox(new String[]{"OPEN", "CLOSED", "NOT APPROVED", "ALL"}),
                    new JCheckBox(), new CompanyUnitAccountPickPane()}
                : new JComponent[]{new DateTypeComboBox(new String[]{"STARTDATE", "DUEDATE"}),
                    new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker(),
                    new PartNumberBrowsePane(),
                    new PartTypeWithAllComboBox(),
                    new AddressBrowserPickPane(new String[]{Constant.CVAddressType.VENDOR, Constant.CVAddressType.DEPARTMENT}),
                    new ProjectComboBox(), new UserPickPane(false, true),
                    new JTextField(), new JTextField(),
                    new GeneralStatusComboBox(new String[]{"OPEN", "CLOSED", "NOT APPROVED", "ALL"}), new CompanyUnitAccountPickPane()},
                WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.2SearchbyDate"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // The anonymous subclass supplies the table, the paged queries, the totals pane and its
        // data, and the header title, all driven by the search inputs.
        WorkOrderItemListUI ui = new WorkOrderItemListUI(false) {

            @Override
            protected TTable createTable() {
                return initTableByDate();
            }

            // Indexes 0 through 10 follow the constructor's component order: date type, from, to,
            // part number, type, customer/vendor, project, originator, related doc, contact and
            // status. They are the same under both settings, and each cast expects the value type
            // of that component.
            private String getDateType() {
                return (String) getValue(0);
            }
            
            private Date getFromDate() {
                return (Date) getValue(1);
            }
            
            private Date getToDate() {
                return (Date) getValue(2);
            }
            
            private String getPartNumber() {
                return (String) getValue(3);
            }

            private String getPartType() {
                return (String) getValue(4);
            }
            
            private String getCustomerID() {
                return (String) getValue(5);
            }
            
            private String getProject() {
                return (String) getValue(6);
            }
            
            private String getOriginator() {
                return (String) getValue(7);
            }
            
            private String getRelatedDoc() {
                return (String) getValue(8);
            }
            
            private String getContact() {
                return (String) getValue(9);
            }
            
            private String getStatus() {
                return (String) getValue(10);
            }
            
            // Without changed approval there is no Hold checkbox, so hold is always false. With
            // it, the value at index 11 is unboxed to a boolean.
            private boolean isHold() {
                if (CompanySettingsUtil.isUseChangedApproval(null)) {
                    return (Boolean) getValue(11);
                }
                return false;
            }
            
            // The account pick pane yields a String array: element 1 is read as the account number
            // and element 0 as the company unit (see getCompanyUnit). Its index is 12 when the
            // Hold checkbox is present and 11 otherwise.
            private String getAccountNumber() {
                if (CompanySettingsUtil.isUseChangedApproval(null)) {
                    return ((String[]) getValue(12))[1];
                }
                return ((String[]) getValue(11))[1];
            }
            
            private String getCompanyUnit() {
                if (CompanySettingsUtil.isUseChangedApproval(null)) {
                    return ((String[]) getValue(12))[0];
                }
                return ((String[]) getValue(11))[0];
            }
            
            // Fetches one page of at most maxLength rows starting at firstIndex. The single status
            // choice is wrapped in a one-element array because the server call takes a status
            // array. The filter arguments must stay in the same order as in getTotalCount and
            // getInfoPaneData, so that the page, the count and the totals describe the same set.
            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                String[] status = {getStatus()};
                return WorkOrderServerActionManager.getInstance().findWorkOrderItemListResultsByDate(getDateType(), getFromDate(), getToDate(), getPartNumber(), getPartType(), getCustomerID(), status, getProject(), getOriginator(), getRelatedDoc(), getContact(), getAccountNumber(), getCompanyUnit(), isHold(), firstIndex, maxLength);
            }

            // Returns the number of rows matching the same filters as queryFromServer, without
            // paging.
            @Override
            public int getTotalCount() throws ServerActionException {
                String[] status = {getStatus()};
                return WorkOrderServerActionManager.getInstance().getWorkOrderItemListResultsCountByDate(getDateType(), getFromDate(), getToDate(), getPartNumber(), getPartType(), getCustomerID(), status, getProject(), getOriginator(), getRelatedDoc(), getContact(), getAccountNumber(), getCompanyUnit(), isHold());
            }

            // Builds a fresh totals pane that stays empty until setData receives a ten-element
            // array like the one getInfoPaneData produces.
            @Override
            public ListUIInfoPane getInfoPane() {
                ListUIInfoPane infoPane = new UIInfoPane() {

                    // Holds the last array passed to setData; the private getValue below reads
                    // from it.
                    private Object[] obj;

                    @Override
                    public void setData(Object data) throws Exception {
                        if (data == null) {
                            return;
                        }
                        // Null and non-array data leave the pane unchanged and keep any previously
                        // stored array.
                        if (!(data instanceof Object[])) {
                            return;
                        }
                        Object[] obj = (Object[]) data;
                        this.obj = obj;
                        // The array is stored before this check, so a wrong-length array is still
                        // kept, but only a ten-element array gets a layout.
                        if (obj.length != 10) {
                            return;
                        }
                        // The eight columns hold up to four label/value pairs per row. The first
                        // row holds three quantity pairs, the second three weight pairs, and the
                        // third four cost pairs. Cell constraints are written as column,row, so
                        // "5,1" is the sixth column of the second row.
                        double[] cols = {-2.0, -1.0,
                            -2.0, -1.0, -2.0, -1.0, -2.0, -1.0,};
                        double[] rows = {-2.0, -2.0, -2.0};
                        TableLayoutEx layout = new TableLayoutEx(cols, rows, 5, 5);
                        setLayout(layout);
                        add(new JLabel(WorkOrderUtil.getString("WorkOrderItemListUI.TotalQuality")), "0,0");
                        add(getTextFieldPane(getValue(0)), "1,0");
                        add(new JLabel(WorkOrderUtil.getString("WorkOrderItemListUI.TotalQtyToAsm")), "2,0");
                        add(getTextFieldPane(getValue(1)), "3,0");
                        add(new JLabel(WorkOrderUtil.getString("WorkOrderItemListUI.TotalToBeAsm")), "4,0");
                        add(getTextFieldPane(getValue(2)), "5,0");
                        add(new JLabel(WareHouseUtil.getString("WOReceiverItemListUI.Totalweight")), "0,1");
                        add(getTextFieldPane(getValue(3)), "1,1");
                        add(new JLabel(WorkOrderUtil.getString("WorkOrderItemListUI.Totalfinishedpartweight")), "2,1");
                        add(getTextFieldPane(getValue(4)), "3,1");
                        add(new JLabel(WorkOrderUtil.getString("WorkOrderItemListUI.Totalunfinishedpartweight")), "4,1");
                        add(getTextFieldPane(getValue(5)), "5,1");
                        add(new JLabel(WareHouseUtil.getString("PartsIssuedListUIInfoPane.TotalStdCost")), "0,2");
                        // Cost values at positions 6 to 9 go through getPermissionPane, which
                        // wraps the display field with PermissionPanel.getCostPanel. Quantity and
                        // weight fields are added as plain display fields.
                        add(getPermissionPane(getValue(6)), "1,2");
                        add(new JLabel(WorkOrderUtil.getString("WorkOrderItemListUI.Totalfinishedstandardcost")), "2,2");
                        add(getPermissionPane(getValue(7)), "3,2");
                        add(new JLabel(WorkOrderUtil.getString("WorkOrderItemListUI.Totalunfinishedstandardcost")), "4,2");
                        add(getPermissionPane(getValue(8)), "5,2");
                        add(new JLabel(WorkOrderUtil.getString("WorkOrderItemListUI.TotalissuedAvgcost")), "6,2");
                        add(getPermissionPane(getValue(9)), "7,2");
                    }

                    // Inside this pane, this getValue hides the one the list UI's getters call, so
                    // the reads here use the stored totals array. It returns an empty string when
                    // no array is stored, the index is outside 0 to 9, or the element is null.
                    // Otherwise it returns the element's toString; for example, obj[3] holding
                    // "12.5" gives "12.5".
                    private String getValue(int i) {
                        if (obj == null || i < 0 || i > 9) {
                            return "";
                        } else {
                            return obj[i] != null ? obj[i].toString() : "";
                        }
                    }

                    private JComponent getTextFieldPane(String value) {
                        JTextField field = new DisplayTextField(4, true);
                        field.setText(value);
                        return field;
                    }

                    private JPanel getPermissionPane(String value) {
                        JTextField field = new DisplayTextField(4, true);
                        field.setText(value);
                        return PermissionPanel.getCostPanel(field);
                    }

                    @Override
                    public String getLayoutLocation() {
                        return BorderLayout.SOUTH;
                    }
                };
                return infoPane;
            }

            // Asks the server for totals over the same filters as the list and converts only the
            // first returned result into the ten display strings that setData expects. It returns
            // null when the server returns null or an empty collection, which leaves the totals
            // pane without a layout.
            @Override
            public Object getInfoPaneData() throws ServerActionException {
                String[] status = {getStatus()};
                Collection<WorkOrderItemListResult> list = WorkOrderServerActionManager.getInstance().findWorkOrderItemListResultsByDateTotal(getDateType(), getFromDate(), getToDate(), getPartNumber(), getPartType(), getCustomerID(), status, getProject(), getOriginator(), getRelatedDoc(), getContact(), getAccountNumber(), getCompanyUnit(), isHold());
                if (list == null) {
                    return null;
                }
                Iterator<WorkOrderItemListResult> iter = list.iterator();
                Object[] obj = null;
                if (iter.hasNext()) {
                    obj = new Object[10];
                    WorkOrderItemListResult result = iter.next();
                    // Positions 0 to 5 are quantities and weights formatted by
                    // getNumberStringControlledDecimal. Positions 6 to 9 are costs formatted by
                    // getNumberStringWithTwoDigits and then getStringNumber. This order must match
                    // the labels placed in setData.
                    obj[0] = ClientUtil.getNumberStringControlledDecimal(result.getQty());
                    obj[1] = ClientUtil.getNumberStringControlledDecimal(result.getAsm());
                    obj[2] = ClientUtil.getNumberStringControlledDecimal(result.getToBeAsm());
                    obj[3] = ClientUtil.getNumberStringControlledDecimal(result.getTotalWeight());
                    obj[4] = ClientUtil.getNumberStringControlledDecimal(result.getTotalAsmWeight());
                    obj[5] = ClientUtil.getNumberStringControlledDecimal(result.getTotalToBeAsmWeight());
                    obj[6] = ClientUtil.getStringNumber(ClientUtil.getNumberStringWithTwoDigits(result.getStandardCost()));
                    obj[7] = ClientUtil.getStringNumber(ClientUtil.getNumberStringWithTwoDigits(result.getTotalAsmStandardCost()));
                    obj[8] = ClientUtil.getStringNumber(ClientUtil.getNumberStringWithTwoDigits(result.getTotalToBeAsmStandardCost()));
                    obj[9] = ClientUtil.getStringNumber(ClientUtil.getNumberStringWithTwoDigits(result.getCostPerUnit()));
                }
                return obj;
            }

            @Override
            protected boolean hasInfoPane() {
                return true;
            }

            // Starts from the WO label and adds a label and value for the from date, to date, part
            // number, type, customer/vendor ID, project and originator, each only when
            // ClientUtil.isNullObject reports it as set. Related doc, contact, status, hold and
            // account never appear. For example, with only a from date set, the title is the WO
            // label, a space, the from-date label, a space and the localized date.
            @Override
            public String getHeaderTitle() {
                String title = WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.WO");
                if (!ClientUtil.isNullObject(getFromDate())) {
                    title += " " + GeneralUtil.getString("General.FromDateSemicolon") + " " + ClientUtil.getDateLocalString(getFromDate());
                }
                if (!ClientUtil.isNullObject(getToDate())) {
                    title += " " + GeneralUtil.getString("General.ToDateSemicolon") + " " + ClientUtil.getDateLocalString(getToDate());
                }
                if(!ClientUtil.isNullObject(getPartNumber())){
                    title += " "+WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.PartNumber")+" "+getPartNumber();
                }
                if(!ClientUtil.isNullObject(getPartType())){
                    title += " "+WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.Type")+" "+getPartType();
                }
                // Uses the same settings-dependent key as the constructor, so the title's label
                // matches the form's label.
                if(!ClientUtil.isNullObject(getCustomerID())){
                    title += " "+WorkOrderUtil.getString(CompanySettingsUtil.isSeparateCVAddress(null) ? "WorkOrderHomePageByDateSearchPane.DepartmentVendorId" : "WorkOrderHomePageByDateSearchPane.CustomerVendorId")+" "+getCustomerID();
                }
                if(!ClientUtil.isNullObject(getProject())){
                    title += " "+WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.Project")+" "+getProject();
                }
                if(!ClientUtil.isNullObject(getOriginator())){
                    title += " "+WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.Originator")+" "+getOriginator();
                }
                return title;
            }
        };
        return ui;
    }

    /**
     * Combines JPanel and ListUIInfoPane so the anonymous totals pane can lay out Swing components
     * and also be returned from getInfoPane.
     */
    public abstract class UIInfoPane extends JPanel implements ListUIInfoPane {
    }
}
