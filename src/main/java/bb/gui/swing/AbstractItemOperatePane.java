/*
 * A Swing panel that shows an editable table of line items above two entry areas: one adds a
 * single part or tool by number, type and quantity, the other adds a whole BOM or tool list by
 * number and type. The add and edit actions check the input, then open an edit window from the
 * subclass as a tab in the main UI, passing it the shared vo and this pane as its father. Remove
 * deletes the selected rows straight from the table's data box. Subclasses supply the two edit
 * windows, the next item number, an optional totals panel and an extra checkOwn rule. A
 * constructor flag adds tax, discount, ship and delay fields under the part entry. Construction
 * order matters: the table is built first, then the totals panel is fetched, then init lays
 * everything out, and only after that can the part-from and BOM-from selectors be removed.
 */
package bb.gui.swing;

import bb.common.BillPK;
import bb.common.PartBasicInfo;
import bb.common.PartPK;
import bb.common.ToolBasicInfo;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.WindowUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.bom.BomActionManager;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.i18n.BB2Translator;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Subclasses must supply the part and BOM edit windows and the next item number; the remaining
 * hooks have defaults that do nothing.
 */
abstract public class AbstractItemOperatePane extends JPanel{

    /**
     * Its trimmed text, together with txtBomType, forms the BillPK that is both checked for
     * existence and handed to the BOM edit window.
     */
    private BillNumberBrowsePane txtBomNum;

    private PartTypeComboBox txtBomType = new PartTypeComboBox();

    private PartFromComboBox cbBFrom;

    /**
     * Holds a PartFromComboBox. Its selected item's string ("INVENTORY" or "TOOL ROOM") chooses
     * which picker, which existence check and which part source are used.
     */
    private JComboBox cbPFrom;

    private JTextField txtQuant;

    private JTextField txtPNum;
    
    
    private JComboBox cbPType; 

    private HyperElementTable table;
    private BB2UIButton btnRemove = new DeleteButton();
    private BB2UIButton btnEdit = new EditWithoutCloseButton();
    /**
     * Set from getTotalPane(vo) before init runs, so init can place it; it stays null by default,
     * and then no totals area is shown.
     */
    private JPanel totalPane;
    
    /**
     * Created when the field is initialised, not in init, so the constructors can still reach it
     * and remove it after init has added it.
     */
    private JPanel panePartFrom = new JPanel();
    
    private JPanel partFTPane = new JPanel();
    
    private JPanel addBomPane = new JPanel();
    
    /**
     * Created when the field is initialised for the same reason as panePartFrom: the constructors
     * remove it after init when no source selector is wanted.
     */
    private JPanel paneBomFrom = new JPanel();
    private ClientUI parent;
    private Object vo;
    
    private JPanel addPartParaPane = new JPanel();
    private JPanel AddpartPane = new JPanel();
    
    private NumberTextField txtDelayDays;
    private JLabel delaydaysLabel;
    private JDatePicker txtShipDate;
    private JLabel shipDateLabel;
    private NumberTextField txtShipVia;
    private JLabel shipViaLabel;
    private NumberTextField txtDis;
    private JLabel discountLabel;
    private NumberTextField txtRate;
    private JLabel txtrateLabel;
    /**
     * Must be assigned before init, which reads it. When it is false, the tax, discount, ship and
     * delay fields are never created, so their getters can only be used when it is true.
     */
    private boolean isAddParaPane;
    
    /**
     * Empty panel placed to the left of the Edit and Remove buttons; subclasses reach it through
     * getBatchUpdatePane to add their own controls.
     */
    private JPanel batchUpdatePane = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    
    private JPanel addInnerBomPane = new JPanel();
    
    final JButton btnAddPart = new BrowserButton();

	/**
	 * The table layout is loaded from an XML resource. isPartFromExist decides whether the
	 * inventory/tool-room selectors stay visible, and isAddParaPane decides whether the extra
	 * purchase fields are built.
	 */
	public AbstractItemOperatePane(Object vo,
			Object tableData, 
			 String xmlFileName,boolean isPartFromExist,boolean isAddParaPane) {
		super();
		this.vo=vo;
		this.isAddParaPane = isAddParaPane;
		setTableXMLAndData(tableData,xmlFileName);
		this.totalPane=getTotalPane(vo);
		init();
		// The selectors are removed only after init has added them. The combo boxes still exist,
		// so getPartFrom, isPartTool and isBOMTool keep returning their current, unseen selection.
		if(!isPartFromExist){
			partFTPane.remove(panePartFrom);
			addInnerBomPane.remove(paneBomFrom);
		}
	}
	/**
	 * Same sequence as the other constructor, but it reuses a table the caller has already built
	 * instead of loading one from XML.
	 */
	public AbstractItemOperatePane(Object vo,
			Object tableData, 
			 HyperElementTable table,boolean isPartFromExist,boolean isAddParaPane) {
		super();
		this.vo=vo;
		this.isAddParaPane = isAddParaPane;
		setTableXMLAndData(tableData,table);
		this.totalPane=getTotalPane(vo);
		init();
		if(!isPartFromExist){
			partFTPane.remove(panePartFrom);
			addInnerBomPane.remove(paneBomFrom);
		}
	}
    /**
     * The name is appended to a fixed resource folder, e.g. "items.xml" becomes
     * "/bb/gui/conf/resource/items.xml".
     */
    private void setTableXMLAndData(Object tableData, String xmlFileName) {
		table = new HyperElementTable("/bb/gui/conf/resource/"+xmlFileName);

		table.installTableData(tableData);
		// This descending sort on column 0 applies only to XML-built tables; init sorts again by
		// the first column's name for both constructors.
		table.getTableModel().sortColumn(0, false);
		table.setEditable(true);
	}


    /**
     * Points the field at the caller's table before loading data, because init and every action
     * read the field.
     */
    private void setTableXMLAndData(Object tableData, HyperElementTable table) {
		this.table=table;
		table.installTableData(tableData);
		table.setEditable(true);
		
	}
    
	private void init() {
        this.setLayout(new BorderLayout());
        // Hands the edit and delete buttons to the table so that it knows them, in addition to the
        // listeners attached below.
        table.setUpdateButton(btnEdit);
        table.setDeleteButton(btnRemove);
        
        String firstCol = table.getColumnByIndex(0).getName();
		table.getTableModel().sortColumn(firstCol, 1);        

        // Looked up once here during construction; it is then used as the owner of the validation
        // messages shown by both add checks.
        parent=ClientUtil.getClientUIForComponent(this);
        
        JPanel tablePane = new JPanel();
        tablePane.setLayout(new BorderLayout());
        add(tablePane);
        
        tablePane.add(table.getTableHeader(), BorderLayout.NORTH);
        tablePane.add(table);
        tablePane.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        
        JPanel southPane = new JPanel();
        southPane.setLayout(new BorderLayout());
        this.add(southPane, BorderLayout.SOUTH);
        JPanel editAndTotalPane = new JPanel();
        editAndTotalPane.setLayout(new BorderLayout());
        southPane.add(editAndTotalPane, BorderLayout.NORTH);
        
        JPanel editPane = new JPanel();
        editPane.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        editPane.add(batchUpdatePane);
        editAndTotalPane.add(editPane, BorderLayout.EAST);
        
        btnEdit.setText(BB2Translator.getString("AbstractItemOperatePane.Edit"));
        btnEdit.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                doEditItem();
            }
        });
        editPane.add(btnEdit);
        
        
        btnRemove.setText(BB2Translator.getString("AbstractItemOperatePane.Remove"));
        btnRemove.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doItemRemove();
            }
        });
        editPane.add(btnRemove);
        
        // The totals panel takes the centre of the row, with the edit buttons on its east side.
        if(totalPane!=null){
        editAndTotalPane.add(totalPane);
        }
        
        
        JPanel addPane = new JPanel();
        // Two columns: the part area fills the remaining width, and the BOM area keeps its
        // preferred width.
        addPane.setLayout(new TableLayoutEx(new double[] { TableLayoutEx.FILL,
                TableLayoutEx.PREFERRED }, new double[] { TableLayoutEx.PREFERRED }, 5, 0));
        southPane.add(addPane);
        
        BorderLayout borderLayout=new BorderLayout();
        borderLayout.setHgap(5);
        AddpartPane.setLayout(borderLayout);
        AddpartPane.setBorder(new TitledBorder(null, BB2Translator.getString("AbstractItemOperatePane.AddPart"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(0, 50, 255)));
        addPane.add(AddpartPane, "0,0");
        
//      part name panel pane
        JPanel partNamePane = new JPanel();
        partNamePane.setLayout(new BorderLayout());
        AddpartPane.add(partNamePane);
        
        JLabel partNumbetrOrLabel = new JLabel();
        partNumbetrOrLabel.setText(BB2Translator.getString("AbstractItemOperatePane.PartNumberorNA"));
        partNamePane.add(partNumbetrOrLabel,BorderLayout.NORTH);
        
        JPanel partNumberInputPane = new JPanel();
        partNumberInputPane.setLayout(new BorderLayout());
        partNamePane.add(partNumberInputPane, BorderLayout.SOUTH);
        
        // part number field
        txtPNum = new JTextField(10);
        partNumberInputPane.add(txtPNum);
        
        JButton btPickPart = new BrowserButton();
        btPickPart.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                choosePart(); 
            }

        });
        btPickPart.setIcon(IconStore.PICK_PN_ICON);
        partNumberInputPane.add(btPickPart, BorderLayout.EAST);
        
//      part Quantity panel pane
        JPanel partQuantiPane = new JPanel();
        partQuantiPane.setLayout(new BorderLayout());
        JPanel numberAndQtyPane = new JPanel(new GridLayout(1, 2));
        // partNamePane was already added to AddpartPane above. Adding it here moves it, because a
        // Swing component can have only one parent, so it ends up in the left cell of this grid.
        numberAndQtyPane.add(partNamePane);
        numberAndQtyPane.add(partQuantiPane);
        AddpartPane.add(numberAndQtyPane);
        
        JLabel quantLabel = new JLabel();
        quantLabel.setText(BB2Translator.getString("AbstractItemOperatePane.Quantity"));
        partQuantiPane.add(quantLabel, BorderLayout.NORTH);
        
        JPanel quantityInputPane = new JPanel();
        quantityInputPane.setLayout(new BorderLayout());
        partQuantiPane.add(quantityInputPane,BorderLayout.SOUTH);
        
        txtQuant = new JTextField();
        txtQuant.setColumns(7);
        quantityInputPane.add(txtQuant);
        
        btnAddPart.setToolTipText(BB2Translator.getString("AddButton.Add"));
        btnAddPart.setIcon(IconStore.ADD_ICON);
        btnAddPart.setFocusable(false);
        btnAddPart.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                doAddPartItem();
            }
        });        
        
        quantityInputPane.add(btnAddPart, BorderLayout.EAST);

//      part type 
        
        partFTPane.setLayout(new BorderLayout());
        AddpartPane.add(partFTPane,BorderLayout.WEST);
        // Built only when requested; it sits under the number and quantity row and inside the same
        // Enter-key area.
        if(isAddParaPane){
        	initAddPartParaPane();   
            AddpartPane.add(addPartParaPane,BorderLayout.SOUTH);
        }
        JPanel partTypePane = new JPanel();
        partFTPane.add(partTypePane);
        partTypePane.setLayout(new BorderLayout());
        
        JLabel partTypeLabel = new JLabel();
        partTypeLabel.setText(BB2Translator.getString("AbstractItemOperatePane.PartType")); 
        partTypePane.add(partTypeLabel, BorderLayout.NORTH);
        
        // part type combobox
        cbPType = new PartTypeComboBox();
        partTypePane.add(cbPType,BorderLayout.SOUTH);
        
//      part from panel pane
        panePartFrom.setLayout(new BorderLayout());
        partFTPane.add(panePartFrom,BorderLayout.WEST);
        
        JLabel partFromLabel = new JLabel();
        partFromLabel.setText(BB2Translator.getString("AbstractItemOperatePane.PartFrom"));
        panePartFrom.add(partFromLabel, BorderLayout.NORTH);

        // inventory or tool room combobox
        cbPFrom = new PartFromComboBox();
        panePartFrom.add(cbPFrom, BorderLayout.SOUTH);
        BorderLayout bomBorderLayout=new BorderLayout();
        bomBorderLayout.setHgap(5);
        addBomPane.setLayout(bomBorderLayout);
//      bom pane
        addBomPane.setBorder(new TitledBorder(null, BB2Translator.getString("AbstractItemOperatePane.AddBOM"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(0, 50, 255)));
        addPane.add(addBomPane, "1,0");
       
        addBomPane.add(addInnerBomPane, BorderLayout.SOUTH);
        
        addInnerBomPane.setLayout(new BorderLayout());
        addInnerBomPane.add(paneBomFrom,BorderLayout.WEST);
        paneBomFrom.setLayout(new TableLayoutEx(new double[] { TableLayoutEx.PREFERRED, }, 
                new double[] { TableLayoutEx.PREFERRED, TableLayoutEx.PREFERRED}, 5, 0));
        
        JLabel bomFromLabel = new JLabel();
        bomFromLabel.setText(BB2Translator.getString("AbstractItemOperatePane.BOMFrom"));
        paneBomFrom.add(bomFromLabel, "0,0");

        // inventory or tool room combobox
        cbBFrom = new PartFromComboBox();
        paneBomFrom.add(cbBFrom, "0,1");
        
        JPanel bomInputPane=new JPanel();
        bomInputPane.setLayout(new TableLayoutEx(new double[] { TableLayoutEx.PREFERRED, }, 
                new double[] { TableLayoutEx.PREFERRED, TableLayoutEx.PREFERRED}, 5, 0)); 
        JLabel bomNumberLabel = new JLabel();
        bomNumberLabel.setText(BB2Translator.getString("AbstractItemOperatePane.BOM"));
        bomInputPane.add(bomNumberLabel, "0,0");
        
        JPanel bomPane=new JPanel(new BorderLayout());
        bomInputPane.add(bomPane, "0,1");
        addInnerBomPane.add(bomInputPane,BorderLayout.EAST);
        // bom number
        txtBomNum = new BillNumberBrowsePane();
        bomPane.add(txtBomNum, BorderLayout.WEST);

        // bom type
        
        bomPane.add(txtBomType, BorderLayout.CENTER);

        JButton addBomButton = new BrowserButton(IconStore.GOTO_ICON);
        addBomButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doAddBomItem();
            }
        });        
        
        bomPane.add(addBomButton, BorderLayout.EAST);
        
        // Pressing Enter inside either titled area triggers that area's add button, so each area
        // submits only its own inputs.
        ClientUtil.setupEnterKey(AddpartPane, btnAddPart);
        ClientUtil.setupEnterKey(addBomPane, addBomButton);
        WindowUtil.setBackgroundColor(addBomPane, ColorStore.BACKGROUND_ADD_PANE);
        WindowUtil.setBackgroundColor(AddpartPane, ColorStore.BACKGROUND_ADD_PANE);
    }

    /**
     * Returns whatever number NumberTextField parses from the field, as a BigDecimal; only valid
     * when the pane was built with isAddParaPane true.
     */
    public BigDecimal getTax() {
		return txtRate.getTextNumberNull();
	}

	public BigDecimal getDiscount() {
		return txtDis.getTextNumberNull();
	}

	public BigDecimal getDelayDays() {
		return txtDelayDays.getTextNumberNull();
	}
	
	/**
	 * Returns the raw text, unlike the other getters, which parse a number.
	 */
	public String getShipVia() {
		return txtShipVia.getText();
	}
	
	public Date getShipDate() {
		return txtShipDate.getSelectedDate();
	}

	private void initAddPartParaPane(){
        // Five equal columns, each with its label in row 0 ("c,0") and its field below in row 1
        // ("c,1").
        double[] rows={TableLayoutEx.PREFERRED,TableLayoutEx.FILL};
        double[] columns={TableLayoutEx.FILL,TableLayoutEx.FILL,TableLayoutEx.FILL,TableLayoutEx.FILL,TableLayoutEx.FILL};
        TableLayoutEx generalPaneLayout = new TableLayoutEx(columns,rows);
        generalPaneLayout.setHGap(5);
         
        addPartParaPane.setLayout(generalPaneLayout);

        txtrateLabel = new JLabel();
        txtrateLabel.setText(PurchasingUtil.getString("UWPurchaseOrderItemPane.taxRate"));
        addPartParaPane.add(txtrateLabel, "0,0");
         
        txtRate = new NumberTextField();
        txtRate.setColumns(2);
        addPartParaPane.add(txtRate, "0,1");
        
        discountLabel = new JLabel();
        discountLabel.setText(PurchasingUtil.getString("UWPurchaseOrderItemPane.Discount"));
        addPartParaPane.add(discountLabel, "1,0");
     
        txtDis = new NumberTextField();
        txtDis.setColumns(2);
        addPartParaPane.add(txtDis, "1,1");
        
        shipViaLabel = new JLabel();
        shipViaLabel.setText(PurchasingUtil.getString("UWPurchaseOrderItemPane.ShipVia"));
        addPartParaPane.add(shipViaLabel, "2,0");
     
        txtShipVia=new NumberTextField();
        txtShipVia.setColumns(5);
        addPartParaPane.add(txtShipVia,"2,1");
        
        shipDateLabel = new JLabel();
        shipDateLabel.setText(PurchasingUtil.getString("UWPurchaseOrderItemPane.ShipDate"));
        addPartParaPane.add(shipDateLabel, "3,0");
     
        txtShipDate = new JDatePicker();
        addPartParaPane.add(txtShipDate,"3,1");
        
        delaydaysLabel = new JLabel();
        delaydaysLabel.setText(PurchasingUtil.getString("UWPurchaseOrderItemPane.DelayDays"));
        addPartParaPane.add(delaydaysLabel, "4,0");
     
        txtDelayDays = new NumberTextField();
        txtDelayDays.setColumns(2);
        addPartParaPane.add(txtDelayDays,"4,1");
        
    }
    /**
     * Only the exact string "INVENTORY" opens the part picker; any other selection opens the tool
     * picker. Either way the picked key fills the number and type fields, and a cancelled pick
     * (null) leaves them unchanged.
     */
    protected void choosePart(){
    	if(cbPFrom.getSelectedItem().toString().equals("INVENTORY")){
			PartBasicInfo info = EngineeringUtil.pickPartBasicInfo(this);
			if(info != null){
				txtPNum.setText(info.getPartPk().getPartNumber());
				cbPType.setSelectedItem(info.getPartPk().getPartType());
			}
    	}else{
    		ToolBasicInfo info = ManufacturingUtil.pickToolBasicInfo(this);
    		if(info != null){
				txtPNum.setText(info.getPartPk().getPartNumber());
				cbPType.setSelectedItem(info.getPartPk().getPartType());
			} 	
    	}
    }
    
	/**
	 * The BillPK is built and handed to the window before the number field is cleared, because
	 * getBillPK reads that field.
	 */
	protected void doAddBomItem() {
        if(!checkAddBomInput()) return;

        AbstractBomEditUI bomEditUI  = getBomEditUI();
        bomEditUI.setFather(this);
        bomEditUI.setBillPK(getBillPK());
        bomEditUI.setVO(vo);
  
        txtBomNum.setText(null);
 
        ClientUtil.setupWindow(bomEditUI);
        AbstractMainUI.getInstance().showTab(bomEditUI );

    }
	
    /**
     * Checks in order: the BOM number is not empty, then an inventory BOM exists, then a tool-room
     * tool list exists. The first failure shows a message, returns focus to the number field and
     * stops.
     */
    private boolean checkAddBomInput(){
        
        // Trims every text field in the pane before the number is read, so a blank-only entry
        // counts as empty.
        ClientUtil.trimWindowTextFields(this);
        
        String pn = txtBomNum.getText();
        
        if(pn.equals("")){
            CommonUI.showMessage(parent, SalesUtil.getString("AddBomItemPane.MissingBOMnumberpleaseinputit"));
            txtBomNum.requestFocus();
            return false;
        }           
 
        // The BOM lookup comes first in this condition, so it runs even when the source is "TOOL
        // ROOM"; only the inventory source can fail here.
        if(!BomActionManager.isBomExistent(getBillPK()) && cbBFrom.getSelectedItem().toString().equals("INVENTORY")){
            CommonUI.showMessage(parent, SalesUtil.getString("AddBomItemPane.BOM0doesnotexist", pn));
            txtBomNum.requestFocus();
            return false;
        }
        if(cbBFrom.getSelectedItem().toString().equals("TOOL ROOM") && 
        		!ToolActionManager.isToollistExists(this,new PartPK(pn,getBillPK().getBillType()))){
        	 CommonUI.showMessage(parent, SalesUtil.getString("AddBomItemPane.BOM0doesnotexist", pn));
             txtBomNum.requestFocus();
             return false;	
        }
        
        return true;
    }
    
    private BillPK getBillPK(){
        BillPK pk = new BillPK();
        pk.setBillNumber(txtBomNum.getText().trim());
        pk.setBillType((String)txtBomType.getSelectedItem());
        return pk;
    }
    
	/**
	 * Editing needs exactly one selected row; zero rows or several rows both show the same
	 * message.
	 */
	protected void doEditItem() {
        int c=table.getSelectedRowCount();
        if(c!=1){
            CommonUI.showMessage(this, BB2Translator.getString("AbstractItemOperatePane.NoSelectedRow"));
            return;
        }
        int selRow = table.getSelectedRow();
        if(selRow == -1) return;
        // The row's user object is the item passed to the edit window along with the shared vo.
        Object editItem = table.getElementByRowIndex(selRow).getUserObject();
        
        AbstractPartEditUI editUI = getPartItemEditUI();
        editUI.setFather(this);
                             
        editUI.setUIEditData(vo, editItem);
        // False marks the window as editing an existing item, in contrast to doAddPartItem, which
        // passes true.
        editUI.setAddPane(false);
       
        ClientUtil.setupWindow(editUI);
        AbstractMainUI.getInstance().showTab(editUI);
        
        ClientUtil.getRelativeHeightForNode(table, table.getElementByRowIndex(selRow));
        
    }
    
	/**
	 * If the window refuses the data from setUIAddData, it is disposed and the inputs are kept so
	 * the user can correct them; the number and quantity fields are cleared only once the window
	 * is going to open.
	 */
	protected void doAddPartItem() {
		if(!checkAddPartInput()) return;

        AbstractPartEditUI editUI = getPartItemEditUI();
        editUI.setFather(this);
        if(!editUI.setUIAddData(vo, getPartPK(), getQuanity(),getPartFrom())){
        	editUI.dispose();
        	return;
        }
       
        editUI.setAddPane(true);
        
        txtPNum.setText(null);
        txtQuant.setText(null);

        ClientUtil.setupWindow(editUI);
        AbstractMainUI.getInstance().showTab(editUI);
        
        ClientUtil.getRelativeHeightForNode(table, null);
        
    }
    
    /**
     * Checks in order: part number present, quantity present, quantity numeric, part or tool
     * exists, then the checkOwn hook. The first failure shows a message and returns false.
     */
    private boolean checkAddPartInput() {
        
        String pn = txtPNum.getText();
        String pa = cbPType.getSelectedItem().toString();
        String qty = txtQuant.getText();
        
        if(pn.equals("")){
            CommonUI.showMessage(parent, BB2Translator.getString("AbstractItemOperatePane.PartRequired"));
            txtPNum.requestFocus();
            return false;
        }
        if(qty.equals("")){
            CommonUI.showMessage(parent, BB2Translator.getString("AbstractItemOperatePane.QuantityRequired"));
            txtQuant.requestFocus();
            return false;
        }
        if(!ClientUtil.isDoubleDigit(BB2Translator.getString("AbstractItemOperatePane.Quantity"), txtQuant, parent, true)){
        	return false;
        }
        
        // A part number of "NA", in any case, skips both existence checks; e.g. "na" with any type
        // goes straight to checkOwn.
        if(!pn.equalsIgnoreCase("NA") && !isPartTool() && !PartActionManager.isPartExistent(new PartPK(pn, pa)) ){
        	CommonUI.showMessage(parent, GeneralUtil.getString("AbstractItemOperatePane.Partdoesnotexist", pn));
            txtPNum.requestFocus();
            return false;
        }
        // With the tool-room source the lookup goes to the tool catalogue instead of parts, using
        // the same number and type.
        if(!pn.equalsIgnoreCase("NA") && isPartTool() && !ToolActionManager.isToolExistent(new PartPK(pn,pa))){ 

        	 CommonUI.showMessage(parent, GeneralUtil.getString("AbstractItemOperatePane.Tooldoesnotexist", pn));
             txtPNum.requestFocus();
             return false;
        }
        
        if(!checkOwn()){
        	return false;
        }

        return true;
	}

	/**
	 * Extra check that subclasses can override; it runs last, after all the built-in checks have
	 * passed.
	 */
	public boolean checkOwn() {
		return true;
	}

	/**
	 * Compares without regard to case, while choosePart tests "INVENTORY" with exact equals.
	 */
	public boolean isPartTool(){
		String sItem = cbPFrom.getSelectedItem().toString();
		return sItem.equalsIgnoreCase("TOOL ROOM");
	}
	
	public boolean isBOMTool(){
		String sItem = cbBFrom.getSelectedItem().toString();
		return sItem.equalsIgnoreCase("TOOL ROOM");
	}
    
	/**
	 * Removes every selected row at once without asking; the table's data box is what getItems
	 * later reads.
	 */
	protected void doItemRemove() {
		table.getDataBox().removeSelectedElements();	
	}

	
	public HyperElementTable getTable(){
		return table;
	}
	/**
	 * The number is trimmed here, so " P1 " is sent as "P1"; the type is the combo's current item
	 * as a string.
	 */
	public PartPK getPartPK(){
        PartPK pk=new PartPK();
        pk.setPartNumber(txtPNum.getText().trim());
        pk.setPartType(cbPType.getSelectedItem().toString());
        return pk;
	}
	
	/**
	 * Raw text; doAddPartItem passes it on only after checkAddPartInput has confirmed it is
	 * numeric.
	 */
	public String getQuanity(){
		return txtQuant.getText();
	}
	
	public String getPartFrom(){
		return cbPFrom.getSelectedItem().toString();

	}
	
	public void setPartFrom(String selectedItem){
		cbPFrom.setSelectedItem(selectedItem);
	}
	
	public void setBomFrom(String selectedItem){
		cbBFrom.setSelectedItem(selectedItem);
	}
	public abstract  AbstractPartEditUI getPartItemEditUI();

	public abstract AbstractBomEditUI getBomEditUI();	

	/**
	 * Returns the user objects currently held by the table, including rows added through the edit
	 * windows.
	 */
	public Set getItems(){
		return table.getAllObject();		
	}

	
	/**
	 * Called from the constructor, so a subclass override runs before that subclass's own field
	 * initialisers and constructor body; it can rely only on the vo argument.
	 */
	public   JPanel getTotalPane(Object vo){
		return null;
	}
	/**
	 * Returns the panel fetched at construction time, or null when the subclass supplied none.
	 */
	public  JPanel getTotalPane(){
		return totalPane;
	}
	
	public abstract String getNextItemNumber();


	public BB2UIButton getBtnRemove() {
		return btnRemove;
	}
	/**
	 * Subclasses add their own controls here; it is already placed left of the Edit button by
	 * init.
	 */
	public JPanel getBatchUpdatePane(){
		return batchUpdatePane;
	}
}
