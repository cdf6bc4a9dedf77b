/*
 * Builds a multi-row home-page search form for incidents. It holds thirteen labelled fields: CSI
 * number, incident type, part number and part type, customer, priority, status, shipper, work
 * order, sales order, date type, and from and to dates. getSearchResultUI returns an
 * IncidentItemListUI whose row query and count query both read those fields back by position
 * through getValue and pass the same criteria to CSServerActionManager. The label array and the
 * component array must stay aligned index for index, because each getter reads a fixed position.
 */
package bb.gui.cs.incident;

import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.CSServerActionManager;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class IncidentPageSearchbyDatePane extends HomePageMultiRowSearchPane {
    public IncidentPageSearchbyDatePane() {
        // The labels and components are parallel arrays, indexed 0 to 12 in the same order the
        // getters read them. Inserting or reordering a field shifts every later index used in
        // getSearchResultUI.
        super(new String[] {
                CustomerServiceUtil.getString("IncidentPageSearchbyDatePane.CSINumber"),
                CustomerServiceUtil.getString("UWIncidentGeneralPane.IncidentType"),
                CustomerServiceUtil.getString("IncidentPageSearchbyDatePane.PartNumber"),
                CustomerServiceUtil.getString("IncidentPageSearchbyDatePane.PartType"),
                CustomerServiceUtil.getString("IncidentPageSearchbyDatePane.CustomerID"),
                CustomerServiceUtil.getString("IncidentPageSearchbyDatePane.Priority"),
                CustomerServiceUtil.getString("IncidentPageSearchbyDatePane.Status"),
                CustomerServiceUtil.getString("IncidentPageSearchbyDatePane.Shipper"),
                CustomerServiceUtil.getString("IncidentPageSearchbyDatePane.WO"),
                CustomerServiceUtil.getString("IncidentPageSearchbyDatePane.SO"),
                CustomerServiceUtil.getString("IncidentPageSearchbyDatePane.DateType"),
                GeneralUtil.getString("General.FromDateSemicolon"),
                GeneralUtil.getString("General.ToDateSemicolon")
        },
        new JComponent[] {
        new JTextField(), new JTextField(),
        new PartNumberBrowsePane(), new PartTypeWithAllComboBox(), new JTextField(),new
        GeneralStatusComboBox(new String[]{"ALL", "NORMAL", "HIGH", "LOW"}),new
        GeneralStatusComboBox(new String[]{"ALL", "OPEN", "IN PROGRESS", "CLOSED"}),
                new JTextField(), new JTextField(), new JTextField(),
                new DateTypeComboBox(new String[] {"OPEN DATE", "DUE DATE"}),
                new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker()},
        CustomerServiceUtil.getString(
        "IncidentPageSearchbyDatePane.2SearchbyDate")
        );

    }

    /**
     * Each getter calls getValue whenever queryFromServer or getTotalCount runs. The criteria are
     * read fresh on every query instead of being stored when the list is created.
     */
    public ClientUI getSearchResultUI() throws ServerActionException {
            IncidentItemListUI ui = new
                IncidentItemListUI() {
                private String getCSI() {
                    return (String) getValue(0);
                }

                // The part number (index 2) and part type (index 3) are combined into one PartPK.
                // Both components must yield Strings for the casts to succeed.
                private PartPK getPartPk() {
                    String pn = (String) getValue(2);
                    String pa = (String) getValue(3);
                    return new PartPK(pn, pa);
                }

                private String getCustID() {
                    return (String) getValue(4);

                }

                private String getPriority() {
                    return (String) getValue(5);

                }

                private String getStatus() {
                    return (String) getValue(6);
                }

                private String getShipper() {
                    return (String) getValue(7);
                }

                private String getWoNumber() {
                    return (String) getValue(8);
                }
                private String getSoNumber() {
                    return (String) getValue(9);
                }
                // Index 10 is the date type: "OPEN DATE" gives true and "DUE DATE" gives false. A
                // null value there would throw NullPointerException.
                private boolean isOpenDate() {
                    return ((String) getValue(10)).equals("OPEN DATE");
                }

                private Date getFromDate() {
                    return (Date) getValue(11);
                }

                private Date getToDate() {
                    return (Date) getValue(12);
                }
                // The incident type (index 1) is sent in a new map under the key "incidentType"
                // rather than as a positional argument. A fresh HashMap is built on every call.
                private Map getMap(){
                	Map map = new HashMap();
                	map.put("incidentType", (String)getValue(1));
                	return map;
                }

                // Passes the twelve criteria in the same order as getTotalCount, followed by the
                // paging pair. The two calls must stay in step so that the count matches the rows
                // returned.
                public Collection queryFromServer(int firstIndex,
                        int maxLength)
                        throws ServerActionException {
                    return CSServerActionManager.getInstance().
                            findIncidentsByDate(getCSI(), getPartPk(),
                                                getCustID(), getPriority(),
                                                getStatus(), getShipper(),
                                                getWoNumber(),
                                                getSoNumber(),
                                                isOpenDate(),
                                                getFromDate(), getToDate(), getMap(),
                                                firstIndex, maxLength);
                }

                // Takes the same criteria as queryFromServer, without firstIndex and maxLength.
                public int getTotalCount() throws ServerActionException {
                    return CSServerActionManager.getInstance().
                            getIncidentCountByDate(getCSI(), getPartPk(),
                                                   getCustID(), getPriority(),
                                                   getStatus(), getShipper(),
                                                   getWoNumber(),
                                                   getSoNumber(),
                                                   isOpenDate(),
                                                   getFromDate(), getToDate(), getMap());
                }
            };
            return ui;
    }
}
