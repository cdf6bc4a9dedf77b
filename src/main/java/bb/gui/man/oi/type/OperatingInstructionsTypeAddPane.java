/*
 * Collects a description, creates a new operating instructions type on the server, and then hands
 * off to the edit wizard for the created record. getFollowingUI returns a wizard only after add
 * has succeeded, because only add sets vo.
 */
package bb.gui.man.oi.type;

import bb.common.OperatingInstructionsTypeVO;
import bb.gui.ClientUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.TableLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class OperatingInstructionsTypeAddPane extends AddActionPane {

    private JTextField txtDescription = new JTextField(20);
    /**
     * Holds the record returned by the server after a successful add; stays null until then.
     */
    private OperatingInstructionsTypeVO vo = null;

    public OperatingInstructionsTypeAddPane() {
        init();
    }

    private void init() {
        setLayout(new TableLayout());
        add(new JLabel(ClientUtil.getRequisiteLabelString(ManufacturingUtil.getString("OperatingInstructionsTypeAddPane.Description"))));
        add(txtDescription);
    }

    public boolean add() throws Exception {
        // Trimming first makes a description of only spaces count as empty, which stops the add
        // with false.
        ClientUtil.trimWindowTextFields(this);
        if (ClientUtil.isNullString(ManufacturingUtil.getString("OperatingInstructionsTypeAddPane.Description"), txtDescription, this)) {
            return false;
        }
        vo = new OperatingInstructionsTypeVO();
        vo.setDescription(txtDescription.getText());
        // Keeps the VO returned by the server, whose id getFollowingUI uses.
        vo = ManServerActionManager.getInstance().addOperatingInstructionsType(vo);
        OperatingInstructionsTypeActionManager.clearCache();
        return true;
    }

    public ClientUI getFollowingUI() throws Exception {
        if (vo != null) {
            // The add form sets only a description, so the follow-up wizard is where the serial
            // number type gets chosen.
            return OperatingInstructionsTypeActionManager.createUpdateUI(this, vo.getIi());
        } else {
            return null;
        }
    }
}
