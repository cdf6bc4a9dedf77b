/*
 * Edits a manufacturer row's unit with a combo box whose choices are rebuilt from the server on
 * each edit: the part's base unit, followed by its other units. The part is looked up by the part
 * number and type of the row's PartManufacturerVO. If no part is found or the server call fails,
 * only the current cell value is offered.
 */
package bb.gui.swing.editor;

import bb.common.PartManufacturerVO;
import bb.common.PartPK;
import bb.common.PartUnitVO;
import bb.common.PartVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.eng.part.PartManufacturerTable;
import bb.gui.server.EngServerActionManager;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;

import twaver.Element;
import twaver.swing.TComboBox;

public class MfrUnitEditor extends DefaultCellEditor
{
    public MfrUnitEditor()
    {
        // Starts with no items; the items are filled in for each edit.
        super(new TComboBox(new Object[0]));
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        try {
            JComboBox comboBox = (JComboBox)super.getTableCellEditorComponent(table, value, isSelected, row, column);
            // The same combo box serves every row, so items left from the last edit are cleared
            // first.
            comboBox.removeAllItems();

            // The table must be a PartManufacturerTable.
            PartManufacturerTable mfrTable = (PartManufacturerTable)table;
            Element element = mfrTable.getElementByRowIndex(row);
            PartManufacturerVO vo = (PartManufacturerVO)element.getUserObject();
            PartVO part = EngServerActionManager.getInstance().findPart(new PartPK(vo.getPk().getPartNumber(), vo.getPk().getPartType()));
            if (part != null)
            {
                Set<PartUnitVO> units = part.getUnits();
                List<String> pus = new ArrayList<String>();
                // The base unit is listed first, the cell's current unit is preselected, and
                // duplicates are not removed.
                pus.add(part.getPartUnit());
                for (PartUnitVO unitVo : units) {
                    pus.add(unitVo.getPk().getUnit());
                }
                comboBox.setModel(new DefaultComboBoxModel<Object>(pus.toArray()));
                // A null cell value selects the base unit, so the box never opens with nothing
                // selected.
                comboBox.setSelectedItem(value != null ? value : part.getPartUnit());
            }
            else
            {
                // With no part found, the current value is the only choice, even when it is null.
                comboBox.addItem(value);
                comboBox.setSelectedItem(value);
            }
            return comboBox;
        }
        catch (ServerActionException e) {
            ClientUtil.showException(e);
            // After a server error the combo box offers only the cell's current unit.
            JComboBox comboBox = (JComboBox)super.getTableCellEditorComponent(table, value, isSelected, row, column);
            comboBox.addItem(value);
            comboBox.setSelectedItem(value);
            return comboBox;
        }
    }
}
