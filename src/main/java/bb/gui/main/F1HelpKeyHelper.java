/*
 * Binds F1 to help, in the main window and in dialogs. Each overload registers the keystroke in
 * the root pane's input map and the action under the same string key in the action map. When
 * pressed, it clicks a visible help button found in the current screen or dialog, and otherwise
 * opens the help homepage.
 */
package bb.gui.main;

import bb.gui.AbstractMainUI;
import bb.gui.WindowUtil;
import bb.gui.base.ClientUI;
import bb.gui.help.HelpUtil;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

public class F1HelpKeyHelper {

  public static void installKeyListener(final AbstractMainUI mainUI) {
    String F1_ACTION_KEY = "F1_ACTION_KEY";
    int noModifiers = 0;
    KeyStroke f1Key = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F1, noModifiers, false);
    // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT fires only while focus is inside this root pane; a
    // focused component with its own F1 binding is served first.
    InputMap inputMap = mainUI.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    inputMap.put(f1Key, F1_ACTION_KEY);
    Action f1Action = new AbstractAction() {
      public void actionPerformed(ActionEvent e) {
        // With no tab selected, F1 does nothing, not even the homepage fallback.
        if (mainUI.getTabbedPane().getSelectedIndex() != -1) {
          ClientUI ui = (ClientUI) mainUI.getTabbedPane().getSelectedComponent();
          JButton helpButton = WindowUtil.findHelphButton(ui);
          // A hidden help button counts as absent; doClick simulates a press so the button's own
          // listeners handle the help request.
          if (helpButton != null && helpButton.isVisible()) {
            helpButton.doClick();
          } else if (mainUI.getToolbar() != null) {
            HelpUtil.showHelpHomepage(mainUI.getToolbar().btnHelp);
          }
        }
      }
    };

    mainUI.getRootPane().getActionMap().put(F1_ACTION_KEY, f1Action);
  }

  /**
   * The dialog variant searches the dialog itself instead of a tab, and its fallback always opens
   * the homepage with a null component.
   */
  public static void installKeyListener(final JDialog dialog) {
    String F1_ACTION_KEY = "F1_ACTION_KEY";
    int noModifiers = 0;
    KeyStroke f1Key = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F1, noModifiers, false);
    InputMap inputMap = dialog.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    inputMap.put(f1Key, F1_ACTION_KEY);
    Action f1Action = new AbstractAction() {
      public void actionPerformed(ActionEvent e) {
        JButton helpButton = WindowUtil.findHelphButton(dialog);
        if (helpButton != null && helpButton.isVisible()) {
          helpButton.doClick();
        } else {
          HelpUtil.showHelpHomepage(null);
        }
      }
    };

    dialog.getRootPane().getActionMap().put(F1_ACTION_KEY, f1Action);
  }
}
