/*
 * A display-only first wizard step that shows a tool's number, type, revision and revision date,
 * plus whether it has a hold, a drawing, a work instruction and a calibration. The constructor
 * lays out the widgets and then fills them from the ToolVO. Nothing is written back, so leaving
 * and finishing always go ahead, and only cancelling asks the user to confirm.
 */
package bb.gui.man.toolroom;

import bb.common.ToolVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWToolFirstPane
        extends JPanel implements UpdateStep {
    GridLayout layout = new GridLayout();
    JPanel pane1 = new JPanel(new TableLayout(10, 10));
    JPanel pane2 = new JPanel(new TableLayout(10, 10));
    JPanel pane3 = new JPanel(new TableLayout(10, 10));
    JPanel pane4 = new JPanel(new TableLayout(10, 10));
    JLabel jLabel1 = new JLabel();
    JTextField txtPartNumber = new DisplayTextField(true);
    JLabel jLabel2 = new JLabel();
    JTextField txtPartType = new DisplayTextField();
    JLabel jLabel3 = new JLabel();
    JTextField txtRevision = new DisplayTextField();
    JLabel jLabel4 = new JLabel();
    JTextField txtRevisionDate = new DisplayTextField();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel lbWI = new JLabel();
    BooleanTextField txtDrawing = new BooleanTextField();
    BooleanTextField txtHold = new BooleanTextField();
    BooleanTextField txtWorkInstruction = new BooleanTextField();
    private ToolVO vo = null;
    JLabel lbCalibration = new JLabel();
    BooleanTextField txtCalibration = new BooleanTextField();

    public UWToolFirstPane(ToolVO vo) {
        // Any exception from layout or filling, such as a null flag string in the VO, is shown to
        // the user instead of thrown, leaving the pane partly filled.
        try {
            init();
            this.vo = vo;
            initData();
        } catch (Exception ex) {
            ClientUtil.showException(ex);
        }
    }

    private void init() {
        jLabel1.setText(ManufacturingUtil.getString("UWToolFirstPane.Tool"));
        this.setLayout(layout);
        // The no-argument GridLayout has one row, and with a non-zero row count the column count
        // is ignored, so the four panes sit side by side at equal width.
        layout.setColumns(4);
        layout.setHgap(10);
        jLabel2.setText(ManufacturingUtil.getString("UWToolFirstPane.ToolType"));
        jLabel3.setText(ManufacturingUtil.getString("UWToolFirstPane.Revision"));
        jLabel4.setText(ManufacturingUtil.getString("UWToolFirstPane.RevisionDate"));
        jLabel5.setText(ManufacturingUtil.getString("UWToolFirstPane.Hold"));
        jLabel6.setText(ManufacturingUtil.getString("UWToolFirstPane.HasDWG"));
        lbWI.setText(ManufacturingUtil.getString("UWToolFirstPane.HasWI"));
        // Hold, drawing and work-instruction fields start disabled and empty; initData later sets
        // their values.
        txtHold.setEnabled(false);
        txtHold.setText("");
        txtDrawing.setEnabled(false);
        txtDrawing.setText("");
        txtWorkInstruction.setEnabled(false);
        txtWorkInstruction.setText("");
        lbCalibration.setText(ManufacturingUtil.getString("UWToolFirstPane.Calibration"));
        this.add(pane1);
        this.add(pane2);
        this.add(pane3);
        this.add(pane4);
        pane1.add(jLabel1, null);
        pane1.add(txtPartNumber, null);
        pane1.add(jLabel2, null);
        pane1.add(txtPartType, null);
        pane2.add(jLabel3, null);
        pane2.add(txtRevision, null);
        pane2.add(jLabel4, null);
        pane2.add(txtRevisionDate, null);
        pane3.add(jLabel5, null);
        pane3.add(txtHold, null);
        pane3.add(jLabel6, null);
        pane3.add(txtDrawing, null);
        pane4.add(lbWI, null);
        pane4.add(txtWorkInstruction, null);
        pane4.add(lbCalibration);
        pane4.add(txtCalibration);

    }

    /**
     * 将vo中的对象显示到界面，供修改使用。
     */
    private void initData() {
        // With a null VO every field stays empty.
        if (vo != null) {
            txtPartNumber.setText(vo.getPk().getPartNumber());
            txtPartType.setText(vo.getPk().getPartType());
            txtRevision.setText(vo.getRevision());
            // The revision date is shown in the client's local date format.
            txtRevisionDate.setText(ClientUtil.getDateLocalString(vo.getRevisionDate()));
            // Each flag is true when its string is non-empty: a drawing value of "" shows false
            // and any other text shows true, while a null string throws and is caught by the
            // constructor.
            txtDrawing.setValue(!vo.getDrawing().equalsIgnoreCase(""));
            txtHold.setValue(!vo.getHold().equalsIgnoreCase(""));
            txtWorkInstruction.setValue(!vo.getWi().equalsIgnoreCase(""));
            // Calibration is tested for presence with ClientUtil.isNullObject rather than for an
            // empty string.
            txtCalibration.setValue(!ClientUtil.isNullObject(vo.getCalibration()));
        }
    }

    public void afterActive() {
    }

    public boolean beforeCancel() {
        // Only a yes answer to the cancel warning returns true; any other result, including
        // closing the dialog, returns false.
        int answer = CommonUI.showCancelWarningMessage(this);
        if (answer == JOptionPane.YES_OPTION) {
            return true;
        } else {
            return false;
        }
    }

    public boolean beforeFinish() {
        return true;
    }

    public String getDescription() {
        return EngineeringUtil.getString("UWPartFirstPane.Description");
    }

    public String getTitle() {
        return EngineeringUtil.getString("UWPartFirstPane.Title");
    }

    public void doHelp() {
    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isFinishable() {
        return true;
    }

    public boolean beforeLeave() {
        // Nothing is copied back to the VO from this step.
        return true;
    }
}
