package bb.gui.main;

import bb.gui.base.ClientUI;
import bb.gui.swing.WaitingGlassPane;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

import pos.POSMainUI;

public class POSEscapeKeyHelper {

    public static void installKeyListener(final POSMainUI mainUI) {
        final String ESC_ACTION_KEY = "ESC_ACTION_KEY";

        // "ESC" キーのキーストロークを作成
        int noModifiers = 0;

        KeyStroke escKey = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,
                noModifiers, false);

        // "ESC"キーを単一のキーストロークのみ押されるようコンポーネントに登録。
        InputMap inputMap = mainUI.getRootPane().getInputMap(
                JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        inputMap.put(escKey, ESC_ACTION_KEY);

        // Define ActionMap
        AbstractAction escAction = new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                Component glassPane = mainUI.getGlassPane();
                if (glassPane instanceof WaitingGlassPane
                        && glassPane.isVisible()) {
                    WaitingGlassPane waitingPane = (WaitingGlassPane) glassPane;
                    waitingPane.doCancel();
                } else if (mainUI.getTabbedPane().getSelectedIndex() != -1) {
                    ClientUI ui = (ClientUI) mainUI.getTabbedPane()
                            .getSelectedComponent();
                    ui.dispose();
                }
            }
        };
        mainUI.getRootPane().getActionMap().put(ESC_ACTION_KEY, escAction);
    }
}
