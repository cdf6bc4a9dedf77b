/*
 * Renders a row's action cell as a panel of approve, reject and delete buttons that act on the
 * OrderApprovalVO behind the row. getTableCellEditorComponent stores the tree table and row index
 * in shared fields, and enables the buttons only when column 1 of that row reads WAITING. Each
 * click handler then reads those fields to find the row's VO. Approve and reject ask for a note,
 * send it to the server, update the VO's status and description locally, then reload and refresh
 * the table. Delete asks for confirmation, deletes on the server and removes the selected rows,
 * and any error is shown to the user and printed.
 */
package bb.gui.swing.editor;

import bb.common.OrderApprovalVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.GeneralUtil;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AbstractCellEditor;
import bb.gui.swing.CancelButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.OKButton;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class DoubleButtonEditor extends AbstractCellEditor implements TableCellEditor
{
    private JPanel pane = null;
    /**
     * Forwards to approvalBtnClick, which acts on the table and row stored by the latest
     * getTableCellEditorComponent call.
     */
    private JButton btnApproval = new OKButton()
    {
        public void onClick()
        {
            DoubleButtonEditor.this.approvalBtnClick();
        }
    };
    private JButton btnNotApproval = new CancelButton()
    {
        public void onClick()
        {
            DoubleButtonEditor.this.notApprovalBtnClick();
        }
    };
    /**
     * Every instance creates the delete button, but only the three-argument and one-argument
     * constructors put it on the panel.
     */
    private JButton btnDelete = new DeleteButton()
    {
        public void onClick() {
            DoubleButtonEditor.this.btnDeleteBtnClick();
        }
    };
    /**
     * Set only when the edited table is a HyperTTreeTable; while it is null, every click handler
     * does nothing.
     */
    HyperTTreeTable table2 = null;
    /**
     * Stays -1 until the first edit of a HyperTTreeTable row.
     */
    int row = -1;

    /**
     * Two-button layout with approve and reject captions; the delete button stays off the panel.
     */
    public DoubleButtonEditor(String property1, String property2)
    {
        this.btnApproval.setText(property1);
        this.btnNotApproval.setText(property2);

        this.pane = new JPanel();
        // As a focus cycle root, the panel keeps Tab traversal cycling among its own buttons.
        this.pane.setFocusCycleRoot(true);
        this.pane.add(this.btnApproval);
        this.pane.add(this.btnNotApproval);
        this.pane.add(Box.createVerticalGlue());
        ClientUtil.setTextFieldBorderAndTextAreaAction(this.pane);
    }

    /**
     * Three-button layout with approve, reject and delete captions.
     */
    public DoubleButtonEditor(String approvalProperty, String rejectProperty, String cancelProperty)
    {
      this.btnApproval.setText(approvalProperty);
      this.btnNotApproval.setText(rejectProperty);
      this.btnDelete.setText(cancelProperty);

      this.pane = new JPanel();
      this.pane.setFocusCycleRoot(true);
      this.pane.add(this.btnApproval);
      this.pane.add(this.btnNotApproval);
      this.pane.add(this.btnDelete);
      this.pane.add(Box.createVerticalGlue());
      ClientUtil.setTextFieldBorderAndTextAreaAction(this.pane);
    }

    /**
     * Delete-only layout; the approve and reject buttons are never added.
     */
    public DoubleButtonEditor(String property1) {
        this.btnDelete.setText(property1);

        this.pane = new JPanel();
        this.pane.setFocusCycleRoot(true);
        this.pane.add(this.btnDelete);
        this.pane.add(Box.createVerticalGlue());
        ClientUtil.setTextFieldBorderAndTextAreaAction(this.pane);
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
        // For any other table type, the panel is returned with the table, row and button states
        // from the previous edit left unchanged.
        if ((table instanceof HyperTTreeTable)) {
            this.table2 = ((HyperTTreeTable)table);
            // The row index is kept so the click handlers can look up this row's element later.
            // Column 1 is read as text, so a row showing APPROVED disables all three buttons.
            this.row = row;
            // the editor is shared between rows, so the buttons are reset for every row
            boolean waiting = "WAITING".equals((String)table.getValueAt(row, 1));
            this.btnApproval.setEnabled(waiting);
            this.btnNotApproval.setEnabled(waiting);
            this.btnDelete.setEnabled(waiting);
        }
        return this.pane;
    }

    /**
     * Returns null because the buttons act on the server and the VO directly, so the editor has no
     * value for the table to store.
     */
    public Object getCellEditorValue()
    {
        return null;
    }

    protected void approvalBtnClick()
    {
        if (this.table2 != null)
        {
            // The VO comes from the tree element at the stored row, not from the cell value; the
            // cast assumes the row carries an OrderApprovalVO.
            OrderApprovalVO vo = (OrderApprovalVO)this.table2.getElementByRowIndex(this.row).getUserObject();
            try
            {
                String message = CommonUI.showInputMessage(GeneralUtil.getString("NoticeAction.approvalNotice"));
                // A null reply skips the server call and leaves the row untouched; any other text,
                // even empty text, is sent as the approval note.
                if (message != null)
                {
                    // The server call comes first, so if it throws, the local status, description
                    // and table are left unchanged.
                    WorkOrderServerActionManager.getInstance().approveOrderChangeByID(vo.getIi(), message);
                     // The VO is updated to match the server change, then the table is reloaded
                     // and refreshed so the new status and note show.
                     vo.setStatus("APPROVED");
                     vo.setDescription(message);
                     this.table2.reloadData();
                     ClientUtil.refreshClientUI(this.table2);
                }
            }
            catch (Exception e) {
                ClientUtil.showException(e);
                e.printStackTrace();
            }
        }
    }

    protected void notApprovalBtnClick()
    {
        if (this.table2 != null)
        {
            OrderApprovalVO vo = (OrderApprovalVO)this.table2.getElementByRowIndex(this.row).getUserObject();
            try
            {
                String message = CommonUI.showInputMessage(GeneralUtil.getString("NoticeAction.NotApprovalNotice"));
                if (message != null)
                {
                    // Mirrors approval but calls cancelOrderChangeByID and marks the VO REJECT; a
                    // server failure again leaves the VO unchanged.
                    WorkOrderServerActionManager.getInstance().cancelOrderChangeByID(vo.getIi(), message);
                    vo.setStatus("REJECT");
                    vo.setDescription(message);
                    this.table2.reloadData();
                    ClientUtil.refreshClientUI(this.table2);
                }
            }
            catch (Exception e)
            {
                ClientUtil.showException(e);
                e.printStackTrace();
            }
        }
    }

    protected void btnDeleteBtnClick()
    {
        if (this.table2 != null)
        {
            OrderApprovalVO vo = (OrderApprovalVO)this.table2.getElementByRowIndex(this.row).getUserObject();
            try
            {
                // Nothing is deleted unless the user confirms; the confirm dialog is given no
                // parent component.
                if (CommonUI.showYesNoConfirm(null, GeneralUtil.getString("NoticeAction.cancelConfirm"))) {
                    WorkOrderServerActionManager.getInstance().deleteOrderChangeByID(vo.getIi());
                    // removeSelectedRows acts on the table's selected rows, not on the stored row
                    // index, so the edited row must be the selected one.
                    table2.getTableModel().removeSelectedRows();
                    this.table2.reloadData();
                    ClientUtil.refreshClientUI(this.table2);
                }
            }
            catch (Exception e) {
                ClientUtil.showException(e);
                e.printStackTrace();
            }
        }
    }
}
