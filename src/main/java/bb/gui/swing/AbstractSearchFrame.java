/*
 * Gives search panels a label-plus-field grid above a single OK button, and opens each new panel
 * as a tab in the main window from its constructor. Subclasses pass field names and components
 * through the two setters, each of which rebuilds the grid, and implement confirmAction, which the
 * OK button calls.
 */
package bb.gui.swing;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;

import java.awt.BorderLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * @Title: AbstractSearchFrame.java
 * @Package bb.gui.swing
 * @Description: The panel ui 请继承延伸
 */
public abstract class AbstractSearchFrame extends ClientUI {

    private TableLayout layout = new TableLayout();
    private BorderLayout borderLayout = new BorderLayout();
    /**
     * Paired by index with compName; the grid shows only as many pairs as the shorter array holds.
     */
    JComponent[] components = null;
    private String[] compName = null;
    private JPanel mainPanel = new JPanel();

    ButtonPane buttonpanel = ButtonPaneFactory.createButtonPane("ok");

    public void setComponents(JComponent[] components) {
        this.components = components;
        layoutFields();
    }


    public void setCompName(String[] compName) {
        this.compName = compName;
        layoutFields();
    }

    /**
     * Clears and rebuilds the whole grid on every setter call, so calling the setters again
     * replaces the fields instead of appending to them.
     */
    private void layoutFields() {
        mainPanel.removeAll();
        if (compName != null && components != null) {
            for (int i = 0; i < Math.min(compName.length, components.length); i++) {
                mainPanel.add(new Label(compName[i]));
                mainPanel.add(components[i]);
            }
        }
        mainPanel.revalidate();
        mainPanel.repaint();
    }


    /**
     * Components and names are laid out by the setters, once both are set; the two arrays must be
     * the same length.
     */
    public AbstractSearchFrame() {
        this.setLayout(borderLayout);
        this.add(mainPanel, BorderLayout.CENTER);
        mainPanel.setLayout(layout);
        this.add(buttonpanel, BorderLayout.SOUTH);

        //init ok button listener
        buttonpanel.getOkButton().addActionListener(
                new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        confirmAction();
                    }
                });

        // The tab opens while this base constructor runs, before the subclass constructor body and
        // before the setters, so the grid starts out empty.
        ClientUtil.setupWindow(this);
        AbstractMainUI.getInstance().showTab(this);
    }

    public abstract void confirmAction();
}
