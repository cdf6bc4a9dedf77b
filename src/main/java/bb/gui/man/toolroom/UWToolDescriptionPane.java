/*
 * A wizard step that edits a tool's comment and its multilingual descriptions. The comment sits
 * above a table of descriptions with edit, add, delete and delete-all buttons. Changes stay in the
 * text area and the table until beforeLeave copies the trimmed comment and every table row back
 * into the ToolVO, so the VO is untouched while the step is open. Add and edit open a
 * ToolMultiDescriptionEditUI given this pane, while both deletions act on the table directly after
 * a confirmation dialog.
 */
package bb.gui.man.toolroom;

import bb.common.ToolDescriptionVO;
import bb.common.ToolVO;
import bb.gui.IconStore;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class UWToolDescriptionPane
        extends JPanel implements UpdateStep {
    BorderLayout layout = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    ToolMultilingualDescriptionTable multiDescTable = new ToolMultilingualDescriptionTable();
    JPanel jPanel10 = new JPanel();
    BorderLayout borderLayout10 = new BorderLayout();
    JLabel jLabel11 = new JLabel();
    JScrollPane jScrollPane2 = new JScrollPane();
    BorderLayout borderLayout9 = new BorderLayout();
    JScrollPane jScrollPane3 = new JScrollPane();
    JPanel jPanel9 = new JPanel();
    JLabel jLabel10 = new JLabel();
    JTextArea txtComment = new JTextArea();
    JPanel jPanel3 = new JPanel();
    JButton btnDelete = new BB2UIButton(IconStore.DELETE_ICON);
    JButton btnAdd = new BB2UIButton(IconStore.NEW_ICON);
    FlowLayout flowLayout1 = new FlowLayout();
    JButton btnDeleteAll = new BB2UIButton(IconStore.DELETEALL_ICON);
    JButton btnEdit = new BB2UIButton(IconStore.UPDATE_ICON);
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * ToolVO being updated; it must not be null, since the constructor reads its comment and
     * descriptions straight away.
     */
    ToolVO vo = null;

    public UWToolDescriptionPane(ToolVO vo) {
        this.vo = vo;
        init();
        txtComment.setText(vo.getComment());
        multiDescTable.installTableData(vo.getMultiLanguage());
    }

    private void init() {
        this.setLayout(layout);
        jPanel2.setLayout(borderLayout1);
        jPanel10.setLayout(borderLayout9);
        jLabel11.setText(ManufacturingUtil.getString("UWToolDescriptionPane.MultilingualDescriptions"));
        jPanel9.setLayout(borderLayout10);
        jLabel10.setText(ManufacturingUtil.getString("UWToolDescriptionPane.Comment"));
        btnDelete.setText(ManufacturingUtil.getString("UWToolDescriptionPane.Delete"));
        btnDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnDelete_actionPerformed(e);
            }
        });
        btnAdd.setText(ManufacturingUtil.getString("UWToolDescriptionPane.Add"));
        btnAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnAdd_actionPerformed(e);
            }
        });
        jPanel3.setLayout(flowLayout1);
        // The buttons line up on the right.
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        flowLayout1.setHgap(0);
        flowLayout1.setVgap(0);
        // The description table's scroll area asks for 800 by 100 pixels.
        jScrollPane3.setPreferredSize(new Dimension(800, 100));
        btnDeleteAll.setText(ManufacturingUtil.getString("UWToolDescriptionPane.DeleteAll"));
        btnDeleteAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnDeleteAll_actionPerformed(e);
            }
        });
        txtComment.setLineWrap(true);
        txtComment.setRows(3);
        btnEdit.setText(ManufacturingUtil.getString("UWToolDescriptionPane.Edit"));
        btnEdit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnEdit_actionPerformed(e);
            }
        });
        // Buttons appear left to right in the order they are added: edit here first, then add,
        // delete and delete all further down.
        jPanel3.add(btnEdit, null);
        jPanel10.add(jScrollPane3, BorderLayout.CENTER);
        jPanel10.add(jLabel11, BorderLayout.NORTH);
        jPanel10.add(jPanel3, BorderLayout.SOUTH);
        jScrollPane3.getViewport().add(multiDescTable, null);
        jPanel3.add(btnAdd, null);
        jPanel3.add(btnDelete, null);
        jPanel3.add(btnDeleteAll, null);
        jPanel9.add(jScrollPane2, BorderLayout.CENTER);
        jPanel9.add(jLabel10, BorderLayout.NORTH);
        jScrollPane2.getViewport().add(txtComment, null);
        jPanel2.add(jPanel9, BorderLayout.NORTH);
        jPanel2.add(jPanel10, BorderLayout.CENTER);
        this.add(jPanel2, BorderLayout.CENTER);
        // The table is handed the edit and delete buttons, the two whose actions need exactly one
        // selected row.
        multiDescTable.setUpdateButton(btnEdit);
        multiDescTable.setDeleteButton(btnDelete);
    }

    public void afterActive() {
    }

    public boolean beforeFinish() {
        return true;
    }

    public void doHelp() {
    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isFinishable() {
        return true;
    }

    public boolean beforeLeave() {
        // The comment is stored trimmed, so leading and trailing spaces and blank lines are
        // dropped. Returning true always lets the wizard move on.
        vo.setComment(txtComment.getText().trim());
        // Whatever rows the table holds now replace the VO's descriptions, including none after
        // delete all.
        vo.setMultiLanguage(multiDescTable.getAllObject());
        return true;
    }

    public void btnEdit_actionPerformed(ActionEvent e) {
        // Editing needs exactly one selected row; with none or several selected the click does
        // nothing.
        if (multiDescTable.getSelectedRowCount() == 1) {
            ToolMultiDescriptionEditUI ui = new ToolMultiDescriptionEditUI(this, false);
            ui.setVisible(true);
        }
    }

    public void btnAdd_actionPerformed(ActionEvent e) {
        // true opens the dialog in add mode, where edit passes false; both hand this pane to the
        // dialog.
        ToolMultiDescriptionEditUI ui = new ToolMultiDescriptionEditUI(this, true);
        ui.setVisible(true);
    }

    public void btnDelete_actionPerformed(ActionEvent e) {
        // Deletion follows the same one-row rule, and a row without an object ends quietly without
        // a dialog.
        if (multiDescTable.getSelectedRowCount() == 1) {
            ToolDescriptionVO desc = (ToolDescriptionVO) multiDescTable.getSelectedObject();
            if (desc == null) {
                return;
            }
            // The warning is filled with the row's language code, so the user sees which language
            // will be removed.
            int result = JOptionPane.showConfirmDialog(this, ManufacturingUtil
                .getString("UWToolDescriptionPane.DeleteWarningMessage", desc.getPk().getLanguageCode()),
                ManufacturingUtil.getString("UWToolDescriptionPane.ConfirmDialog1"),
                JOptionPane.YES_NO_OPTION);
            if (result == JOptionPane.YES_OPTION) {
                multiDescTable.deleteSelectedRow();
            }
        }
    }

    public void btnDeleteAll_actionPerformed(ActionEvent e) {
        int result = JOptionPane.showConfirmDialog(this,
            ManufacturingUtil.getString("UWToolDescriptionPane.DeleteAllWarningMessage"),
            ManufacturingUtil.getString("UWToolDescriptionPane.ConfirmDialog2"), JOptionPane.YES_NO_OPTION);
        if (result == JOptionPane.YES_OPTION) {
            // Every row is removed from the table's data box, with no selection needed; the VO
            // keeps its descriptions until beforeLeave copies the now empty table.
            multiDescTable.getDataBox().clear();
        }
    }
}
