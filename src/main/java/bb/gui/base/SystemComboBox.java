/*
 * Editable combo box filled, in iteration order, with the configured organizations, so a user can
 * pick one or type another.
 */
package bb.gui.base;

import bb.common.Configure;

import java.util.Iterator;

import javax.swing.JComboBox;

public class SystemComboBox extends JComboBox {

    public SystemComboBox() {

        Iterator it = Configure.Organization.organizations.iterator();
        while (it.hasNext()) {
            this.addItem(it.next());
        }

        this.setEditable(true);
        
    }

}
