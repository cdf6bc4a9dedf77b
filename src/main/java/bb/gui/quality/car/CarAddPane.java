/*
 * Add pane that creates a CAR from a part number, a part type and a part source. add() trims the
 * inputs and validates a non-empty part number against existing parts. It then creates the record
 * through the quality server and keeps the returned record. getFollowingUI uses that record's CAR
 * number to open the update wizard. An empty part number skips the part check, so a CAR can be
 * created without a part.
 */
package bb.gui.quality.car;

import bb.common.CorrectiveActionRequestVO;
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

public class CarAddPane extends AddActionPane {
    TableLayout layout = new TableLayout(5, 5);

    JLabel jLabel1 = new JLabel();

    PartNumberBrowsePane txtPartNumber = new PartNumberBrowsePane();

    JLabel jLabel2 = new JLabel();

    PartTypeComboBox txtPartType = new PartTypeComboBox();

    JLabel jLabel3 = new JLabel();

    JComboBox txtPartFrom = new PartFromComboBox();

    /**
     * Set only by a successful add(); while null, getFollowingUI returns null.
     */
    private CorrectiveActionRequestVO car = null;

    public CarAddPane() {
        init();
    }

    private void init() {
        jLabel1.setText(QualityUtil.getString("CarAddPane.PartNumber"));
        this.setLayout(layout);
        jLabel2.setText(QualityUtil.getString("CarAddPane.PartType"));
        txtPartNumber.setText("");

        jLabel3.setText(QualityUtil.getString("CarAddPane.PartFrom"));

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

        // The existence check uses the selected type and source. When it fails, add returns false
        // and nothing is created.
        if (!pn.equals("") && !PartActionManager.isBB2PartExistent(txtPartNumber.getTextField(), pa, from, true))
            return false;
        CorrectiveActionRequestVO vo = new CorrectiveActionRequestVO();
        vo.setPartNumber(pn);
        vo.setPartType(pa);
        vo.setPartFrom(from);
        // Keeps the server's returned record rather than vo, because getFollowingUI reads the CAR
        // number from it.
        CorrectiveActionRequestVO car = QualityServerActionManager.getInstance().addCar(vo);
        this.car = car;
        return true;
    }

    public ClientUI getFollowingUI() throws Exception {
        if (car != null)
            return CarActionManager.createUpdateUI(CarAddPane.this, car.getCarNumber());
        else
            return null;
    }

    /**
     * Resolved once, when the class is initialized, in the translator's language at that moment.
     */
    public static final String ADD_TITLE = QualityUtil.getString("CarActionManager.AddNewCAR");
}
