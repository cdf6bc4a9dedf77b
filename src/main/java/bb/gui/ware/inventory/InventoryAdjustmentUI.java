/*
 * Shows a read-only detail screen for one part's stock: the part key, description, on-hand rows
 * per location with costs, total on hand, min and max quantities, usage and weight. init builds
 * the Swing layout once and wires the edit and log buttons. setVO fills the fields from an
 * InventoryAdjustmentDetailResult and picks part or tool data by its part-from value, while
 * retrieveVO fetches that result from the warehouse server for a BB2Part key. The shared part
 * field is the key they all use: setVO updates it, and the edit button, log button, lookups and a
 * null-key retrieveVO read it.
 */
package bb.gui.ware.inventory;

import bb.common.BB2Part;
import bb.common.BB2TimeFactory;
import bb.common.InventoryAdjustmentDetailResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.warehouse.WarehouseHomePageSearchInventoryLogPane;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class InventoryAdjustmentUI extends ClientUI implements DetailUI {

	BorderLayout borderLayout1 = new BorderLayout();
    JPanel mainPane = new JPanel();
    /**
     * The spec string lists the buttons; the update button wired in init and the lookup pane
     * filled in setVO both come from this pane.
     */
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane(
        "help,refresh,edit,lookup|close");
    JTabbedPane tabPane = new JTabbedPane();
    BorderLayout mainPaneLayout = new BorderLayout();

    /**
     * Last detail result loaded by setVO or by a successful retrieveVO; null until then, in which
     * case the log button falls back to the part key's own part-from value.
     */
    InventoryAdjustmentDetailResult vo = null;
    JPanel topPane = new JPanel();
    TableLayout topPaneLayout = new TableLayout();
    PartPKPane txtPart = new PartPKPane();
    JLabel jLabel3 = new JLabel();

    JLabel jLabel5 = new JLabel();

    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea txtDescription = new JTextArea();
    JPanel centerPane = new JPanel();
    BorderLayout centerPaneLayout = new BorderLayout();

    JPanel onHandPane = new JPanel();
    JScrollPane jScrollPane2 = new JScrollPane();
    BorderLayout onHandPaneLayout = new BorderLayout();
    /**
     * Created anew by each non-null setVO, because its columns depend on whether the result is
     * inventory or tool room; null before that.
     */
    InventoryAdjustmentUIElementTable table = null;
    JLabel jLabel1 = new JLabel();
    JPanel jPanel3 = new JPanel();
    GridLayout gridLayout1 = new GridLayout();
    JLabel jLabel2 = new JLabel();
    DisplayTextField txtTotalOnHand = new DisplayTextField();

    JPanel otherPane = new JPanel();
    GridLayout otherPaneLayout = new GridLayout();
    JLabel lbWeight = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel10 = new JLabel();
    DisplayTextField txtQuarterUsage = new DisplayTextField();
    DisplayTextField txtMaxQty = new DisplayTextField();
    DisplayTextField txtMinQty = new DisplayTextField();
    DisplayTextField txtWeight = new DisplayTextField();
    DisplayTextField txtYearUsage = new DisplayTextField();
    JPanel bottomPane = new JPanel();
    BorderLayout bottomPaneLayout = new BorderLayout();
    JSeparator jPanel13 = new JSeparator();
    JLabel lbPartFrom = new JLabel(WareHouseUtil.getString("WarehouseHomePageLookupPartOnhandPane.PartFrom"));
    DisplayTextField txtPartFrom = new DisplayTextField();
    
    JButton btnLog = new BB2UIButton(WareHouseUtil.getString("InventoryAdjustmentUI.log"),IconStore.BROWSE_ICON);
    
    /**
     * Key of the part shown, starting as three empty strings; setVO sets its part-from and primary
     * key, and the edit, log, lookup and null-key retrieve paths read it.
     */
    private BB2Part part = new BB2Part("","","");
    

    /**
     * init runs first, so the title and the shared window setup apply to a fully built panel.
     */
    public InventoryAdjustmentUI() {
        init();
        setTitle(WareHouseUtil.getString("InventoryAdjustmentUI.InventoryAdjustment"));
        ClientUtil.setupWindow(this);
    }

    private void init() {
        this.setLayout(borderLayout1);
        mainPane.setLayout(mainPaneLayout);
        mainPaneLayout.setHgap(0);

        mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
        topPane.setLayout(topPaneLayout);
        jLabel3.setText(EngineeringUtil.getString("PartOnHandUI.Description")); 
        jLabel5.setText(EngineeringUtil.getString("PartOnHandUI.PartNumber")); 
        txtDescription.setEditable(false);
        txtDescription.setText("");
        txtDescription.setLineWrap(true);
        txtDescription.setRows(3);
        txtDescription.setWrapStyleWord(true);
        centerPane.setLayout(centerPaneLayout);
        centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        centerPaneLayout.setHgap(10);
        centerPaneLayout.setVgap(0);
        topPane.setBorder(null);
        onHandPane.setLayout(onHandPaneLayout);
        jLabel1.setText(EngineeringUtil.getString("PartOnHandUI.Part_Location")); 
        jPanel3.setLayout(gridLayout1);
        // Two columns place the right-aligned total label beside its value field.
        gridLayout1.setColumns(2);
        gridLayout1.setHgap(10);
        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText(EngineeringUtil.getString("PartOnHandUI.Total_OnHand")); 
        otherPane.setLayout(otherPaneLayout);
        // Two rows of five: the first five components added are labels and the next five are
        // fields, so each value sits under its label in the order min, max, quarter usage, year
        // usage, weight.
        otherPaneLayout.setColumns(5);
        otherPaneLayout.setHgap(10);
        otherPaneLayout.setRows(2);
        otherPaneLayout.setVgap(0);
        lbWeight.setHorizontalAlignment(SwingConstants.RIGHT);
        lbWeight.setHorizontalTextPosition(SwingConstants.CENTER);
        lbWeight.setText(EngineeringUtil.getString("PartOnHandUI.Weight")); 
        lbWeight.setVerticalAlignment(SwingConstants.BOTTOM);
        lbWeight.setVerticalTextPosition(SwingConstants.BOTTOM);
        jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel6.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel6.setText(EngineeringUtil.getString("PartOnHandUI.Yr_Usage")); 
        jLabel6.setVerticalAlignment(SwingConstants.BOTTOM);
        jLabel6.setVerticalTextPosition(SwingConstants.BOTTOM);
        jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel7.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel7.setText(EngineeringUtil.getString("PartOnHandUI.Max_Qty")); 
        jLabel7.setVerticalAlignment(SwingConstants.BOTTOM);
        jLabel7.setVerticalTextPosition(SwingConstants.BOTTOM);
        jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel8.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel8.setText(EngineeringUtil.getString("PartOnHandUI.Min_Qty")); 
        jLabel8.setVerticalAlignment(SwingConstants.BOTTOM);
        jLabel8.setVerticalTextPosition(SwingConstants.BOTTOM);
        jLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel10.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel10.setText(EngineeringUtil.getString("PartOnHandUI.Qtr_Usage")); 
        jLabel10.setVerticalAlignment(SwingConstants.BOTTOM);
        jLabel10.setVerticalTextPosition(SwingConstants.BOTTOM);
        bottomPane.setLayout(bottomPaneLayout);
        bottomPane.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
        txtMinQty.setHorizontalAlignment(SwingConstants.RIGHT);
        txtMaxQty.setHorizontalAlignment(SwingConstants.RIGHT);
        txtQuarterUsage.setHorizontalAlignment(SwingConstants.RIGHT);
        txtYearUsage.setHorizontalAlignment(SwingConstants.RIGHT);
        txtWeight.setHorizontalAlignment(SwingConstants.RIGHT);
        this.add(mainPane, BorderLayout.CENTER);
        mainPane.add(tabPane, BorderLayout.CENTER);
        this.add(buttonPane, BorderLayout.SOUTH);
        topPane.add(jLabel5, null);

        topPane.add(txtPart, null);
        topPane.add(lbPartFrom, null);
        topPane.add(txtPartFrom, null);
 

        topPane.add(jLabel3, null);
        topPane.add(jScrollPane1, null);
        jScrollPane1.getViewport().add(txtDescription, null);
        tabPane.add(centerPane, EngineeringUtil.getString("PartOnHandUI.General")); 
        centerPane.add(topPane, BorderLayout.NORTH);
        centerPane.add(onHandPane, BorderLayout.CENTER);
        onHandPane.add(jScrollPane2, BorderLayout.CENTER);
        onHandPane.add(jLabel1, BorderLayout.NORTH);
        onHandPane.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(jLabel2, null);
        jPanel3.add(txtTotalOnHand, null);
        otherPane.add(jLabel8, null);
        otherPane.add(jLabel7, null);
        otherPane.add(jLabel10, null);
        otherPane.add(jLabel6, null);
        otherPane.add(lbWeight, null);
        otherPane.add(txtMinQty, null);
        otherPane.add(txtMaxQty, null);
        otherPane.add(txtQuarterUsage, null);
        otherPane.add(txtYearUsage, null);
        otherPane.add(txtWeight, null);
        bottomPane.add(jPanel13, BorderLayout.NORTH);
        centerPane.add(bottomPane, BorderLayout.SOUTH);
        bottomPane.add(otherPane, BorderLayout.CENTER);
        bottomPane.add(btnLog,BorderLayout.EAST);
        // Opens the update screen as a tab of the main window, passing this screen and the current
        // part key.
        buttonPane.getUpdateButton().addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e){
        		AbstractMainUI.getInstance().showTab(
        			InventoryAdjustmentActionManager.createUpdateUI(InventoryAdjustmentUI.this,part));
        	}
        }); 
        this.btnLog.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
                // The start date is one month before the application's current time; Calendar
                // clamps the day, so 31 March becomes the last day of February.
                Calendar cal = Calendar.getInstance();
                cal.setTime(BB2TimeFactory.getBB2Time());
                cal.add(Calendar.MONTH, -1);
				// The search pane gets no end date, the part key's number and type, and the
				// part-from of the loaded result when there is one.
				WarehouseHomePageSearchInventoryLogPane pane = new WarehouseHomePageSearchInventoryLogPane(cal.getTime(),
						 null, part.getPartNumber(), part.getPartType(),vo == null ? part.getPartFrom() : vo.getPartFrom());
	        	// Clicking its search button runs the log query at once, without waiting for user
	        	// input.
	        	pane.getSearchButton().doClick();
			}
        });
   }
    /**
     * Does nothing on null. Part-from is compared without case: INVENTORY reads the part and
     * part-inventory info, TOOL ROOM reads the tool and tool-inventory info, and any other value
     * fills only the table, lookup text, part pane and total.
     */
    public void setVO(InventoryAdjustmentDetailResult vo) {
    	this.vo = vo;
    	if(vo != null){ 		
    		// True only for inventory, so tool room and any other part-from get the tool column
    		// set; a viewport holds one view, so this add replaces a table from an earlier call.
    		table = new InventoryAdjustmentUIElementTable("INVENTORY".equalsIgnoreCase(vo.getPartFrom()));
            jScrollPane2.getViewport().add(table, null);
            // The element table turns editing on in its constructor, so it is turned off here to
            // keep this screen read-only.
            table.setEditable(false);
            part.setPartFrom(vo.getPartFrom());
    		if("INVENTORY".equalsIgnoreCase(vo.getPartFrom())){
    			part.setPartPk(vo.getPartInfo().getPartPk());
    			txtWeight.setText(java.lang.Float.toString(vo.getPartInfo().getWeight()));
    			txtDescription.setText(vo.getPartInfo().getDescription());
    			txtPartFrom.setText("INVENTORY");
    			// Inventory settings are optional; when absent, the min, max and usage fields keep
    			// whatever they showed before.
    			if(vo.getPartInventoryInfo() != null){
    				txtMinQty.setText(ClientUtil.getNumberString(vo.getPartInventoryInfo().getMinQty()));
    				txtMaxQty.setText(ClientUtil.getNumberString(vo.getPartInventoryInfo().getMaxQty()));
    				txtQuarterUsage.setText(vo.getPartInventoryInfo().getQuarterUsage());
    				txtYearUsage.setText(vo.getPartInventoryInfo().getYearUsage());
    			}
            }
    		if("TOOL ROOM".equalsIgnoreCase(vo.getPartFrom())){
    			part.setPartPk(vo.getToolInfo().getPartPk());
    			txtWeight.setText(java.lang.Float.toString(vo.getToolInfo().getWeight()));
    			txtDescription.setText(vo.getToolInfo().getDescription());
    			txtPartFrom.setText("TOOL ROOM");
    			if(vo.getToolInventoryInfo() != null){
    				txtMinQty.setText(ClientUtil.getNumberString(vo.getToolInventoryInfo().getMinQty()));
    				txtMaxQty.setText(ClientUtil.getNumberString(vo.getToolInventoryInfo().getMaxQty()));
    				txtQuarterUsage.setText(vo.getToolInventoryInfo().getQuarterUsage());
    				txtYearUsage.setText(vo.getToolInventoryInfo().getYearUsage());
    			}
            }
			// Loads the rows per location; in branch-warehouse mode the table splits each row's
			// warehouse prefix from its location as the row is added.
			table.installTableData(vo.getAverageCostResultList());
    		buttonPane.getLookUpPane().setLookupText(part.getPartNumber());
    		txtPart.setBB2Part(part);
    		// A missing total shows as 0.000 rather than an empty field.
    		txtTotalOnHand.setText(vo.getTotalOnhand() == null ? "0.000" : vo.getTotalOnhand().toString());
    	}
    }
	/**
	 * A null key reloads the part currently shown; any other key must be a BB2Part. The result is
	 * kept and returned only when it carries part or tool info; otherwise null comes back and the
	 * previous vo is left as it was. Fields are not touched here; setVO does that.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		BB2Part tempPart = null;
		if(key == null){
			tempPart = part;
		}else{
			tempPart = (BB2Part) key;
		}
		InventoryAdjustmentDetailResult tempvo = WarehouseServerActionManager.getInstance().getInventoryAdjustmentDetail(tempPart);
		if(tempvo != null && (tempvo.getPartInfo() != null || tempvo.getToolInfo() != null)){
			vo = tempvo;
			return vo;
		}
		return null;
	}
	/**
	 * The typed text becomes the part number, while part type and part-from carry over from the
	 * current part key, so a lookup stays within the same source.
	 */
	public Object getLookUpPK(String text) {
		return new BB2Part(text,part.getPartType(),part.getPartFrom());
	}
}
