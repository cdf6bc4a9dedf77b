/*
 * Collects a part number and part type, checks that the part exists, and asks the server to create
 * a design control for it. The returned record is kept in result so that getFollowingUI can open
 * the update wizard on the new dc number right after a successful add.
 */
package bb.gui.eng.dc;

import bb.common.DesignControlVO;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.TableLayout;

import javax.swing.JLabel;

/**
 *  AddPane for design control <br>
 *
 *
 */
public class DesignControlAddPane extends AddActionPane {
    TableLayout layout = new TableLayout(5, 5);
    JLabel jLabel1 = new JLabel();
    PartNumberBrowsePane txtPartNumber = new PartNumberBrowsePane();
    JLabel jLabel2 = new JLabel();
    PartTypeComboBox txtPartType = new PartTypeComboBox();

    /**
     * return of server agent
     */
    DesignControlVO result;

    public final static String ADD_TITLE = "DesignControl";

    public DesignControlAddPane() {
        init();
    }

    private void init() {
        jLabel1.setRequestFocusEnabled(true);
        jLabel1.setText(EngineeringUtil.getString("DesignControlAddPane.PartNumber"));

        this.setLayout(layout);

        jLabel2.setText(EngineeringUtil.getString("DesignControlAddPane.PartType"));
        txtPartNumber.setText("");

        add(jLabel1, null);
        add(txtPartNumber, null);
        add(jLabel2, null);
        add(txtPartType, null);

        ClientUtil.setRequisiteLabel(jLabel1);
        ClientUtil.setRequisiteLabel(jLabel2);
    }


    /**
     * Add design control into server
     */
    public boolean add() throws Exception {
        // The value is trimmed so that input made only of spaces counts as empty.
        String pn = txtPartNumber.getText().trim();
        String pa = txtPartType.getSelectedItem().toString();
        PartPK pk = new PartPK(pn, pa);
        // The empty check comes first, so no existence lookup is sent to the server for a blank
        // number.
        if (pn.equals("")) {
            EngineeringUtil.showMissPartNumber(this);
            txtPartNumber.requestFocus();
            return false;
        }
        else if(!PartActionManager.isPartExistent(pk)){
            EngineeringUtil.showPartNotExist(this, pk);
            // The text is selected so that typing replaces the wrong part number.
            txtPartNumber.getTextField().selectAll();
            txtPartNumber.requestFocus();
            return false;
        }

        DesignControlVO vo = new DesignControlVO();
        vo.setPartNumber(pn);
        vo.setPartType(pa);
        // The VO returned by the server is kept, and its dc number, not anything on the local vo,
        // drives the follow-up wizard.
        result = EngServerActionManager.getInstance().addDC(vo);
        return true;
    }
    /**
     *  update wizard for design control
     *
     *
     */
    public ClientUI getFollowingUI() throws Exception {
        // result stays null until an add has succeeded in this pane, so no wizard follows a failed
        // or skipped add.
        if (result != null) {
            return DesignControlActionManager.createUpdateUI(this,result.getDesignControlNumber());
        }
        return null;
    }

}
