/*
 * Shows one part inspection result as a wizard step. The part key, origin, inspection type and
 * description are copied from the given result into four labelled fields laid out in a grid. When
 * the user leaves the step, the selected inspection type is written back into that same result
 * object, so the caller sees the change through its own reference.
 */
package bb.gui.quality.ir;

import bb.common.PartInspectionResult;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.base.PartFromTextField;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.InspectionTypeComboBox;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStepPane;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * 
 * Part Inspection
 * 
 */
public class UWPartInspectionPane extends UpdateStepPane {
    private PartPKPane txtPartNumber = new PartPKPane();
    private PartFromTextField txtPartFrom = new PartFromTextField();
    private InspectionTypeComboBox cbType = new InspectionTypeComboBox();
    private JTextField txtDescription = new DisplayTextField();
    
    private PartInspectionResult vo = null;
    
    public UWPartInspectionPane(PartInspectionResult vo) {
        super();
        this.vo = vo;
        init();

        if (vo != null) {
            // Part number and part type together form the key shown by the part field.
            txtPartNumber.setPK(new PartPK(vo.getPartNumber(), vo.getPartType()));
            txtPartFrom.setText(vo.getPartFrom());
            cbType.setSelectedItem(vo.getInspectionType());
            txtDescription.setText(vo.getDescription());
        }
        
        // Window setup runs last, after the fields are filled or left blank for a null result.
        ClientUtil.setupWindow(this);
    }

    private void init() {
        this.setLayout(new TableLayout(5, 5));
        
        this.add(new JLabel(QualityUtil.getString("PartInspectionUI.Part")));
        this.add(txtPartNumber);
        this.add(new JLabel(QualityUtil.getString("PartInspectionUI.PartFrom")));
        this.add(txtPartFrom);
        this.add(new JLabel(QualityUtil.getString("PartInspectionUI.InspectionType")));
        this.add(cbType);
        this.add(new JLabel(QualityUtil.getString("PartInspectionUI.Description")));
        this.add(txtDescription);
    }

    @Override
    public boolean beforeLeave() {
        // Only the inspection type is copied back to the result; an empty selection is stored as
        // an empty string rather than null. Returning true lets the step change go ahead.
        vo.setInspectionType(cbType.getSelectedItem() == null ? "" : cbType.getSelectedItem().toString());
        return true;
    }

}
