/*
 * A labelled text field with a browse button on its right. The button's click goes to the
 * subclass's showBrows. The constructor calls overridable methods (setTxt, getButtonIcon, isBrows,
 * getLabelValue), so subclass overrides run before the subclass's own constructor body. Subclasses
 * choose the field type by overriding setTxt.
 */
package bb.gui.swing;

import bb.gui.IconStore;

import java.awt.BorderLayout;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public abstract class AbstractBrowsPane extends JPanel {
    public static final String MAOHAO = ":";
    protected JTextField txt;
    private BrowserButton btBrows = new BrowserButton() {
        public void onClick() {
            AbstractBrowsPane.this.showBrows();

        }
    };
    private JLabel label = new JLabel();
    /**
     * Default constructor
     */
    public AbstractBrowsPane() {
        setLayout(new BorderLayout());
        // txt is created only here, so this must come before it is added to the layout.
        setTxt();
        add(txt, BorderLayout.CENTER);
        add(btBrows, BorderLayout.EAST);
        btBrows.setIcon(getButtonIcon());
        // The enabled state is decided once, at construction, and is not updated when setText
        // changes the text later.
        btBrows.setEnabled(this.isBrows());
        label.setText(this.getLabelValue() + AbstractBrowsPane.MAOHAO);
        this.add(label, BorderLayout.WEST);
    }

    public void setText(String value) {
        txt.setText(value);
    }

    public void setText(Object value) {
        // A Boolean only reaches a BooleanTextField through setValue. Every other value, including
        // a Boolean on a plain field, is shown through toString.
        if (txt instanceof BooleanTextField && value instanceof Boolean) {
            ((BooleanTextField) txt).setValue((Boolean) value);
        } else {
            txt.setText(value.toString());
        }
    }

    public void setHorizontalAlignment(int i) {
        txt.setHorizontalAlignment(i);
    }

    abstract String getLabelValue();

    abstract void showBrows();

    public boolean isBrows() {
        String txtValue = txt.getText();
        if (txtValue == null) return false;
        return true;
    }

    public Icon getButtonIcon() {
        return IconStore.BROWSE_ICON;
    }

    public String getText() {
        return txt.getText();
    }

        public void setTxt(){
            txt = new DisplayTextField();
        }
}
