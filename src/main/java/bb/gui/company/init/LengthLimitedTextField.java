/*
 * Text field whose document caps the length of its text and upper-cases what is typed. By default
 * it also drops every character except ASCII letters, digits and spaces. The cap is measured on
 * the trimmed text, and input that would exceed it is rejected whole with a beep.
 */
package bb.gui.company.init;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * It is used to limit the input length and the input characters.
 */

public class LengthLimitedTextField extends JTextField {
    
    /**
     * Starting text; it stays empty for constructors that take none, and init applies it after the
     * document is set.
     */
    private String text = "";
    
    /**
     * highest input length, only letters, digits and spaces allowed
     * @param length
     */
    public LengthLimitedTextField(int length){

        
       init(length, true);
    }
    
    public LengthLimitedTextField(String text,int length){
        
        this.text = text;
        init(length, true);
    }
    
    public LengthLimitedTextField(int length,boolean limitedChar){
        init(length,limitedChar);
    }
    
    public LengthLimitedTextField(String text,int length,boolean limitedChar){
        
        this.text = text;
        init(length,limitedChar);
    }

    public void init(int length,boolean limitedChar){
        
        // A length of zero or less keeps the default document, so neither the cap nor the
        // character filter applies.
        if(length > 0){
            this.setDocument(new LengthLimitedDocument(length,limitedChar));
        }
        // Runs after setDocument, so the starting text also goes through insertString and is
        // filtered and upper-cased.
        super.setText(text);
    }
    
    @Override
    public Dimension getPreferredSize() {
        // A width of 0 and a height of 25 leave the width to the surrounding layout.
        return new Dimension(0,25);
    }
    class LengthLimitedDocument  extends PlainDocument{
        
        int columns = 0;
        boolean limitedChar = true;
        
        
        public LengthLimitedDocument(int columns,boolean limitedChar){
            this.columns = columns;
            this.limitedChar = limitedChar;
        }
        
        
        @Override
        public void insertString(int offs, String str, AttributeSet a)
                throws BadLocationException {
            
            if(str == null)
                return;
           
            String textString = "";
            String textStringWithTrim = "";
            if(getLength() > 0){
                textString = this.getText(0, this.getLength()).trim();
                textStringWithTrim = this.getText(0, this.getLength());
            }
            
            // Once the full untrimmed text reaches the cap, any insert other than a single space
            // is dropped silently.
            if(textStringWithTrim.length() >= columns && !" ".equals(str)){
                return;
            }
            
            // The check uses the trimmed length and the raw insert length before filtering. With a
            // cap of 3 and an empty field, pasting "a-b" (3 characters) passes and stores "AB",
            // while pasting "abcd" beeps and inserts nothing.
            if(textString.length() + str.length() <= columns){

                // Convert all characters to capital letters, ignoring invalid characters
                char[] upper = str.toCharArray();
                // Kept characters are packed to the front of the same array, and length counts how
                // many were kept.
                int length = 0;
                for (int i = 0; i < upper.length; i++) {
                    if(limitedChar){
                        if (((upper[i] >= 97) && (upper[i] <= 122))
                                || ((upper[i] >= 48) && (upper[i] <= 57)) || ((upper[i] >= 65) && (upper[i] <= 90))
                                || (upper[i] == 32)) {
                            upper[length++] = Character.toUpperCase(upper[i]);                    
                        }                        
                    }else{
                        upper[length++] = Character.toUpperCase(upper[i]);
                    }
                }
                super.insertString(offs, new String(upper, 0, length), a);
                
           
               
            }else{
                Toolkit.getDefaultToolkit().beep();
            }
    
        }
        
    }
}
