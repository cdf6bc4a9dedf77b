/*
 * Centred plain-text cell that turns red when the row's object needs attention; subclasses decide
 * that in needHighlight. It follows the same steps as the link variant. It gets the parent's
 * component, finds the row object for BaseListTable, HyperElementTable or HyperTTreeTable, and
 * picks the background. That background is red, the stripe colour for unselected rows, or the
 * parent's selection colour otherwise.
 */
package bb.gui.swing.renderer;

import bb.gui.base.BaseListTable;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CustomBackground;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;

import free.FreeUtil;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * This class renders a centered cell whose background turns red when the row object needs highlighting.
 */
public abstract class HighlightRenderer extends CenteredRenderer implements CustomBackground
{

    /**
     * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(JTable table,
     * Object value,
     * boolean isSelected,
     * boolean hasFocus,
     * int row,
     * int column)
     */
    @Override
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column)
    {
        // The component from the parent is kept so its children can be recoloured when it turns
        // out to be a JPanel.
        Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        Object o = null;
        if (table instanceof BaseListTable)
        {
            // The row object is the last entry of the row's data vector; an empty vector would
            // throw here.
            Vector rowdata = ((BaseListTable) table).getRowDataByRowIndex(row);
            o = rowdata.lastElement();
        }
        else if (table instanceof HyperElementTable)
        {
            o = ((HyperElementTable) table).getElementByRowIndex(row).getUserObject();
        }
        else if (table instanceof HyperTTreeTable)
        {
            // For any other table type o stays null, so no highlighting happens and only striping
            // applies.
            o = ((HyperTTreeTable) table).getElementByRowIndex(row).getUserObject();
        }
        //若需要设置颜色,则强制为红色.
        if (o != null && needHighlight(o))
        {
            // Applied whether or not the row is selected.
            setBackground(Color.red);
        }
        //对于未选中,设置为白色或者灰色.
        else if (!isSelected)
        {
            //设置table
            Color color;
            // Example: row 4 stays white, row 5 takes TABLE_ODD_ROW_COLOR.
            if (row % 2 == 1)
                color = FreeUtil.TABLE_ODD_ROW_COLOR;
            else
                color = Color.white;

            this.setBackground(color);

            //同样要设置里面的JPanel的颜色,否则是空白,会导致整列的背景色全是空白
            if (c instanceof JPanel)
            {
                JPanel pane = (JPanel) c;

                // Only immediate children of the panel are recoloured.
                for (int i = 0; i < pane.getComponentCount(); i++)
                {
                    pane.getComponent(i).setBackground(color);
                }
            }
        }

        // The caller paints this renderer itself, whatever c was.
        return this;
    }

    /**
     * Called with the row object, never with null.
     */
    public abstract boolean needHighlight(Object value);
}
