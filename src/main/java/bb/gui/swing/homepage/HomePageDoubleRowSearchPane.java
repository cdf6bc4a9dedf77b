/*
 * Lays out two labelled inputs followed by the help and search buttons in the shared label-value
 * layout. It exposes the inputs and labels so a subclass's getSearchResultUI can read them.
 */
package bb.gui.swing.homepage;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class HomePageDoubleRowSearchPane extends HomePageBaseSearchPane {

    private JComponent componentOne = null;

    private JComponent componentTwo = null;

    private JLabel labelOne = null;

    private JLabel labelTwo = null;

    public HomePageDoubleRowSearchPane(
            String labelOneText,
            String labelTwoText,
            JComponent componentOne,
            JComponent componentTwo,
            String buttonText) {
        super(buttonText);
        // This layout replaces the base class's TableLayout, and the children are added in label,
        // input, label, input, help, search order.
        setLayout(createLabelValueLayout());
        this.componentOne = componentOne;
        this.componentTwo = componentTwo;

        // Text fields get 10 columns to fix their preferred width; other components keep their own
        // size.
        if (componentOne instanceof JTextField) {
            ((JTextField) componentOne).setColumns(10);
        }
        if (componentTwo instanceof JTextField) {
            ((JTextField) componentTwo).setColumns(10);
        }
        labelOne = new JLabel(labelOneText);
        labelTwo = new JLabel(labelTwoText);
        add(labelOne, null);
        add(componentOne, null);
        add(labelTwo, null);
        add(componentTwo, null);
        add(helpButton, null);
        add(getSearchButton(), null);
    }

    public JComponent getComponentOne() {
        return componentOne;
    }

    public JComponent getComponentTwo() {
        return componentTwo;
    }

    public JLabel getLabelOne() {
        return labelOne;
    }

    public JLabel getLabelTwo() {
        return labelTwo;
    }
}
