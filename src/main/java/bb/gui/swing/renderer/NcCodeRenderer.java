/*
 * Centered hyperlink renderer for NC code cells. A click opens the code directly when the trimmed
 * text is an integer, or starts and ends with a letter. Otherwise the text is split into a leading
 * letter prefix and the rest, and both are offered in a popup menu.
 */
package bb.gui.swing.renderer;

import bb.gui.ClientUtil;
import bb.gui.quality.nc.NcCodeActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class NcCodeRenderer extends CenteredHyperRenderer implements ActionRenderer {

    public void actionPerformed(final Component parent, Object value) {
        final String text = value.toString().trim();
        // Blank or whitespace-only text opens nothing.
        if (text.length() == 0) {
            return;
        }

        if (ClientUtil.isInteger(text, false)) {
            // The direct calls pass the untrimmed text, while the split path below works on the
            // trimmed text.
            NcCodeActionManager.showNCCode(parent, value.toString());
        } else {
            // Text is not empty here, so its first and last characters exist.
            if (Character.isLetter(text.charAt(0)) && Character.isLetter(text.charAt(text.length() - 1))) {
                NcCodeActionManager.showNCCode(parent, value.toString());
            } else {
                String code1 = "";
                // In this branch the first or the last character is not a letter, so the scan
                // stops before passing the end. "AB12" gives "AB" and "12"; "12AB" gives an empty
                // prefix and "12AB".
                for (int i = 0; true; i++) {
                    if (Character.isLetter(text.charAt(i))) {
                        code1 = code1 + text.charAt(i);
                    } else
                        break;

                }
                final String text1 = code1;
                final String text2 = text.substring(code1.length());

                JPopupMenu m = createPopupMenu(parent, text1, text2);
                Point p = MouseInfo.getPointerInfo().getLocation();
                m.setLocation(p);
                // Setting the invoker ties the popup to the clicked component.
                m.setInvoker(parent);
                m.setVisible(true);
            }
        }
    }

    private JPopupMenu createPopupMenu(final Component parent, final String text1, final String text2) {
        JPopupMenu menu = new JPopupMenu();
        JMenuItem item1 = new JMenuItem(text1);
        JMenuItem item2 = new JMenuItem(text2);
        menu.add(item1);
        menu.add(item2);

        item1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                NcCodeActionManager.showNCCode(parent, text1);
            }
        });
        
        item2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                NcCodeActionManager.showNCCode(parent, text2);
            }
        });
        
        return menu;
    }

}
