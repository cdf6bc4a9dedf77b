/*
 * Lays out a text field with three buttons (browse, pick and clear) and holds a part number, type,
 * origin and flag for callers to read back. The panel adds no behaviour to browse or pick; callers
 * attach listeners through addBrowserActionListener and addPickActionListener. setText enables the
 * browse button only while the text is non-empty. Clear goes through setText, so clearing also
 * disables browse.
 */
package bb.gui.swing.browserpane;

import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.DisplayTextField;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class WOItemWIBrowserPane extends JPanel {

    private BorderLayout borderLayout = new BorderLayout();
    private DisplayTextField txtTextField = new DisplayTextField();
    private BrowserButton btnPick = new BrowserButton(IconStore.PICK_PN_ICON);
    /**
     * Its enabled state is driven by setText, including when the clear button runs.
     */
    private BrowserButton btnButton = new BrowserButton();
    private DeleteButton btnClear = new DeleteButton();
    private JPanel buttonPane = new JPanel();
    private String partNum;
    private String partType;
    private String partFrom;
    /**
     * The flag starts as an empty string, while the three part fields start null.
     */
    private String wiFlag = "";

    // ========================================
    // constructor

    public WOItemWIBrowserPane() {
        init();
    }

    // ========================================
    // methods
    private void init() {

        setLayout(borderLayout);

        add(txtTextField, BorderLayout.CENTER);

        // Zero rows with three columns lets the grid grow rows as needed, placing the buttons in
        // one row from left to right: browse, pick, clear.
        buttonPane.setLayout(new GridLayout(0, 3));
        buttonPane.add(btnButton);
        buttonPane.add(btnPick);
        buttonPane.add(btnClear);
        btnClear.setText("");
        add(buttonPane, BorderLayout.EAST);

        btnClear.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                setText("");
            }
        });
    }

    public void setText(String textFieldtext) {
        // Whatever ClientUtil.stringIsEmpty treats as empty is stored as "" and disables browse,
        // so browse is offered only while a value is shown.
        if (ClientUtil.stringIsEmpty(textFieldtext)) {
            txtTextField.setText("");
            btnButton.setEnabled(false);
        } else {
            txtTextField.setText(textFieldtext);
            btnButton.setEnabled(true);
        }
    }

    /**
     * Returns the inner field itself, so callers writing to it directly bypass setText and leave
     * the browse button's state unchanged.
     */
    public JTextField getTextFeild() {
        return txtTextField;
    }

    public String getText() {
        return txtTextField.getText();
    }

    public void setAlign(int mode) {
        txtTextField.setHorizontalAlignment(mode);
    }

    public String getPartFrom() {
        return partFrom;
    }

    public void setPartFrom(String partFrom) {
        this.partFrom = partFrom;
    }

    public String getPartNum() {
        return partNum;
    }

    public void setPartNum(String partNum) {
        this.partNum = partNum;
    }

    public String getPartType() {
        return partType;
    }

    public void setPartType(String partType) {
        this.partType = partType;
    }

    public void addBrowserActionListener(ActionListener listener) {
        btnButton.addActionListener(listener);
    }

    public void addPickActionListener(ActionListener listener) {
        btnPick.addActionListener(listener);
    }

    public String getWiFlag() {
        return wiFlag;
    }

    public void setWiFlag(String wiFlag) {
        this.wiFlag = wiFlag;
    }
}
