/*
 * Shows the customer address pane above the comment and note pane. After comments are filled,
 * adjustUI removes the comment and note pane when it is empty, and the address pane then takes the
 * centre.
 */
package bb.gui.ware.receiving.rmareceiving;

import bb.gui.ClientUtil;
import bb.gui.swing.CommentNotePane;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.JPanel;

public class RMAReceiverUICommentPane extends JPanel{

    BorderLayout layout = new BorderLayout();
    CommentNotePane commentNotePane = new CommentNotePane();
    RMAReceiverUIOrganizationPane addressPane = new RMAReceiverUIOrganizationPane();

    public RMAReceiverUICommentPane() {
        try {
            // An exception during layout is printed and the pane is kept, even if only partly
            // built.
            init();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void init() {
        this.setLayout(layout);
        addressPane.setBorder(ClientUtil.createTitleBorder(
                WareHouseUtil.getString("RMAReceiverUICommentPane.CustomerInformation"), new Insets(3, 10, 3, 10)));
        this.add(commentNotePane, BorderLayout.CENTER);
        this.add(addressPane, BorderLayout.NORTH);
    }

    /**
     * Nothing in this class adds the comment and note pane back once it has been removed, so it
     * stays gone for any later record shown in this pane.
     */
    public void adjustUI() {
        boolean commentNotePaneIsEmpty = commentNotePane.isEmpty();
        if (commentNotePaneIsEmpty) {
            removeAll();
            this.add(addressPane, BorderLayout.CENTER);
        }
    }
}
