/*
 * Shows the documents of one design-control record for the single sequence given at construction,
 * which is also passed to the table. A read-only description sits on top, the document table below
 * it, and add, edit and delete buttons underneath. setVO fills the description and table and sets
 * whether the buttons are visible. Add and edit open dialogs that receive this pane. Delete asks
 * for confirmation, sends the selected row to the server and reloads the table from the reply.
 */
package bb.gui.eng.dc;

import bb.common.DesignControlDocumentVO;
import bb.common.DesignControlVO;
import bb.common.MiscDocAgent;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.eng.EngineeringUtil;
import bb.gui.security.user.UserActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.EditWithoutCloseButton;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;

public class DesignControlUIDocumentTabPane extends JPanel {
    String sequence = null;
    String dcNumber = null;

    DesignControlDocumentTable table = null;
    JTextArea txtDescription = new JTextArea();

    public DesignControlUIDocumentTabPane(String sequence) {
        super();
        this.sequence = sequence;
        // The table is created here, before init, because init hands it the delete and edit
        // buttons.
        table = new DesignControlDocumentTable(sequence);
        init();
    }

    private void init() {
        setLayout(new BorderLayout());

        JPanel operatePane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        operatePane.add(btnAdd);
        operatePane.add(btnEdit);
        operatePane.add(btnDelete);
        btnAdd.setText(EngineeringUtil.getString(
                "DesignControlUIDocumentTabPane.UploadDocument"));
        btnAdd.setMnemonic('U');
        btnAdd.setIcon(IconStore.OPEN_ICON);
        btnEdit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                edit();
            }
        });
        btnDelete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnDelete_actionPerformed(e);
            }
        });
        btnAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                add();
            }
        });

        JSplitPane splitPane = new JSplitPane();
        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        splitPane.setContinuousLayout(true);
        // The divider starts 80 pixels down, giving the description a short strip above the table.
        splitPane.setDividerLocation(80);
        splitPane.add(new JScrollPane(txtDescription), JSplitPane.TOP);
        splitPane.add(new JScrollPane(table), JSplitPane.BOTTOM);
        table.setDeleteButton(btnDelete);
        table.setUpdateButton(btnEdit);

        txtDescription.setEditable(false);
        txtDescription.setLineWrap(true);
        txtDescription.setRows(5);

        this.add(splitPane);
        this.add(operatePane, BorderLayout.SOUTH);

    }

    /**
     * A CLOSED record hides the buttons from users without update rights; any other record shows
     * them again.
     */
    public void setVO(String description, DesignControlVO vo) {
        // vo must not be null, as its status is read first. For example, status CLOSED for a user
        // without update rights gives false; CLOSED with those rights, or any other status, gives
        // true.
        boolean visible = !("CLOSED".equals(vo.getStatus()) &&
            !UserActionManager.canUpdateAnything());
        btnEdit.setVisible(visible);
        btnAdd.setVisible(visible);
        btnDelete.setVisible(visible);
        this.dcNumber = vo.getDesignControlNumber();
        // The table is given the record's document list on every call, and the description text
        // follows.
        table.installTableData(vo.getEdcDocuments());
        txtDescription.setText(description);
    }

    private void add() {
        DesignControlDocumentItemAddUI pane = new DesignControlDocumentItemAddUI(
                ClientUtil.getWindowForComponent(this), this);
        pane.setVisible(true);

    }

    private void edit() {
        DesignControlDocumentVO currentVo = (DesignControlDocumentVO)
                table.getSelectedObject();
        // When the table returns no selected object, nothing happens and no dialog opens.
        if (currentVo != null) {
            DesignControlDocumentItemEditUI ui = new
                    DesignControlDocumentItemEditUI(currentVo, this);
            ui.setVisible(true);
        }
    }

    private void btnDelete_actionPerformed(ActionEvent e) {
        int answer = CommonUI.showWarningConfirm(
                this, EngineeringUtil.getString("DesignControlUITabPane.SureToDelete"),
                JOptionPane.YES_NO_OPTION);

        // Only a Yes answer deletes. The server reply becomes the new table data; on a
        // ServerActionException the error is shown and the table is not reloaded.
        if (answer == JOptionPane.YES_OPTION) {

            MiscDocAgent agent = DesignControlDocumentTable.
                    createAgent((DesignControlDocumentVO)
                                table.getSelectedObject());

            try {
                table.installTableData(EngServerActionManager.getInstance()
                                       .deleteDCDoc(agent));
            }
            catch (ServerActionException ex) {
                ClientUtil.showException(this, ex);
            }
        }
    }

    /**
     * These buttons are initialized with the other fields before the constructor body runs, so
     * init can wire them.
     */
    AddButton btnAdd = new AddButton();
    DeleteButton btnDelete = new DeleteButton();
    EditWithoutCloseButton btnEdit = new EditWithoutCloseButton();

}
