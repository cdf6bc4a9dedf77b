/*
 * Collects a description for a new inspect standard, creates it on the server and then leads into
 * the update wizard for the new record. The vo field holds the VO the server returns and links add
 * to getFollowingUI.
 */
package bb.gui.man.oi.std;

import bb.common.OperatingInstructionsInspectStandardVO;
import bb.gui.ClientUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.TableLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class OperatingInstructionsInspectStandardAddPane extends AddActionPane {
    
    private JTextField txtDescription = new JTextField(20);
    
    private OperatingInstructionsInspectStandardVO vo = null;
    
    public OperatingInstructionsInspectStandardAddPane() {
        init();
    }
    
    private void init() {
        setLayout(new TableLayout());
        add(new JLabel(ClientUtil.getRequisiteLabelString(ManufacturingUtil.getString("OperatingInstructionsInspectStandardAddPane.Description"))));
        add(txtDescription);
    }

    public boolean add() throws Exception {
        ClientUtil.trimWindowTextFields(this);
        // Returns false when the trimmed description is empty, leaving vo unchanged.
        if (ClientUtil.isNullString(ManufacturingUtil.getString("OperatingInstructionsInspectStandardAddPane.Description"), txtDescription, this)) {
            return false;
        }

        vo = new OperatingInstructionsInspectStandardVO();
        vo.setDescription(txtDescription.getText());
        // Keeps the VO the server returns, because getFollowingUI needs its ii.
        vo = ManServerActionManager.getInstance().addOperatingInstructionsInspectStandard(vo);
        OperatingInstructionsInspectStandardActionManager.clearCache();
        return true;
    }

    public ClientUI getFollowingUI() throws Exception {
        if (vo != null) {
            return OperatingInstructionsInspectStandardActionManager.createUpdateUI(this, vo.getIi());
        }
        // Null when add has not yet succeeded.
        return null;
    }

}
