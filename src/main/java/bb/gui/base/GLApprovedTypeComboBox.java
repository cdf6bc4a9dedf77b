package bb.gui.base;

import bb.common.AccountingTransactionTypeVO;
import bb.gui.acc.gl.GLActionManager;
import bb.gui.i18n.BB2Translator;

import java.awt.Component;
import java.util.Iterator;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * The GL transaction types that can be approved automatically. The items are the type codes;
 * each shows the text of "GLApprovedTypeComboBox." plus the code.
 */
public class GLApprovedTypeComboBox extends JComboBox {

    public GLApprovedTypeComboBox() {
        for (Iterator it = GLActionManager.getTransactionType(true).iterator(); it.hasNext();) {
            addItem(((AccountingTransactionTypeVO) it.next()).getTransactionType());
        }
        setRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list, Object value,
                    int index, boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                if (value != null && !"".equals(value.toString())) {
                    setText(BB2Translator.getString("GLApprovedTypeComboBox." + value));
                }
                return this;
            }
        });
    }
}
