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
    JComponent[] components = null;
    private String[] compName = null;
    private JPanel mainPanel = new JPanel();

    ButtonPane buttonpanel = ButtonPaneFactory.createButtonPane("ok");

    public void setComponents(JComponent[] components) {
        this.components = components;
    }


    public void setCompName(String[] compName) {
        this.compName = compName;
    }


    /**
     * Components and names set later through the setters are not laid out, since the loop runs
     * only here; the two arrays must be the same length.
     */
    public AbstractSearchFrame() {
        this.setLayout(borderLayout);
        this.add(mainPanel, BorderLayout.CENTER);
        mainPanel.setLayout(layout);
        // compName is still null while the constructor runs
        if (compName != null) {
            for (int i = 0; i < compName.length; i++) {
                mainPanel.add(new Label(compName[i]));
                mainPanel.add(components[i]);
            }
        }
        this.add(buttonpanel, BorderLayout.SOUTH);

        //init ok button listener
        buttonpanel.getOkButton().addActionListener(
                new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        confirmAction();
                    }
                });

        ClientUtil.setupWindow(this);
        // Shows the screen in the main window at construction, before any subclass constructor
        // body has run.
        AbstractMainUI.getInstance().showTab(this);
    }

    public abstract void confirmAction();
}
