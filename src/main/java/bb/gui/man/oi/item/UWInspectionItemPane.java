/*
 * The single step of the edit wizard for an existing inspection item. The constructor shows the
 * item's type id and item number read-only and preloads the two editable texts. beforeLeave
 * validates those texts and writes them into the vo it was given, which createUpdateUI also hands
 * to the finish action that submits the update. The key fields are never edited here, so the
 * update targets the item the wizard was opened for.
 */
package bb.gui.man.oi.item;

import bb.common.InspectionItemVO;
import bb.gui.ClientUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStepPane;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**********************************************************
 * Class Name: 工艺规程_UWInspectionItemPane
 * Function: 工艺规程修改
 ***********************************************************/
public class UWInspectionItemPane extends UpdateStepPane
{
    private DisplayTextField txtID = new DisplayTextField();

    private DisplayTextField txtItemNumber = new DisplayTextField();

    private JTextArea txtInspectionDescription = new JTextArea();

    private JTextArea txtInspectionRequest = new JTextArea();

    /**
     * The object passed in by createUpdateUI; beforeLeave writes the edited texts into it.
     */
    private InspectionItemVO vo = null;

    /**
     * Taken from the key and used only for display.
     */
    private Integer id = null;

    public UWInspectionItemPane(InspectionItemVO vo)
    {
        this.vo = vo;
        id = vo.getPk().getOperatingInstructionsTypeId();
        init();
        txtID.setText("" + id);
        txtItemNumber.setText(vo.getPk().getItemNumber());
        txtInspectionDescription.setText(vo.getInspectionDescription());
        txtInspectionRequest.setText(vo.getInspectionRequest());
    }

    /**
     * 非逻辑部分初始化
     */
    private void init()
    {
        txtInspectionDescription.setLineWrap(true);
        txtInspectionDescription.setWrapStyleWord(true);
        txtInspectionDescription.setRows(5);
        txtInspectionRequest.setLineWrap(true);
        txtInspectionRequest.setWrapStyleWord(true);
        txtInspectionRequest.setRows(5);
        setLayout(new TableLayout());
        add(new JLabel(ManufacturingUtil.getString("InspectionItemAddPane.ID")));
        add(txtID);
        // The item-number label has no required marker because the field is display-only.
        add(new JLabel(ManufacturingUtil.getString("InspectionItemAddPane.ItemNumber")));
        add(txtItemNumber);
        add(new JLabel(ClientUtil.getRequisiteLabelString(ManufacturingUtil.getString("InspectionItemAddPane.InspectionDescription"))));
        add(new JScrollPane(txtInspectionDescription));
        add(new JLabel(ClientUtil.getRequisiteLabelString(ManufacturingUtil.getString("InspectionItemAddPane.InspectionRequest"))));
        add(new JScrollPane(txtInspectionRequest));
    }

    public boolean beforeLeave()
    {
        // Trimming runs first, so the checks and the values written to vo both use the trimmed
        // text.
        ClientUtil.trimWindowTextFields(this);
        if(ClientUtil.isNullString(ManufacturingUtil.getString("InspectionItemAddPane.InspectionDescription"), txtInspectionDescription, this)
            || ClientUtil.isNullString(ManufacturingUtil.getString("InspectionItemAddPane.InspectionRequest"), txtInspectionRequest, this))
        {
            // When a field is empty, vo is left untouched because the writes below are skipped.
            return false;
        }
        // Only the two texts are copied back; this pane never changes the key in vo.
        vo.setInspectionDescription(txtInspectionDescription.getText());
        vo.setInspectionRequest(txtInspectionRequest.getText());
        return true;
    }
}
