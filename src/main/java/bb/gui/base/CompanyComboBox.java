/*
 * Editable combo box listing every configured organization. Its renderer shows the client's
 * current company in blue and the others in black, upper-cases each name, and shows a placeholder
 * for a blank or null entry.
 */
package bb.gui.base;

import bb.common.Configure;
import bb.gui.ClientContext;

import free.FreeUtil;

import java.awt.Color;
import java.awt.Component;
import java.util.Iterator;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import twaver.swing.TComboBox;

public class CompanyComboBox extends TComboBox {

    public CompanyComboBox() {
        super();
        Iterator it = Configure.Organization.organizations.iterator();
        while (it.hasNext()) {
        	addItem(it.next());
        }
        // Editable, so the user may type a value that is not in the organization list.
        setEditable(true);
        setFont(FreeUtil.getFont12Plain());
        // The popup gets room for every organization plus one more row without scrolling.
        setMaximumRowCount(Configure.Organization.organizations.size() + 1);
        setRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                setFont(FreeUtil.getFont12Plain());
                // The current company is compared against each rendered value, so only an exact
                // equals match turns blue.
                if (ClientContext.getCompany().equals(value)) {
                    setForeground(Color.BLUE);
                } else {
                    setForeground(Color.BLACK);
                }
                // equals compares contents, so any empty string matches, not only the interned ""
                // literal.
                if ("".equals(value) || value == null) {
                    setText("SELECT COMPANY");
                }
                else {
                    // Only the displayed text is upper-cased; the item itself keeps its original
                    // case.
                    setText(value.toString().toUpperCase());
                }
                return this;
            }
        });
    }
}
