/*
 * A combo box offering the three NCR approvable types, optionally preceded by a blank item that is
 * selected at start. Each item is shown as the QualityUtil resource "NcrApprovalTypeComboBox."
 * plus its value. cloneComponent builds a new box with the same withAll flag and copies only the
 * selection.
 */
package bb.gui.base;

import bb.common.Constant;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.CloneableComonent;

import java.awt.Component;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * 
 * @function NCR approval type.
 */
public class NcrApprovalTypeComboBox extends JComboBox implements CloneableComonent {

    /**
     * Kept so that cloneComponent can rebuild the box with or without the blank item.
     */
    private boolean withAll = false;

    public NcrApprovalTypeComboBox() {
        this(false);
    }

    public NcrApprovalTypeComboBox(boolean withAll) {
        this.withAll = withAll;
        this.init(withAll);
    }

    private void init(boolean withAll) {
        final Object[] types = { Constant.NcrApprovableType.ApproveQA, Constant.NcrApprovableType.ApproveEng,
                Constant.NcrApprovableType.ApproveMFG };
        final DefaultComboBoxModel model = new DefaultComboBoxModel(types);
        this.setModel(model);
        if (withAll) {
            // A DefaultComboBoxModel built from an array already selects its first element, so the
            // blank item must be selected explicitly after it is inserted.
            model.insertElementAt("", 0);
            this.setSelectedItem("");
        }
        this.setRenderer(new DefaultListCellRenderer() {

            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index,
                    boolean isSelected, boolean cellHasFocus) {
                final JLabel component = (JLabel) super.getListCellRendererComponent(list, value,
                        index, isSelected, cellHasFocus);
                // The cast requires every item to be a String. A null value, as for an empty
                // selection, keeps the default text.
                final String vo = (String) value;
                if (vo != null) {
                    component.setText(QualityUtil.getString("NcrApprovalTypeComboBox." + vo));
                }
                return component;
            }

        });
    }

    public String getSelectedType() {
        // Returns the raw constant, not its translated text, and "" when the blank item is chosen.
        return this.getSelectedItem().toString();
    }

    public JComponent cloneComponent() throws Exception {
        // The clone gets its own model, so its selection and the original's change independently.
        final NcrApprovalTypeComboBox newBox = new NcrApprovalTypeComboBox(this.withAll);
        newBox.setSelectedItem(this.getSelectedItem());
        return newBox;
    }

}
