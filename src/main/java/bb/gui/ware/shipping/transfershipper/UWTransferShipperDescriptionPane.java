/*
 * Serves as a wizard step for editing a transfer shipper's comments and private notes in two
 * stacked text areas. The constructor copies the values from the given vo into the areas, and
 * beforeLeave writes the text back into that same vo object, which is how edits reach whoever
 * holds it. With a null vo the areas start empty and edits are not saved anywhere.
 */
package bb.gui.ware.shipping.transfershipper;

import bb.common.TransferShipperVO;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.VerticalLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class UWTransferShipperDescriptionPane extends JPanel implements
        UpdateStep {

    TransferShipperVO vo = null;

    private JTextArea txtShipperComments = new JTextArea(3, 3);

    private JTextArea txtShipperPrivateNotes = new JTextArea(3, 3);

    public UWTransferShipperDescriptionPane(TransferShipperVO vo) {
        setLayout(new VerticalLayout());
        add(new JLabel(GeneralUtil.getString("General.CommentsColon")));
        add(new JScrollPane(txtShipperComments));
        add(new JLabel(GeneralUtil.getString("General.PrivateNotesColon")));
        add(new JScrollPane(txtShipperPrivateNotes));

        if (vo != null) {
            this.vo = vo;
            // A null comment or note is shown as an empty string, so on leave it is written back
            // as "" rather than null.
            txtShipperComments.setText(vo.getShipperComments() == null ? ""
                    : vo.getShipperComments());
            txtShipperPrivateNotes.setText(vo.getShipperPrivateNotes() == null ? ""
                    : vo.getShipperPrivateNotes());
        }
    }

    @Override
    public boolean beforeLeave() {
        if (vo != null) {
            // Writes into the vo passed to the constructor, not a copy, so the caller sees the
            // edits as soon as this step is left.
            vo.setShipperComments(txtShipperComments.getText());
            vo.setShipperPrivateNotes(txtShipperPrivateNotes.getText());
        }
        // Always returns true, so this step never blocks leaving.
        return true;
    }

    @Override
    public boolean beforeFinish() {
        return true;
    }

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
