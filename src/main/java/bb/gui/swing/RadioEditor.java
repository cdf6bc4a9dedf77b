/*
 * Cell editor that shows a centred JRadioButton, starts editing on a single click, and reads and
 * writes Boolean values.
 */
package bb.gui.swing;

import javax.swing.DefaultCellEditor;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class RadioEditor extends DefaultCellEditor {
    public RadioEditor() {
        super(new JTextField());
        // The JTextField passed to super is never shown, because editorComponent and delegate are
        // replaced by the radio button and a delegate that reads it.
        clickCountToStart = 1;
        editorComponent = new JRadioButton();
        ((JRadioButton) editorComponent).setHorizontalAlignment(SwingConstants.CENTER);
        ((JRadioButton) editorComponent).setVerticalAlignment(SwingConstants.CENTER);
        delegate = new EditorDelegate() {
            @Override
            public void setValue(Object obj) {
                // Any value other than a Boolean, including null or a string, shows as unselected,
                // and the value handed back is always a Boolean.
                if (obj != null && obj instanceof Boolean) {
                    ((JRadioButton) editorComponent).setSelected((Boolean) obj);
                } else {
                    ((JRadioButton) editorComponent).setSelected(false);
                }
            }

            @Override
            public Object getCellEditorValue() {
                return new Boolean(((JRadioButton) editorComponent).isSelected());
            }
        };
    }
}
