/*
 * Builds a labor-hours report page: the user filters by a date range, work order, item and vendor,
 * and gets a paged list of labor cost rows plus one summed total-hours figure. The inner list UI
 * reads the filters by position through getValue(0..4), so the label and component order in the
 * constructor must match those indexes. Row count and row pages come from
 * WorkOrderServerActionManager. The total comes from a separate SQL query that clips each labor
 * record to the chosen range. That total is shown in TimeCartTotalInfoPane, drawn above each
 * printed PDF page, and written as extra rows in XLS exports.
 */
package bb.gui.man.timecard;

import bb.common.BB2Util;
import bb.common.Constant;
import bb.common.WorkOrderItemLaborCostListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.doc.DocumentUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;
import bb.gui.swing.renderer.VendorRenderer;
import bb.gui.swing.renderer.WORenderer;
import bb.gui.wo.WorkOrderUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jxl.write.WritableSheet;

import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 * <p/>
 * Labor Report By Date
 *
 */

public class WorkOrderItemLaborReportHomePageByDate extends HomePageMultiRowSearchPane {

    /**
     * The label array and component array are parallel, and each index is a fixed slot: 0 is date
     * from (defaulting to the first day of the current month), 1 is date to, 2 is work order, 3 is
     * item and 4 is vendor. The private getters below depend on this order.
     */
    public WorkOrderItemLaborReportHomePageByDate() {
        super(new String[]{DocumentUtil.getString("PartDocumentHomePageSearchPane.dateFrom"),
                        DocumentUtil.getString("PartDocumentHomePageSearchPane.dateTo"),
                        ManufacturingUtil.getString("WOWorkInstructionGeneralPane.WO"),
                        ManufacturingUtil.getString("WOWorkInstructionGeneralPane.Item"),
                        WorkOrderUtil.getString("MasterWorkOrderItemUI.VendorID") },

                new JComponent[]{new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker(),
                        new JTextField(), new JTextField(), new AddressBrowserPickPane(true, false, Constant.CVAddressType.VENDOR)},
                ManufacturingUtil.getString("WorkOrderItemLaborReportHomePageByDate.title"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {

        // Anonymous list UI whose getters read the filter slots of this search pane when they are
        // called, so every query uses the values shown at that moment.
        AbstractListUI listUI = new AbstractListUI() {


            // Creates a new empty map on every call; the count query and the page query both
            // receive one.
            private Map getClientParamter() {
                Map map = new HashMap();
                return map;
            }

            // Slot 0 is the first JDatePicker; the cast relies on that slot yielding a Date or
            // null.
            private Date getDateFrom() {
                return (Date) getValue(0);
            }

            private Date getDateTo() {
                return (Date) getValue(1);
            }

            private String getWorkOrderNumber() {
                return (String) getValue(2);
            }

            private String getWorkOrderItem() {
                return (String) getValue(3);
            }

            // Slot 4 is the vendor AddressBrowserPickPane; its value is cast to String.
            private String getVendorID() {
                return (String) getValue(4);
            }

            @Override
            protected Class getVOClass() {
                return WorkOrderItemLaborCostListResult.class;
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                // The count uses the same five filters as queryFromServer, so the total count and
                // the fetched pages describe the same result set.
                return WorkOrderServerActionManager.getInstance().getWorkOrderItemLaborCostCount(
                        getDateFrom(), getDateTo(), getWorkOrderNumber(), getWorkOrderItem(),getVendorID(), getClientParamter());
            }

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return WorkOrderServerActionManager.getInstance().findWorkOrderItemLaborCost(
                        getDateFrom(), getDateTo(), getWorkOrderNumber(), getWorkOrderItem(),getVendorID(),getClientParamter(), firstIndex, maxLength);
            }

            @Override
            protected TTable createTable() {
                // Column attributes are registered before initExtendColumn is called on the table.
                HyperElementTable table = new HyperElementTable();
                table.registerElementClassAttributes(getElementAttribute());
                table.initExtendColumn();
                return table;
            }

            private ArrayList<ElementAttribute> getElementAttribute() {
                ArrayList<ElementAttribute> attrs = new ArrayList<ElementAttribute>();
                attrs.add(HyperElementTable.createClientProperty("bb2.workOrderNumber",WorkOrderUtil.getString("WOWorkSheetItemVendor.WO"),false, new WORenderer(),Integer.valueOf(50)));
                attrs.add(HyperElementTable.createClientProperty("bb2.workOrderItemNumber",WorkOrderUtil.getString("OrderApprovalListUI.orderItem"), false, 40));
                attrs.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom",ManufacturingUtil.getString("WoItemWorkInstructionListResult.Part"),false, new BB2PartWithoutPARenderer()));
                attrs.add(HyperElementTable.createClientProperty("bb2.partType",WorkOrderUtil.getString("OrderApprovalListUI.pa"),false, new CenteredRenderer()));
                // Only the description column is marked extra-width assignable; the other columns
                // keep their given sizes or renderers.
                ElementAttribute elementAttribute = HyperElementTable.createClientProperty("bb2.description",ManufacturingUtil.getString("WorkInstructionVO.Description"), false, 220);
                elementAttribute.setExtraWidthAssignable(true);
                attrs.add(elementAttribute);
                attrs.add(HyperElementTable.createClientProperty("bb2.entered",WorkOrderUtil.getString("WorkOrderCheckListConf.WODate"), false, new DateRenderer(), Integer.valueOf(50)));
                attrs.add(HyperElementTable.createClientProperty("bb2.vendorId",WorkOrderUtil.getString("WorkOrderItemListResult.Vendor"),false, new VendorRenderer()));
                attrs.add(HyperElementTable.createClientProperty("bb2.totalMfgTime",ManufacturingUtil.getString("WorkOrderItemLaborReportHomePageByDate.TotalMfgTime"), false, new NumberwithTwoRenderer()));
                return attrs;
            }

            @Override
            public String getHeaderTitle() {
                return ManufacturingUtil.getString("WorkOrderItemLaborReportHomePageByDate.title");
            }


            @Override
            protected boolean hasInfoPane() {
                return true;
            }

            @Override
            public ListUIInfoPane getInfoPane() {
                return new TimeCartTotalInfoPane();
            }

            // Sums hours per labor record (woic) joined to its work order (wo) and item (woi),
            // keeping only the part of each record that overlaps the range [DATEFROM, DATETO).
            // DATETO is the start of the day after the chosen end date.
            @Override
            public Object getInfoPaneData() throws ServerActionException {
                Date dateFrom = getDateFrom();
                Date dateTo = getDateTo();
                String workOrderNumber = getWorkOrderNumber();
                String workOrderItem = getWorkOrderItem();
                String vendorID = getVendorID();
                HashMap map = new HashMap();
                String sql = "select ";
                // With no start date, only the end is clipped: a record running past DATETO counts
                // up to DATETO, and an open record (time_off null) counts up to DATETO unless that
                // exceeds woic.hrs. Example: time_on 10:00 on the 14th, DATETO 00:00 on the 16th,
                // open record, hrs 50 gives 38.0.
                if(dateFrom==null){
                    sql += " sum(case when time_off >= :DATETO then (timestampdiff(second,time_on,:DATETO)/3600.0) ";
                    sql += " when time_off is null and (timestampdiff(second,time_on,:DATETO)/3600.0) < woic.hrs ";
                    sql += "      then (timestampdiff(second,time_on,:DATETO)/3600.0) ";
                    sql += " else woic.hrs ";
                    sql += " end) as totalMfgTime ";
                }else{
                    // CASE branches are checked in order: start clipped, end clipped, both
                    // clipped, then open records clipped if shorter than hrs. Records fully inside
                    // the range fall to else and use stored hrs. Example: DATEFROM is the 1st at
                    // 00:00, and a record runs from 22:00 on the previous day to 02:00 on the 1st;
                    // the first branch gives 2.0.
                    sql += " sum(case when woic.time_on <= :DATEFROM and woic.time_off <= :DATETO then (timestampdiff(second,:DATEFROM,woic.time_off)/3600.0) ";
                    sql += "          when woic.time_off >= :DATETO and woic.time_on >= :DATEFROM then (timestampdiff(second,woic.time_on,:DATETO)/3600.0) ";
                    sql += "          when woic.time_on <=  :DATEFROM and woic.time_off >= :DATETO then (timestampdiff(second,:DATEFROM,:DATETO)/3600.0) ";
                    sql += "          when woic.time_on <=  :DATEFROM and woic.time_off is null and (timestampdiff(second,:DATEFROM,:DATETO)/3600.0) < woic.hrs ";
                    sql += "                             then (timestampdiff(second,:DATEFROM,:DATETO)/3600.0) ";
                    sql += "          when woic.time_on >=  :DATEFROM and woic.time_off is null and (timestampdiff(second,woic.time_on,:DATETO)/3600.0) < woic.hrs ";
                    sql += "                             then (timestampdiff(second,woic.time_on,:DATETO)/3600.0) ";
                    sql += " else woic.hrs ";
                    sql += " end) as totalMfgTime ";
                }

                sql += " from woic ,";
                sql += " wo, ";
                sql += " woi ";
                sql += " where wo.wo = woi.wo ";
                sql += " and wo.wo = woic.wo ";
                sql += " and woi.wi = woic.wi ";
                // Drops records that start at or after the exclusive end of the range.
                sql += " and woic.time_on < :DATETO ";
                // Reversed dates are swapped. The SELECT text was already picked from the
                // null-ness of dateFrom, which the swap cannot change because it only runs when
                // both dates are set.
                if(dateFrom!=null && dateTo!=null && dateFrom.after(dateTo)){
                    Date dateFlag = dateTo;
                    dateTo = dateFrom;
                    dateFrom = dateFlag;
                }

                
                // Keeps records that end on or after the range start, or are still open. Together
                // with the time_on test, only records overlapping the range remain.
                if(dateFrom!=null){
                    sql += " and (woic.time_off >= :DATEFROM or woic.time_off is null) ";
                    map.put("DATEFROM", BB2Util.getDateWithMinTime(dateFrom));
                }
                // An empty end date means today, so DATETO becomes the start of tomorrow.
                if(dateTo==null){
                    dateTo = new Date();
                }
                
                // Each text filter is a prefix match: "%" is appended to the user's text before
                // binding.
                if(BB2Util.isNotEmptyString(workOrderNumber)){
                    sql += " and wo.wo like :WORKORDERNUMBER ";
                    map.put("WORKORDERNUMBER",workOrderNumber+"%");
                }
                if(BB2Util.isNotEmptyString(vendorID)){
                    sql += " and wo.id like :VENDORID ";
                    map.put("VENDORID",vendorID+"%");
                }
                if(BB2Util.isNotEmptyString(workOrderItem)){
                    sql += " and woic.wi like :WORKORDERITEMNUMBER ";
                    map.put("WORKORDERITEMNUMBER",workOrderItem+"%");
                }
                // Bound last because dateTo may have been swapped or defaulted above. Example: an
                // end date of the 15th binds the start of the 16th, so all of the 15th is
                // included.
                map.put("DATETO", BB2Util.getDateWithMinTime(BB2Util.getDateAddDay(dateTo, 1)));
                // The aggregate query returns a single row whose totalMfgTime column is read
                // below.
                Collection<Map> collection = CompanySettingServerActionManager.getInstance().findAppDataBySql(sql,map,Integer.MIN_VALUE,Integer.MAX_VALUE);
                WorkOrderItemLaborCostListResult result = new WorkOrderItemLaborCostListResult();
                // Only the first non-null row is used. A null sum (no matching records) becomes 0.
                // A null or empty collection returns the result without setting a total.
                if(collection!=null && collection.size()>0)
                for(Object obj:collection){
                    if(obj==null)continue;
                    BigDecimal totalMfgTime = new BigDecimal(((Map)obj).get("totalMfgTime")!=null?((Map)obj).get("totalMfgTime").toString():"0");
                    result.setTotalMfgTime(totalMfgTime);
                    return result;
                }
                return result;
            }

            @Override
            public int getTopMargin() {
                // The extra 25 points leave room for the totals table that onEndPage draws above
                // the content area.
                return super.getTopMargin() + 25;
            }

            @Override
            public PrintPageEvents getPageEvent() throws Exception {
                // On each finished page, draws a two-column label and value table of total hours
                // above the page body. Print data may be a List of results (one row per non-null
                // entry) or a single result.
                return new PrintPageEvents(getHeaderTitle(), true) {
                    @Override
                    public void onEndPage(PdfWriter writer, Document document) {
                        super.onEndPage(writer, document);
                        Object obj = getPrintTotalData();
                        PdfPTable table = new PdfPTable(2);
                        table.setTotalWidth(document.right() - document.left());
                        table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
                        if(obj instanceof List){
                            List<WorkOrderItemLaborCostListResult> list = (List) getPrintTotalData();
                            // A null or empty list returns before writeSelectedRows, so nothing is
                            // drawn on that page.
                            if(list==null || list.size()<1) return;
                            for(WorkOrderItemLaborCostListResult result:list){
                                if(result!=null){
                                    // The shared label has its trailing colon removed for print.
                                    table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(ManufacturingUtil.getString("TimeCartTotalInfoPane.TotalMfgTime")), PrintConstant.TITLE_FONT_8));
                                    table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(result.getTotalMfgTime()), PrintConstant.VALUE_FONT_8));
                                }
                            }
                        }else if(obj instanceof WorkOrderItemLaborCostListResult){
                            WorkOrderItemLaborCostListResult result = (WorkOrderItemLaborCostListResult)obj;
                            table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(ManufacturingUtil.getString("TimeCartTotalInfoPane.TotalMfgTime")), PrintConstant.TITLE_FONT_8));
                            table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(result.getTotalMfgTime()), PrintConstant.VALUE_FONT_8));
                        }
                        // writeSelectedRows takes the table's top edge, so the table spans from
                        // top + height + 4 down to 4 points above document.top(), inside the
                        // margin added in getTopMargin.
                        table.writeSelectedRows(0, -1, document.left(), document.top() + table.getTotalHeight() + 4, writer.getDirectContent());

                    }
                };
            }

            // Writes one label and value row into the sheet for each result: label in column 4,
            // value in column 7. It returns the next free row, or currentRow unchanged when
            // infoData is neither a Collection nor a single result.
            @Override
            public int printTotalXLS(int currentRow, WritableSheet sheet, Object infoData, PrintJobSwingWorker worker) throws Exception {
                if(infoData!=null && infoData instanceof Collection){
                  Collection collection = (Collection)infoData;
                  if(collection!=null && collection.size()>0){
                      for(Iterator iter = collection.iterator(); iter.hasNext();){
                          Object obj = iter.next();
                          if(obj instanceof WorkOrderItemLaborCostListResult){
                          WorkOrderItemLaborCostListResult result = (WorkOrderItemLaborCostListResult)obj;
                          worker.addXLSCell(ManufacturingUtil.getString("TimeCartTotalInfoPane.TotalMfgTime"), currentRow, 4, sheet);
                          worker.addXLSCell(ClientUtil.getNumberStringWithTwoDigits(result.getTotalMfgTime()), currentRow, 7, sheet);
                              currentRow ++;
                          }
                      }
                  }
                }else if(infoData instanceof WorkOrderItemLaborCostListResult){
                    WorkOrderItemLaborCostListResult result = (WorkOrderItemLaborCostListResult)infoData;
                    worker.addXLSCell(ManufacturingUtil.getString("TimeCartTotalInfoPane.TotalMfgTime"), currentRow, 4, sheet);
                    worker.addXLSCell(ClientUtil.getNumberStringWithTwoDigits(result.getTotalMfgTime()), currentRow, 7, sheet);
                    currentRow ++;
                }
                return currentRow;
            }
        };
        return listUI;
    }


    /**
     * Right-aligned label and read-only field showing the total. It is placed at
     * BorderLayout.SOUTH of the list UI, as getLayoutLocation states.
     */
    public static class TimeCartTotalInfoPane extends JPanel implements ListUIInfoPane {
        private JTextField txtTotalMfgTime = new DisplayTextField();

        public TimeCartTotalInfoPane() {
            JPanel totalPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            setLayout(new BorderLayout());
            add(totalPane);
            totalPane.add(new JLabel(ManufacturingUtil.getString("TimeCartTotalInfoPane.TotalMfgTime")));
            totalPane.add(txtTotalMfgTime);
        }

        public String getLayoutLocation() {
            return BorderLayout.SOUTH;
        }

        /**
         * For a List, shows the first non-null entry and ignores the rest. For a single result,
         * shows it. Any other data, including null, leaves the field text unchanged.
         */
        public void setData(Object data) throws Exception {
               if(data instanceof List){
                  List<WorkOrderItemLaborCostListResult> list = (List)data;
                   for(WorkOrderItemLaborCostListResult result:list){
                       if(result==null) continue;
                       txtTotalMfgTime.setText(ClientUtil.getNumberStringWithTwoDigits(result.getTotalMfgTime()));
                       return;
                   }
                }else if(data instanceof WorkOrderItemLaborCostListResult){
                    WorkOrderItemLaborCostListResult result = (WorkOrderItemLaborCostListResult)data;
                    txtTotalMfgTime.setText(ClientUtil.getNumberStringWithTwoDigits(result.getTotalMfgTime()));
                }
        }
    }

}
