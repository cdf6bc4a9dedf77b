/*
 * Form pane for creating a preventive action request (PAR). The user enters a part number, a part
 * type and a part source. add() checks the part and sends a new request to the server.
 * getFollowingUI() then opens the update screen for the record the server returned. add() must
 * return true before getFollowingUI() is called, because the stored request is only set inside
 * add().
 */
package bb.gui.quality.par;

import bb.common.PreventiveActionRequestVO;
import bb.gui.ClientUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.TableLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;

public class ParAddPane extends AddActionPane {
    TableLayout layout = new TableLayout(5, 5);

    /**
     * The three label/field pairs below are added in init() in label, field order, and the table
     * layout places them in that order.
     */
    JLabel jLabel1 = new JLabel();
    PartNumberBrowsePane txtPartNumber = new PartNumberBrowsePane();
    JLabel jLabel2 = new JLabel();
    PartTypeComboBox txtPartType = new PartTypeComboBox();
    JLabel jLabel3 = new JLabel();
    JComboBox txtPartFrom = new PartFromComboBox();

    /**
     * Holds the request the server returned from the last successful add(). It stays null until
     * then, and getFollowingUI() reads its PAR number.
     */
    private PreventiveActionRequestVO par = null;

    public ParAddPane() {
        init();
    }

    private void init() {
        jLabel1.setText(QualityUtil.getString("ParAddPane.PartNumber"));
        setLayout(layout);
        jLabel2.setText(QualityUtil.getString("ParAddPane.PartType"));
        txtPartNumber.setText("");
        jLabel3.setText(QualityUtil.getString("ParAddPane.PartFrom"));
        this.add(jLabel1, null);
        this.add(txtPartNumber, null);
        this.add(jLabel2, null);
        this.add(txtPartType, null);
        this.add(jLabel3, null);
        this.add(txtPartFrom, null);
    }

    public boolean add() throws Exception {
        ClientUtil.trimWindowTextFields(this);
        String pn = txtPartNumber.getText();
        String pa = txtPartType.getSelectedItem().toString();
        String from = txtPartFrom.getSelectedItem().toString();

        // An empty part number skips the existence check and is still sent to the server. A
        // non-empty one must pass the check with the chosen type and source, or add() returns
        // false and nothing is created.
        if(!pn.equals("")) {
            if(!PartActionManager.isBB2PartExistent(txtPartNumber.getTextField(), pa, from, true)) {
                return false;
            }
        }

        PreventiveActionRequestVO vo = new PreventiveActionRequestVO();
        vo.setPartNumber(pn);
        vo.setPartType(pa);
        vo.setPartFrom(from);
        // The returned object is kept rather than vo, because the server's copy is the one whose
        // PAR number getFollowingUI() opens.
        PreventiveActionRequestVO par = QualityServerActionManager.getInstance().addPAR(vo);

        this.par = par;
        return true;
    }

    public ClientUI getFollowingUI() throws Exception {
        // Reads par, so it depends on an earlier add() having returned true.
        return ParActionManager.createUpdateUI(this, par.getParNumber());
    }

    public final static String ADD_TITLE =
            QualityUtil.getString("ParActionManager.AddNewPAR"); //$NON-NLS-1$
}
