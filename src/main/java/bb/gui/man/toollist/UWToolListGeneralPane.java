/*
 * A read-only general panel for a tool list, used as an UpdateStep. It shows three side-by-side
 * columns: part key and revision, hold and drawing flags with a drawing browser button, and unit
 * with a wrapped description. The constructor fills the fields from the given ToolBasicInfo and
 * then lays them out in init. The drawing button opens the tool's drawing through
 * ToolActionManager. As a step it reports neither cancelable nor finishable, and it trims its text
 * fields before it is left.
 */
package bb.gui.man.toollist;

import bb.common.BB2Part;
import bb.common.ToolBasicInfo;
import bb.gui.ClientUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.browserpane.RevisionBrowserPane;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UWToolListGeneralPane extends JPanel implements UpdateStep {

    GridLayout layout = new GridLayout();

    JPanel pane1 = new JPanel(new TableLayout(10, 2));

    JPanel pane2 = new JPanel(new TableLayout(10, 2));

    JPanel pane3 = new JPanel(new TableLayout(10, 2));

    JLabel jLabel1 = new JLabel();

    PartPKPane txtBom = new PartPKPane();

    JLabel jLabel2 = new JLabel();

    RevisionBrowserPane txtRevision = new RevisionBrowserPane();

    JLabel jLabel3 = new JLabel();

    BooleanTextField txtHold = new BooleanTextField();

    JLabel jLabel4 = new JLabel();

    BooleanTextField txtDwg = new BooleanTextField();

    JLabel jLabel5 = new JLabel();

    JTextField txtUnit = new DisplayTextField();

    JLabel jLabel6 = new JLabel();

    JScrollPane jScrollPane1 = new JScrollPane();

    JTextArea txtDescription = new JTextArea();

    BrowserButton btnDrawing = new BrowserButton();

    /**
     * The tool whose data is shown. With a null vo the fields stay empty, and the drawing button
     * keeps its default enabled state.
     */
    ToolBasicInfo vo = null;

    public UWToolListGeneralPane(ToolBasicInfo vo) {
        this.vo = vo;
        // Values are set before init adds the components. init sets the description again from the
        // same vo, with the same result.
        if (vo != null) {
            txtBom.setPK(vo.getPartPk());
            txtBom.setIsTool(true);
            txtDescription.setText(vo.getDescription());
            // Hold and drawing count as true only when the string is non-null and has at least one
            // character.
            txtHold.setValue(vo.getHold() != null && vo.getHold().length() > 0);
            txtDwg.setValue(vo.getDrawing() != null && vo.getDrawing().length() > 0);
            txtRevision.setBB2Part(new BB2Part(vo.getPartPk(), "TOOL ROOM"), vo
                    .getRevision());
            txtUnit.setText(vo.getPartUnit());
            // This is called only inside the null check because it reads vo's drawing.
            setComponentPropertiesAfterSettingData();
        }
        init();
    }

    private void init() {
        // Three columns hold pane1 to pane3 in the order they are added below.
        layout.setColumns(3);
        layout.setHgap(10);
        jLabel1.setText(ManufacturingUtil.getString("UWToolListGeneralPane.ToolList"));
        this.setLayout(layout);
        jLabel2.setText(ManufacturingUtil.getString("UWToolListGeneralPane.Revision"));
        jLabel3.setText(ManufacturingUtil.getString("UWToolListGeneralPane.Hold"));
        jLabel4.setText(ManufacturingUtil.getString("UWToolListGeneralPane.DWG"));
        jLabel5.setText(ManufacturingUtil.getString("UWToolListGeneralPane.Unit"));
        jLabel6.setText(ManufacturingUtil.getString("UWToolListGeneralPane.Description"));

        // The description is read-only and wraps at word boundaries inside its scroll pane.
        txtDescription.setEditable(false);
        if (vo != null) {
            txtDescription.setText(vo.getDescription());
        }
        txtDescription.setLineWrap(true);
        txtDescription.setWrapStyleWord(true);

        this.add(pane1);
        this.add(pane2);
        this.add(pane3);

        pane1.add(jLabel1, null);
        pane1.add(txtBom, null);
        pane1.add(jLabel2, null);
        pane1.add(txtRevision, null);

        pane2.add(jLabel3, null);
        pane2.add(txtHold, null);
        pane2.add(jLabel4, null);

        // The drawing flag takes the remaining width, and the browser button sits at its right.
        JPanel drawingPane = new JPanel(new BorderLayout());
        drawingPane.add(txtDwg, BorderLayout.CENTER);
        drawingPane.add(btnDrawing, BorderLayout.EAST);

        pane2.add(drawingPane, null);

        pane3.add(jLabel5, null);
        pane3.add(txtUnit, null);
        pane3.add(jLabel6, null);
        pane3.add(jScrollPane1, null);
        jScrollPane1.getViewport().add(txtDescription, null);
        
        btnDrawing.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnDrawing_actionPerformed(e);
            }
        });

    }

    void setComponentPropertiesAfterSettingData() {
        if (ClientUtil.isNullObject(vo.getDrawing()))
            btnDrawing.setEnabled(false);
        else
            btnDrawing.setEnabled(true);
    }

    void btnDrawing_actionPerformed(ActionEvent e) {
        // This opens the drawing for the current vo's part key and needs a non-null vo.
        ToolActionManager.showToolDrawing(this, vo.getPartPk());
    }

    public void afterActive() {

    }

    public boolean beforeFinish() {
        return true;
    }

    public void doHelp() {

    }

    public boolean isCancelable() {
        // This step cannot be cancelled, and the finish check below also returns false.
        return false;
    }

    public boolean isFinishable() {
        return false;
    }

    public boolean beforeLeave() {
        // Text fields are trimmed before the step is left, and leaving is always allowed.
        ClientUtil.trimWindowTextFields(this);
        return true;
    }
}
