/*
 * A popup button whose menu holds a small trial-schedule form with part number and part type,
 * quantity, and sequence ID. Pressing the form's button checks the entries, builds a BB2Part and a
 * BigDecimal quantity, passes them with the sequence ID to the ScheduleNetwork given at
 * construction, and then hides the menu. A popup-menu listener also hides the menu when it is
 * cancelled.
 */
package bb.gui.man.mps;

import bb.common.BB2Part;
import bb.gui.ClientUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.JPopupButton;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.TableLayoutEx;

import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public class ScheduleMoreActionPopup  extends JPopupButton{
    
    /**
     * Panel placed inside the popup menu; initTryWorkOrder fills it.
     */
    JPanel  tryWorkOrder=new JPanel();
    private JLabel  lbPart=new JLabel(ManufacturingUtil.getString("ScheduleMoreActionPopup.partNumber"));
    private PartNumberBrowsePane txtPart = new PartNumberBrowsePane();
    private PartTypeWithAllComboBox txtPartType = new PartTypeWithAllComboBox();
    private JLabel  lbQty=new JLabel(ManufacturingUtil.getString("ScheduleMoreActionPopup.Qty"));
    private JTextField txtQty = new JTextField(8);
    private JLabel  lbSeqID=new JLabel (ManufacturingUtil.getString("ScheduleMoreActionPopup.SeqID"));
    private JTextField txtSeqID = new JTextField(8);
    /**
     * The click handler reads the network field at click time, so it works even though that field
     * is assigned later, at the end of the constructor. Each check returns early on a blank part
     * number, a non-integer quantity or a blank sequence ID, which leaves the popup open.
     */
    private BB2UIButton tryButton = new BB2UIButton(ManufacturingUtil.getString("ScheduleMoreActionPopup.trySchedule")) {
        public void onClick() {
            
            if (ClientUtil.isNullString(lbPart.getText(), txtPart
                    .getTextField(), this))
                return;            
            if (!ClientUtil.isInteger(lbQty.getText(), txtQty, this))
                return;            
            if (ClientUtil.isNullString(lbSeqID.getText(), txtSeqID,this))
                return;
            
            // The text has already passed the integer check, but it goes through Double, so
            // BigDecimal.valueOf keeps a scale of one: "12" becomes 12.0.
            BigDecimal qty=BigDecimal.valueOf( Double.valueOf(txtQty.getText()).doubleValue());
            String partType="";
            // An empty selection in the type box falls back to the type P/A; any other selection
            // is cast to String.
            if("".equals(txtPartType.getSelectedItem()))
                partType="P/A";
            else
                partType=(String)txtPartType.getSelectedItem();

            // The third argument is the fixed string INVENTORY.
            BB2Part part=new BB2Part(txtPart.getText(),partType, "INVENTORY");
            
            String seqID=txtSeqID.getText();
                                    
            // network must be non-null here; it is the reference given to the constructor.
            network.btnTryScheduleClick(part,qty,seqID);
            
            getPopupMenu().setVisible(false);            
        }
    };
    
    private ScheduleNetwork network =null;  
      
    /**
     * The popup content is built and attached before network is stored. Nothing in that setup
     * reads network, and setIcon(null) clears the button's icon.
     */
    public ScheduleMoreActionPopup(String title, ScheduleNetwork network) {
        super(title);

        initTryWorkOrder();
        getPopupMenu().add(tryWorkOrder);
                
        getPopupMenu().addPopupMenuListener(new PopupListener());
        setIcon(null);
        
        this.network=network;
        
    }

    /**
     * Two columns, a label and a field that fills the remaining width, over five preferred-height
     * rows. The button spans both columns of row 3, and row 4 holds nothing. The empty border
     * leaves 10 pixels above and at the sides and none at the bottom.
     */
    private void initTryWorkOrder(){
        tryWorkOrder.setBorder(BorderFactory.createEmptyBorder(10,10,0,10)); 
        // -2.0 = preferred size, -1.0 = fill remaining space
        double[] columns = { -2.0, -1.0 };
        double[] rows = { -2.0, -2.0,
                -2.0,-2.0,-2.0};
        
        tryWorkOrder.setLayout(new TableLayoutEx(columns, rows));
        
        tryWorkOrder.add( lbPart ,"0,0");
        tryWorkOrder.add( txtPart ,"1,0");
        // The type combo is linked to the part browse pane but not added to this panel; onClick
        // reads its selection.
        txtPart.setPartTypeComboBox( txtPartType );
        
        tryWorkOrder.add( lbQty ,"0,1");
        tryWorkOrder.add( txtQty ,"1,1");
        
        tryWorkOrder.add( lbSeqID ,"0,2");
        tryWorkOrder.add( txtSeqID ,"1,2");
        // The sequence ID starts as 01, so the blank check passes unless the user clears it.
        txtSeqID.setText("01");
        
        tryWorkOrder.add( tryButton ,"0,3,1,3");
        
    }    
    
    /**
     * Only cancellation is handled, by hiding the menu explicitly; the other two events do
     * nothing.
     */
    class PopupListener implements PopupMenuListener {
        public void popupMenuWillBecomeVisible(PopupMenuEvent e) {}
        public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {}
        public void popupMenuCanceled(PopupMenuEvent e) {
            JPopupMenu menu=(JPopupMenu)e.getSource();
            menu.setVisible(false);
        }
    }
}
