/*
 * Panel listing a part's work-instruction documents in a table, with upload, edit and delete
 * buttons below it. setVO loads the rows from the server for a given primary key. Upload and edit
 * open an add dialog around a WorkInstructionDocumentAddPane, which refreshes this pane's table
 * after it sends. Delete asks for confirmation, asks the server to remove the selected record,
 * then drops its row locally.
 */
package bb.gui.man.wi;

import bb.common.MiscDocAgent;
import bb.common.WorkInstructionDocumentVO;
import bb.common.WorkInstructionPK;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.man.ManufacturingUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.EditButton;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class WorkInstructionDocumentPane extends JPanel {
    /**
     * Package-visible so WorkInstructionDocumentAddPane can reload it with the server's result.
     */
    WorkInstructionDocumentTable table = new WorkInstructionDocumentTable();
    private JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
    private BB2UIButton btnUploadDocument = new BB2UIButton(PurchasingUtil
            .getString("PurchaseOrderUITablePane.UploadDocument"), IconStore.OPEN_ICON);
    private EditButton btnUpdateDocument = new EditButton();
    private BB2UIButton btnDeleteDocument = new BB2UIButton(PurchasingUtil
            .getString("PurchaseOrderUITablePane.DeleteDocument"), IconStore.DELETE_ICON);

    public WorkInstructionDocumentPane() {
        initComponents();
    }

    private void initComponents() {
        setLayout(new BorderLayout());

        JScrollPane scroll = new JScrollPane(table);

        table.setUpdateButton(btnUpdateDocument);
        table.setDeleteButton(btnDeleteDocument);

        add(scroll);

        add(buttonPane, BorderLayout.SOUTH);

        buttonPane.add(btnUploadDocument);
        buttonPane.add(btnUpdateDocument);
        buttonPane.add(btnDeleteDocument);
        // Replaces the edit button's default text with a work-instruction-specific label.
        btnUpdateDocument.setText(ManufacturingUtil.getString("WorkInstructionDocumentPane.EditWIDocument"));

        btnUploadDocument.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                uploadDocument();
            }
        });

        btnUpdateDocument.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                updateDocument();
            }
        });

        btnDeleteDocument.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                deleteDocument();
            }
        });

    }

    /**
     * A server error is shown to the user and leaves the table's current rows unchanged.
     */
    public void setVO(WorkInstructionPK pk) {
        try {
            Collection<WorkInstructionDocumentVO> c = ManServerActionManager.getInstance().findWorkInstructionDocInfo(pk);
            table.installTableData(c);
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
    }

    private void uploadDocument() {
        // With no record passed, the add pane starts in upload mode and requires a file.
        AddUI ui = AddUI.createAddDialog(new WorkInstructionDocumentAddPane(this), ManufacturingUtil.getString("WorkInstructionDocumentPane.UploadWorkInstructionDocument"));

        ui.setVisible();
    }

    private void updateDocument() {
        // The selected row's record is passed so the add pane starts in edit mode with its fields
        // prefilled.
        WorkInstructionDocumentVO vo = (WorkInstructionDocumentVO) table.getSelectedObject();
        AddUI ui = AddUI.createAddDialog(new WorkInstructionDocumentAddPane(this, vo), ManufacturingUtil.getString("WorkInstructionDocumentPane.UpdateWorkInstructionDocument"));

        // Relabels the dialog's add button as an update button.
        ui.getAddButton().setText(BB2Translator.getString("EditButton.Update"));

        ui.setVisible();
    }

    private void deleteDocument() {
        // Works on one row only; with zero or several rows selected, nothing happens.
        if (table.getSelectedRowCount() != 1) {
            return;
        }

        // Only a yes answer deletes.
        if (JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(this, PurchasingUtil
                .getString("PurchaseOrderUITablePane.Areyousuretodelete"), PurchasingUtil.getString("PurchaseOrderUITablePane.Confirm"),
                JOptionPane.YES_NO_OPTION)) {
            WorkInstructionDocumentVO vo = (WorkInstructionDocumentVO) table.getSelectedObject();
            // The agent carries the record's part and set fields, its control number and the
            // client's address for the delete request.
            MiscDocAgent agent = WorkInstructionDocumentTable.createAgent(vo);
            try {
                ManServerActionManager.getInstance().deleteWorkInstructionDocument(agent);
                // The row is removed only after the server call succeeds. On failure the exception
                // is shown and the row stays.
                table.deleteSelectedRow();
            } catch (ServerActionException e) {
                ClientUtil.showException(e);
            }
        }
    }
}
