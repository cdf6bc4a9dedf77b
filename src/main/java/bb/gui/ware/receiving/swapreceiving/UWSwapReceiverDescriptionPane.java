/*
 * Wizard step for editing a swap receiver's comments and private notes. The constructor copies
 * both texts from the receiver into two text areas. beforeLeave writes the areas back into that
 * same object, so edits reach the caller's receiver only when the step is left. With a null
 * receiver the areas start empty and nothing is written back.
 */
package bb.gui.ware.receiving.swapreceiving;

import bb.common.SwapReceiverVO;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.VerticalLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class UWSwapReceiverDescriptionPane extends JPanel implements UpdateStep {
    /**
     * Stays null when the pane is constructed with null, which makes beforeLeave do nothing.
     */
    SwapReceiverVO vo = null;

    // Comments :
    private JTextArea txtComments = new JTextArea(3, 3);
    private JTextArea txtPrivateNotes = new JTextArea(3, 3);

    public UWSwapReceiverDescriptionPane(SwapReceiverVO vo) {
        setLayout(new VerticalLayout());
        add(new JLabel(GeneralUtil.getString("General.CommentsColon")));
        add(new JScrollPane(txtComments));
        add(new JLabel(GeneralUtil.getString("General.PrivateNotesColon")));
        add(new JScrollPane(txtPrivateNotes));
        if (vo != null) {
            this.vo = vo;
            txtComments.setText(vo.getComments());
            txtPrivateNotes.setText(vo.getNotes());

        }
    }

    /**
     * beforeLeave
     * 
     * @return: boolean
     */
    @Override
    public boolean beforeLeave() {
        if (vo != null) {
            vo.setComments(txtComments.getText());
            vo.setNotes(txtPrivateNotes.getText());
        }
        return true;
    }

    /**
     * beforeFinish
     * 
     * @return: boolean
     */
    @Override
    public boolean beforeFinish() {
        // Nothing is validated here, so this step never blocks finishing.
        return true;
    }

    /**
     * afterActive
     */
    @Override
    public void afterActive() {

    }

    @Override
    public void doHelp() {

    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public boolean isFinishable() {
        return true;
    }
}
