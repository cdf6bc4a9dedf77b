/*
 * Shows a work instruction's description and an editable description-of-change text for a
 * request-for-change value object. The constructor lays out the panel, then copies both texts from
 * the vo when one is given. beforeLeave trims the fields, refuses to continue while the change
 * text is judged empty, and writes only the change text back to the vo; the description is shown
 * but never saved from here.
 */
package bb.gui.man.wi;

import bb.common.WorkInstructionRequestForChangeVO;
import bb.gui.ClientUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class UWWorkInstructionRFCDescriptionPane extends JPanel implements UpdateStep
{
    WorkInstructionRequestForChangeVO vo = null;
    JTextAreaLabel txtDescription = new JTextAreaLabel();
    JTextArea txtChange = new JTextArea();

    public UWWorkInstructionRFCDescriptionPane(WorkInstructionRequestForChangeVO vo)
    {
        // init runs before the vo is stored, so a null vo still gets a full, empty panel, and
        // beforeLeave still checks the change text.
        this.init();
        this.vo = vo;

        if (vo != null)
        {
            this.txtDescription.setText(vo.getWiDescription());
            this.txtChange.setText(vo.getDescriptionOfChange());
        }
    }

    private void init()
    {
        // one filling column, four rows sized to their preferred height
        this.setLayout(new TableLayoutEx(
                   new double[]{-1.0},
                   new double[]{-2.0, -2.0, -2.0, -2.0}));
        this.txtChange.setLineWrap(true);
        this.txtChange.setWrapStyleWord(true);
        // Five rows sets the preferred height of the change area, which its preferred-sized table
        // row then uses.
        this.txtChange.setRows(5);
        this.add(new JLabel(ManufacturingUtil.getString("WorkInstructionRfcActionManager.WIDescription")), "0,0");
        this.add(new JScrollPane(this.txtDescription), "0,1");
        // Uses the same resource key that beforeLeave passes to isNullString, so the label and the
        // validation message name the same field.
        this.add(new JLabel(ClientUtil.getRequisiteLabelString(
            ManufacturingUtil.getString("WorkInstructionRfcActionManager.DescriptionofChange"))), "0,2");
        this.add(new JScrollPane(this.txtChange), "0,3");
    }

    public void afterActive()
    {
    }

    public boolean beforeFinish()
    {
        return true;
    }

    public void doHelp()
    {
    }

    public boolean isCancelable()
    {
        return true;
    }

    public boolean isFinishable()
    {
        return true;
    }

    public boolean beforeLeave()
    {
        // Trimming runs before both the empty check and the write-back, so each sees the text as
        // trimWindowTextFields leaves it.
        ClientUtil.trimWindowTextFields(this);

        if(ClientUtil.isNullString(
            ManufacturingUtil.getString("WorkInstructionRfcActionManager.DescriptionofChange"),
            this.txtChange, this))
        {
            // Returning false here leaves the vo unchanged.
            return false;
        }

        if (vo != null)
        {
            vo.setDescriptionOfChange(this.txtChange.getText());
        }

        return true;
    }
}
