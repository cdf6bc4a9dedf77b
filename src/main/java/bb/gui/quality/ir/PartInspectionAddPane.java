/*
 * Dialog pane for starting a part inspection: the user picks a part number, a type and a source.
 * add checks the input, confirms the part exists and fetches the server's inspection record for it
 * into result. getFollowingUI then opens the edit wizard on that record, so it returns a UI only
 * after an add has reached that point.
 */
package bb.gui.quality.ir;

import bb.common.PartInspectionResult;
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

import javax.swing.JLabel;

public class PartInspectionAddPane extends AddActionPane {

    private PartNumberBrowsePane txtPartNumber = new PartNumberBrowsePane();
    private PartTypeComboBox txtPartType = new PartTypeComboBox();
    private PartFromComboBox txtPartFrom = new PartFromComboBox();

    private PartInspectionResult result = null;

    public PartInspectionAddPane() {
        setLayout(new TableLayout(5, 5));
        add(new JLabel(ClientUtil.getRequisiteLabelString(QualityUtil
                .getString("NcrAddPane.PartNumber"))));
        add(txtPartNumber);
        add(new JLabel(QualityUtil.getString("NcrAddPane.PartType")));
        add(txtPartType);
        add(new JLabel(QualityUtil.getString("NcrAddPane.PartFrom")));
        add(txtPartFrom);

    }

    public boolean add() throws Exception {
        String partNumber = txtPartNumber.getText();
        // Concatenating with "" turns the selected combo item into its string form before it is
        // stored.
        String partType = txtPartType.getSelectedItem() + "";
        String partFrom = txtPartFrom.getSelectedItem() + "";

        // A true result from the required-field check on the part number ends the add with false,
        // and no record is created.
        if (ClientUtil.isNullString(QualityUtil
                .getString("NcrAddPane.PartNumber"),
                txtPartNumber.getTextField(), this)) {
            return false;
        }

        // The part must already exist for the chosen type and source; otherwise add stops here and
        // result keeps its previous value.
        if (!PartActionManager.isBB2PartExistent(txtPartNumber.getTextField(),
                partType, partFrom, true)) {
            return false;
        }

        result = new PartInspectionResult();
        result.setPartFrom(partFrom);
        result.setPartNumber(partNumber);
        result.setPartType(partType);

        // result is replaced by the server's copy; if that call throws, the exception leaves add
        // and result still holds the locally built object.
        this.result = QualityServerActionManager.getInstance()
                .getPartInspection(result);

        return true;
    }

    public ClientUI getFollowingUI() throws Exception {
        // Null when add never reached the record stage, so no wizard follows.
        if (result != null) {
            return PartInspectionActionManager.createEditUI(this, result);
        }
        return null;
    }

    public static String getTitle() {
        return QualityUtil.getString("PartInspectionAddPane.AddPartInspection");
    }

}
