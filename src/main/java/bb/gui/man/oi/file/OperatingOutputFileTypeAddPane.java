/*
 * The body of the add dialog, with one required description field. add() trims the fields, rejects
 * an empty description, sends a new VO to the server, keeps the returned VO and clears the type
 * cache. getFollowingUI then opens the edit wizard for that stored record.
 */
package bb.gui.man.oi.file;

import bb.common.OperatingOutputFileTypeVO;
import bb.gui.ClientUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.TableLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class OperatingOutputFileTypeAddPane extends AddActionPane {
    private JTextField txtDescription = new JTextField(20);
    /**
     * Stays null until add succeeds. It then holds the VO returned by the server, whose ii the
     * following UI uses.
     */
    private OperatingOutputFileTypeVO vo = null;

    public OperatingOutputFileTypeAddPane() {
        init();
    }

    private void init() {
        this.setLayout(new TableLayout());

        add(new JLabel(ClientUtil.getRequisiteLabelString(ManufacturingUtil.getString("OperatingOutputFileTypeAddPane.Description")))); //$NON-NLS-1$
        add(txtDescription);
    }

    @Override
    public boolean add() throws Exception {
        ClientUtil.trimWindowTextFields(this);

        // The label is passed to isNullString for its message. Returning false means nothing was
        // sent to the server.
        if (ClientUtil.isNullString(ManufacturingUtil.getString("OperatingOutputFileTypeAddPane.Description"), txtDescription,this)) { //$NON-NLS-1$
            return false;
        }

        vo = new OperatingOutputFileTypeVO();
        vo.setDescription(txtDescription.getText());
        vo = ManServerActionManager.getInstance().addOperatingOutputFileType(vo);
        OperatingOutputFileTypeActionManager.clearCache();
        return true;
    }

    @Override
    public ClientUI getFollowingUI() throws Exception {
        if (vo != null) {
            return OperatingOutputFileTypeActionManager.createUpdateUI(this, vo.getIi());
        } else {
            return null;
        }
    }
}
