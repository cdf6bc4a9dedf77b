/*
 * A text field with an asset-choose button beside it. Each constructor decides which field to use,
 * then calls init, which lays out the panel and binds the button to that field. All value access
 * goes straight to the text field.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.swing.textfield.BB2InPutTextFactory;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Title:       浏览选取控件
 */
public class AssetBrowserPickPane extends JPanel implements HomePageBrowsePane {
    /**
     * Replaced by two of the constructors before init runs. init must therefore come after that
     * assignment, or the button would bind to the default field.
     */
    protected JTextField textField = new JTextField();
    private ButtonAssetChoose button;

    public AssetBrowserPickPane() {
        // The default field is editable.
        this.init(true);
    }

    public AssetBrowserPickPane(JTextField textField) {
        // A field supplied by the caller is made read-only by init.
        this.textField = textField;
        this.init(false);
    }

    public AssetBrowserPickPane(int isMustinput) {
        // Uses the factory's must-input field and keeps it editable.
        this.textField = BB2InPutTextFactory.getInPutMustTextField();
        this.init(true);
    }
    /**
     * isEdit TextField是否可编辑
     * @param isEdit boolean
     */
    private void init(boolean isEdit) {
        this.setLayout(new BorderLayout());
        this.button = new ButtonAssetChoose();

        this.textField.setEditable(isEdit);
        // Sets a narrow preferred width. BorderLayout's centre still stretches the field to fill
        // the space.
        this.textField.setColumns(5);

        this.add(this.textField, BorderLayout.CENTER);
        this.add(this.button, BorderLayout.EAST);
        this.button.setTxtComponent(this.textField);
    }
    
    public Object getValue() {
        // Returns the raw text, so the value is always a String.
        return this.getText();
    }
    
    /**
     * A null value clears the field.
     */
    public void setValue(Object value) {
    	this.textField.setText(ClientUtil.getNullString(value));
    }
    
    public JTextField getTextField() {
        return textField;
    }

    public JButton getButton() {
        return button;
    }
    public void setText(String str) {
        textField.setText(str);
    }

    public String getText() {
        return textField.getText();
    }

    public void setEditable(boolean b) {
        this.textField.setEditable(b);
    }

    public void requestFocus() {
        this.textField.requestFocus();
    }
}
