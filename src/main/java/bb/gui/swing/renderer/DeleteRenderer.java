/*
 * Shows a localized Delete link in each cell. On a click it asks for confirmation and deletes the
 * selected row of a HyperElementTable; clicks from any other parent do nothing.
 */
package bb.gui.swing.renderer;

import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.HyperElementTable;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.JTable;

public class DeleteRenderer extends CenteredHyperRenderer implements CustomRenderer
{
    /**
     * Set to true just before deleteSelectedRow runs; nothing in this class clears it.
     */
    protected boolean doDelete = false;

    public DeleteRenderer()
    {
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // The cell value is ignored, so every cell shows the same label.
        setText(getRendererHtmlText(EngineeringUtil.getString("PartOnhandUITable.Delete"), isSelected));
        return this;
    }

    public void actionPerformed(Component parent, Object value)
    {
        if(parent instanceof HyperElementTable) {
            // getNoteString supplies the message and can be overridden; the title uses the same
            // text key.
            if (JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(parent, getNoteString(), EngineeringUtil.getString("PartOnhandUITable.SureToDelete"), JOptionPane.YES_NO_OPTION)) {
                doDelete = true;
                ((HyperElementTable)parent).deleteSelectedRow();
            }
       }
    }
    
    @Override
    public boolean isHyperLinkable(JTable table, int row, int column) {
        // Rows without edit permission in a HyperElementTable are not linkable; all other cases
        // defer to super.
        if(table instanceof HyperElementTable) {
            HyperElementTable elementTable = (HyperElementTable)table;
            if (!elementTable.hasEditPermission(row)) {
                return false;
            }       
        }
        return super.isHyperLinkable(table, row, column);
    }
    public String getNoteString(){
        return EngineeringUtil.getString("PartOnhandUITable.SureToDelete");
    }
}
