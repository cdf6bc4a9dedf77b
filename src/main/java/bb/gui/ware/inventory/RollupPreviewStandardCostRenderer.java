/*
 * Counterpart of the rollup-cost renderer, for the standard-cost column. It shows the standard
 * cost that RollupPreviewUI holds for the row's part, and marks the cell with the warning
 * background when it does not match the rolled-up cost.
 */
package bb.gui.ware.inventory;

import bb.common.BillItemWithPartInfoResult;
import bb.common.BillPK;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.base.ClientUI;
import bb.gui.swing.NumberRenderer;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.JTable;

import twaver.Element;
import twaver.table.TElementTable;

public class RollupPreviewStandardCostRenderer extends NumberRenderer
{
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) 
    {
        // The component chain must resolve to a RollupPreviewUI, the table must be a
        // TElementTable, and each row element's user object must be a BillItemWithPartInfoResult.
        ClientUI ui = ClientUtil.getClientUIForComponent(table);
        RollupPreviewUI previewUI = (RollupPreviewUI)ui;
        TElementTable elementTable = (TElementTable)table;
        Element element = elementTable.getElementByRowIndex(row);
        Object userObject = element.getUserObject();
        BillItemWithPartInfoResult vo = (BillItemWithPartInfoResult)userObject;
        BillPK pk = new BillPK(vo.getPartPk());
        // The passed value is not used; both figures are looked up by the part's BillPK.
        BigDecimal standardCost = previewUI.getStandardCost(pk);
        BigDecimal rollCost = previewUI.getRollupCost(pk);
        
        super.getTableCellRendererComponent(table, standardCost, isSelected, hasFocus, row, column);
        
        // For example, a standard cost of 5.00 and a rollup of 5.0 compare equal and get black
        // text on white. A rollup of 4.80, or either value missing, gets the warning background,
        // and the foreground stays as the superclass set it.
        if(rollCost != null && standardCost != null && rollCost.compareTo(standardCost) == 0 )
        {
            setForeground(Color.black);
            setBackground(Color.white);
        }
        else
        {
            setBackground(ColorStore.BACKGROUND_WARNING_FIELD);
        }
        
        return this;
    }
}
