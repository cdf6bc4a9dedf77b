/*
 * Search page and result list for reviewing and resetting each part's minimum and maximum stock
 * quantities. The user filters by part number prefix, part type and optional vendors. An anonymous
 * list UI then counts and fetches rows from pt joined with ps through the company setting manager,
 * adding one usage column for each chosen vendor. Each row's suggested new max and min are a third
 * and a sixth of yr_usage; they are copied into the editable set columns as rows are filled.
 * Submit checks every row before writing the set values back to pt and refreshing. The vendor list
 * drives both the SQL aliases and the column keys, so the two must stay in step.
 */
package bb.gui.ware.inventory;

import bb.common.BB2Util;
import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.UnderlineBorder;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.swing.renderer.PartNumberRenderer;
import bb.gui.ware.WareHouseUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComponent;

import twaver.ElementAttribute;
import twaver.table.TTable;
import twaver.table.TTableColumn;

public class InventoryPartMinAndMaxReportHomePage extends HomePageMultiRowSearchPane {

    /**
     * Builds three search inputs whose positions matter: index 0 is the part number, 1 the part
     * type and 2 the vendor picker, and the result list reads them back by these indexes through
     * getValue. The vendor text field is made read-only with an underline border and a visible
     * delete button, so vendors come from the picker and can be cleared.
     */
    public InventoryPartMinAndMaxReportHomePage() {
        super(new String[]{WareHouseUtil.getString("UpdateNonproductivePickingItemUI.PartNumber"), WareHouseUtil.getString("PhysicalInventoryHomePageSearchPartClassInfo.PartType"), WareHouseUtil.getString("UWReceiverOverviewPane.VendorID")}, new JComponent[]{new PartNumberBrowsePane(), new PartTypeWithAllComboBox(), new AddressBrowserPickPane(true, Constant.CVAddressType.VENDOR)}, WareHouseUtil.getString("InventoryPartMinAndMaxReportHomePage.PartMaxMinQtyReport"));
        ((AddressBrowserPickPane) getInputComponent(2)).getTextField().setEditable(false);
        ((AddressBrowserPickPane) getInputComponent(2)).getTextField().setBorder(UnderlineBorder.INSTANCE);
        ((AddressBrowserPickPane) getInputComponent(2)).getDeleteButton().setVisible(true);
        ((AddressBrowserPickPane) getInputComponent(2)).getTextField().setOpaque(false);
        ((AddressBrowserPickPane) getInputComponent(2)).setOpaque(false);
        ((AddressBrowserPickPane) getInputComponent(2)).getTextField().setColumns(16);

    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        return new AbstractListUI() {

            // Shared by the count, the page query and every row update in submit.
            CompanySettingServerActionManager manager = CompanySettingServerActionManager.getInstance();
            BB2UIButton btnSubmit = new BB2UIButton();

            {
                // The button sits in the list's operation pane, and any ServerActionException from
                // submit is shown to the user instead of escaping the listener.
                btnSubmit.setText(WareHouseUtil.getString("InventoryPartMinAndMaxReportHomePage.Submit"));
                getOperationPane().add(btnSubmit);
                btnSubmit.addActionListener(new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        try {
                            submit();
                        } catch (ServerActionException ex) {
                            ClientUtil.showException(ex);
                        }
                    }
                });

            }

            // Does nothing unless the user answers yes. It makes two passes over the table's rows:
            // the first checks every row and stops at the first bad one with a message, so no
            // update is sent if any row fails; the second sends one update per row and then
            // refreshes.
            private void submit() throws ServerActionException {
                boolean option = CommonUI.showYesNoConfirm(this, WareHouseUtil.getString("InventoryPartMinAndMaxReportHomePage.Submit") + "?");
                if (option) {
                    HyperElementTable table = (HyperElementTable) getTable();
                    Iterator<BB2Node> it = table.getDataBox().iterator();
                    while (it.hasNext()) {
                        BB2Node node = it.next();
                        String partNumber = (String) node.getClientProperty("pn");
                        String partType = (String) node.getClientProperty("pa");
                        BigDecimal max = BB2Util.getBigDecimal(node.getClientProperty("set_max_qty"));
                        BigDecimal min = BB2Util.getBigDecimal(node.getClientProperty("set_min_qty"));
                        // Negative set values are rejected before any ordering check.
                        if (min.compareTo(BigDecimal.ZERO) < 0) {
                            CommonUI.showMessage(this, WareHouseUtil.getString("InventoryPartMinAndMaxReportHomePage.PartMinQtyCannotbenegative", partNumber + "," + partType));
                            return;
                        }
                        if (max.compareTo(BigDecimal.ZERO) < 0) {

                            CommonUI.showMessage(this, WareHouseUtil.getString("InventoryPartMinAndMaxReportHomePage.PartMaxQtyCannotbenegative", partNumber + "," + partType));
                            return;
                        }
                        // The ordering check applies only when both values are nonzero, so zero
                        // acts as unset: min 0 with max 3, or min 5 with max 0, passes, while min
                        // 5 with max 5 or max 4 is rejected because max must be strictly greater.
                        if (max.compareTo(BigDecimal.ZERO) != 0 && min.compareTo(BigDecimal.ZERO) != 0 && max.compareTo(min) <= 0) {
                            CommonUI.showMessage(this, WareHouseUtil.getString("InventoryPartMinAndMaxReportHomePage.MaxQtyissmallerthanMinQty", partNumber + "," + partType));
                            return;
                        }
                    }

                    it = table.getDataBox().iterator();
                    while (it.hasNext()) {
                        BB2Node node = it.next();
                        String partNumber = (String) node.getClientProperty("pn");
                        String partType = (String) node.getClientProperty("pa");
                        BigDecimal max = BB2Util.getBigDecimal(node.getClientProperty("set_max_qty"));
                        BigDecimal min = BB2Util.getBigDecimal(node.getClientProperty("set_min_qty"));
                        // Writes the edited set values to pt for the row's pn and pa pair; each
                        // row is a separate updateAppData call.
                        String sql = " update pt set max_qty = :MAX,min_qty = :MIN where pn = :PN and pa = :PA ";
                        HashMap parameters = new HashMap();
                        parameters.put("MAX", max);
                        parameters.put("MIN", min);
                        parameters.put("PN", partNumber);
                        parameters.put("PA", partType);
                        manager.updateAppData(sql, parameters);
                    }
                    // Reloads the list so the saved min and max show in their columns.
                    refresh();
                }
            }

            private String getPartNumber() {
                return (String) getValue(0);
            }

            private String getPartType() {
                return (String) getValue(1);
            }

            // May be null or empty, which drops all vendor subqueries and vendor columns.
            private String[] getIncludeVendors() {
                return (String[]) getValue(2);
            }

            // Alias shared by the SQL column and the table column for the vendor at that position,
            // e.g. index 0 gives vendor0_YrUsage.
            private String getVendorUsageKey(int index) {
                return "vendor" + index + "_YrUsage";
            }

            // Conditions appended after the pt/ps join. Each placeholder is added under the same
            // test that getParameters uses for its key, so the SQL and the parameter map agree.
            // Rows whose ps.isdeleted is not '0' are excluded in every case.
            private String getConditionSql() {
                String sql = "";
                if (BB2Util.isNotEmptyString(getPartNumber())) {
                    sql += " and pt.pn like :PN ";
                }
                if (BB2Util.isNotAllString(getPartType())) {
                    sql += " and pt.pa = :PA ";
                }
                sql += " and ps.isdeleted = '0' ";
                return sql;
            }

            // The part number is bound as a prefix pattern, e.g. ABC becomes ABC% for the like;
            // the part type is bound only when isNotAllString holds for it.
            private HashMap getParameters() {
                HashMap map = new HashMap();
                if (BB2Util.isNotEmptyString(getPartNumber())) {
                    map.put("PN", (getPartNumber() + "%"));
                }
                if (BB2Util.isNotAllString(getPartType())) {
                    map.put("PA", getPartType());
                }
                return map;
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                // Same join and conditions as queryFromServer, without the vendor subqueries, so
                // the count covers the same rows that are paged in.
                String sql = "select count(*) from  pt,ps where pt.pn = ps.pn and pt.pa = ps.pa ";
                sql += getConditionSql();
                return manager.getAppDataCountBySql(sql, getParameters());
            }

            // Rows come back as maps, which is why createTable routes them through
            // putNodeMapUserObject.
            @Override
            protected Class getVOClass() {
                return Map.class;
            }

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                Date oneYear = null;
                Date oneQuater = null;
                Calendar c = Calendar.getInstance();
                c.add(Calendar.YEAR, -3);
                oneQuater = c.getTime();
                // A fresh Calendar is taken so the one-year cutoff is measured from now, not from
                // the earlier three-year shift.
                c = Calendar.getInstance();
                c.add(Calendar.YEAR, -1);
                oneYear = c.getTime();
                String sql = "select pt.pn,pt.pa,ps.ed as description,min_qty,max_qty,yr_usage,qtr_usage,";
                String[] includeVendors = getIncludeVendors();
                HashMap map = getParameters();
                if (includeVendors != null && includeVendors.length > 0) {
                    int i = 0;
                    // YD is the cutoff one year back, formatted as a date-time string; STATUS
                    // holds the statuses excluded from both the receipt sum and the return sum.
                    map.put("YD", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(oneYear));
                    map.put("STATUS",new String[]{"NOT APPROVED", "CANCELLED"});
                    System.out.println(map.get("YD"));
                    // per vendor: quantity received minus quantity returned since one year ago
                    for (String vendor : includeVendors) {
                        // Each fragment binds its own :Vi parameter and ends with a comma so the
                        // next vendor or the suggestion columns can follow. ifnull turns a missing
                        // sum into 0, so a vendor with nothing received and 3 returned shows -3.
                        sql += "((select ifnull(sum(poir.qty_rcv),0) from poir,por where poir.rn = por.rn and poir.pn = pt.pn and poir.pa = pt.pa and por.id = :V" + i + " and por.date_received > :YD  and por.status not in (:STATUS)) - "
                                + " (select ifnull(sum(rtvis.qty_ship),0) from rtvis,rtvs where rtvis.rtv_sn = rtvs.rtv_sn and rtvis.pn = pt.pn and rtvis.pa = pt.pa and rtvs.id = :V" + i + " and rtvs.date_shipped > :YD and rtvs.status not in(:STATUS))) as " + getVendorUsageKey(i) + ",";
                        map.put("V" + i, vendor);
                        i++;
                    }
                }
                // Suggested levels from annual usage: yr_usage 120 gives new_max_qty 40 and
                // new_min_qty 20.
                sql  += " yr_usage/3 as new_max_qty,yr_usage/6 as new_min_qty ";
                sql = sql.trim();
                if (sql.endsWith(",")) {
                    sql = sql.substring(0, sql.length() - 1);
                }
                sql += " from pt,ps where pt.pn = ps.pn and pt.pa = ps.pa ";
                sql += getConditionSql();
                // Passes map, not a new getParameters() result, so the YD, STATUS and Vi bindings
                // reach the query.
                return manager.findAppDataBySql(sql, map, firstIndex, maxLength);
            }

            @Override
            public boolean isSortByColumnNumber() {
                return true;
            }

            @Override
            public String getHeaderTitle() {
                return WareHouseUtil.getString("InventoryPartMinAndMaxReportHomePage.PartMaxMinQtyReport");
            }

            // Builds the result columns from the current vendor selection, then sets sorting and
            // editing. It returns true in every case.
            @Override
            public boolean checkInput() throws ServerActionException {
                String[] includeVendors = getIncludeVendors();
                ArrayList<ElementAttribute> attributes = new ArrayList();
                attributes.add(HyperElementTable.createClientProperty("pn", WareHouseUtil.getString("WorkOrderIssueListConf.Part"), false, new PartNumberRenderer()));
                attributes.add(HyperElementTable.createClientProperty("pa", WareHouseUtil.getString("PartOnhandResult.PartType")));
                attributes.add(HyperElementTable.createClientProperty("description", WareHouseUtil.getString("PartsIssuedTotalListUI.Description"), false, true));
                attributes.add(HyperElementTable.createClientProperty("min_qty", WareHouseUtil.getString("PartWithExcessiveInventoryListResult.MinQty"), false, new NumberRenderer()));
                attributes.add(HyperElementTable.createClientProperty("max_qty", WareHouseUtil.getString("InventoryListResu.MaxQty"), false, new NumberRenderer()));
                attributes.add(HyperElementTable.createClientProperty("yr_usage", WareHouseUtil.getString("PartWithExcessiveInventoryListResult.YrUsage"), false, new NumberRenderer()));
                attributes.add(HyperElementTable.createClientProperty("qtr_usage", EngineeringUtil.getString("PartPrintGenerator.QtrUsage"), false, new NumberRenderer()));
                // One column per chosen vendor, in the same order and with the same keys as the
                // aliases built in queryFromServer, headed by the vendor value itself.
                if (includeVendors != null && includeVendors.length > 0) {
                    int v = 0;
                    for (String vendor : includeVendors) {
                       attributes.add(HyperElementTable.createClientProperty(getVendorUsageKey(v), vendor, false, new NumberRenderer()));
                       v++;
                    }
                }
                attributes.add(HyperElementTable.createClientProperty("new_min_qty", WareHouseUtil.getString("InventoryPartMinAndMaxReportHomePage.NewMinQty"), false, new NumberRenderer()));
                attributes.add(HyperElementTable.createClientProperty("new_max_qty", WareHouseUtil.getString("InventoryPartMinAndMaxReportHomePage.NewMaxQty"), false, new NumberRenderer()));
                // set_min_qty and set_max_qty are the only attributes created with true as the
                // third argument; submit reads these two back.
                attributes.add(HyperElementTable.createClientProperty("set_min_qty", WareHouseUtil.getString("InventoryPartMinAndMaxReportHomePage.SetNewMin"), true, new NumberRenderer()));
                attributes.add(HyperElementTable.createClientProperty("set_max_qty", WareHouseUtil.getString("InventoryPartMinAndMaxReportHomePage.SetNewMax"), true, new NumberRenderer()));
                HyperElementTable table = (HyperElementTable) getTable();
                table.registerElementClassAttributes(attributes);
                table.initExtendColumn();
                HyperElementTable listTable = table;
                // Each client-property column except the last two and except keys starting with
                // bb2. gets its 1-based position as its sort key, e.g. the column at index 0 sorts
                // by 1.
                for (int i = 0; i < listTable.getColumnCount() - 2; i++) {
                    TTableColumn tc = listTable.getColumnByIndex(i);
                    ElementAttribute attribute = tc.getElementAttribute();
                    if (attribute != null && attribute.isClientProperty() && !attribute.getClientPropertyKey().startsWith("bb2.")) {
                        listTable.getSortByColumn().put(tc, (i + 1) + "");
                        tc.setSortable(true);
                    }
                }
                // The last two columns are never sortable.
                for (int i = listTable.getColumnCount() - 2; i < listTable.getColumnCount(); i++) {
                    TTableColumn tc = listTable.getColumnByIndex(i);
                    tc.setSortable(false);
                }
                table.setEditable(true);
                return true;
            }

            @Override
            public boolean isColumnCanBeCustomized() {
                return false;
            }

            @Override
            public TTable getCloneTable() {
                String[] includeVendors = getIncludeVendors();
                ArrayList<ElementAttribute> attributes = new ArrayList();
                attributes.add(HyperElementTable.createClientProperty("pn", WareHouseUtil.getString("WorkOrderIssueListConf.Part"), false, new PartNumberRenderer()));
                attributes.add(HyperElementTable.createClientProperty("pa", WareHouseUtil.getString("PartOnhandResult.PartType")));
                attributes.add(HyperElementTable.createClientProperty("description", WareHouseUtil.getString("PartsIssuedTotalListUI.Description"), false, true));
                attributes.add(HyperElementTable.createClientProperty("min_qty", WareHouseUtil.getString("PartWithExcessiveInventoryListResult.MinQty"), false, new NumberRenderer()));
                attributes.add(HyperElementTable.createClientProperty("max_qty", WareHouseUtil.getString("InventoryListResu.MaxQty"), false, new NumberRenderer()));
                attributes.add(HyperElementTable.createClientProperty("yr_usage", WareHouseUtil.getString("PartWithExcessiveInventoryListResult.YrUsage"), false, new NumberRenderer()));
                attributes.add(HyperElementTable.createClientProperty("qtr_usage", EngineeringUtil.getString("PartPrintGenerator.QtrUsage"), false, new NumberRenderer()));
                if (includeVendors != null && includeVendors.length > 0) {
                    int v = 0;
                    for (String vendor : includeVendors) {
                       attributes.add(HyperElementTable.createClientProperty(getVendorUsageKey(v), vendor, false, new NumberRenderer()));
                       v++;

                    }
                }
                attributes.add(HyperElementTable.createClientProperty("new_min_qty", WareHouseUtil.getString("InventoryPartMinAndMaxReportHomePage.NewMinQty"), false, new NumberRenderer()));
                attributes.add(HyperElementTable.createClientProperty("new_max_qty", WareHouseUtil.getString("InventoryPartMinAndMaxReportHomePage.NewMaxQty"), false, new NumberRenderer()));
                attributes.add(HyperElementTable.createClientProperty("set_min_qty", WareHouseUtil.getString("InventoryPartMinAndMaxReportHomePage.SetNewMin"), true, new NumberRenderer()));
                attributes.add(HyperElementTable.createClientProperty("set_max_qty", WareHouseUtil.getString("InventoryPartMinAndMaxReportHomePage.SetNewMax"), true, new NumberRenderer()));
                HyperElementTable table = new HyperElementTable();
                table.registerElementClassAttributes(attributes);
                table.initExtendColumn();
                return table;
            }

            @Override
            protected TTable createTable() {
                HyperElementTable table = new HyperElementTable() {

                    @Override
                    protected void putNodeUserObject(BB2Node element, Object vo) {
                        // Rows are maps (see getVOClass), so the map-aware filler is used.
                        super.putNodeMapUserObject(element, vo);
                    }

                    @Override
                    protected void putNodeMapValue(BB2Node element, Map map, String key) {
                        super.putNodeMapValue(element, map, key);
                        // When a suggestion value is put on a node, it is also copied into the
                        // matching set column, so Submit writes the suggestion unless the user
                        // edits it; e.g. new_min_qty 20 starts set_min_qty at 20.
                        if (key.equals("new_min_qty")) {
                            element.putClientProperty("set_min_qty", map.get("new_min_qty"));
                        } else if (key.equals("new_max_qty")) {
                            element.putClientProperty("set_max_qty", map.get("new_max_qty"));
                        }
                    }

                };

                return table;
            }
        };
    }
}
