/*
 * Shows one MRP item's part details and inventory quantities as a grid of labelled fields inside a
 * titled border. The constructor keeps the owning SingleMrpUI and builds the grid once through
 * init; setData then fills the fields from an MrpItemResult and can be called again for each item
 * shown. The available quantity is not read from the result but worked out here: on hand minus on
 * demand plus on order, plus the in-STO quantity when the parent's cbInSTO checkbox is selected.
 * That figure is drawn in red when it is negative.
 */
package bb.gui.pur.mrp;

import bb.common.BB2Part;
import bb.common.MrpItemResult;
import bb.gui.ClientUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.BOMBrowserPane;
import bb.gui.swing.browserpane.DWGBrowserPane;
import bb.gui.swing.browserpane.HoldBrowserPane;
import bb.gui.swing.browserpane.InSTOBrowserPane;
import bb.gui.swing.browserpane.InWIPBrowserPane;
import bb.gui.swing.browserpane.OnDemandBrowserPane;
import bb.gui.swing.browserpane.OnHandBrowserPane;
import bb.gui.swing.browserpane.OnOrderBrowserPane;
import bb.gui.swing.browserpane.RevisionBrowserPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class SingleMrpUIGeneralPane extends JPanel
{
	FlowLayout flowLayout1 = new FlowLayout();
    JLabel jLabel1 = new JLabel();
    HoldBrowserPane txtHold = new HoldBrowserPane();
    JLabel lbHold = new JLabel();
    RevisionBrowserPane txtRev = new RevisionBrowserPane();
    JLabel jLabel3 = new JLabel();
    PartPKPane txtPart = new PartPKPane();
    JLabel jLabel4 = new JLabel();
    BorderLayout borderLayout1 = new BorderLayout();
    DisplayTextField txtDescription = new DisplayTextField();
    JLabel lbDwg = new JLabel();
    JLabel jLabel9 = new JLabel();
    DisplayTextField txtMinQty = new DisplayTextField();
    JLabel jLabel5 = new JLabel();
    OnHandBrowserPane txtOnHand = new OnHandBrowserPane();
    DisplayTextField txtMaxQty = new DisplayTextField();
    JLabel jLabel10 = new JLabel();
    JLabel jLabel6 = new JLabel();
    InWIPBrowserPane txtInWip = new InWIPBrowserPane();
    JLabel jLabel11 = new JLabel();
    DisplayTextField txtLeadTime = new DisplayTextField();
    OnDemandBrowserPane txtOnDemand = new OnDemandBrowserPane();
    JLabel jLabel7 = new JLabel();
    DisplayTextField txtQtrUsage = new DisplayTextField();
    JLabel jLabel12 = new JLabel();
    JLabel jLabel8 = new JLabel();
    OnOrderBrowserPane txtOnOrder = new OnOrderBrowserPane();
    InSTOBrowserPane txtInSTO = new InSTOBrowserPane();
    JLabel jLabel13 = new JLabel();
    DisplayTextField txtYrUsage = new DisplayTextField();
    BorderLayout layout = new BorderLayout();
    JSeparator sep = new JSeparator();
    DWGBrowserPane txtDwg = new DWGBrowserPane();
    BOMBrowserPane txtBom = new BOMBrowserPane();
    DisplayTextField txtType = new DisplayTextField();
    JLabel lbQtyAvailable = new JLabel(PurchasingUtil.getString("SingleMrpUIGeneralPane.QtyAvailable"));
    JTextField txtQtyAvailable = new DisplayTextField();
    /**
     * Captured once at construction, before setData can change the colour, so that setData can
     * restore the field's default foreground after it has shown a negative value in red.
     */
    Color qtyAvailableForeground = txtQtyAvailable.getForeground();
    
    // -2.0: preferred size, -1.0: fill remaining space
    TableLayoutEx tablelayout = new TableLayoutEx(new double[] {-2.0, -1.0, -2.0, -1.0, -2.0, -1.0, -2.0, -1.0, -2.0, -1.0}, 
			 new double[] {-2.0, -2.0, -2.0, -2.0}, 5,5);       
    
    /**
     * Stays null until the constructor assigns it. setData reads parent.cbInSTO whenever inventory
     * data is present, so the constructor's argument must be non-null for that path to work.
     */
    SingleMrpUI parent = null;
    
    public SingleMrpUIGeneralPane(SingleMrpUI parent)
    {
    	this.parent = parent;
        init();
    }
    /**
     * Returns without touching any field when mrp or its basic info is null, so the previous
     * item's values stay on screen. When only getPartInventory() is null, the part fields are
     * refreshed but every quantity field and the available quantity keep what they showed before.
     */
    public void setData(MrpItemResult mrp)
    {
        if (mrp == null || mrp.getPartBasicInfo() == null)
return;
        // A single BB2Part tagged "INVENTORY" is shared by the drawing, part and in-STO fields, so
        // those three always refer to the same part.
        BB2Part part = new BB2Part(mrp.getPart(), "INVENTORY");
        txtDescription.setText(mrp.getPartBasicInfo().getDescription());
        txtDwg.setBB2Part(part, mrp.getPartBasicInfo().getDrawing());
        txtHold.setPartPK(mrp.getPart(), mrp.getPartBasicInfo().getHold());
        txtHold.setValue(mrp.getPartBasicInfo().getHold());
        txtBom.setPartPK(mrp.getPart(), mrp.getPartBasicInfo().getBill());
        txtPart.setBB2Part(part);
        txtType.setText(mrp.getPart().getPartType());
        txtRev.setPartPK(mrp.getPart(), mrp.getPartBasicInfo().getRevision());
    
        if (mrp.getPartInventory() != null)
        {
            txtInWip.setPartPK(mrp.getPart(),  mrp.getPartInventory().getWorkInProcessQty());
            txtLeadTime.setText(mrp.getPartInventory().getLeadTime());
            txtMaxQty.setText(mrp.getPartInventory().getMaxQty());
            txtMinQty.setText(mrp.getPartInventory().getMinQty());
            // The displayed on-demand value comes from mrp.getOnDemandQty(). The availability sum
            // below uses the inventory record's getOnDemandQty() instead, so the two are not read
            // from the same source.
            txtOnDemand.setPartPK(mrp.getPart(), mrp.getOnDemandQty());
            txtOnHand.setPartPK(mrp.getPart(), mrp.getPartInventory().getOnhand());
            txtOnOrder.setPartPK(mrp.getPart(),mrp.getPartInventory().getOnOrderQty());
            txtQtrUsage.setText(mrp.getPartInventory().getQuarterUsage());
            txtYrUsage.setText(mrp.getPartInventory().getYearUsage());
            
            txtInSTO.setBB2Part(part, mrp.getPartInventory().getInSTO());
            
            
            // Example: on hand 10, on demand 25 and on order 8 give 10 - 25 + 8 = -7. If cbInSTO
            // is selected and in STO is 4, the result becomes -3, which is still shown in red.
            // With in STO at 10 the result is 3, shown in the normal colour.
            BigDecimal atyAvailable =  mrp.getPartInventory().getOnhand().subtract(mrp.getPartInventory().getOnDemandQty()).add(mrp.getPartInventory().getOnOrderQty());
            // The checkbox is read only while setData runs. Toggling it afterwards does not change
            // the shown figure until setData is called again.
            if(parent.cbInSTO.isSelected()){
            	atyAvailable = atyAvailable.add(mrp.getPartInventory().getInSTO());
            }
            // A negative availability is drawn in red. Zero and positive values get the field's
            // original colour back.
            if(atyAvailable.compareTo(BigDecimal.ZERO) < 0){
            	txtQtyAvailable.setForeground(Color.red);
            } else {
            	txtQtyAvailable.setForeground(qtyAvailableForeground);
            }
            // The text is formatted by ClientUtil.getNumberString, and the colour is set before
            // the text.
            txtQtyAvailable.setText(	ClientUtil.getNumberString(atyAvailable));
        }
    }
    /**
     * Constraint strings are "column,row" in a ten-column, four-row table. Even columns hold
     * labels at preferred width and odd columns hold fields that share the spare width. Rows 0 to
     * 2 each carry five label/field pairs. Row 3 carries in STO, available quantity and the
     * description, which spans columns 5 to 9 through "5,3,9,3".
     */
    private void init()
    {
    	setLayout(tablelayout);
    	this.add(jLabel3, "0,0");
    	this.add(txtPart, "1,0");
    	
    	this.add(jLabel5, "0,1");
    	this.add(txtOnHand, "1,1");
    	
    	this.add(jLabel9, "0,2");
    	this.add(txtMinQty, "1,2");
    	
    	// These labels are created inline with their final text and are not kept in fields, so
    	// nothing later can change them.
    	this.add(new JLabel(PurchasingUtil.getString("SingleMrpUIGeneralPane.Type")), "2,0");
    	this.add(txtType, "3,0");
    	
    	this.add(jLabel6, "2,1");
    	this.add(txtInWip, "3,1");
    	
    	this.add(jLabel10, "2,2");
    	this.add(txtMaxQty, "3,2");
    	
    	this.add(jLabel1, "4,0");
    	
    	this.add(txtRev, "5,0");
    	
    	this.add(jLabel7, "4,1");
    	this.add(txtOnDemand, "5,1");
    	
    	this.add(jLabel11, "4,2");
    	this.add(txtLeadTime, "5,2");
    	
    	this.add(lbHold, "6,0");
    	this.add(txtHold, "7,0");
       
    	this.add(jLabel8, "6,1");

    	this.add(txtOnOrder, "7,1");
    	
    	this.add(jLabel12, "6,2");
    	this.add(txtQtrUsage, "7,2");
       
    	this.add(lbDwg, "8,0");
    	this.add(txtDwg, "9,0");
       
    	this.add(new JLabel(PurchasingUtil.getString("SingleMrpUIGeneralPane.BOM")), "8,1");
    	this.add(txtBom, "9,1");
    	
    	this.add(jLabel13, "8,2");
    	this.add(txtYrUsage, "9,2");
        
       
    	// The in-STO label text comes from EngineeringUtil's PartUIInventoryPane key, not from the
    	// PurchasingUtil keys used by the other labels.
    	this.add(new JLabel(EngineeringUtil.getString("PartUIInventoryPane.InSTO")), "0,3");
    	this.add(txtInSTO, "1,3");
    	
    	this.add(lbQtyAvailable, "2,3");
    	this.add(txtQtyAvailable, "3,3");
    	
    	this.add(jLabel4, "4,3");
    	this.add(txtDescription, "5,3,9,3");
        
      
    	// There is no top inset and 5 pixels on the left, bottom and right, all passed into the
    	// titled border.
    	Insets insets = new Insets(0, 5, 5, 5);
        setBorder(ClientUtil.createTitleBorder(PurchasingUtil.getString("SingleMrpUIGeneralPane.General"),insets));
        // Label texts are set after the labels are already in the layout. This works because the
        // table sizes its preferred-width columns when it lays out, not when a component is added.
        jLabel1.setText(PurchasingUtil.getString("SingleMrpUIGeneralPane.Rev"));
        lbHold.setText(PurchasingUtil.getString("SingleMrpUIGeneralPane.Hold"));
        
        jLabel3.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel3.setText(PurchasingUtil.getString("SingleMrpUIGeneralPane.Part"));
        
        jLabel4.setText(PurchasingUtil.getString("SingleMrpUIGeneralPane.Description"));
        
        lbDwg.setText(PurchasingUtil.getString("SingleMrpUIGeneralPane.DWG"));
        
        jLabel9.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel9.setText(PurchasingUtil.getString("SingleMrpUIGeneralPane.MinQty"));
        
        jLabel5.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel5.setText(PurchasingUtil.getString("SingleMrpUIGeneralPane.OnHand"));
        jLabel10.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel10.setText(PurchasingUtil.getString("SingleMrpUIGeneralPane.MaxQty"));
        
        jLabel6.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel6.setText(PurchasingUtil.getString("SingleMrpUIGeneralPane.InWIP"));
        
        jLabel11.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel11.setText(PurchasingUtil.getString("SingleMrpUIGeneralPane.MakeLeadTime"));
        
        jLabel7.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel7.setText(PurchasingUtil.getString("SingleMrpUIGeneralPane.OnDemand"));
        
        jLabel12.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel12.setText(PurchasingUtil.getString("SingleMrpUIGeneralPane.QtrUsage"));
        
        jLabel8.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel8.setText(PurchasingUtil.getString("SingleMrpUIGeneralPane.OnOrder"));
              
        jLabel13.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel13.setText(PurchasingUtil.getString("SingleMrpUIGeneralPane.YrUsage"));
        txtQtyAvailable.setHorizontalAlignment(JTextField.RIGHT);
    }
  
}
