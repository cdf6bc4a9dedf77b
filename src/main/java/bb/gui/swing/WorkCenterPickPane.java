/*
 * Text field with a pick button for choosing a work center. The button opens a picker limited to
 * the search type given at construction (All by default). A non-empty selection is copied into the
 * field. The field's text is also what getValue and getText return, so typed and picked values are
 * treated the same way.
 */
package bb.gui.swing;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.swing.picker.PickerTarget;
import bb.gui.swing.picker.PickerUI;
import bb.gui.swing.picker.WorkCenterTarget;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class WorkCenterPickPane extends JPanel implements HomePageBrowsePane {
    private JTextField           textField         = new JTextField(5);

    private BrowserButton        btnPickWC         = new BrowserButton(IconStore.PICK_PN_ICON);

    /**
     * Passed to WorkCenterTarget on every pick; it cannot change once the pane is built.
     */
    private String               workCenterSearchType = Constant.WorkCenterSearchType.All;

    public WorkCenterPickPane() {
        this.init();
    }

    public WorkCenterPickPane(String workCenterSearchType) {
        this.workCenterSearchType = workCenterSearchType;
        this.init();
    }

    private void init() {
        this.setLayout(new BorderLayout());
        this.add(this.textField, "Center");

        this.add(this.btnPickWC, "East");
        this.btnPickWC.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                pickWC();
            }
        });
    }

    /**
     * Opens the work center picker and puts the selected work center into the text field.
     */
    void pickWC() {
        PickerTarget[] targets = null;
        targets = new PickerTarget[] { new WorkCenterTarget(workCenterSearchType) };
        PickerUI ui = new PickerUI(ClientUtil.getWindowForComponent(this), targets);
        ui.setVisible(true);
        // Read after setVisible returns; the selection must be a String, or the cast fails.
        String s = (String) ui.getSelectedObject();
        // A null or empty selection leaves the existing text unchanged.
        if (s != null && !s.equals("")) {
            textField.setText(s);

        }
    }

    @Override
    public Object getValue() {
        return this.textField.getText();
    }

    @Override
    public void setValue(Object value) {
        // The value is cast to String, so only strings or null may be passed.
        this.textField.setText((String) value);
    }

    public void setText(String str) {
        this.textField.setText(str);
    }

    public String getText() {
        return this.textField.getText();
    }

    public JTextField getTextField() {
        return this.textField;
    }

    public JButton getButton() {
        return this.btnPickWC;
    }

    @Override
    public void requestFocus() {
        // Focus goes to the text field rather than to the panel.
        this.textField.requestFocus();
    }

}
