/*
 * Binds the Escape key on the main window so that, whatever has focus there, it either cancels a
 * visible waiting overlay or closes the screen in the selected tab. The keystroke goes into the
 * root pane's input map under a string key, and the action is stored under that same key in the
 * action map; the two must match for the binding to fire.
 */
package bb.gui.main;

import bb.gui.AbstractMainUI;
import bb.gui.base.ClientUI;
import bb.gui.swing.WaitingGlassPane;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

public class EscapeKeyHelper {

  // Install escape key listener to certain main UI class.
  public static void installKeyListener(final AbstractMainUI mainUI) {
    String ESC_ACTION_KEY = "ESC_ACTION_KEY";
    int noModifiers = 0;
    KeyStroke escKey = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE, noModifiers,
        false);
    // WHEN_IN_FOCUSED_WINDOW fires no matter which component inside the window holds focus.
    InputMap inputMap = mainUI.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
    inputMap.put(escKey, ESC_ACTION_KEY);
    Action escAction = new AbstractAction() {
      public void actionPerformed(ActionEvent e) {
        // Reads the global AbstractMainUI instance at key time rather than the mainUI argument.
        if(!AbstractMainUI.getInstance().isCloseAble()){
          return;
        }
        Component glassPane = mainUI.getGlassPane();
        // Cancelling the waiting pane takes priority; only without one does Escape close a tab,
        // and index -1 means no tab is selected.
        if (glassPane instanceof WaitingGlassPane && glassPane.isVisible()) {
          WaitingGlassPane waitingPane = (WaitingGlassPane) glassPane;
          waitingPane.doCancel();
        } else if (mainUI.getTabbedPane().getSelectedIndex() != -1) {
          ClientUI ui = (ClientUI) mainUI.getTabbedPane().getSelectedComponent();
          if (ui.isCloseable()) {
            ui.dispose();
          }
        }
      }
    };

    mainUI.getRootPane().getActionMap().put(ESC_ACTION_KEY, escAction);
  }
}
