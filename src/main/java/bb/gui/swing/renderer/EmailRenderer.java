/*
 * Left-aligned link renderer whose click passes the cell value's text to ClientUtil.sendMail; a
 * null value throws on toString.
 */
package bb.gui.swing.renderer;

import bb.gui.ClientUtil;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.LeftHyperRenderer;

import java.awt.Component;

public class EmailRenderer extends LeftHyperRenderer implements ActionRenderer {
    public void actionPerformed(Component parent, Object value) {
        String email = value.toString();
        ClientUtil.sendMail(email);
    }    
}
