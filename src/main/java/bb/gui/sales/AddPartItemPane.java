/*
 * An abstract Swing panel that collects a part number, part type, part-from source and quantity,
 * checks them, and hands the action to a subclass through operationAfterCheck. The add button runs
 * check(). check() rejects NA when it is not allowed, rejects an empty part number or quantity,
 * and rejects a quantity that does not match the pattern. It then confirms that the part or tool
 * exists before calling the subclass. The part-from selection, read by isTool, decides whether the
 * existence check and the pick dialog deal with tools or parts. The subclass can read the entered
 * values through getPartPK, getBB2Part and getQuantity.
 */
package bb.gui.sales;

import bb.common.BB2Part;
import bb.common.PartBasicInfo;
import bb.common.PartPK;
import bb.common.ToolBasicInfo;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.WindowUtil;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.BrowserButton;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Description:this class implements AddPartItem,include a part component,quantity component,partFrom component and some buttons
 *
 *
 */
public abstract class AddPartItemPane
    extends JPanel{

  /**
   * mainPane puts the part-from and part-type controls on the west and the part-number and
   * quantity pair in the center.
   */
  JPanel mainPane = new JPanel();
  JLabel lbPart = new JLabel();
  JPanel quantityPane = new JPanel();
  JPanel pickPartPane = new JPanel();
  JPanel partPane = new JPanel();
  JPanel partFromPane = new JPanel();
  JTextField txtQuantity = new JTextField(7);
  JPanel jPanel1 = new JPanel();
  JButton btnAddPartItem = new BB2UIButton(IconStore.ADD_ICON);
  JTextField txtPartNumber = new JTextField("");
  JButton btnPickPart = new BrowserButton(IconStore.PICK_PN_ICON);
  /**
   * Owner for every message and exception dialog shown by check().
   */
  Component parent = null;
  JPanel jPanel3 = new JPanel();
  PartFromComboBox txtPartFrom = new PartFromComboBox();
  JPanel jPanel2 = new JPanel();
  JComboBox txtPartType = new PartTypeComboBox();
  /**
   * When false, "NA" is refused as a part number and the label drops the "or NA" hint.
   */
  private boolean allowNA = true;
  /**
   * Chooses the quantity pattern in check(): when true, a leading minus sign is accepted.
   */
  private boolean allowNegate = false;
  private JLabel lbQuantity = new JLabel(SalesUtil.getString("AddPartItemPane.Quantity"));
  /**
   * Passed to the part picker in pickPart; it has no effect on the tool picker.
   */
  private boolean onlyShowFlushMaterial = false;

  /**
   * The shorter constructors fill in the defaults: not a tool, NA allowed, negatives refused,
   * part-from shown.
   */
  public AddPartItemPane(Component parent){
    this(parent, false); 
  }
  
  public AddPartItemPane(Component parent, boolean isTool){
    this(parent, isTool, true); 
  }
  
  public AddPartItemPane(Component parent, boolean isTool, boolean allowNA){
	  this(parent, isTool, allowNA, false);
  }
  
  public AddPartItemPane(Component parent, boolean isTool, boolean allowNA, boolean allowNegate){
	  this(parent, isTool, allowNA, allowNegate, true);
  }
  
  /**
   *constructor
   *
   * @param parent Component
   */
  public AddPartItemPane(Component parent, boolean isTool, boolean allowNA, boolean allowNegate, boolean showPartFrom) {
    this.parent = parent;
    this.allowNA = allowNA;
    this.allowNegate = allowNegate;
    // The flags are stored before init() because init reads allowNA for the label, and jPanel3
    // must be added by init before it can be removed.
    init();
    // Hiding only takes the panel off screen; txtPartFrom still gets a selection below, and isTool
    // keeps reading it.
    if(!showPartFrom)
    	partFromPane.remove(jPanel3);
    // This initial selection decides whether check() and pickPart treat the entry as a tool or as
    // a part, until the user changes it.
    if(isTool)
    	txtPartFrom.setSelectedItem("TOOL ROOM");
    else
    	txtPartFrom.setSelectedItem("INVENTORY");
  }

  /**
   *initialization,set gui's details
   */
  private void init() {
	partFromPane.setLayout(new BorderLayout());
    partPane.setLayout(new GridLayout(2,1));
    quantityPane.setLayout(new GridLayout(2,1));
    if(allowNA)
    	lbPart.setText(SalesUtil.getString("AddPartItemPane.PartNumber") + " " + SalesUtil.getString("AddPartItemPane.orNA"));
    else
    	lbPart.setText(SalesUtil.getString("AddPartItemPane.PartNumber"));
    setLayout(new BorderLayout());
    mainPane.setLayout(new BorderLayout());
    jPanel1.setLayout(new GridLayout(2,1));
    // The boolean returned by check() is discarded here; failures show only as messages.
    btnAddPartItem.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        check();
      }
    });

    pickPartPane.setLayout(new BorderLayout());

    btnPickPart.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        pickPart();
      }
    });
    // The negative top inset draws the titled border's content closer to the title.
    setBorder(ClientUtil.createTitleBorder(SalesUtil.getString("AddPartItemPane.AddPartItem"), new Insets( -2, 5, 5, 5)));

    jPanel3.setLayout(new GridLayout(2,0));

    jPanel2.setLayout(new GridLayout(2,0));

    txtPartType.setPreferredSize(new Dimension(105,25));
    JPanel partAndQtyPane = new JPanel(new GridLayout(1,2));
    add(mainPane, BorderLayout.CENTER);
    quantityPane.add(lbQuantity, null);
    quantityPane.add(txtQuantity, null);
    mainPane.add(partAndQtyPane);
    partAndQtyPane.add(partPane);
    partPane.add(lbPart, null);
    partPane.add(pickPartPane, null);

    pickPartPane.add(txtPartNumber, BorderLayout.CENTER);
    pickPartPane.add(btnPickPart, BorderLayout.EAST);

    mainPane.add(partFromPane, BorderLayout.WEST);
    partFromPane.add(jPanel3, BorderLayout.WEST);
    jPanel3.add(new JLabel(SalesUtil.getString("AddPartItemPane.PartFrom")), null);
    jPanel3.add(txtPartFrom, null);
    partFromPane.add(jPanel2, BorderLayout.CENTER);
    jPanel2.add(new JLabel(SalesUtil.getString("AddPartItemPane.PartType")), null);
    jPanel2.add(txtPartType, null);
    add(jPanel1, BorderLayout.EAST);
    // The blank label fills the first grid row, so the add button lines up with the input fields
    // in the second row rather than with their labels.
    jPanel1.add(new JLabel(" "), null);
    jPanel1.add(btnAddPartItem, null);
    partAndQtyPane.add(quantityPane);
    ClientUtil.setupEnterKey(mainPane, btnAddPartItem);
    WindowUtil.setBackgroundColor(this, ColorStore.BACKGROUND_ADD_PANE);
    ClientUtil.setupWindow(this);
  }

  /**
   *pick a part
   */
  private void pickPart(){
	  // A tool-room selection opens the tool picker, and anything else opens the part picker.
	  if(isTool()){
		  ToolBasicInfo info = ManufacturingUtil.pickToolBasicInfo(this);
		  if (info != null) {
			  txtPartNumber.setText(info.getPartPk().getPartNumber());
			  txtPartType.setSelectedItem(info.getPartPk().getPartType());
		  }
	  }else{
		  PartBasicInfo info = null;
		  if(onlyShowFlushMaterial)
			  info = EngineeringUtil.pickPartBasicInfo(this, onlyShowFlushMaterial);
		  else
		  	info = EngineeringUtil.pickPartBasicInfo(this);
		  // A null result means nothing was picked, and the text fields stay as they were.
		  if (info != null) {
		    txtPartNumber.setText(info.getPartPk().getPartNumber());
		    txtPartType.setSelectedItem(info.getPartPk().getPartType());
		  }
	  }
  }

  /**
   *check the input data
   *
   * @return boolean
   */
  private boolean check(){
    // Trimming every field first means the checks below, and the getters later, see values without
    // stray spaces.
    ClientUtil.trimWindowTextFields(this);
    // Accepts digits with an optional fraction and, when allowNegate is set, a leading minus. It
    // requires at least one digit, so getQuantity can parse every accepted value.
    String pattern = allowNegate ? "^(-)?([0-9]+(\\.[0-9]*)?|\\.[0-9]+)$" : "^([0-9]+(\\.[0-9]*)?|\\.[0-9]+)$";
    String pn = txtPartNumber.getText().trim();
    String pa = txtPartType.getSelectedItem().toString();
    String qty = txtQuantity.getText().trim();
    // The match ignores case, so "na" and "Na" are refused too; this runs before the empty check.
    if(!isAllowNA() && pn.equalsIgnoreCase("na")){
    	CommonUI.showMessage(parent, SalesUtil.getString("AddPartItemPane.NAisnowallowedhere"));
        txtPartNumber.requestFocus();
        return false;
    }
    
    if(pn.equals("")){
    	CommonUI.showMessage(parent, SalesUtil.getString("AddPartItemPane.Missingpartnumberpleaseinputit"));
        txtPartNumber.requestFocus();
        return false;
    }

    if(qty.equals("")){
    	CommonUI.showMessage(parent, SalesUtil.getString("AddPartItemPane.Missingquantitypleaseinputit"));
        txtQuantity.requestFocus();
        return false;
    }

    // For example, "12", "12.", ".5" and "0.75" pass, "-3" passes only when allowNegate is set,
    // and "1e3" and "1,000" always fail.
    if(!qty.matches(pattern)){
    	CommonUI.showMessage(parent, SalesUtil.getString("AddPartItemPane.Invalidquantityquantityshouldbeanonnegativenumber"));
        txtQuantity.requestFocus();
        txtQuantity.selectAll();
        return false;
    }
    // An NA entry skips the existence lookup. It clears the fields directly, so an overridden
    // afterCheck is not called for NA.
    if(pn.equalsIgnoreCase("NA")){
    	// An exception from the subclass is printed and shown, but the fields are still cleared
    	// and true is returned.
    	try{
    		operationAfterCheck();
    	}catch(Exception ex){
    		ex.printStackTrace();
    		CommonUI.showException(parent, ex);
    	}
    	txtPartNumber.setText(null);
    	txtQuantity.setText(null);
    	return true;
    }
    // The entered number and the selected type are looked up as a part when the part-from is not
    // tool room.
    if(!pn.equalsIgnoreCase("NA") && !isTool() && !PartActionManager.isPartExistent(new PartPK(pn, pa))){
    	CommonUI.showMessage(parent, SalesUtil.getString("AddPartItemPane.Part") + pn + SalesUtil.getString("AddPartItemPane.doesnotexist"));
        txtPartNumber.selectAll();
        txtPartNumber.requestFocus();
        return false;
      }
    // With tool room selected, the same key is looked up as a tool instead.
    if(!pn.equalsIgnoreCase("NA") && isTool() && !ToolActionManager.isToolExistent(new PartPK(pn, pa))){
        CommonUI.showMessage(parent, SalesUtil.getString("AddPartItemPane.Tool") + pn + SalesUtil.getString("AddPartItemPane.doesnotexist"));
        txtPartNumber.selectAll();
        txtPartNumber.requestFocus();
        return false;
    }
    try{
        operationAfterCheck();
    }catch(Exception ex){
    	ex.printStackTrace();
    	CommonUI.showException(parent, ex);
    }
    // This runs even when operationAfterCheck threw, so the inputs are cleared after a failed
    // operation too.
    afterCheck();
    return true;
  }

  /**
   *clear partnumber and quantity textfield。
   */
  protected void afterCheck(){
    // Subclasses may override this to keep or reset other fields after a successful check.
    txtPartNumber.setText(null);
    txtQuantity.setText(null);
  }

  /**
   *implemented by the inherted class,execute the involked operation
   */
  public abstract  void operationAfterCheck() throws Exception;

  /**
   *getPartPK
   *
   * @return PartPK
   */
  public PartPK getPartPK(){
    // A fresh key is built from the current text and selection on each call, so it reflects
    // whatever the fields hold now.
    PartPK pk = new PartPK();
    pk.setPartNumber(txtPartNumber.getText().trim());
    pk.setPartType(txtPartType.getSelectedItem().toString());
    return pk;
  }

  /**
   * This pairs the same key with the current part-from text.
   */
  public BB2Part getBB2Part(){
	    return new BB2Part(getPartPK(),this.txtPartFrom.getSelectedItem().toString());
	  }
  /**
   *get quantity
   *
   * @return BigDecimal
   */
  public BigDecimal getQuantity(){
    String qty = txtQuantity.getText().trim();
    
    // Parsed directly from the text, so the entered decimal value is kept exactly. An empty or
    // non-numeric field throws NumberFormatException.
    return new BigDecimal(qty);
  }

  /**
   * Callers get the live combo box; changing its selection changes what isTool reports.
   */
  public PartFromComboBox getPartFromComboBox(){
    return txtPartFrom;
  }
  
  public JTextField getQuantityTextField(){
	  return txtQuantity;
  }
  
  public JLabel getQuantityLabel(){
	  return lbQuantity;
  }
  
  /**
   * 根据part from判断是否只能输入的是tool。
   * @return boolean
   */
  public boolean isTool(){
	  // The comparison ignores case; any other part-from value counts as a part.
	  String sItem = txtPartFrom.getSelectedItem().toString();
      return sItem.equalsIgnoreCase("TOOL ROOM"); 
  }

  public boolean isAllowNA() {
	 return allowNA;
  }
  
  /**
   * This is read on the next pick only; a pick that is already open is not affected.
   */
  public void setOnlyShowFlushMaterial(boolean onlyShowFlushMaterial){
	  this.onlyShowFlushMaterial = onlyShowFlushMaterial;
  }

  public JPanel getPartPane() {
	  return partPane;
  }
  
}
