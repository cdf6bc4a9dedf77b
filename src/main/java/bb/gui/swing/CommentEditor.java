/*
 * Cell editor for a comment column that edits the text in a modal dialog instead of inside the
 * cell. Firing the editor's action opens a fresh dialog preloaded with the editor's current value.
 * Its OK button closes the dialog, writes the text back as the editor value, and stops cell
 * editing.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.base.StringLeftRenderer;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import twaver.TWaverUtil;
import twaver.table.editor.ActionTableCellEditor;

/**
 * 备注列上的Cell Editor, 在对话框中编辑备注
 */
public class CommentEditor extends ActionTableCellEditor {

    /**
     * Inner class so it can read and write the enclosing editor's value.
     */
    class CommentEditorDialog extends JDialog {

        JTextArea txtComment = new JTextArea();

        public CommentEditorDialog() {
            setTitle(GeneralUtil.getString("General.Comment"));
            init();

            ClientUtil.setupWindow(this);
        }

        public void init() {
            // The current value must be a String or null, or the cast throws.
            txtComment.setText((String) CommentEditor.this.getValue());
            txtComment.setLineWrap(true);
            txtComment.setWrapStyleWord(true);
            JScrollPane jsPane = new JScrollPane(txtComment);

            setLayout(new BorderLayout());
            add(jsPane, BorderLayout.CENTER);

            // The OK listener below disposes the dialog itself.
            ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("|okWithoutClose,addCancel");

            add(windowButtonPane, BorderLayout.SOUTH);

            windowButtonPane.getOkButton().addActionListener(
                    new ActionListener() {

                        public void actionPerformed(ActionEvent e) {
                            // Disposing first lets the modal setVisible call in actionPerformed
                            // return before the value is stored and editing stops.
                            CommentEditorDialog.this.dispose();
                            CommentEditor.this.setValue(CommentEditorDialog.this.txtComment.getText());
                            CommentEditor.this.stopCellEditing();
                        }
                    });
        }
    }

    public CommentEditor() {
        super(new StringLeftRenderer(), true);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // A new dialog each time, so it always starts from the current value.
        CommentEditorDialog dialog = null;
        dialog = new CommentEditorDialog();
        dialog.setSize(600, 350);
        // Modal, so actionPerformed blocks at setVisible until the dialog is closed.
        dialog.setModal(true);

        TWaverUtil.centerWindow(dialog);

        dialog.setVisible(true);
    }
}
