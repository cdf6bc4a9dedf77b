/*
 * Builds a Swing screen that reports labor hours logged against work orders over a date range,
 * shown as a lazily expanded tree table with three levels: one row per work order, one per work
 * order item, and one per time-card entry. The search fields feed getWoOrWiTotalList, whose
 * per-order totals become the top-level rows through setVO and LaborTTreeTable.setData. Expanding
 * a row calls getSubListByNode, which reads the same search fields again and runs either the
 * per-item totals query or getTimeDetail, so children only match their parent while the fields
 * still hold the values of the last search. The data field keeps the last top-level list and is
 * shared by printing and the expand-all button.
 */
package bb.gui.man.timecard;

import bb.common.BB2Util;
import bb.common.Constant;
import bb.common.WorkOrderItemTimeDetailVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GeneralUtil;
import bb.gui.doc.DocumentUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.TemplatePrintableDetailUI;
import bb.gui.security.SecurityUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.TimeWithoutTimeZoneRenderer;
import bb.gui.swing.WorkCenterPickPane;
import bb.gui.swing.renderer.EmployeeRenderer;
import bb.gui.swing.renderer.WCRenderer;
import bb.gui.swing.renderer.WORenderer;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.TDataBox;
import twaver.tree.LazyLoader;

/**
 * Serves as a detail screen whose retrieveVO and setVO use one positional Object array layout, and
 * as a template-printable screen whose printed rows come from the data field.
 */
public class WorkOrderItemLaborReportTreeViewUI extends ClientUI implements DetailUI,
        TemplatePrintableDetailUI {

    /**
     * Bottom button bar; the constructor adds the expand-all and collapse-all buttons to its left
     * pane.
     */
    private ButtonPane windowButtonPane = ButtonPaneFactory
            .createButtonPane("help,print,refresh|close");
    private BB2UIButton searchButton = new BB2UIButton(GeneralUtil.getString("General.2Search"));
    private LaborTTreeTable table = new LaborTTreeTable();

    /**
     * Start of the range, defaulting to the value of ClientUtil.getMonthFirstDay; an empty date
     * here makes both queries use their unclipped hour formulas.
     */
    private JDatePicker dpFrom = new JDatePicker(ClientUtil.getMonthFirstDay());
    private JDatePicker dpTo = new JDatePicker();
    /**
     * Matched as a prefix: a trailing % is appended before the LIKE test, so W10 also selects
     * W100.
     */
    private JTextField txtWo = new JTextField(7);
    /**
     * Vendor filter, also a prefix match against wo.id; only the work order and item totals query
     * uses it, getTimeDetail does not.
     */
    private AddressBrowserPickPane txtVendor = new AddressBrowserPickPane(true,false,
            Constant.CVAddressType.VENDOR);
    /**
     * Names one work center to leave out, compared for exact equality rather than as a prefix.
     */
    private WorkCenterPickPane txtWc = new WorkCenterPickPane();
    /**
     * When ticked, both queries add wc != ''; under SQL comparison rules that drops rows with an
     * empty work center and also rows where it is NULL.
     */
    private JCheckBox cbWcIsNull = new JCheckBox();
    /**
     * Created by getConcretSettingPane and handed to the generator by getConcretGenerator, so it
     * is null until the setting pane has been requested.
     */
    private WorkOrderItemLaborReportTreeViewUISettingPane settingPane;

    /**
     * Top-level rows of the last search, or null before any; the table's setData, the expand-all
     * button and getTemplatePrintData all read it.
     */
    private List<WorkOrderItemTimeDetailVO> data = null;

    /**
     * Builds the search bar, the tree table and the button bar, then wires the search, expand-all
     * and collapse-all buttons; no query runs in the constructor itself.
     */
    public WorkOrderItemLaborReportTreeViewUI() {
        this.setTitle(ManufacturingUtil.getString("WorkOrderItemLaborReportTreeViewHomePageByDate.title"));
        // -2.0 means preferred size
        TableLayoutEx tableLayout = new TableLayoutEx(new double[] { -2.0,
                -2.0, -2.0, -2.0,
                -2.0, -2.0, -2.0 },

                new double[] { -2.0, -2.0 }, 5, 5);

        // Seven columns by two rows: each constraint is column then row, so every label sits in
        // row 0 with its input directly below in row 1, and the search button is alone in column
        // 6.
        JPanel searchPanel = new JPanel(tableLayout);
        searchPanel.setBorder(BorderFactory.createEmptyBorder(10, 5, 0, 10));
        searchPanel.add(new JLabel(DocumentUtil.getString("PartDocumentHomePageSearchPane.dateFrom")), "0,0");
        searchPanel.add(dpFrom, "0,1");
        searchPanel.add(new JLabel(DocumentUtil.getString("PartDocumentHomePageSearchPane.dateTo")), "1,0");
        searchPanel.add(dpTo, "1,1");
        searchPanel.add(new JLabel(ManufacturingUtil.getString("WOWorkInstructionGeneralPane.WO")), "2,0");
        searchPanel.add(txtWo, "2,1");
        searchPanel.add(new JLabel(WorkOrderUtil.getString("MasterWorkOrderItemUI.VendorID")), "3,0");
        searchPanel.add(txtVendor, "3,1");
        searchPanel
                .add(
                        new JLabel(
                                ManufacturingUtil.getString("WorkOrderItemLaborReportTreeViewHomePageByDate.ExcludeWorkCenters")),
                        "4,0");
        searchPanel.add(txtWc, "4,1");
        searchPanel.add(new JLabel(ManufacturingUtil
                .getString("WorkOrderItemLaborReportTreeViewHomePageByDate.WorkCenterIsNull")),
                "5,0");
        searchPanel.add(cbWcIsNull, "5,1");
        searchPanel.add(searchButton, "6,1");
        add(searchPanel, BorderLayout.NORTH);

        JPanel tablePanel = new JPanel(new BorderLayout());
        tablePanel.setBorder(BorderFactory.createEmptyBorder(10, 5, 0, 10));
        tablePanel.add(new JScrollPane(table));
        add(tablePanel);

        add(windowButtonPane, BorderLayout.SOUTH);

        final BB2UIButton expandAll = new BB2UIButton(SecurityUtil.getString("BaseTTree.ExpandALL"));

        final BB2UIButton collapseAll = new BB2UIButton(SecurityUtil.getString("BaseTTree.CollapseALL"));

        windowButtonPane.getLeftButtonPane().add(expandAll);
        windowButtonPane.getLeftButtonPane().add(collapseAll);

        // Runs the top-level query on the Swing event thread and passes the rows together with the
        // current field values to setVO, which writes those values back into the fields and
        // rebuilds the top-level rows. A server failure goes to ClientUtil.showException and
        // leaves the tree unchanged.
        searchButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    ArrayList<WorkOrderItemTimeDetailVO> list = WorkOrderItemLaborReportTreeViewUI
                            .getWoOrWiTotalList(false, dpFrom.getDate(), dpTo.getDate(),
                                    txtWo.getText(), txtVendor.getText(), txtWc.getText(),
                                    cbWcIsNull.isSelected());
                    setVO(new Object[] { list, dpFrom.getDate(), dpTo.getDate(), txtWo.getText(),
                            txtVendor.getText(), txtWc.getText(), cbWcIsNull.isSelected() });
                } catch (ServerActionException e1) {
                    ClientUtil.showException(e1);
                }
            }
        });

        // Builds the whole tree synchronously. setData first rebuilds the top level from data,
        // discarding children added by lazy loading so addAllNode does not add them a second time;
        // then one query per work order and one per item run before the tree is expanded.
        expandAll.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                table.setData(data);
                table.addAllNode(null);
                table.getTree().expandAll();
            }
        });

        // Only collapses; loaded children and their isLoaded marks stay in place, so a later
        // expansion reuses them without a new query.
        collapseAll.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                table.getTree().collapseAll();
            }
        });

    }

    /**
     * Unpacks the positional array built by the search button and by retrieveVO: index 0 the row
     * list, 1 and 2 the from and to dates, 3 the work order text, 4 the vendor, 5 the excluded
     * work center, 6 the empty-center flag. A missing, null or wrongly typed entry falls back to
     * null, an empty string or false, so a null array clears the fields and empties the tree.
     */
    public void setVO(Object[] objs) {
        ArrayList<WorkOrderItemTimeDetailVO> results = null;
        Date dateFrom = null;
        Date dateTo = null;

        String woNumber = "";
        String vendorId = "";
        String exWc = "";

        boolean isWcNull = false;

        if (objs != null) {
            // Only an ArrayList is accepted; any other List implementation at index 0 is treated
            // as absent.
            if (objs.length > 0 && objs[0] != null && objs[0] instanceof ArrayList) {
                results = (ArrayList) objs[0];
            }

            if (objs.length > 1 && objs[1] != null && objs[1] instanceof Date) {
                dateFrom = (Date) objs[1];
            }

            if (objs.length > 2 && objs[2] != null && objs[2] instanceof Date) {
                dateTo = (Date) objs[2];
            }

            if (objs.length > 3 && objs[3] != null && objs[3] instanceof String) {
                woNumber = objs[3].toString();
            }

            if (objs.length > 4 && objs[4] != null && objs[4] instanceof String) {
                vendorId = objs[4].toString();
            }

            if (objs.length > 5 && objs[5] != null && objs[5] instanceof String) {
                exWc = objs[5].toString();
            }

            if (objs.length > 6 && objs[6] != null && objs[6] instanceof Boolean) {
                isWcNull = (Boolean) objs[6];
            }

        }
        setVO(results, dateFrom, dateTo, woNumber, vendorId, exWc, isWcNull);
    }

    /**
     * Stores the list in data before filling the tree, so printing and expand-all see the same
     * rows that are shown; with null or empty results setData only clears the tree.
     */
    public void setVO(List<WorkOrderItemTimeDetailVO> results, Date dateFrom, Date dateTo,
            String woNumber, String vendorId, String exWc, boolean isWcNull) {
        data = results;
        dpFrom.setSelectedItem(dateFrom);
        dpTo.setSelectedDate(dateTo);

        txtWo.setText(woNumber);
        txtVendor.setText(vendorId);
        txtWc.setText(exWc);
        cbWcIsNull.setSelected(isWcNull);
        table.setData(results);
    }

    /**
     * Always returns null; this screen has no single key to look up.
     */
    @Override
    public Object getLookUpPK(String text) {
        return null;
    }

    public LaborTTreeTable getTable() {
        return table;
    }

    /**
     * Ignores key and runs the top-level query again from the current field values, returning the
     * same seven-entry layout that setVO(Object[]) unpacks.
     */
    @Override
    public Object retrieveVO(Object key) throws ServerActionException {
        List<WorkOrderItemTimeDetailVO> list = WorkOrderItemLaborReportTreeViewUI
                .getWoOrWiTotalList(false, dpFrom.getDate(), dpTo.getDate(), txtWo.getText(),
                        txtVendor.getText(), txtWc.getText(), cbWcIsNull.isSelected());
        Object[] obj = new Object[] { list, dpFrom.getDate(), dpTo.getDate(), txtWo.getText(),
                txtVendor.getText(), txtWc.getText(), cbWcIsNull.isSelected() };
        return obj;
    }

    /**
     * Each call makes a new setting pane and keeps it in settingPane, which getConcretGenerator
     * then passes on.
     */
    @Override
    public PrintSettingPane getConcretSettingPane() {
        settingPane = new WorkOrderItemLaborReportTreeViewUISettingPane(this);
        return settingPane;
    }

    @Override
    public TemplateGenerator getConcretGenerator() {
        return new WorkOrderItemLaborReportTreeViewUIGenerator(settingPane);
    }

    @Override
    public String getTemplatePrintType() {
        return "tree view";
    }

    /**
     * Only the top-level rows are print data; children loaded into the tree are not part of this
     * array.
     */
    @Override
    public Object[] getTemplatePrintData() {
        return new Object[] { data };
    }

    /**
     * Returns one row of summed quantity, reject count and hours per work order, or per work order
     * and item when isByItem is true, for time-card entries overlapping the date range. The SQL is
     * built as text with named parameters collected in map. The SELECT formula is chosen before
     * the dates are swapped, which cannot change the choice because the swap only happens when
     * both dates are set. The rows carry no employee id, so the tree treats them as expandable.
     */
    public static ArrayList<WorkOrderItemTimeDetailVO> getWoOrWiTotalList(boolean isByItem,
            Date dateFrom, Date dateTo, String workOrderNumber, String vendorID, String exWc,
            boolean isWcNull) throws ServerActionException {
        HashMap map = new HashMap();
        // The aliases woNumber, qty, reject, wiNumber and totalMfgTime are the keys read back from
        // each result map below; renaming one here breaks that mapping.
        String sql = "select wo.wo as woNumber,";
        sql = sql + " sum(woic.qty) as qty, ";

        sql = sql + " sum(woic.rej) as reject,";
        if (isByItem) {
            sql = sql + " woi.wi  as wiNumber ,";
        }
        // Without a start date an entry counts in full unless it runs past DATETO: one from 20:00
        // to 02:00 with DATETO at the midnight between counts 14400 seconds / 3600.0 = 4.0 hours,
        // and an open entry counts its elapsed time up to DATETO when that is less than its
        // recorded hrs.
        if (dateFrom == null) {
            sql = sql
                    + " sum(case when time_off >= :DATETO then (timestampdiff(second,time_on,:DATETO)/3600.0) ";
            sql = sql
                    + " when time_off is null and (timestampdiff(second,time_on,:DATETO)/3600.0) < woic.hrs ";
            sql = sql
                    + "      then (timestampdiff(second,time_on,:DATETO)/3600.0) ";
            sql = sql + " else woic.hrs ";
            sql = sql + " end) as totalMfgTime ";
        }
        else {
            // With a start date each entry is clipped to the range: one from 22:00 to 03:00 with
            // DATEFROM at the midnight between counts from DATEFROM to time_off, 10800 / 3600.0 =
            // 3.0 hours; an entry lying wholly inside the range matches no WHEN and falls through
            // to its stored hrs.
            sql = sql
                    + " sum(case when woic.time_on <= :DATEFROM and woic.time_off <= :DATETO then (timestampdiff(second,:DATEFROM,woic.time_off)/3600.0) ";
            sql = sql
                    + "          when woic.time_off >= :DATETO and woic.time_on >= :DATEFROM then (timestampdiff(second,woic.time_on,:DATETO)/3600.0) ";
            sql = sql
                    + "          when woic.time_on <=  :DATEFROM and woic.time_off >= :DATETO then (timestampdiff(second,:DATEFROM,:DATETO)/3600.0) ";
            sql = sql
                    + "          when woic.time_on <=  :DATEFROM and woic.time_off is null and (timestampdiff(second,:DATEFROM,:DATETO)/3600.0) < woic.hrs ";
            sql = sql
                    + "                             then (timestampdiff(second,:DATEFROM,:DATETO)/3600.0) ";
            sql = sql
                    + "          when woic.time_on >=  :DATEFROM and woic.time_off is null and (timestampdiff(second,woic.time_on,:DATETO)/3600.0) < woic.hrs ";
            sql = sql
                    + "                             then (timestampdiff(second,woic.time_on,:DATETO)/3600.0) ";
            sql = sql + " else woic.hrs ";
            sql = sql + " end) as totalMfgTime ";
        }
        // Comma joins matched by the WHERE conditions below, so an entry whose work order or item
        // has no row in wo or woi is left out.
        sql = sql + " from woic ,";
        sql = sql + " wo, ";
        sql = sql + " woi ";

        sql = sql + " where wo.wo = woi.wo ";
        sql = sql + " and wo.wo = woic.wo ";
        sql = sql + " and woi.wi = woic.wi ";
        // Entries starting at or after DATETO never count; together with the time_off test added
        // below, only entries that overlap the range remain.
        sql = sql + " and woic.time_on < :DATETO ";
        // A reversed range is swapped so it still works; DATEFROM and DATETO are bound only after
        // this point, so the swapped values are the ones used.
        if (dateFrom != null && dateTo != null && dateFrom.after(dateTo)) {
            Date dateFlag = dateTo;
            dateTo = dateFrom;
            dateFrom = dateFlag;
        }
        // Open entries, with time_off NULL, are kept whenever a start date is given, since they
        // may still be running inside the range.
        if (dateFrom != null) {
            sql = sql + " and (woic.time_off >= :DATEFROM or woic.time_off is null) ";
            map.put("DATEFROM", BB2Util.getDateWithMinTime(dateFrom));
        }
        // Without an end date the range is measured from the current time, and DATETO is set one
        // day after it below.
        if (dateTo == null) {
            dateTo = new Date();
        }
        if (BB2Util.isNotEmptyString(workOrderNumber)) {
            sql = sql + " and wo.wo like :WORKORDERNUMBER ";
            map.put("WORKORDERNUMBER", workOrderNumber + "%");
        }

        if (BB2Util.isNotEmptyString(vendorID)) {
            sql = sql + " and wo.id like :VENDORID ";
            map.put("VENDORID", vendorID + "%");
        }
        if (isWcNull) {
            sql = sql + " and woic.wc != '' ";
        }
        // Leaves out only the one work center whose code equals exWc exactly.
        if (BB2Util.isNotEmptyString(exWc)) {
            sql = sql + " and woic.wc != :WORKCENTER ";
            map.put("WORKCENTER", exWc);
        }
        // DATETO is one day past dateTo, so an entry starting during the dateTo day still passes
        // time_on < :DATETO. It is bound last because dateTo may have been replaced by the swap or
        // by the current date just above.
        map.put("DATETO", BB2Util.getDateWithMinTime(BB2Util.getDateAddDay(dateTo, 1)));
        // Grouping by work order alone sums every item of that order into one row; isByItem adds
        // the item number so each item gets its own row.
        sql = sql + " group by wo.wo ";
        if (isByItem) {
            sql = sql + ",woi.wi ";
        }
        Collection<Map> collection = CompanySettingServerActionManager.getInstance()
                .findAppDataBySql(sql, map, Integer.MIN_VALUE, Integer.MAX_VALUE);
        WorkOrderItemTimeDetailVO item;

        ArrayList<WorkOrderItemTimeDetailVO> results = new ArrayList<WorkOrderItemTimeDetailVO>();
        // A null or empty result gives an empty list, not null, so callers can loop over the
        // return value directly.
        if (collection != null && collection.size() > 0) {
            for (Map obj : collection) {
                if (obj == null) {
                    continue;
                }
                item = new WorkOrderItemTimeDetailVO();
                // A NULL sum becomes 0 here instead of reaching toString on null; qty and reject
                // below are handled the same way.
                BigDecimal totalMfgTime = new BigDecimal(obj.get("totalMfgTime") != null ? obj
                        .get("totalMfgTime").toString() : "0");
                String woNumber = (String) obj.get("woNumber");
                BigDecimal qty = new BigDecimal(obj.get("qty") != null ? obj.get("qty").toString()
                        : "0");
                BigDecimal reject = new BigDecimal(obj.get("reject") != null ? obj.get("reject")
                        .toString() : "0");
                if (isByItem) {
                    String woItemNumber = (String) obj.get("wiNumber");
                    item.setWorkOrderItemNumber(woItemNumber);
                }
                item.setHours(totalMfgTime);
                item.setWorkOrderNumber(woNumber);
                item.setQty(qty);
                item.setReject(reject);
                // A total row spans many entries, so it carries no start or end time.
                item.setTimeOn(null);
                item.setTimeOff(null);
                results.add(item);
            }
        }
        return results;

    }

    /**
     * Returns one row per time-card entry of the work orders and items whose numbers start with
     * the given texts and that overlap the date range, with hours, start and end clipped as in
     * getWoOrWiTotalList. Unlike that method it has no vendor filter, joins the employee table and
     * sorts by woic.ii. Rows with a filled employee id are shown by the tree as leaves.
     */
    public static List<WorkOrderItemTimeDetailVO> getTimeDetail(String workOrderNumber,
            String itemNumberNumber, Date dateFrom, Date dateTo, String exWc, boolean isWcNull)
            throws ServerActionException {
        HashMap map = new HashMap();

        // As in the totals query, these aliases are the keys read back from each result map below.
        String sql = "select woic.wo as woNumber, ";
        sql = sql + "woic.wi as woItemNumber ,";
        sql = sql + "woic.seq as seq,";
        sql = sql + "woic.wc as workCenter ,";
        sql = sql + "woic.qty as qty,";
        sql = sql + "woic.rej as reject ,";
        sql = sql + "woic.emp_id as employeeId ,";
        sql = sql + "woic.employee as employee,";
        sql = sql + "woic.est_hrs as estHours ,";
        // Without a start date timeOn is the raw start, and hours follow the same cut at DATETO as
        // the totals query, except that an end exactly at DATETO takes the else branch here
        // because the first test uses >.
        if (dateFrom == null) {
            sql = sql + " woic.time_on as timeOn ,";
            sql = sql
                    + " (case when time_off > :DATETO then (timestampdiff(second,time_on,:DATETO)/3600.0) ";
            sql = sql
                    + "      when time_off is null and (timestampdiff(second,time_on,:DATETO)/3600.0) < woic.hrs ";
            sql = sql
                    + "      then (timestampdiff(second,time_on,:DATETO)/3600.0) ";
            sql = sql + "      else woic.hrs ";
            sql = sql + " end)  as hours, ";
        }
        else {
            // With a start date, an entry that began before DATEFROM shows DATEFROM as its start,
            // matching the clipped hours computed next.
            sql = sql
                    + " (case when woic.time_on <= :DATEFROM then :DATEFROM ";
            sql = sql + "      else woic.time_on end) as timeOn,";
            sql = sql
                    + " (case when woic.time_on <= :DATEFROM and woic.time_off <= :DATETO then (timestampdiff(second,:DATEFROM,woic.time_off)/3600.0) ";
            sql = sql
                    + "      when woic.time_off >= :DATETO and woic.time_on >= :DATEFROM then (timestampdiff(second,woic.time_on,:DATETO)/3600.0) ";
            sql = sql
                    + "      when woic.time_on <=  :DATEFROM and woic.time_off >= :DATETO then (timestampdiff(second,:DATEFROM,:DATETO)/3600.0) ";
            sql = sql
                    + "      when woic.time_on <=  :DATEFROM and woic.time_off is null and (timestampdiff(second,:DATEFROM,:DATETO)/3600.0) < woic.hrs ";
            sql = sql
                    + "                           then (timestampdiff(second,:DATEFROM,:DATETO)/3600.0) ";
            sql = sql
                    + "      when woic.time_on >=  :DATEFROM and woic.time_off is null and (timestampdiff(second,woic.time_on,:DATETO)/3600.0) < woic.hrs ";
            sql = sql
                    + "                         then (timestampdiff(second,woic.time_on,:DATETO)/3600.0) ";
            sql = sql + "      else woic.hrs ";
            sql = sql + " end)  as hours, ";
        }
        // The shown end is capped at DATETO in both branches; an open entry keeps a NULL end.
        sql = sql + " (case when time_off >= :DATETO then :DATETO ";
        sql = sql + "      else time_off end) as timeOff, ";
        sql = sql + "woic.serial as serial,";
        sql = sql + "woic.cost as cost ";
        // Inner join on the employee table: an entry whose emp_id has no matching emp.id is not
        // returned.
        sql = sql + " from woic , emp_id as emp ";

        sql = sql + " where woic.emp_id = emp.id";
        sql = sql + " and woic.time_on < :DATETO ";
        if (BB2Util.isNotEmptyString(workOrderNumber)) {
            map.put("WORKORDER", workOrderNumber + "%");
            sql = sql + " and woic.wo like :WORKORDER ";
        }
        if (BB2Util.isNotEmptyString(itemNumberNumber)) {
            map.put("WORKORDERITEM", itemNumberNumber + "%");
            sql = sql + " and woic.wi like :WORKORDERITEM ";
        }
        // Swapped before binding, as in getWoOrWiTotalList, so a backward range still works.
        if (dateFrom != null && dateTo != null && dateFrom.after(dateTo)) {
            Date dateFlag = dateTo;
            dateTo = dateFrom;
            dateFrom = dateFlag;
        }
        if (dateFrom != null) {
            sql = sql + " and (woic.time_off >= :DATEFROM or woic.time_off is null) ";
            map.put("DATEFROM", BB2Util.getDateWithMinTime(dateFrom));
        }
        if (dateTo == null) {
            dateTo = new Date();
        }

        if (isWcNull) {
            sql = sql + " and woic.wc != '' ";
        }
        if (BB2Util.isNotEmptyString(exWc)) {
            sql = sql + " and woic.wc != :WORKCENTER ";
            map.put("WORKCENTER", exWc);
        }
        // Rows keep this order after the prefix filtering in getSubListByNode, so leaves appear
        // under each item in woic.ii order.
        sql = sql + " order by woic.ii ";
        // Bound after the swap and the current-date default, one day past dateTo.
        map.put("DATETO", BB2Util.getDateWithMinTime(BB2Util.getDateAddDay(dateTo, 1)));
        Collection<Map> collection = CompanySettingServerActionManager.getInstance()
                .findAppDataBySql(sql, map, Integer.MIN_VALUE, Integer.MAX_VALUE);
        WorkOrderItemTimeDetailVO item;

        ArrayList<WorkOrderItemTimeDetailVO> results = new ArrayList<WorkOrderItemTimeDetailVO>();
        if (collection != null && collection.size() > 0) {
            for (Map obj : collection) {
                if (obj == null) {
                    continue;
                }
                item = new WorkOrderItemTimeDetailVO();
                String woNumber = (String) obj.get("woNumber");
                String woItemNumber = (String) obj.get("woItemNumber");
                String seq = (String) obj.get("seq");
                String workCenter = (String) obj.get("workCenter");
                BigDecimal qty = new BigDecimal(obj.get("qty") != null ? obj.get("qty").toString()
                        : "0");
                BigDecimal reject = new BigDecimal(obj.get("reject") != null ? obj.get("reject")
                        .toString() : "0");
                String employeeId = (String) obj.get("employeeId");
                String employee = (String) obj.get("employee");
                BigDecimal estHours = new BigDecimal(obj.get("estHours") != null ? obj.get(
                        "estHours").toString() : "0");
                BigDecimal hours = new BigDecimal(obj.get("hours") != null ? obj.get("hours")
                        .toString() : "0");
                // timeOn and timeOff come back as values whose toString text is parsed by
                // BB2Util.toDateTime; a NULL end stays null.
                Date timeOn = null;
                if (obj.get("timeOn") != null) {
                    timeOn = BB2Util.toDateTime(obj.get("timeOn").toString());
                }
                Date timeOff = null;
                if (obj.get("timeOff") != null) {
                    timeOff = BB2Util.toDateTime(obj.get("timeOff").toString());
                }

                String serial = (String) obj.get("serial");
                BigDecimal cost = new BigDecimal(obj.get("cost") != null ? obj.get("cost")
                        .toString() : "0");
                item.setWorkOrderNumber(woNumber);
                item.setWorkOrderItemNumber(woItemNumber);
                item.setWorkInstructionSequence(seq);
                item.setWorkCenter(workCenter);
                item.setQty(qty);
                item.setReject(reject);
                item.setEmployeeId(employeeId);
                item.setEmployee(employee);
                item.setEstHours(estHours);
                item.setHours(hours);
                item.setTimeOn(timeOn);
                item.setTimeOff(timeOff);
                item.setSerialNumber(serial);
                item.setCost(cost);
                results.add(item);
            }
        }
        return results;

    }

    public List<WorkOrderItemTimeDetailVO> getData() {
        return data;
    }

    /**
     * Tree table of BB2Node elements whose user objects are WorkOrderItemTimeDetailVO rows;
     * children are fetched on first expansion, and a client property named isLoaded marks nodes
     * whose children are already in place.
     */
    public class LaborTTreeTable extends HyperTTreeTable {

        /**
         * The table's own data box, cached by init; every add and clear of nodes goes through it.
         */
        private TDataBox box;


        /**
         * Attributes are registered and the element class set before init installs the lazy
         * loader.
         */
        public LaborTTreeTable() {
            registerElementClassAttributes(BB2Node.class, getAttributes());
            setElementClass(BB2Node.class);
            initExtendColumn();
            init();
        }

        private void init() {
            box = getDataBox();
            // Hidden root, so the work orders added by setData appear as the top level.
            getTree().setRootVisible(false);
            // Leaf status and loading both key on the row's employee id: a row with one is a leaf
            // and load only marks it loaded, while any other row gets its children fetched.
            getTree().setLazyLoader(new LazyLoader() {

                public void load(Element element) {

                    WorkOrderItemTimeDetailVO result = (WorkOrderItemTimeDetailVO) element
                            .getUserObject();
                    if (BB2Util.isNotEmptyString(result.getEmployeeId())) {
                        element.putClientProperty("isLoaded", Boolean.TRUE);
                    }
                    else {
                        addChildNode(element);
                    }
                }

                // The property is set only once children have been added, or at once for a leaf,
                // so a node whose fetch is still running reads as not loaded.
                public boolean isLoaded(Element element) {
                    return element.getClientProperty("isLoaded") != null;
                }

                @Override
                public boolean isLeaf(Element element) {
                    WorkOrderItemTimeDetailVO result = (WorkOrderItemTimeDetailVO) element
                            .getUserObject();
                    if (BB2Util.isEmptyString(result.getEmployeeId())) {
                        return false;
                    }
                    else {
                        return true;
                    }

                }

            });
        }

        /**
         * Fetches children through AbstractDetailThread: queryFromServer calls getSubListByNode,
         * and actionPerformed turns each row of the collection it receives into a BB2Node attached
         * to element and added to box, then marks element loaded. A null collection adds nothing
         * and leaves element unmarked.
         */
        private void addChildNode(final Element element) {
            new AbstractDetailThread(LaborTTreeTable.this) {
                @Override
                public Object queryFromServer() throws ServerActionException {
                    List<WorkOrderItemTimeDetailVO> list = getSubListByNode(element);
                    return list;
                }

                @Override
                public void actionPerformed(Object vo) throws Exception {
                    Collection list = (Collection) vo;
                    if (list != null) {
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            BB2Node node = new BB2Node();
                            WorkOrderItemTimeDetailVO item = (WorkOrderItemTimeDetailVO) it.next();
                            node.setUserObject(item);
                            // The label follows the most specific field that is set: employee id,
                            // else item number, else work order number; an item row for W100 item
                            // 2 is labelled 2.
                            String pk = item.getWorkOrderNumber();
                            if (BB2Util.isNotEmptyString(item.getWorkOrderItemNumber())) {
                                pk = item.getWorkOrderItemNumber();
                            }
                            if (BB2Util.isNotEmptyString(item.getEmployeeId())) {
                                pk = item.getEmployeeId();
                            }
                            node.setName(pk);
                            element.addChild(node);
                            box.addElement(node);
                        }
                        element.putClientProperty("isLoaded", Boolean.TRUE);
                    }
                }
            }.execute();
        }

        /**
         * Clears every node, then adds one top-level node per row, named and keyed by its work
         * order number; with null or empty results the tree is left empty. New nodes start
         * unmarked, so expanding one goes through the lazy loader.
         */
        public void setData(List<WorkOrderItemTimeDetailVO> results) {
            box.clear();
            if (results == null || results.size() < 1) {
                return;
            }
            BB2Node parent;
            // Rows from getWoOrWiTotalList(false, ...) carry no item number, which is how
            // getSubListByNode later knows to fetch items rather than entries.
            for (WorkOrderItemTimeDetailVO item : results) {
                parent = new BB2Node(item.getWorkOrderNumber());
                parent.setName(item.getWorkOrderNumber());
                parent.setUserObject(item);
                box.addElement(parent);
            }
        }

        /**
         * Defines the columns in display order for the BB2Node element class; each property name
         * carries the bb2. prefix, and only the employee name column is allowed extra width.
         */
        private ArrayList<ElementAttribute> getAttributes() {
            ArrayList<ElementAttribute> attrs = new ArrayList<ElementAttribute>();
            String prefix = "bb2.";

            attrs.add(HyperElementTable.createClientProperty(prefix + "workOrderNumber",
                    WorkOrderUtil.getString("WOWorkSheetItemVendor.WO"), false, new WORenderer(),
                    Integer.valueOf(50)));

            attrs.add(HyperElementTable.createClientProperty(prefix + "employeeId",
                    ManufacturingUtil.getString("WorkOrderTimeCardVO.EmployeeID"), false,
                    new EmployeeRenderer()));
            ElementAttribute elementAttribute = HyperElementTable.createClientProperty(prefix + "employee",
                    ManufacturingUtil.getString("WorkOrderItemDetailVO.UserName"), false,
                    new CenteredRenderer());
            elementAttribute.setExtraWidthAssignable(true);
            attrs.add(elementAttribute);
            attrs.add(HyperElementTable.createClientProperty(prefix + "workCenter",
                    ManufacturingUtil.getString("WorkOrderTimeCardVO.WC"), false, new WCRenderer()));

            attrs.add(HyperElementTable.createClientProperty(prefix + "qty",
                    ManufacturingUtil.getString("WorkOrderTimeCardVO.Qty"), false));

            attrs.add(HyperElementTable.createClientProperty(prefix + "reject",
                    ManufacturingUtil.getString("WorkOrderTimeCardVO.Reject"), false));

            attrs.add(HyperElementTable.createClientProperty(prefix + "timeOn",
                    ManufacturingUtil.getString("WorkOrderTimeCardVO.TimeOn"), false,
                    new TimeWithoutTimeZoneRenderer()));

            attrs.add(HyperElementTable.createClientProperty(prefix + "timeOff",
                    ManufacturingUtil.getString("WorkOrderTimeCardVO.TimeOff"), false,
                    new TimeWithoutTimeZoneRenderer()));

            attrs.add(HyperElementTable.createClientProperty(prefix + "hours",
                    ManufacturingUtil.getString("WorkOrderItemDetailVO.Hours"), false,
                    new ControlledDecimalRenderer()));

            attrs.add(HyperElementTable.createClientProperty(prefix + "estHours",
                    ManufacturingUtil.getString("WorkOrderItemDetailVO.estHours"), false,
                    new ControlledDecimalRenderer()));

            return attrs;
        }

        /**
         * Picks the query by the node's level: a node without an item number is a work order, so
         * per-item totals for its work order are fetched using the current vendor, work center and
         * date fields; otherwise the entries of its item come from getTimeDetail. A null node
         * gives null.
         */
        private List<WorkOrderItemTimeDetailVO> getSubListByNode(Element node)
                throws ServerActionException {
            if (node == null) {
                return null;
            }
            WorkOrderItemTimeDetailVO result = (WorkOrderItemTimeDetailVO) node.getUserObject();
            List<WorkOrderItemTimeDetailVO> subList = null;
            if (BB2Util.isEmptyString(result.getWorkOrderItemNumber())) {
                subList = WorkOrderItemLaborReportTreeViewUI.getWoOrWiTotalList(true, dpFrom
                        .getDate(), dpTo.getDate(), result.getWorkOrderNumber(), txtVendor.getText(),
                        txtWc.getText(), cbWcIsNull.isSelected());
            }
            else {
                subList = WorkOrderItemLaborReportTreeViewUI.getTimeDetail(result
                        .getWorkOrderNumber(), result.getWorkOrderItemNumber(), dpFrom.getDate(),
                        dpTo.getDate(), txtWc.getText(), cbWcIsNull.isSelected());
            }
            // The queries match by prefix, so keep only the rows of this node's own work order and
            // item.
            if (subList != null && result.getWorkOrderNumber() != null) {
                // A node for work order W10 also receives W100 rows from LIKE 'W10%'; they fail
                // the equals test and are removed. For a work order node only the order number is
                // compared, because its item number is empty.
                Iterator<WorkOrderItemTimeDetailVO> subIter = subList.iterator();
                while (subIter.hasNext()) {
                    WorkOrderItemTimeDetailVO sub = subIter.next();
                    if (!result.getWorkOrderNumber().equals(sub.getWorkOrderNumber())
                            || (BB2Util.isNotEmptyString(result.getWorkOrderItemNumber()) && !result
                                    .getWorkOrderItemNumber().equals(sub.getWorkOrderItemNumber()))) {
                        subIter.remove();
                    }
                }
            }
            return subList;
        }

        /**
         * With a parent, fetches its children and recurses into each child without an employee id
         * until the leaf entries are reached, marking every visited node loaded first so the lazy
         * loader skips it. With null, does the same for each top-level node. A server failure is
         * reported through ClientUtil.showException and ends only the call in which it happened;
         * the calling loop goes on with its next node.
         */
        public void addAllNode(BB2Node parent) {
            try {
                if (parent != null) {
                    parent.putClientProperty("isLoaded", Boolean.TRUE);
                    List<WorkOrderItemTimeDetailVO> subList = getSubListByNode(parent);
                    // subList is not null here, since parent is non-null and both queries return a
                    // list.
                    for (WorkOrderItemTimeDetailVO item : subList) {
                        BB2Node node = new BB2Node();
                        String pk = item.getWorkOrderNumber();
                        if (BB2Util.isNotEmptyString(item.getWorkOrderItemNumber())) {
                            pk = item.getWorkOrderItemNumber();
                        }
                        if (BB2Util.isNotEmptyString(item.getEmployeeId())) {
                            pk = item.getEmployeeId();
                        }
                        node.setName(pk);
                        node.setUserObject(item);
                        parent.addChild(node);
                        box.addElement(node);
                        if (BB2Util.isEmptyString(item.getEmployeeId())) {
                            addAllNode(node);
                        }
                    }
                    return;
                }
                // The top-level nodes are copied into a separate list before looping, because the
                // loop adds nodes to the same box.
                List origialList = box.getRootElements();
                if (origialList == null || origialList.size() < 1) {
                    return;
                }
                ArrayList list = new ArrayList();
                Iterator orgIter = origialList.iterator();
                while (orgIter.hasNext()) {
                    Object obj = orgIter.next();
                    list.add(obj);
                }

                for (Object obj : list) {
                    if (obj != null && obj instanceof BB2Node) {
                        BB2Node element = (BB2Node) obj;
                        if (element == null) {
                            continue;
                        }
                        element.putClientProperty("isLoaded", Boolean.TRUE);
                        List<WorkOrderItemTimeDetailVO> subList = getSubListByNode(element);
                        for (WorkOrderItemTimeDetailVO item : subList) {
                            // getWoOrWiTotalList sets neither employee field, so for item rows
                            // this break does not fire; it ends the loop at the first row that has
                            // either one.
                            if (BB2Util.isNotEmptyString(item.getEmployeeId())
                                    || BB2Util.isNotEmptyString(item.getEmployee())) {
                                break;
                            }
                            BB2Node node = new BB2Node();
                            String pk = item.getWorkOrderNumber();
                            if (BB2Util.isNotEmptyString(item.getWorkOrderItemNumber())) {
                                pk = item.getWorkOrderItemNumber();
                            }
                            if (BB2Util.isNotEmptyString(item.getEmployeeId())) {
                                pk = item.getEmployeeId();
                            }
                            node.setName(pk);
                            node.setUserObject(item);
                            element.addChild(node);
                            box.addElement(node);
                            // Fetches this item's entries, which are leaves, so the recursion
                            // stops one level further down.
                            addAllNode(node);
                        }

                    }
                }
            } catch (ServerActionException e) {
                ClientUtil.showException(e);
            }

        }

    }

}
