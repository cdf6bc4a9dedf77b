/*
 * Panel with a display text field and a browse button on its east side. Clicking the button makes
 * the field's text the root order of the TopoUI singleton and shows that view as a tab of the main
 * UI.
 */
package bb.gui.swing.topo;

import bb.gui.AbstractMainUI;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DisplayTextField;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

public class OrderNumberTopoBrowsePane extends JPanel {

    private DisplayTextField textField = new DisplayTextField();

    private BrowserButton btnBrowse = new BrowserButton();

    public OrderNumberTopoBrowsePane() {
        this.setLayout(new BorderLayout());
        add(textField);
        add(btnBrowse, BorderLayout.EAST);
        btnBrowse.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                browseTopo();
            }
        });
    }

    public void setText(String t) {
        textField.setText(t);
    }

    public String getText() {
        return textField.getText();
    }
    /**
     * Gives callers the button and the text field directly, for example to add their own listeners
     * or change the display.
     */
    public JButton getButton() {
        return btnBrowse;
    }

    public DisplayTextField getTextField() {
        return textField;
    }

    /**
     * The root order is set before the tab is shown, so the view already holds the new order when
     * it appears.
     */
    private void browseTopo() {
        TopoUI ui = TopoUI.getInstance();
        ui.setRootOrder(getText());
        AbstractMainUI.getInstance().showTab(TopoUI.getInstance());
    }
}
