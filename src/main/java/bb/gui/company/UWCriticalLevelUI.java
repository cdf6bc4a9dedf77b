/*
 * Shows one vendor critical level as a read-only value plus an editable description. On leaving,
 * it copies only the description back into the VendorCriticalLevelVO given to the constructor.
 */
package bb.gui.company;

import bb.common.VendorCriticalLevelVO;
import bb.gui.ClientUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Vendor critical level pane; only the description is editable.
 */

public class UWCriticalLevelUI extends JPanel implements UpdateStep {
    
    
    
    JLabel lbCriticalLevel =new JLabel();
    JTextField txtCriticalLevel = new DisplayTextField();
    JLabel lbDescription = new JLabel();
    JTextArea txtDescription = new JTextArea();
    VendorCriticalLevelVO vo=null;

    /**
     * The vo must be non-null, since it is read here and written in beforeLeave. init runs first
     * so the fields exist and are laid out before they are filled.
     */
    public UWCriticalLevelUI(  VendorCriticalLevelVO vo) {
       this.vo=vo;
       init();
       txtCriticalLevel.setText(vo.getCriticalLevel());
     
       txtDescription.setText(vo.getDescription());
               
    }

    private void init() {
        lbCriticalLevel.setText(CompanySettingsUtil.getString("AddCriticalLevelPane.CriticalLevel"));
        lbDescription.setText(CompanySettingsUtil.getString("AddCriticalLevelPane.Description"));
        txtCriticalLevel.setEditable(false);
        // Three visible rows inside the scroll pane added below, so longer text scrolls instead of
        // growing the panel.
        txtDescription.setRows(3);
        setLayout(new TableLayout());
        add(lbCriticalLevel);
        add(txtCriticalLevel);
        add(lbDescription);
        add(new JScrollPane(txtDescription));
    

    }

    public boolean beforeLeave() {

        ClientUtil.trimWindowTextFields(this);
      
        // The critical level itself is never written back; only the trimmed description changes.
        vo.setDescription(txtDescription.getText());
        return true;
    }

    public void doHelp() {

    }

    public boolean isCancelable() {

        return true;
    }

    public boolean isFinishable() {

        return true;
    }

    public void afterActive() {

    }

    public boolean beforeFinish() {

        return true;
    }
}
