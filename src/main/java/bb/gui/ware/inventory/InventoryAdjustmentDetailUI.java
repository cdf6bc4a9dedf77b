/*
 * Shows one inventory adjustment record as a read-only form in a client window. The constructor
 * builds the labelled display fields and the button bar through init, then sets the localized
 * title and passes the window to ClientUtil.setupWindow. setVO copies a record's values into the
 * fields and keeps the record. retrieveVO later reloads that record from the warehouse server by
 * its id, so setVO has to be called before retrieveVO.
 */
package bb.gui.ware.inventory;

import bb.common.InventoryAdjustmentVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.PartFromTextField;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class InventoryAdjustmentDetailUI extends ClientUI implements DetailUI{
    JLabel lbPartNumber = new JLabel(WareHouseUtil.getString("InventoryAdjustmentShowUI.PartNumber"));
    DisplayTextField txtPartNumber = new DisplayTextField();
   
    JLabel lbPartType = new JLabel(WareHouseUtil.getString("InventoryAdjustmentShowUI.PartType"));
    DisplayTextField txtPartType = new DisplayTextField();
    
    JLabel lbPartFrom = new JLabel(WareHouseUtil.getString("InventoryAdjustmentShowUI.PartFrom"));
    PartFromTextField txtPartFrom = new PartFromTextField();
   
    
    JLabel lbCreateUser = new JLabel(WareHouseUtil.getString("InventoryAdjustmentShowUI.CreateUser"));
    DisplayTextField txtCreateUser = new DisplayTextField();
    
    JLabel lbCreateTime = new JLabel(WareHouseUtil.getString("InventoryAdjustmentShowUI.CreateTime"));
    DisplayTextField txtCreateTime = new DisplayTextField();

	JLabel lbOldOnhand = new JLabel (WareHouseUtil.getString("InventoryAdjustmentShowUI.OldOnHand"));
	  DisplayTextField txtOldOnhand = new DisplayTextField();
	  
	JLabel lbNewOnHand = new JLabel(WareHouseUtil.getString("InventoryAdjustmentShowUI.NewOnHand"));
	    DisplayTextField txtNewOnHand = new DisplayTextField();

    JLabel lbOldCost = new JLabel(WareHouseUtil.getString("InventoryAdjustmentShowUI.OldCost"));
    DisplayTextField txtOldCost = new DisplayTextField(); 
    
    JLabel lbNewCost = new JLabel(WareHouseUtil.getString("InventoryAdjustmentShowUI.NewCost"));
    DisplayTextField txtNewCost = new DisplayTextField();

	JLabel lbComments = new JLabel(WareHouseUtil.getString("InventoryAdjustmentShowUI.Comments"));
	JTextArea txtComments = new JTextArea();

    /**
     * mainPane holds bodyPane in its centre, while the button pane is added to the window itself
     * rather than to mainPane, so the buttons sit outside bodyPane's titled border.
     */
    JPanel mainPane = new JPanel();
    JPanel bodyPane = new JPanel();
    ButtonPane windowButtonPane
    = ButtonPaneFactory.createButtonPane("help,refresh|close");
  
    /**
     * Record last passed to setVO; it stays null until then, and retrieveVO reads its id.
     */
    private InventoryAdjustmentVO vo = null;

    public InventoryAdjustmentDetailUI() {
        init();
        this.setTitle(WareHouseUtil.getString("InventoryAdjustmentShowUI.InventoryAdjustment"));
        ClientUtil.setupWindow(this);
    }
    
    private void init() {
        mainPane.setLayout(new BorderLayout());
        mainPane.add(bodyPane, BorderLayout.CENTER);
        this.add(windowButtonPane, BorderLayout.SOUTH);

        mainPane.setPreferredSize(new Dimension(10, 30));
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

        // Titled border with 10-pixel left and right insets and no top or bottom inset around the
        // grid of fields.
        bodyPane.setBorder(ClientUtil.createGeneralTitleBorder(new Insets(0,10,0,10)));

        // -2.0 = preferred size, -1.0 = fill remaining space
        bodyPane.setLayout(new TableLayoutEx(new double[] { -2.0,
            -1.0 },
        new double[] {-2.0,
            -2.0,
            -2.0,
            -2.0,
            -2.0,
            -2.0,
            -2.0,
            -2.0,
            -2.0,
            -1.0},
        5, 5));

        this.add(mainPane);
        bodyPane.add(lbPartNumber,"0,0");
        bodyPane.add(txtPartNumber,"1,0");
       
        bodyPane.add(lbPartType,"0,1");
        bodyPane.add(txtPartType,"1,1");
        
        bodyPane.add(lbPartFrom, "0,2");
        bodyPane.add(txtPartFrom, "1,2");
        bodyPane.add(lbCreateUser, "0,3");
        bodyPane.add(txtCreateUser, "1,3");
        
        bodyPane.add(lbCreateTime, "0,4");
        bodyPane.add(txtCreateTime,"1,4");
        bodyPane.add(lbOldOnhand,"0,5");
        bodyPane.add(txtOldOnhand,"1,5");
        
        bodyPane.add(lbNewOnHand,"0,6");
        bodyPane.add(txtNewOnHand,"1,6");
        
        bodyPane.add(lbOldCost,"0,7");
        bodyPane.add(txtOldCost,"1,7");
        
        bodyPane.add(lbNewCost,"0,8");
        bodyPane.add(txtNewCost,"1,8");
                
        // The comments row is the only row that stretches, so the label is pinned to the left and
        // top to stay level with the first line of text instead of being centred in the tall cell.
        bodyPane.add(lbComments,"0,9,l,t");
        // The scroll pane lets comments longer than the seven preferred rows scroll instead of
        // enlarging the form.
        bodyPane.add(new JScrollPane(txtComments), "1,9");
        txtComments.setRows(7);
        // Copies a display field's background so the read-only comment box looks like the other
        // fields.
        txtComments.setBackground(txtNewCost.getBackground());
        txtComments.setEditable(false);
        txtComments.setWrapStyleWord(true);
        txtComments.setLineWrap(true);
        
    }

    /**
     * Fills every field from vo and keeps it for retrieveVO; vo must be non-null, and so must its
     * old cost, because methods are called on both directly.
     */
    public void setVO(InventoryAdjustmentVO vo) {
        this.vo = vo;
        txtPartNumber.setText(vo.getPartNumber());
        txtPartType.setText(vo.getPartType());
        txtPartFrom.setText(vo.getPartFrom());
        // The counted-by and counted-date values go into the fields labelled as creator and
        // creation time.
        txtCreateUser.setText(vo.getCountedBy());
        
        txtCreateTime.setText(vo.getCountedDate());
        txtOldOnhand.setText(vo.getOldOnhandQty());
        txtNewOnHand.setText(vo.getNewOnhandQty());
        
        
        // The old cost is formatted from its string form, and the new cost is passed as a number
        // to a different ClientUtil helper; both produce controlled-decimal text.
        txtOldCost.setText(ClientUtil.getStringControlledDecimal(vo.getOldCost().toString()));
        txtNewCost.setText(ClientUtil.getNumberStringControlledDecimal(vo.getNewCost()));
        
        txtComments.setText(vo.getComments());
       
    }

    /**
     * No field in this form offers a lookup, so every column name yields null.
     */
    @Override
    public Object getLookUpPK(String columnName) {
        return null;
    }

    @Override
    public Object retrieveVO(Object pk) throws ServerActionException {
        return WarehouseServerActionManager.getInstance().getInventoryAdjustment(vo.getIi());
    }
    
  
}
