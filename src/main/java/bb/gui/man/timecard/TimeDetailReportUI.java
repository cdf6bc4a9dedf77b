/*
 * Shows time card records (TimeCardVO) as a read-only table report with one column per field, each
 * drawn by its own cell renderer. Add, edit and delete are removed, and the action manager gives
 * no detail or add screen, so rows can only be viewed or followed through link cells. createTable
 * builds every column under a key prefixed "bb2.", stores a list of some of those keys as the
 * "columns" client property, registers the columns, and last calls updateColumnVisible. The nested
 * renderers read the row's TimeCardVO or the cell value, and two of them keep a percent field that
 * is set while the cell is configured and read when it is painted.
 */
package bb.gui.man.timecard;

import bb.common.TimeCardVO;
import bb.common.WorkOrderItemPK;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.log.oper.LogUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.TimeWithoutTimeZoneRenderer;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.swing.renderer.DueDateRenderer;
import bb.gui.swing.renderer.EmployeeRenderer;
import bb.gui.swing.renderer.PartWithoutPARenderer;
import bb.gui.swing.renderer.TimeLengthRenderer;
import bb.gui.swing.renderer.WCRenderer;
import bb.gui.ware.WareHouseUtil;
import bb.gui.wo.WorkOrderUtil;
import bb.gui.wo.workorder.WorkOrderActionManager;

import free.FreeUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 * Abstract report base whose column set is fixed here; isColumnCanBeCustomized answers false for
 * it.
 */
public abstract class TimeDetailReportUI extends AbstractListUI {   
    public boolean isColumnCanBeCustomized() {
        return false;
    }

    public TimeDetailReportUI() {
        super(false);
        // init runs before ClientUtil.setupWindow, so the title is set and the buttons are removed
        // by the time the window is set up.
        init();
        ClientUtil.setupWindow(this);
    }

    private void init() {
        setTitle(ManufacturingUtil.getString("TimeDetailReportUI.Title"));
        // The three buttons go because the action manager below supplies no add or detail screen
        // for them to open.
        getOperationPane().remove(getOperationPane().getAddButton());
        getOperationPane().remove(getOperationPane().getEditButton());
        getOperationPane().remove(getOperationPane().getDeleteButton());
    }

    protected AbstractActionManager createActionManager() {
        // Both factory methods return null, so the base list gets no screen to open for a row or
        // for a new record.
        return new AbstractActionManager(this) {
            protected ClientUI getDetailUI(Object vo) throws ServerActionException {
                return null;
            }

            protected ClientUI getAddUI() {
                return null;
            }
        };
    }

    protected Class getVOClass() {
        return TimeCardVO.class;
    }

    /**
     * Column order in the attribute list is the on-screen order; every key is prefixed with "bb2."
     * by createElementAttribute, and only the description and comment columns take extra width.
     */
    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(createElementAttribute("id", ManufacturingUtil.getString("TimeDetailReportUI.ID"), new CenteredRenderer(), false));
        attributes.add(createElementAttribute("empID", LogUtil.getString("OperationLogVO.EmployeeID"), new EmployeeRenderer(), false));
        attributes.add(createElementAttribute("empName", HumanResourceUtil.getString("Employee.EmployeeName"), new LeftRenderer(), false));
        // The workOrderNumber column shows the combined work order and item number and is a link;
        // see WorkOrderRenderer.
        attributes.add(createElementAttribute("workOrderNumber", ManufacturingUtil.getString("WoWiConf.WO"), new WorkOrderRenderer(), false));
        attributes.add(createElementAttribute("requiredDate", WorkOrderUtil.getString("WorkOrderItemsTable.DateReq"), new DueDateRenderer(), false));
        attributes.add(createElementAttribute("seq", ManufacturingUtil.getString("TimeCardItemPane.WISeq"), new SeqRenderer(), false));
        attributes.add(createElementAttribute("seqDescription", ManufacturingUtil.getString("TimeDetailReportUI.SeqDescription"), new LeftRenderer(), true));
        attributes.add(createElementAttribute("vendor", ManufacturingUtil.getString("MPurchaseOrderListUI.Vendor"), new CVAddressRenderer(), false));

        // This compound key is passed through unchanged apart from the "bb2." prefix, and
        // PartWithoutPARenderer draws it.
        attributes.add(createElementAttribute("Object:bb.common.PartPK:partNumber+partType", ManufacturingUtil.getString("WoItemWorkInstructionListResult.Part"), new PartWithoutPARenderer(), false));
        attributes.add(createElementAttribute("partType", WorkOrderUtil.getString("OrderApprovalListUI.pa"), new LeftRenderer(), false));
        attributes.add(createElementAttribute("partDescription", ManufacturingUtil.getString("WorkInstructionListResult.EngineeringDescription"), new LeftRenderer(), true));
        attributes.add(createElementAttribute("workOrderQty", WareHouseUtil.getString("WoreceiverDetail.WOQty"), new NumberRenderer(), false));
        attributes.add(createElementAttribute("seqTotalFinishedQty", ManufacturingUtil.getString("TimeDetailReportUI.TotalFinishedQty"), new TotalFinishedQtyRenderer(), false));
        attributes.add(createElementAttribute("seqTotalRejectedQty", ManufacturingUtil.getString("TimeDetailReportUI.TotalRejectedQty"), new HideZeroRenderer(), false));
        attributes.add(createElementAttribute("finishedQty", ManufacturingUtil.getString("TimeDetailReportUI.FinishedQty"), new HideZeroRenderer(), false));
        attributes.add(createElementAttribute("rejectedQty", ManufacturingUtil.getString("TimeDetailReportUI.RejectedQty"), new HideZeroRenderer(), false));
        attributes.add(createElementAttribute("workCenter", ManufacturingUtil.getString("WorkOrderTimeCardVO.WC"), new WCRenderer(), false));
        attributes.add(createElementAttribute("timeOn", ManufacturingUtil.getString("WorkOrderTimeCardVO.TimeOn"), new TimeWithoutTimeZoneRenderer(), false));
        attributes.add(createElementAttribute("timeOff", ManufacturingUtil.getString("WorkOrderTimeCardVO.TimeOff"), new TimeWithoutTimeZoneRenderer(), false));
        attributes.add(createElementAttribute("timeUsed", ManufacturingUtil.getString("TimeDetailReportUI.UsedHours"), new TimeLengthRenderer(), false));
        attributes.add(createElementAttribute("timeEstimated", ManufacturingUtil.getString("TimeDetailReportUI.TimeEstimated"), new TimeLengthRenderer(), false));
        attributes.add(createElementAttribute("seqTimeUsedPercent", ManufacturingUtil.getString("TimeDetailReportUI.SeqTimeUsedPercent"), new TotalTimeUsedPercentRenderer(), false));
        attributes.add(createElementAttribute("comments", ManufacturingUtil.getString("WorkInstructionApprovalVO.Comments"), new LeftRenderer(), true));
        attributes.add(createElementAttribute("lastChangeTime", CompanySettingsUtil.getString("CompanyUnitAccountTable.LastChangeDate"), new TimeWithoutTimeZoneRenderer(), false));
        attributes.add(createElementAttribute("lastChangeBy", CompanySettingsUtil.getString("WorkFlowListUI.LastBy"), new LeftRenderer(), false));
        attributes.add(createElementAttribute("workOrderItemStatus", WorkOrderUtil.getString("WorkOrderItemListResult.Status"), new CenteredRenderer(), false));

        // These names carry the same "bb2." prefix that createElementAttribute adds, so they match
        // the keys of the registered columns id, workCenter, timeOn, timeOff, lastChangeTime and
        // lastChangeBy.
        ArrayList<String> groupHideColumns = new ArrayList<String>();
        groupHideColumns.add("bb2.id");
        groupHideColumns.add("bb2.workCenter");
        groupHideColumns.add("bb2.timeOn");
        groupHideColumns.add("bb2.timeOff");
        groupHideColumns.add("bb2.lastChangeTime");
        groupHideColumns.add("bb2.lastChangeBy");
        // The list is stored on the table before the columns are registered and initExtendColumn
        // runs.
        table.putClientProperty("columns", groupHideColumns);
        table.registerElementClassAttributes(attributes);
        table.initExtendColumn();
        // Called last, so an override sees every registered column.
        updateColumnVisible(table);
        return table;
    }

    /**
     * Empty hook that createTable calls once all columns exist; an override can change column
     * visibility there.
     */
    public void updateColumnVisible(TTable table) {

    }

    /**
     * Builds one column: the key gets the "bb2." prefix, and expend decides whether the column may
     * take leftover table width.
     */
    private ElementAttribute createElementAttribute(String key, String title, DefaultTableCellRenderer renderer, boolean expend) {
        ElementAttribute att = HyperElementTable.createClientProperty("bb2." + key, title, false, renderer);
        att.setExtraWidthAssignable(expend);
        return att;
    }

    /**
     * Link cell that shows "workOrder.item", so work order 1005 item 3 reads "1005.3"; a click
     * opens the work order by its number alone.
     */
    public static class WorkOrderRenderer extends CenteredHyperRenderer implements CustomRenderer {

        public void actionPerformed(Component parent, Object value) {
            TimeCardVO vo = (TimeCardVO) value;
            WorkOrderActionManager.showWorkOrder(this, vo.getWorkOrderNumber());
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            HyperElementTable tcTable = (HyperElementTable) table;
            // The text comes from the row's TimeCardVO, not from the cell value, so the column
            // shows both numbers together.
            TimeCardVO vo = (TimeCardVO) tcTable.getElementByRowIndex(row).getUserObject();
            setText(getRendererHtmlText(vo.getWorkOrderNumber() + "." + vo.getWorkOrderItemNumber(), isSelected));
            return this;
        }
    }


    /**
     * Link cell whose click builds a WorkOrderItemPK from the row's work order and item numbers
     * and opens that item's work instruction view.
     */
    public static class SeqRenderer extends CenteredHyperRenderer implements CustomRenderer {

        public void actionPerformed(Component parent, Object value) {
            TimeCardVO vo = (TimeCardVO) value;
            WorkOrderItemPK pk = new WorkOrderItemPK();
            pk.setWorkOrderNumber(vo.getWorkOrderNumber());
            pk.setWorkOrderItemNumber(vo.getWorkOrderItemNumber());
            WorkOrderActionManager.showWorkOrderWI(this, pk);
        }

    }

    /**
     * Shows the total finished quantity and paints a bar for finished over work order quantity,
     * with the percent also given as the tooltip.
     */
    public static class TotalFinishedQtyRenderer extends NumberRenderer {

        /**
         * Set for the current cell in getTableCellRendererComponent and read by paint, since one
         * renderer instance draws every cell in turn.
         */
        private float percent = 0f;

        private void setPercent(float percent) {
            this.percent = percent;
            // The tooltip shows the percent cut to an int, so 33.3 shows as "33%".
            setToolTipText((int) percent + "%");
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            HyperElementTable tcTable = (HyperElementTable) table;

            // A quantity of zero is shown as an empty cell, but the bar is still worked out from
            // the row.
            if (value instanceof Number && ((Number) value).doubleValue() == 0d) {

                setText("");
            }
            float finishedPercent = 0f;
            Object userObject = tcTable.getElementByRowIndex(row).getUserObject();
            // Rows without a TimeCardVO, or with no total finished quantity, get 0 percent and so
            // no bar.
            if (userObject instanceof TimeCardVO) {
                TimeCardVO vo = (TimeCardVO) userObject;
                if (vo.getSeqTotalFinishedQty() != null) {
                    // Example: 30 finished of a work order quantity of 120 gives 30 / 120 * 100 =
                    // 25 percent.
                    finishedPercent = vo.getSeqTotalFinishedQty().floatValue() / vo.getWorkOrderQty().floatValue() * 100;
                }
            }
            setPercent(finishedPercent);
            return this;
        }

        /**
         * Draws a translucent bar over the painted cell so the text stays readable; alpha 150
         * keeps it see-through.
         */
        public void paint(Graphics g) {
            super.paint(g);
            Color color = FreeUtil.FREE_TABLE_SELECTED_BACKGROUD;
            // The percent is cut to an int, so 99.9 draws as 99.
            int value = (int) percent;
            // Over 100 or below 0 paints the bar red.
            if (value > 100 || value < 0) {
                color = Color.red;
            }
            int width = getWidth();

            // Only 0 to 99 scales the width, so at 25 percent an 80 pixel cell gets an 80 * 25 /
            // 100 = 20 pixel bar; 100 or more and negatives fill the whole width.
            if (value >= 0 && value < 100) {
                width = width * value / 100;
            }
            // At 0 percent the width is 0 and nothing is drawn.
            if (width > 0) {
                Rectangle finishedBounds = new Rectangle(0, 0, width, getHeight());
                Graphics2D g2d = (Graphics2D) g;
                color = new Color(color.getRed(), color.getGreen(), color.getBlue(), 150);
                g2d.setColor(color);
                g2d.fill(finishedBounds);
                g2d.draw(finishedBounds);

                g2d.draw(finishedBounds);
            }
        }
    }

    /**
     * Number cell that blanks zero quantities with an explanatory tooltip and marks nonzero ones
     * orange.
     */
    public static class HideZeroRenderer extends NumberRenderer {

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // Cleared first because the renderer is reused, so a zero cell's tooltip would
            // otherwise stay on later cells.
            setToolTipText(null);
            Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // Unselected cells start white so the orange of an earlier cell does not carry over.
            if (!isSelected) {
                setBackground(Color.white);
            }
            // Only BigDecimal values are checked; any other value keeps the plain NumberRenderer
            // look on white.
            if (value instanceof BigDecimal) {
                setHorizontalAlignment(SwingConstants.TRAILING);
                BigDecimal qtyShort = (BigDecimal) value;
                // compareTo treats 0 and 0.00 as equal, where BigDecimal.equals would also compare
                // scale.
                if (qtyShort.compareTo(BigDecimal.ZERO) != 0) {
                    if (!isSelected) {
                        setBackground(Color.orange);
                    }
                } else {
                    setText("");
                    setToolTipText(ManufacturingUtil.getString("HideZeroRenderer.Zero"));
                }

            }
            return component;
        }
    }

    /**
     * Shows a value that is already a percentage, as "87%" for 87.6, and paints a bar of that size
     * behind it.
     */
    public static class TotalTimeUsedPercentRenderer extends NumberRenderer {

        private float percent = 0f;

        private void setPercent(float percent) {
            this.percent = percent;
            setToolTipText((int) percent + "%");
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            HyperElementTable tcTable = (HyperElementTable) table;
            // The percent and tooltip are reset for each cell, so a cell that is not a number
            // shows no bar or tooltip left from the previous row.
            percent = 0f;
            setToolTipText(null);
            if (value instanceof Number) {
                if (((Number) value).doubleValue() == 0d) {
                    setText("");
                }
                // The cell value is used as a percent directly, with no division.
                float finishedPercent = ((Number) value).floatValue();
                setPercent(finishedPercent);
                setText((int) finishedPercent + "%");
            }
            return this;

        }

        /**
         * Paints like TotalFinishedQtyRenderer: red beyond 0 to 100, a width scaled for 0 to 99,
         * full width otherwise, and translucent over the text.
         */
        public void paint(Graphics g) {
            super.paint(g);
            Color color = FreeUtil.FREE_TABLE_SELECTED_BACKGROUD;
            int value = (int) percent;
            if (value > 100 || value < 0) {
                color = Color.red;
            }
            int width = getWidth();
            if (value >= 0 && value < 100) {
                width = width * value / 100;
            }
            if (width > 0) {
                Rectangle finishedBounds = new Rectangle(0, 0, width, getHeight());
                Graphics2D g2d = (Graphics2D) g;
                color = new Color(color.getRed(), color.getGreen(), color.getBlue(), 150);
                g2d.setColor(color);
                g2d.fill(finishedBounds);
                g2d.draw(finishedBounds);
                g2d.draw(finishedBounds);
            }
        }
    }


    /**
     * Number cell that shows zero as an empty cell and leaves other values as NumberRenderer
     * formats them.
     */
    public static class SubmitQtyRenderer extends NumberRenderer {

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            if (value instanceof Number && ((Number) value).doubleValue() == 0d) {

                setText("");
            }

            return this;
        }
    }
}
