/*
 * Approver name entry made of a text field and a pick button, usable through plain text accessors
 * or through the HomePageBrowsePane value methods. The button asks
 * AccountingUtil.pickGLApprovedByName for a selection. A flag fixed at construction decides
 * whether the result replaces the field text or is appended to it. The enable and editable setters
 * act on the field and the button together.
 */
package bb.gui.acc.gl;

import bb.gui.IconStore;
import bb.gui.acc.AccountingUtil;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.HomePageBrowsePane;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Text field with a pick button for choosing GL approver names.
 */
public class GLApprovedByPickPane extends JPanel implements HomePageBrowsePane{
    private JTextField textField = new JTextField(5);
    private BrowserButton btnPickPart = new BrowserButton(IconStore.PICK_PN_ICON);
    /**
     * Set once in the constructor and read only when the pick button is clicked.
     */
    private boolean canSelectedMultiple = false;

    public GLApprovedByPickPane() {
        this(false);
    }
    
    public GLApprovedByPickPane(boolean canSelectedMultiple) {
        // init runs before the flag is assigned, which works because only the click handler reads
        // the flag.
        init();
        this.canSelectedMultiple = canSelectedMultiple;
    }

    /**
     * Initialize this component.
     */
    private void init() {
        setLayout(new BorderLayout());
        add(textField, BorderLayout.CENTER);
        
        add(btnPickPart, BorderLayout.EAST);
        btnPickPart.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e) {
                btnPickPart_actionPerformed(e);
            }});
    }

    /**
     * Picks approver names; in multiple mode they are appended comma-separated,
     * otherwise they replace the text field value.
     */
    void btnPickPart_actionPerformed(ActionEvent e) {
        String s = AccountingUtil.pickGLApprovedByName(this, canSelectedMultiple);
        // A null result leaves the field unchanged.
        if(s != null){
            if(canSelectedMultiple){
                String str = textField.getText();
                str = str == null ? "" : str.trim();
                // Trailing commas are stripped so the append does not create an empty entry:
                // "a,b,," plus pick "c" becomes "a,b,c", and an empty field plus "c" becomes just
                // "c".
                while(str.endsWith(","))
                    str = str.substring(0, str.length() - 1);
                textField.setText(str + (str.equals("") ? "" : ",") + s);
            } else{
                textField.setText(s);
            }
        }
    }

    public Object getValue(){
        return textField.getText();
    }
    
    
    public void setValue(Object value){
        // The value must be a String or null; any other type fails the cast with a
        // ClassCastException.
        textField.setText((String)value);
    }
    
    public String getText(){
        return textField.getText();
    }

    public void setText(String value){
        textField.setText(value);
    }
    
    public JTextField getTextField(){
        return textField;
    }

    public JButton getPickButton(){
        return btnPickPart;
    }

    public void setEnabled(boolean value){
        textField.setEnabled(value);
        btnPickPart.setEnabled(value);
    }
    
    /**
     * Making the pane non-editable also disables the pick button; setTextFieldEditable below
     * changes only the field and leaves the button as it is.
     */
    public void setEditable(boolean value){
        textField.setEditable(value);
        btnPickPart.setEnabled(value);
    }

    public void setTextFieldEditable(boolean value){
        textField.setEditable(value);
    }
}
