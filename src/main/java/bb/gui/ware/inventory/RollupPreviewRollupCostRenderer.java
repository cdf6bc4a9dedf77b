/*
 * Number renderer for the rollup-cost column of a RollupPreviewUI table. It finds the row's part,
 * shows its rolled-up cost and flags the cell when that cost differs from the standard cost. Both
 * figures come from the preview screen, not from the cell value.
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

public class RollupPreviewRollupCostRenderer extends NumberRenderer 
{
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) 
    {
        // The table must sit inside a RollupPreviewUI and be a TElementTable whose row elements
        // carry BillItemWithPartInfoResult user objects; otherwise one of these casts fails.
        ClientUI ui = ClientUtil.getClientUIForComponent(table);
        RollupPreviewUI previewUI = (RollupPreviewUI)ui;
        TElementTable elementTable = (TElementTable)table;
        Element element = elementTable.getElementByRowIndex(row);
        Object userObject = element.getUserObject();
        BillItemWithPartInfoResult vo = (BillItemWithPartInfoResult)userObject;
        BillPK pk = new BillPK(vo.getPartPk());
        BigDecimal rollCost = previewUI.getRollupCost(pk);
        BigDecimal standardCost = previewUI.getStandardCost(pk);

        // The rollup cost replaces the passed cell value as the number to draw.
        super.getTableCellRendererComponent(table, rollCost, isSelected, hasFocus, row, column);
        
        // compareTo ignores scale, so 10.0 and 10.00 count as equal. A null on either side takes
        // the warning branch.
        if(rollCost != null && standardCost != null && rollCost.compareTo(standardCost) == 0 )
        {
            setBackground(Color.white);
            setForeground(Color.black);
        }
        else
        {
            setBackground(ColorStore.BACKGROUND_WARNING_FIELD);
        }
        
        return this;
    }
 }
