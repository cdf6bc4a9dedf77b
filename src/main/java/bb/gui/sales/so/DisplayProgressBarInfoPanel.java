/*
 * Shows a progress bar above a text field for status messages, with the bar drawing its own
 * percentage string over a 0 to 100 range.
 */
package bb.gui.sales.so;

import bb.gui.swing.DisplayTextField;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JProgressBar;

@SuppressWarnings("serial")
public class DisplayProgressBarInfoPanel extends JPanel {
    JProgressBar bar = new JProgressBar();
    DisplayTextField txtFld = new DisplayTextField();
    /**
     * Only clear() uses this, to reset the bar to 0; setValue does not update it.
     */
    int value = 0;
    public DisplayProgressBarInfoPanel(){
        setLayout(new BorderLayout());
        bar.setStringPainted(true);
        bar.setValue(value); 
        bar.setMaximum(100);
        bar.setMinimum(0);        
        add(bar, BorderLayout.NORTH);
        add(txtFld, BorderLayout.SOUTH);
    }
    public void setValue(int n){
        // The bar's default model clamps values to 0 to 100, so 150 shows as 100%.
        bar.setValue(n);
    }
    
    public void setText(String s){
        txtFld.setText(s);
    }
    
    public void clear(){
        this.value = 0;
        this.setValue(value);
        this.setText("");
    }    
}
