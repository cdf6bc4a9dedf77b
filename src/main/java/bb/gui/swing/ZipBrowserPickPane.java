/*
 * Text field with a button that picks a zip code through CompanySettingsUtil and writes it into
 * the field. The int constructor swaps in a mandatory-input field from BB2InPutTextFactory before
 * init runs, so the layout and getters all use whichever field was chosen.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.textfield.BB2InPutTextFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ZipBrowserPickPane extends JPanel implements HomePageBrowsePane {
    private JTextField textField = new JTextField();

    /**
     * Public, so callers can reach the button directly as well as through getPickButton.
     */
    public JButton     btnPickZip = new BB2UIButton(IconStore.PICK_PN_ICON);

    public ZipBrowserPickPane() {
        init(true);
    }

    public ZipBrowserPickPane(int isMustinput) {
        // Must be replaced before init, which adds the current field to the panel; any int value
        // selects this field.
        textField = BB2InPutTextFactory.getInPutMustTextField();
        init(true);
    }

    private void init(boolean isEdit) {
        setLayout(new BorderLayout());
        add(textField, BorderLayout.CENTER);
        add(btnPickZip, BorderLayout.EAST);

        btnPickZip.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                btnPickZip_actionPerformed(e);
            }
        });

    }

    void btnPickZip_actionPerformed(ActionEvent e) {
        // A null result leaves the field's text unchanged; any other string, even an empty one,
        // replaces it.
        String s = CompanySettingsUtil.pickZipCode(this);
        if (s != null) {
            textField.setText(s);
        }
    }

    @Override
    public Object getValue() {
        return textField.getText();
    }

    @Override
    public void setValue(Object value) {
        // A null value clears the field.
        textField.setText(ClientUtil.getNullString(value));
    }

    public void setText(String str) {
        textField.setText(str);
    }

    public String getText() {
        return textField.getText();
    }

    public JTextField getTextField() {
        return textField;
    }

    public JButton getPickButton() {
        return btnPickZip;
    }
}
