/*
 * Dialog pane that collects a description, creates a new manual on the server, then hands off to
 * the update wizard for it. add() validates and submits. getFollowingUI() depends on the vo kept
 * by a successful add().
 */
package bb.gui.man.oi.manual;

import bb.common.OperatingInstructionsManualVO;
import bb.gui.ClientUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.TableLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class OperatingInstructionsManualAddPane extends AddActionPane {
    // UI widgets
    private JTextField txtDescription = new JTextField(20);

    // VO
    private OperatingInstructionsManualVO vo = null;

    public OperatingInstructionsManualAddPane() {
        init();
    }

    private void init() {
        setLayout(new TableLayout());
        add(new JLabel(ClientUtil.getRequisiteLabelString(ManufacturingUtil.getString("OperatingInstructionsManualAddPane.Description"))));
        add(txtDescription);
    }

    public boolean add() throws Exception {
        // Fields are trimmed first, so a description of only blanks fails the required check
        // below.
        ClientUtil.trimWindowTextFields(this);
        // If the description is empty, the helper reports against this pane and add() returns
        // false without touching the server.
        if (ClientUtil.isNullString(ManufacturingUtil.getString("OperatingInstructionsManualAddPane.Description"), txtDescription, this)) {
            return false;
        }

        // over write
        vo = new OperatingInstructionsManualVO();
        vo.setDescription(txtDescription.getText());

        // add to server
        vo = ManServerActionManager.getInstance().addOperatingInstructionsManual(vo);

        // The cache is cleared so combo boxes and tables built afterwards include the new manual.
        OperatingInstructionsManualActionManager.clearCache();
        return true;
    }

    public ClientUI getFollowingUI() throws Exception {
        // vo is null until add() has reached its server call. The key comes from the VO the server
        // returned.
        if (vo != null) {
            return OperatingInstructionsManualActionManager.createUpdateUI(this, vo.getIi());
        } else {
            return null;
        }
    }
}
