/*
 * A text field whose embedded search button fires the same action listeners as the Enter key. The
 * field's right inset is widened so that typed text stops before the button.
 */
package free;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JTextField;

/**
 * Text field with a search button at its right end; the button fires the field's action, as the
 * Enter key does.
 * FreeSearchTextField
 *
 */
public class FreeSearchTextField extends JTextField {

    private JButton button = new JButton(FreeIconStore.SEARCH_ICON);

    public FreeSearchTextField() {
        setLayout(new BorderLayout());
        button.setBorder(null);
        button.setContentAreaFilled(false);
        // Not focusable, so a click on the button keeps the caret in the field.
        button.setFocusable(false);
        button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        add(button, BorderLayout.EAST);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                postActionEvent();
            }
        });
    }

    public Insets getInsets() {
        Insets insets = super.getInsets();
        // The right inset grows by the button's width: with a base inset of 2 and a 20-pixel
        // button it becomes 22.
        return new Insets(insets.top, insets.left, insets.bottom, insets.right + button.getPreferredSize().width);
    }

    public JButton getButton() {
        return button;
    }
}
