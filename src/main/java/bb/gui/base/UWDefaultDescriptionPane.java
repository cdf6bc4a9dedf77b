/*
 * An abstract wizard step that stacks three labeled, scrollable text areas: comments, private
 * notes and BP. It sits in one full-width column of six rows, alternating label and area. All the
 * `UpdateStep` callbacks get defaults: no action, always cancelable and finishable, and empty
 * title and description. Subclasses must decide `beforeLeave`, and they reach the text areas
 * through the protected fields.
 */
package bb.gui.base;

import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public abstract class UWDefaultDescriptionPane extends JPanel implements UpdateStep{

    protected JTextArea txtComments = new JTextArea();
    protected JTextArea txtPrivateNotes = new JTextArea();
    protected JTextArea txtBP = new JTextArea();
    TableLayoutEx layout = new TableLayoutEx(new double[] { -1 }, new double[] { -2, -2, -2, -2, -2, -2 }, 5, 5);
    
    public UWDefaultDescriptionPane() {
        super();
        init();
    }
    
    private void init() {
        setLayout(layout);
        add(new JLabel(WareHouseUtil.getString("UWShipperDescriptionPane.Comments")), "0,0");
        add(new JScrollPane(this.txtComments), "0,1");
        
        add(new JLabel(WareHouseUtil.getString("UWShipperDescriptionPane.PrivateNotes")), "0,2");
        add(new JScrollPane(this.txtPrivateNotes), "0,3");
        
        add(new JLabel(WareHouseUtil.getString("UWShipperDescriptionPane.BP")), "0,4");
        add(new JScrollPane(this.txtBP), "0,5");
    }

    public void afterActive() {
        return;

    }

    public boolean beforeFinish() {
        return true;
    }

    public String getDescription() {
        return "";
    }

    public String getTitle() {
        return "";
    }

    public void doHelp() {
        return;

    }

    public boolean isCancelable() {
        return true;

    }

    public boolean isFinishable() {
        return true;
    }
    
    public abstract boolean beforeLeave();

}
