package pos.swing;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.main.MainUITreePane;
import bb.gui.swing.textfield.QuickActionTextField;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyEvent;

import javax.swing.text.JTextComponent;

/**
 * Global key listener of the point of sale that tells a bar code scanner from a typist: a scanner
 * types its characters in quick succession and ends with Enter. A scan made where no text field has
 * the focus goes to the quick search box and runs there.
 */
public class ScanListener implements AWTEventListener {

    /**
     * The longest pause between two characters of one scan.
     */
    private static final long MAX_PAUSE = 50;

    /**
     * The fewest characters of a scan.
     */
    private static final int MIN_LENGTH = 3;

    private static ScanListener instance = null;

    private StringBuffer buffer = new StringBuffer();

    private long lastTime = 0;

    private ScanListener() {
    }

    public static synchronized ScanListener getInstance() {
        if (instance == null) {
            instance = new ScanListener();
        }
        return instance;
    }

    public void eventDispatched(AWTEvent event) {
        if (!(event instanceof KeyEvent) || event.getID() != KeyEvent.KEY_TYPED) {
            return;
        }
        KeyEvent e = (KeyEvent) event;
        if (e.getWhen() - lastTime > MAX_PAUSE) {
            buffer.setLength(0);
        }
        lastTime = e.getWhen();
        char c = e.getKeyChar();
        if (c != '\n' && c != '\r') {
            buffer.append(c);
            return;
        }
        String code = buffer.toString();
        buffer.setLength(0);
        if (code.length() < MIN_LENGTH || e.getSource() instanceof JTextComponent) {
            return;
        }
        if (!AbstractMainUI.isInstanced() || !AbstractMainUI.getInstance().isShowing() || !ClientUtil.isPos()) {
            return;
        }
        MainUITreePane pane = AbstractMainUI.getInstance().getMainTreePane();
        if (pane == null) {
            return;
        }
        QuickActionTextField txt = pane.getQuickSearchBox().getTextField();
        txt.setText(code);
        try {
            txt.doAction(code);
        } catch (Exception ex) {
            ClientUtil.showException(ex);
        }
    }
}
