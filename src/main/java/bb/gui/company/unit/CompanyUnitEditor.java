/*
 * Table cell editor that lets the user pick a unit from a compact CompanyUnitComboBox and stores
 * only the picked unit's id in the cell.
 */
package bb.gui.company.unit;

import bb.common.CompanyUnitVO;

import javax.swing.DefaultCellEditor;

@SuppressWarnings("serial")
public class CompanyUnitEditor extends DefaultCellEditor {
    public CompanyUnitEditor() {
        super(new CompanyUnitComboBox());
    }

    public Object getCellEditorValue()
    {
        CompanyUnitVO vo=(CompanyUnitVO)super.getCellEditorValue();
        return vo.getId();
    }
}
