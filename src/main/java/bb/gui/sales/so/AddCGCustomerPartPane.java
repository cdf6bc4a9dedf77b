/*
 * Lets a user choose which parts one customer may order, either by linking part rules to the
 * customer or by adding parts to the customer's catalog by hand. The checkbox decides which of two
 * panes fills the main area: the rule pane lists the rules already linked above the rules still
 * available, and the manual pane lists the customer's catalog above a part search. setVO stores
 * the customer ID that every list query reads, picks the mode from the customer record and reloads
 * all four lists. The add, setup and delete actions call the server, and refresh then runs setVO
 * again with the ID in the customer field. upCustomer saves the checkbox mode to the customer
 * record before an add or setup goes to the server.
 */
package bb.gui.sales.so;

import bb.common.BillPK;
import bb.common.CompanyVO;
import bb.common.Constant;
import bb.common.CustomerVendorAddressVO;
import bb.common.PartBasicInfo;
import bb.common.PartCatalogPK;
import bb.common.PartPK;
import bb.common.SGCustomerCatalogPK;
import bb.common.SGCustomerCatalogVO;
import bb.common.SGCustomerRulePK;
import bb.common.SGPartCatalogResult;
import bb.common.SGPartRuleVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GeneralUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.bom.BomActionManager;
import bb.gui.eng.part.PartActionManager;
import bb.gui.sales.SalesUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CopyButton;
import bb.gui.swing.EditButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.browserpane.AddressBrowserPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 * Serves as a DetailUI: the host passes a customer ID to setVO, retrieveVO returns the current ID
 * and getLookUpPK returns null.
 */
public class AddCGCustomerPartPane extends ClientUI implements DetailUI {

	/**
	 * refresh reads this field, so after any refresh the pane shows whatever customer ID it holds.
	 */
	private AddressBrowserPane txtCustomerID = new AddressBrowserPane();
	/**
	 * Selected means manual part mode. Toggling it only swaps panes, and upCustomer saves it
	 * later.
	 */
	private JCheckBox cbManual = new JCheckBox(SalesUtil.getString("AddCGCustomerPartPane.AddPartsManually"));
	private JPanel generalPane = new JPanel(new BorderLayout());
	private JPanel mainPane = new JPanel(new BorderLayout());
	
	/**
	 * Button bar of the manual pane; initCGPartPane adds btnAdd to it.
	 */
	private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|addCancel");
	
	/**
	 * Built while the fields initialise, before the constructor body runs. addManTablePane returns
	 * it from createTable, so its link actions act on the customer's catalog rows.
	 */
	private HyperElementTable table = createTable(this);
	private AddButton btnAdd = new AddButton();
	private CopyButton btnCopy = new CopyButton();
	/**
	 * Customer ID from the last setVO call and read by every list query; empty until setVO runs.
	 */
	private String id = "";
	private AbstractListUI listUI = null;
	/**
	 * Part search form for the customer; listUI is its result list, where parts are checked for
	 * adding.
	 */
	private HomePageAddCGCustomerPartPane pane = null;
	private EditButton btnBatch = new EditButton();
	/**
	 * Button bar of the rule pane; initRulePane adds btnBatch and btnCopy to it.
	 */
	private ButtonPane buttonPane1 = ButtonPaneFactory.createButtonPane("help|Cancel");
	/**
	 * Rules not yet linked to the customer; addSGPartRules reads its selected rows.
	 */
	private AbstractListUI ruleListUI = null;
	/**
	 * The customer's current part catalog, shown in the manual pane.
	 */
	private AbstractListUI addManTablePane = null;
	private JPanel partPane = new JPanel(new BorderLayout());
	private JPanel rulePane = new JPanel(new BorderLayout());
	/**
	 * Rules already linked to the customer, each with a delete link.
	 */
	private AbstractListUI selectedRuleListUI = null;
	/**
	 * Customer record cached by setVO. upCustomer loads it if it is still null and compares its
	 * mode flag with the checkbox.
	 */
	private CustomerVendorAddressVO customerVo = null;
	/**
	 * Company settings. They stay null if loading fails, and findCustomer then uses the combined
	 * customer/vendor lookup.
	 */
	private CompanyVO co = null;

	public AddCGCustomerPartPane() {
		setLayout(new BorderLayout());
		generalPane.add(new JLabel(SalesUtil.getString("SalesOrderHomePageMonthReportByCustomerID.CustomerID")), "West");
		generalPane.add(txtCustomerID);
		generalPane.add(cbManual, "South");
		generalPane.setBorder(ClientUtil.createGeneralTitleBorder());
		add(generalPane, "North");
		add(mainPane);
		// Both init methods must run before setVO, which calls initData on the list UIs they
		// create. Neither pane is added to mainPane here, so it stays empty until setVO finds the
		// customer or the checkbox changes.
		initRulePane();
		initCGPartPane();
		// A ChangeListener also fires on rollover and press changes of the button model, so
		// clickCbManul may run several times for one click; each run builds the same content.
		cbManual.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e){
				clickCbManul();
			}
		});
		btnAdd.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				addCGPart();
			}
		});
		btnBatch.setText(SalesUtil.getString("AddCGCustomerPartPane.2Setup"));
		btnBatch.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				addSGPartRules();
			}
		});
		btnCopy.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				clickCopy();
			}
		});
		try {
			co = CompanySettingServerActionManager.getInstance().getCompanySettings();
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}
	}

	/**
	 * Only switches the view. removeAll clears the pane shown before, and revalidate lays out the
	 * new one.
	 */
	private void clickCbManul(){
		mainPane.removeAll();
		if(cbManual.isSelected())
			mainPane.add(partPane);
		else
			mainPane.add(rulePane);
		mainPane.repaint();
		mainPane.revalidate();
	}
	
	/**
	 * Copies the rule setup of the current customer (id from setVO, not the field text) to the
	 * customers picked in a dialog.
	 */
	private void clickCopy(){
		AddressBrowserPickPane txtCustomerId = new AddressBrowserPickPane(true,Constant.CVAddressType.CUSTOMER);
		Object obj[] = {new JLabel(SalesUtil.getString("CopyToNewQuotePane.CustomerID")),txtCustomerId};
		// With null options the dialog shows the default OK/Cancel buttons. Closing the window
		// returns CLOSED_OPTION, which is handled like Cancel.
		int type = JOptionPane.showOptionDialog(this, obj, SalesUtil
				.getString("AddCGCustomerPartPane.CopyCustomerRule"),
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE,
				new ImageIcon(), null, null);
		if (type == JOptionPane.OK_OPTION) {
			String[] customers = txtCustomerId.getTexts();
			// An empty pick list reports the missing input and makes no server call.
			if (customers == null || customers.length < 1) {
				CommonUI.showInputRequied(this, SalesUtil.getString("CopyToNewQuotePane.CustomerID"));
				return;
			}
			try {
				SalesServerActionManager.getInstance().copySGCustomerRuleToCustomers(id, customers);
				CommonUI.showMessage(this, GeneralUtil.getString("CommonUI.OperationSuccess"));
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
			}
		}
	}

	/**
	 * Builds the manual pane: the customer's catalog sits above the search results of available
	 * parts, with the Add button below.
	 */
	private void initCGPartPane(){
		JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		split.setResizeWeight(0.5);
		split.setContinuousLayout(true);
		// The instance initializer hides the quick search and the title of this embedded list.
		addManTablePane = new AbstractListUI() {{
			getOperationPane().deleteQuickSearchPane();
			getTitleArea().setVisible(false);
		}
			public int getTotalCount() throws ServerActionException {
				return SalesServerActionManager.getInstance().getSGPartCatalogCountByCustomerID(AddCGCustomerPartPane.this.id);
			};

			protected Class getVOClass() { return SGPartCatalogResult.class; };

			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				return SalesServerActionManager.getInstance().getSGPartCatalogResultsforCustomerID(AddCGCustomerPartPane.this.id, firstIndex, maxLength);
			}

			public TTable createTable() {
				return AddCGCustomerPartPane.this.table;
			}
		};
		split.setLeftComponent(addManTablePane);
		// Created with an empty customer ID; setVO passes the real ID through setCustomerID before
		// the results are loaded.
		pane = new HomePageAddCGCustomerPartPane("");
		listUI = (AbstractListUI) pane.initSearchResultUI();
		split.setRightComponent(listUI);
		partPane.setBorder(BorderFactory.createEmptyBorder(2,5,2,5));
		partPane.add(split);
		buttonPane.getRightLeftButtonPane().add(btnAdd);
		partPane.add(buttonPane,BorderLayout.SOUTH);
	}
	
	/**
	 * Sends the checked search results to the server as catalog entries of type INVENTORY. Two
	 * checked parts, for example, become two PartCatalogPKs in one addSGCustomerCatalog call. With
	 * nothing checked there is no add call, but upCustomer and refresh still run.
	 */
	private void addCGPart(){
		String custID = txtCustomerID.getText();
		if(custID == null || custID.equals("")) {
			CommonUI.showMessage(this, CompanySettingsUtil.getString("CashRegisterUI.CustomerIdNotExist"));
			return;
		}
		// The cast holds because the result list's createTable returns an
		// AvailablePartsForCatalogTable.
		AvailablePartsForCatalogTable table = (AvailablePartsForCatalogTable)listUI.getTable();
		Vector vector = table.getCheckedData();
		ArrayList<PartCatalogPK> partCatalogPks = new ArrayList<PartCatalogPK>();
		for (Iterator it = vector.iterator(); it.hasNext();) {
			PartBasicInfo info = (PartBasicInfo) it.next();
			partCatalogPks.add(new PartCatalogPK(info.getPartPk().getPartNumber(), info.getPartPk().getPartType(), "INVENTORY"));
		}
		try{
			// Runs before the add, so the chosen mode is saved even when nothing is checked.
			upCustomer();
			if (partCatalogPks != null && partCatalogPks.size() >0) {
				SalesServerActionManager.getInstance().addSGCustomerCatalog(custID, partCatalogPks, false);
				// Empties the checked collection after a successful add so the same parts are not
				// sent again.
				table.getCheckedData().clear();
			}
			refresh();
		}catch(ServerActionException e1){
			ClientUtil.showException(e1);
		}
		
	}
	
	/**
	 * Links every selected available rule to the customer named in the field. It walks all
	 * elements of the table's data box and keeps BB2Nodes whose select property is TRUE and whose
	 * user object is an SGPartRuleVO.
	 */
	private void addSGPartRules(){
		String custID = txtCustomerID.getText();
		if(custID == null || custID.equals("")) {
			CommonUI.showMessage(this, CompanySettingsUtil.getString("CashRegisterUI.CustomerIdNotExist"));
			return;
		}
		HyperElementTable table = (HyperElementTable)ruleListUI.getTable();
		ArrayList<SGPartRuleVO> sgPartRules = new ArrayList<SGPartRuleVO>();
		for (Iterator iter = table.getDataBox().getAllElements().iterator(); iter.hasNext();) {
			Object obj = iter.next();
			if (obj != null && obj instanceof BB2Node) {
				BB2Node node = (BB2Node) obj;
				if (node.getClientProperty("HyperElementTable.Select").equals(Boolean.TRUE)) {
					Object userObject = node.getUserObject();
					if (userObject instanceof SGPartRuleVO) {
						SGPartRuleVO sgPartRule = (SGPartRuleVO) userObject;
						sgPartRules.add(sgPartRule);
					}
				}
			}
		}
		try{
			upCustomer();
			if (sgPartRules != null && sgPartRules.size() >0) {
				SalesServerActionManager.getInstance().addSGCustomerPartRules(custID, sgPartRules);
				// Reloads the available rule list after the server call.
				table.reloadData();
			}
			refresh();
		}catch(ServerActionException e1){
			ClientUtil.showException(e1);
		}
		
	}
	
	/**
	 * Order matters: id and the search form's customer ID are set before any initData, because the
	 * queries read them. If the customer is not found, the checkbox and mainPane stay as they
	 * were. A server error stops the remaining loads, but repaint still runs.
	 */
	public void setVO(String id) {
		try{
			this.id = id;
			setTitle(SalesUtil.getString("AddCGCustomerPartPane.SetupDGPartRuleTitle", id));
			pane.setCustomerID(id);
			customerVo = findCustomer(id);
			if(customerVo != null){
				cbManual.setSelected(customerVo.isSgTypeIsManual());
				if(cbManual.isSelected())
					mainPane.add(partPane);
				else
					mainPane.add(rulePane);
			}
			// Reloads all four lists for the new customer.
			listUI.initData();
			addManTablePane.initData();
			ruleListUI.initData();
			selectedRuleListUI.initData();
			txtCustomerID.setText(id);
		}catch(ServerActionException e){
			ClientUtil.showException(e);
		}
		this.repaint();
	}
	
	/**
	 * Reloads using the field text, so an ID typed there becomes the current customer.
	 */
	public void refresh(){
		setVO(txtCustomerID.getText());		
	}
	
	public Object getLookUpPK(String text){  return null;  }
	public Object retrieveVO(Object key) throws ServerActionException {  return id ;  }
	
	
	/**
	 * Builds the catalog table: the shared part catalog columns, an editable comment column, and
	 * Update and Delete link columns. Each link action finds its row's SGPartCatalogResult by row
	 * index.
	 */
	private HyperElementTable createTable(final Component parent){
		final HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = SGPartRuleManagementUI.getPartCatalogAttrs();
		if (attributes == null) {
			attributes = new ArrayList<ElementAttribute>();
		}
		// The comment column is editable, so a user can change it in place and then click Update
		// to send it.
		attributes.add(HyperElementTable.createClientProperty("bb2.comments", StringUtil
				.removeLastColon(SalesUtil.getString("PartCatalogAddPane.Comment")), true, true));
		attributes.add(HyperElementTable.createClientProperty("bb2.text:" + SalesUtil.getString("PartCatalogAddPane.Update"),
				SalesUtil.getString("PartCatalogAddPane.Update"), false, new CenteredHyperRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.text:" + SalesUtil.getString("PartCatalogAddPane.Delete"),
				SalesUtil.getString("PartCatalogAddPane.Delete"), false, new CenteredHyperRenderer()));
		table.registerElementClassAttributes(BB2Node.class, attributes);
		// Builds the key from the row's customer, part number, part type and INVENTORY, and sends
		// the row's current comments. No reload follows.
		table.setHyperAction("bb2.text:" + SalesUtil.getString("PartCatalogAddPane.Update"), new HyperLinkAction(){
			public void hyperLinkClicked(int row, int column, Object value) { 
				SGPartCatalogResult result = (SGPartCatalogResult)(table.getElementByRowIndex(row).getUserObject());
				SGCustomerCatalogVO vo = new SGCustomerCatalogVO();
				SGCustomerCatalogPK pk = new SGCustomerCatalogPK(result.getCustID(), result.getPartNumber(), result.getPartType(), "INVENTORY");
				vo.setPk(pk);
				vo.setComments(result.getComments());
				try {
					SalesServerActionManager.getInstance().updateSGCustomerCatalog(vo);
				} catch (ServerActionException e) {
					ClientUtil.showException(e);
				}
			}; 
		});
		// Deletes only after a Yes in the confirmation, using the same four-part key, then reloads
		// through refresh.
		table.setHyperAction("bb2.text:" + SalesUtil.getString("PartCatalogAddPane.Delete"), new HyperLinkAction() {

			public void hyperLinkClicked(int row, int column, Object value) {
				int count = JOptionPane.showConfirmDialog(parent, SalesUtil.getString("SGCustomerCatalogPanel.SuretoDelete"),
						SalesUtil.getString("SGCustomerCatalogPanel.Confirm"), JOptionPane.YES_NO_OPTION);
				if (count == JOptionPane.YES_OPTION) {
					SGPartCatalogResult result = (SGPartCatalogResult) (table.getElementByRowIndex(row).getUserObject());
					SGCustomerCatalogPK pk = new SGCustomerCatalogPK(result.getCustID(), result.getPartNumber(), result.getPartType(),"INVENTORY");
					try {
						SalesServerActionManager.getInstance().deleteSGCustomerCatalog(pk);
						AddCGCustomerPartPane.this.refresh();
					} catch (ServerActionException e) {
						ClientUtil.showException(e);
					}
				}
			};
		});
		// Opens the bill of materials detail for the row's part number and type.
		table.setHyperAction("bb2.bill", new HyperLinkAction(){

			public void hyperLinkClicked(int row, int column, Object value) {
				SGPartCatalogResult result = (SGPartCatalogResult)(table.getElementByRowIndex(row).getUserObject());
				BomActionManager.showBomDetail(AddCGCustomerPartPane.this,  new BillPK(result.getPartNumber(), result.getPartType()));
			};
		});
		
		
		table.registerElementClassAttributes(attributes);
		// Opens the part detail for the row's part.
		table.setHyperAction("bb2.partNumber", new HyperLinkAction(){

			public void hyperLinkClicked(int row, int column, Object value) {
				SGPartCatalogResult result = (SGPartCatalogResult)(table.getElementByRowIndex(row).getUserObject());
				PartActionManager.showPart(parent, new PartPK(result.getPartNumber(), result.getPartType()));
			} 
		});
		
		
		table.initExtendColumn();
		// Needed so the comment cells accept edits.
		table.setEditable(true);
		return table;
	}
	
/**
 * Builds the rule pane. The top list holds the rules linked to the customer, with a Delete link
 * per row. The bottom list holds the available rules, whose selected rows the Setup button sends.
 * Both lists hide their add, edit and delete buttons.
 */
private void initRulePane(){
		JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		split.setResizeWeight(0.5);
		split.setContinuousLayout(true);
		rulePane.setBorder(BorderFactory.createEmptyBorder(2,5,2,5));
		
		selectedRuleListUI = new SGPartRuleListUI(){{
			getOperationPane().deleteQuickSearchPane();
			getOperationPane().getAddButton().setVisible(false);
			getOperationPane().getEditButton().setVisible(false);
			getOperationPane().getDeleteButton().setVisible(false);
			getTitleArea().setVisible(false);
		}
		
		public int getTotalCount() throws ServerActionException {
			return SalesServerActionManager.getInstance().getSGPartRulesByCustomerIdCount(AddCGCustomerPartPane.this.id);
		};

		public Collection queryFromServer(int firstIndex, int maxLength)
				throws ServerActionException {
			return SalesServerActionManager.getInstance().findSGPartRulesByCustomerId(AddCGCustomerPartPane.this.id,firstIndex, maxLength);
		};
		
		 public TTable createTable(){
			final HyperElementTable table = new HyperElementTable();
			// Takes the rule list's own columns and appends the Delete link column.
			final ArrayList<ElementAttribute> attrs = getElementAttributes();
			attrs.add(HyperElementTable.createClientProperty("bb2.text:"
					+ SalesUtil.getString("PartCatalogAddPane.Delete"), SalesUtil
					.getString("PartCatalogAddPane.Delete"), false, new CenteredHyperRenderer()));
			table.registerElementClassAttributes(BB2Node.class, attrs);
			table.setHyperAction("bb2.text:"
					+ SalesUtil.getString("PartCatalogAddPane.Delete"), new HyperLinkAction() {
	
				public void hyperLinkClicked(int row, int column, Object value) {
					int count = JOptionPane.showConfirmDialog(AddCGCustomerPartPane.this,
							SalesUtil.getString("SGCustomerCatalogPanel.SuretoDelete"),
							SalesUtil.getString("SGCustomerCatalogPanel.Confirm"), JOptionPane.YES_NO_OPTION);
					if (count == JOptionPane.YES_OPTION) {
						SGPartRuleVO result = (SGPartRuleVO) (table.getElementByRowIndex(row).getUserObject());
						if(result != null){
							// The link key is the row's rule number plus the current customer ID.
							// A successful delete reloads everything through setVO with the field
							// text.
							SGCustomerRulePK pk = new SGCustomerRulePK(result.getRuleNumber(), AddCGCustomerPartPane.this.id);
							try {
								SalesServerActionManager.getInstance().deleteSGCustomerPartRule(pk);
								AddCGCustomerPartPane.this.setVO(AddCGCustomerPartPane.this.txtCustomerID.getText());
							} catch (ServerActionException e) {
								ClientUtil.showException(e);
							}
						}
					}
				};
			});
	
			table.initExtendColumn();
	
			return table;
		 }
	};
	
		split.setLeftComponent(selectedRuleListUI);

		ruleListUI = new SGPartRuleListUI(){{
			getOperationPane().deleteQuickSearchPane();
			getOperationPane().getAddButton().setVisible(false);
			getOperationPane().getEditButton().setVisible(false);
			getOperationPane().getDeleteButton().setVisible(false);
			getTitleArea().setVisible(false);
		}
		public int getTotalCount() throws ServerActionException {
			return SalesServerActionManager.getInstance().getAvailableSGPartRulesByCustomerIdCount(AddCGCustomerPartPane.this.id);
		};

		public Collection queryFromServer(int firstIndex, int maxLength)
				throws ServerActionException {
			return SalesServerActionManager.getInstance().findAvailableSGPartRulesByCustomerId(AddCGCustomerPartPane.this.id,firstIndex, maxLength);
		};

		public TTable createTable() {
			// addSGPartRules reads the select property of this table's rows.
			return getElementTable(true);
		};
	};
	
	split.setRightComponent(ruleListUI);

	rulePane.add(split);
	rulePane.add(buttonPane1,BorderLayout.SOUTH);
	// Both buttons work on the customer shown: Setup adds the selected rules, Copy copies the
	// linked rules to other customers.
	buttonPane1.getRightLeftButtonPane().add(btnBatch);
	buttonPane1.getRightLeftButtonPane().add(btnCopy);
	}
	
	/**
	 * Search form for parts available to a customer, with the fields part from, part to, commodity
	 * code, description and product code. The customer ID is kept apart from the form and read
	 * when each query runs.
	 */
	public class HomePageAddCGCustomerPartPane extends HomePageMultiRowSearchPane {
		String customerID;
		AbstractListUI ui = null;
		public HomePageAddCGCustomerPartPane(String customerID) {
			super(new String[] {SalesUtil.getString("CatalogBatchAddPane.PartFrom"),
					SalesUtil.getString("CatalogBatchAddPane.PartTo"),
					SalesUtil.getString("CatalogBatchAddPane.CommodityCode"),
					SalesUtil.getString("CatalogBatchAddPane.Description"),
					SalesUtil.getString("CatalogBatchAddPane.ProductCode") }, new JComponent[] {
					new PartNumberBrowsePane(), new PartNumberBrowsePane(), new JTextField(),
					new JTextField(), new JTextField() }, "");
			this.customerID = customerID;
		}
		
		public void setCustomerID(String customerID) {
			this.customerID = customerID;
		}
		
		/**
		 * The result list is created on the first call and reused after that. The getValue indexes
		 * 0 to 4 follow the order of the labels and fields given to the constructor.
		 */
		public ClientUI getSearchResultUI() throws ServerActionException {
			if (ui == null) {
				ui = new AbstractListUI() {
					private String getPartFrom() {
						return (String) getValue(0);
					}
					private String getPartTo() {
						return (String) getValue(1);
					}
					private String getCommodityCode() {
						return (String) getValue(2);
					}
					private String getDescription() {
						return (String) getValue(3);
					}
					private String getProductCode() {
						return (String) getValue(4);
					}
					protected Class getVOClass() {
						return PartBasicInfo.class;
					}
					// Count and query pass the same filters and the same true flag, so the paging
					// total matches the rows returned.
					public int getTotalCount() throws ServerActionException {
						return SalesServerActionManager.getInstance()
								.getAvailablePartsForCGCustomerCount(HomePageAddCGCustomerPartPane.this.customerID, getPartFrom(),
										getPartTo(), getCommodityCode(), getDescription(),
										getProductCode(), true);
					}
					public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
						return SalesServerActionManager.getInstance().findAvailablePartsForCGCustomer(
								HomePageAddCGCustomerPartPane.this.customerID, getPartFrom(), getPartTo(), getCommodityCode(),
								getDescription(), getProductCode(), true, firstIndex, maxLength);
					};
					// addCGPart casts the table to this type to read the checked parts.
					protected TTable createTable() {
						return new AvailablePartsForCatalogTable();
					}
				};
			}
			return ui;
		}
	}
	
	// The customer is read from the customer table when customers and vendors are kept apart.
	private CustomerVendorAddressVO findCustomer(String id) throws ServerActionException{
		// If the company settings failed to load, the combined customer/vendor lookup is used.
		if (co!=null && co.isSeparateCV())
			return AddressServerActionManager.getInstance().getCustomerById(id);
		return AddressServerActionManager.getInstance().getCustomerVendorAddressById(id);
	}

	// Persists the manual/rule mode of the customer when it differs from the checkbox.
	private void upCustomer() throws ServerActionException{
		// Loads the customer now if setVO has not cached it.
		if(customerVo == null){
			customerVo = findCustomer(id);
		}
		// Writes only when the stored mode differs from the checkbox, so an unchanged mode makes
		// no update call; if no customer is found, nothing is saved.
		if(customerVo != null && customerVo.isSgTypeIsManual() != cbManual.isSelected()){
			customerVo.setSgTypeIsManual(cbManual.isSelected());
			if (co!=null && co.isSeparateCV())
				AddressServerActionManager.getInstance().updateCustomer(customerVo);
			else
				AddressServerActionManager.getInstance().updateCustomerVendorAddress(customerVo);
		}
	}
	

}
