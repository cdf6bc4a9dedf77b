/*
 * Collects a tool number and a part type, checks them, and asks the server to create a
 * manufacturer change request for that tool. add does the checking and creation and stores the
 * created request in ecr. getFollowingUI then reads ecr to open the update screen for the new
 * request's number. add must therefore succeed before getFollowingUI has anything to show.
 */
package bb.gui.man.mecr;

import bb.common.EngineeringChangeRequestVO;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.ecr.EcrActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.swing.ToolPickPane;

import java.awt.BorderLayout;

import javax.swing.JLabel;

public class MEcrAddPane extends AddActionPane {

    TableLayout layout = new TableLayout( 5, 5 );
    /**
     * Holds the tool number; add requires it to be non-blank.
     */
    ToolPickPane txtPartNumber = new ToolPickPane();
    PartTypeComboBox txtPartType = new PartTypeComboBox();
    /** 工程变更请求 */
    EngineeringChangeRequestVO ecr;

    public MEcrAddPane() {
        super();
        init();
    }

    private void init() {
        setLayout( layout );

        txtPartNumber.setText("");

        add(new JLabel(ClientUtil.getRequisiteLabelString(EngineeringUtil.getString("MEcrAddPane.Tool"))), BorderLayout.NORTH);
        add(txtPartNumber, null);
        add(new JLabel(EngineeringUtil.getString("MEcrAddPane.ToolType")), null);
        add(this.txtPartType, null);

    }

    public boolean add() throws Exception {
        String pn;
        String pa;

        // Trims every text field in the pane first, so blank input becomes empty and is caught by
        // the check below.
        ClientUtil.trimWindowTextFields( this );
        pn = txtPartNumber.getText().trim();
        pa = txtPartType.getSelectedItem().toString();
        PartPK pk = new PartPK(pn, pa);

        // An empty number shows a message and returns focus to the field without calling the
        // server.
        if( pn.equalsIgnoreCase("") ) {
            EngineeringUtil.showMissPartNumber(this);
            txtPartNumber.requestFocus();
            return false;
        }

        // The server must already know this number and type pair; otherwise a message names the
        // pair and nothing is created.
        if( !ManServerActionManager.getInstance().isToolExistent(pk) ) {
                EngineeringUtil.showPartNotExist(this, pk);
                return false;
            }

        ecr = ManServerActionManager.getInstance().addMECRequest(pk);
        return true;
    }

    public ClientUI getFollowingUI() throws Exception {
        // Returns null when no request was created, so no follow-up screen is built.
        return ecr != null ? EcrActionManager.createUpdateUI(this, ecr.getEngineeringChangeRequestNumber()) : null;
    }

}
