package free;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * The strip that holds the buttons of an update screen under its fields.
 * FreeUpdateButtonPane
 *
 */
public class FreeUpdateButtonPane extends JPanel {

    public FreeUpdateButtonPane() {
        super(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 0));
    }
}
