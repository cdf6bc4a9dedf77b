/*
 * Modal dialog that adds or edits one standard-cost change worksheet item. The item VO is handed
 * to ChangeStdCostItemGeneralPane for display and editing. On OK, the pane's getVO() must report
 * success before the same VO object is sent to the server as an add or an update, chosen by isAdd.
 * After a successful call the dialog closes and the owning ChangeStdCostUI is refreshed.
 */
package bb.gui.ware.inventory.changestdcost;

import bb.common.ChangeStdCostWorkSheetItemVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

public class AddChangeStdCostItemUI extends JDialog {

    private ChangeStdCostItemGeneralPane generalPane = null;

    /**
     * Standard edit button bar; only its OK button gets a listener here.
     */
    ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();

    private ChangeStdCostUI parent = null;

    /**
     * Chooses both the dialog title and whether the server call is an add or an update.
     */
    private boolean isAdd = true;

    /**
     * The object sent to the server. It has to carry the edits, because okAction passes this field
     * rather than anything returned by the pane.
     */
    private ChangeStdCostWorkSheetItemVO vo = null;

    public AddChangeStdCostItemUI(ChangeStdCostUI parent, boolean isAdd, ChangeStdCostWorkSheetItemVO vo) {
        super(ClientUtil.getWindowForComponent(parent));
        this.parent = parent;
        this.isAdd = isAdd;
        this.vo = vo;

        generalPane = new ChangeStdCostItemGeneralPane(this, isAdd);

        // The pane is filled before init adds it, and pack runs after init so the dialog is sized
        // around the finished layout.
        generalPane.setVO(vo, isAdd);

        // Modal, so setVisible(true) blocks the caller until the dialog closes.
        setModal(true);

        init();

        pack();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        ClientUtil.setupWindow(this);
    }

    private void init() {
        generalPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

        setLayout(new BorderLayout());

        add(generalPane);

        add(buttonPane, BorderLayout.SOUTH);

        buttonPane.getOkButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                okAction();
            }
        });

        if (isAdd) {
            setTitle(WareHouseUtil.getString("AddChangeStdCostItemUI.AddItem"));
        } else {
            setTitle(WareHouseUtil.getString("AddChangeStdCostItemUI.UpdateItem"));
        }
    }

    private void okAction() {
        // A false result keeps the dialog open with nothing sent.
        if (!generalPane.getVO()) {
            return;
        }

        try {
            if (isAdd) {
                AccountingServerActionManager.getInstance().addChangeStdCostWorkSheetItem(vo);
            } else {
                AccountingServerActionManager.getInstance().updateChangeStdCostWorkSheetItem(vo);
            }
            // dispose runs before refresh, so the worksheet screen reloads once the dialog is
            // gone. On a server error neither runs and the dialog stays open so the user can
            // retry.
            dispose();
            parent.refresh();
        } catch (ServerActionException e) {
            ClientUtil.showException(this, e);
        }
    }
}
