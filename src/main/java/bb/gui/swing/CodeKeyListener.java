/*
 * Global AWT listener that turns key presses into actions. Each press becomes a lookup key made of
 * the modifier text, "+", and the key name, or just the key name when no modifier is held. That
 * key is looked up in the quick-action hot key map, and a match runs "/" + code through the main
 * UI's quick search field. It is also looked up in the app shortcut map, and a match passes the
 * class name to AppUtil.invokeApp. Nothing happens while a hot key setup field is being edited.
 */
package bb.gui.swing;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.company.HotKeySetupTextField;
import bb.gui.company.QuickActionCodeAssistUI;
import bb.gui.company.app.AppUtil;
import bb.gui.swing.textfield.QuickActionTextField;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyEvent;
import java.util.HashMap;

public class CodeKeyListener implements AWTEventListener {

    @Override
    public void eventDispatched(AWTEvent event) {
        // Stops keys typed while defining a shortcut from firing existing shortcuts.
        if (HotKeySetupTextField.onEdit) {
            return;
        }

        if (event instanceof KeyEvent) {
            // Both handlers see the same event, so a stroke bound in both maps triggers both.
            actionCodePerform(event);
            appShortcutPreform(event);
        }
    }


    private void actionCodePerform(AWTEvent event) {
        HashMap<String, String> map = QuickActionCodeAssistUI.hotKeyCodeMap;
        KeyEvent e = (KeyEvent) event;
        // Only KEY_PRESSED is handled, so typed and released events for the same stroke never fire
        // it a second time.
        if (e.getID() == KeyEvent.KEY_PRESSED) {
            String text = KeyEvent.getModifiersExText(e.getModifiersEx());
            String keyCode = KeyEvent.getKeyText(e.getKeyCode());
            // With no modifiers held, the key name alone is the lookup key, so plain keys can be
            // bound.
            if (text.isEmpty()) {
                text = keyCode;
            } else {
                text = text + "+" + keyCode;
            }
            String code = map.get(text);
            if (code == null) {
                return;
            }
            doAction(code);
        }
    }

    private void appShortcutPreform(AWTEvent event) {
        HashMap<String, String> appShortcuts = AppUtil.getAppShortcuts();
        KeyEvent e = (KeyEvent) event;
        if (e.getID() == KeyEvent.KEY_PRESSED) {
            String text = KeyEvent.getModifiersExText(e.getModifiersEx());
            String keyCode = KeyEvent.getKeyText(e.getKeyCode());
            if (text.isEmpty()) {
                text = keyCode;
            } else {
                text = text + "+" + keyCode;
            }
            String className = appShortcuts.get(text);
            // An empty class name counts as unbound.
            if (className == null || className.isEmpty()) {
                return;
            }
            AppUtil.invokeApp(className);
        }
    }

    private void doAction(String code) {
        // Needs the main UI instance and its quick search box to exist when the key is pressed.
        QuickActionTextField txt = AbstractMainUI.getInstance().getMainTreePane().getQuickSearchBox().getTextField();

        try {
            txt.doAction("/" + code);
        } catch (Exception e) {
        	ClientUtil.showException(e);
        }
    }
}
