/*
 * Shows an incident's short and detailed descriptions as two read-only, line-wrapping text areas,
 * each under its label in a single-column grid of four rows. The label texts are looked up under
 * IncidentUIGeneralPane keys, and this class never sets the text of either area.
 */
package bb.gui.cs.incident;

import bb.gui.cs.CustomerServiceUtil;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class IncidentUIDescriptionPane extends JPanel {
    JTextArea txtDetailDescription = new JTextArea();
    JTextArea txtShortDescription = new JTextArea();

    public IncidentUIDescriptionPane() {
        double[] rows =new double[]{-2.0,-2.0,-2.0,
        		-2.0};
        double[] columns=new double[]{-1.0};
        TableLayoutEx layout = new TableLayoutEx(columns,rows);
        this.setLayout(layout);
        this.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // Each area sits at CENTER of its own BorderLayout panel, so it stretches to the size the
        // grid gives that panel.
        JPanel pane = new JPanel(new BorderLayout());
        pane.add(txtShortDescription,BorderLayout.CENTER);
        
        this.add(new JLabel(CustomerServiceUtil.getString("IncidentUIGeneralPane.ShortDescription")), "0,0");
        this.add(pane,"0,1");
        // Reusing the variable is fine because the first wrapper panel has already been added.
        pane = new JPanel(new BorderLayout());
        pane.add(txtDetailDescription,BorderLayout.CENTER);
       
        this.add(new JLabel(CustomerServiceUtil.getString("IncidentUIGeneralPane.DetailDescription")), "0,2");
        this.add(pane,"0,3");
        // Both areas are read-only, and line wrap makes long text break onto new lines instead of
        // widening the area.
        txtDetailDescription.setEditable(false);
        txtShortDescription.setEditable(false);
        
        txtDetailDescription.setLineWrap(true);
        txtShortDescription.setLineWrap(true);
        // give the read-only text areas the look of a text field
        txtDetailDescription.setBorder(new JTextField().getBorder());
        txtShortDescription.setBorder(new JTextField().getBorder());
        
    }
}
