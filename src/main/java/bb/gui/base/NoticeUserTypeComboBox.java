/*
 * A combo box of module types SO, PO, ECN and NCR. A leading single-space item, a space and not an
 * empty string, is kept unless the box is built with false.
 */
package bb.gui.base;

import javax.swing.JComboBox;

public class NoticeUserTypeComboBox extends JComboBox {

    public NoticeUserTypeComboBox() {
        this(true);
    }

    public NoticeUserTypeComboBox(boolean withEmpty) {
        super(new String[] { " ", "SO", "PO", "ECN","NCR" });
        if (!withEmpty) {
            this.removeItem(" ");
        }
    }

}
