/*
 * Renders and opens sales-order numbers. actionPerformed takes the number from an OrderAndStatus,
 * or otherwise from the text before the first dot. It then calls showSalesOrder on
 * SalesOrderActionManager when the number starts with "S", and showRma on RmaActionManager
 * otherwise, both found by reflection under the GUI main package. getTableCellRendererComponent
 * finds the row's backing result and, if it is cancelled, strikes the link through in red.
 */
package bb.gui.swing.renderer;

import bb.common.SalesOrderItemListResult;
import bb.common.SalesOrderListResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.base.OrderAndStatus;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;

import java.awt.Color;
import java.awt.Component;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.swing.JTable;

import twaver.table.TTable;

/**
 * The renderer is for rendering the SO number.
 * 
 */
public class SORenderer extends CenteredHyperRenderer implements ActionRenderer {

    public void actionPerformed(Component parent, Object value) {
        String soNumber = "";
        // An OrderAndStatus number is used as-is, not upper-cased, so the "S" test below is
        // case-sensitive for it. Text values are upper-cased first.
        if (value instanceof OrderAndStatus) {
            OrderAndStatus oas = (OrderAndStatus) value;
            soNumber = oas.getOrderNumber();
        } else {
            //Get the SO#, the format is SO#.LineItemNumber
            soNumber = value.toString().split("\\.")[0].toUpperCase();

        }
        // For example, "s1001.2" becomes "S1001" and opens the sales order, while "R200" opens an
        // RMA.
        if (soNumber.startsWith("S")) {
            String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".sales.so.SalesOrderActionManager";
            try {
                Class clazz = Class.forName(className);
                Method m = clazz.getMethod("showSalesOrder", Component.class, String.class);
                m.invoke(clazz, parent, soNumber);
            } catch (Exception e) {
                ClientUtil.showException(e);
            }
        } else {
            String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".sales.rma.RmaActionManager";
            try {
                Class clazz = Class.forName(className);
                Method m = clazz.getMethod("showRma", Component.class, String.class);
                m.invoke(clazz, parent, soNumber);
            } catch (Exception e) {
                ClientUtil.showException(e);
            }
        }

    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The base class sets up the normal link look first; the code below only overrides the
        // text and colour for cancelled rows.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // OrderAndStatus cells keep the base rendering and skip the cancelled check.
        if (value instanceof OrderAndStatus) {
            return this;
        } else {
            Object o = null;
            if (table instanceof HyperElementTable) {
                HyperElementTable tempTable = (HyperElementTable) table;
                o = tempTable.getElementByRowIndex(row).getUserObject();
            } else if (table instanceof HyperTTreeTable) {
                HyperTTreeTable tempTable = (HyperTTreeTable) table;
                o = tempTable.getElementByRowIndex(row).getUserObject();
            } else {
                // Any table that is neither hyper type is cast to TTable, and the row's last data
                // element is taken as its result object. A table of another type throws
                // ClassCastException here, and the row index is used without conversion.
                Vector rowData = ((TTable) table).getRowDataByRowIndex(row);
                o = rowData.lastElement();
            }
            if (o instanceof SalesOrderListResult) {
                SalesOrderListResult result = (SalesOrderListResult) o;
                //Check if the the order has been cancelled.
                if (result.getStatus().equals("CANCELLED")) {
                    setText("<html><s>" + value.toString() + "</s></html>");
                    setForeground(Color.red);
                }
            } else if (o instanceof SalesOrderItemListResult) {
                // Item rows get the same cancelled check and styling as order rows.
                SalesOrderItemListResult vo = (SalesOrderItemListResult) o;
                //Check if the the order has been cancelled.
                if (vo.getStatus().equals("CANCELLED")) {
                    setText("<html><s>" + value.toString() + "</s></html>");
                    setForeground(Color.red);
                }
            }           
        }
        return this;
    }


}
