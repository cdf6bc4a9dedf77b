/*
 * A NumberFormatException that also records which Swing component held the text that failed to
 * parse. Handlers can use getSource to find that component.
 */
package bb.gui.swing;

import javax.swing.JComponent;

/**
 * 抛出 NumberFormatException 的 <code>JComponent</code> 所对应的异常信息.
 */

public class BB2NumberFormatException extends NumberFormatException {
    private JComponent source = null;

    public BB2NumberFormatException(JComponent source) {
        // Leaves the message null.
        this(source, null);
    }

    public BB2NumberFormatException(JComponent source, String message) {
        super(message);
        this.source = source;
    }

    public JComponent getSource() {
        return source;
    }
}
