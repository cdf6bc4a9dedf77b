/*
 * Runs a dialog for picking parts and adding them as sales order items to the parent item pane.
 * The search fields drive a paged list that fills the shared search table, and each new row gets
 * default qty, price, discount and tax values. When multiple list prices are enabled, chosen rows
 * first pass through a temporary list where a list price is picked. Otherwise they go straight to
 * the order. Each chosen row becomes a SalesOrderItemVO with a unit price derived from the tax
 * setting, totals and margins, and an item number, and is then appended to the parent's table.
 */
package bb.gui.sales.so;

import bb.common.BB2Part;
import bb.common.PartBasicInfo;
import bb.common.PartInventoryVO;
import bb.common.PartPK;
import bb.common.SalesOrderItemVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.base.MakeBuyComboBox;
import bb.gui.company.CompanySettingConst;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.eng.part.UWPartInventoryPane;
import bb.gui.sales.SalesUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.ListPricesEditor;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.OrderUtil;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.PriceControlledDecimalRenderer;
import bb.gui.swing.PriceNumberRenderer;
import bb.gui.swing.homepage.ColumnPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;
import twaver.Element;
import twaver.ElementAttribute;
import twaver.TWaverUtil;
import twaver.table.TTable;

public class BatchAddSalesOrderItemPane extends BatchAddOrderItemPane{
	
	/**
	 * Assigned in the constructor only after init() returns, so nothing init() runs synchronously
	 * may read it. The price load, order-item building and totals all read the order through it.
	 */
	UWSalesOrderItemPane parent = null;
	/**
	 * The flag belongs to this pane, so a stop pressed here only stops this pane's price load.
	 */
	private volatile boolean stop = false;
	/**
	 * Progress bar and stop button stay hidden except while loadPrice runs.
	 */
	private JProgressBar bar = new JProgressBar();
	private BB2UIButton btnStop = new BB2UIButton(SalesUtil.getString("ImportSalesorder.stop"));
	/**
	 * Read once per pane and used to pick the layout, the buttons, the price column's editor and
	 * the pricing branch in initSalesOrderItem.
	 */
	private boolean multiListPrice = UWPartInventoryPane.isExist();
	/**
	 * True only when the company setting is exactly "Y". When true, the entered price is taken to
	 * include tax and the net unit price is worked backwards from it.
	 */
	private boolean includeSoTax = CompanySettingConst.getCompanySettings().getIncludeSoTax().equals("Y");
	private Map<Integer,ListPricesEditor> editors = new HashMap<Integer,ListPricesEditor>();
	private BB2UIButton btnAdd = new BB2UIButton(SalesUtil.getString("ImportSalesorder.add"));
	/**
	 * Receives rows moved by btnAdd and supplies the rows the main add button turns into order
	 * items in multi-list-price mode.
	 */
	SalesOrderTemporaryPane temporaryPane = new SalesOrderTemporaryPane();
	JPanel centerPane = new JPanel();
	JPanel twoPane = new JPanel();
	GridLayout centerPaneLayout = new GridLayout();
	JPanel operationPane = new JPanel();
	JPanel southPane = new JPanel();
	JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
	private HyperElementTable table = new HyperElementTable() {
		// Rows flagged by alreadyExists are read-only, and selectAllRows below skips them as well.
		public boolean isCellEditable(int row, int column) {
			
			Element element = table.getElementByRowIndex(row);
			if (alreadyExists(element)) {
				return false;
			}

			return super.isCellEditable(row, column);
		}
		// For existing rows, column 0 is replaced by the single shared lbExist label, which takes
		// on the cell's background so the row still looks selected or striped.
		public Component prepareRenderer(TableCellRenderer renderer, int row, int col) {

			Component c = super.prepareRenderer(renderer, row, col);
			Element element = table.getElementByRowIndex(row);
			if (alreadyExists(element) && col == 0) {
				lbExist.setHorizontalAlignment(JLabel.CENTER);
				lbExist.setBackground(c.getBackground());
				lbExist.setOpaque(true);
				return lbExist;
			} else {
				return c;
			}
		}
		
		// Marks every row except existing ones through the "HyperElementTable.Select" client
		// property, so select-all never picks a part that is already present.
		public void selectAllRows() {

			Iterator allElements = getDataBox().getAllElements().iterator();

			while (allElements.hasNext()) {
				BB2Node node = (BB2Node) allElements.next();
				if (!alreadyExists(node)) {
					node.putClientProperty("HyperElementTable.Select", Boolean.TRUE);
				}
			}
		}
		public TableCellEditor getCellEditor(int row, int column) {
			// price column offers the part's list prices when multiple list prices are enabled
			if(column == 8 && multiListPrice) {
				// A new combo box and editor are built each time a price cell starts editing. The
				// part's inventory record and its list prices are fetched from the server on every
				// edit.
				ListPricesComboBox comboBox = new ListPricesComboBox();
				ListPricesEditor editor = new ListPricesEditor(comboBox);
				HyperElementTable treeTable = table;
				Element element = treeTable.getElementByRowIndex(row);
				PartInventoryVO inventory = null;
				PartBasicInfo info = (PartBasicInfo)element.getUserObject();
				try {
					if(info != null) {
						inventory = EngServerActionManager.getInstance().getPartInventoryByPk(info.getPartPk());
					}
					if(inventory != null) {
						String sql2 = " select p.list_price from pt_list_price p where p.pn = :pn and p.pa = :pa";
						Map<String, Object> params2 = new HashMap<String, Object>();
						params2.put("pn", inventory.getPk().getPartNumber());
						params2.put("pa", inventory.getPk().getPartType());
						// All list prices for the part are loaded, with no row limit. A server
						// failure is reported and leaves the combo box empty.
						Collection<Map> maps2 = CompanySettingServerActionManager.getInstance().findBySql(sql2, params2, 0, Integer.MAX_VALUE);
						for(Map map2 : maps2) {
							BigDecimal listPrice = (BigDecimal) map2.get("list_price");
							((DefaultComboBoxModel)comboBox.getModel()).addElement(ClientUtil.getNumberStringControlledDecimal(listPrice));
						}
					}
				}catch (ServerActionException e) {
					ClientUtil.showException(e);
				}
				return editor;
			}
			return super.getCellEditor(row, column); 
		}
	};
	/**
	 * The constructor body runs after all field initializers, so buttonPane, compoents and the
	 * table already exist when init() is called here.
	 */
	public BatchAddSalesOrderItemPane(UWSalesOrderItemPane parent){
		init();
		this.parent = parent;
		setTitle(SalesUtil.getString("BatchAddSalesOrderItemPane.BatchAddSalesOrderItem"));
		// Same action either way. Only the label differs, because in multi-list-price mode the
		// load sets only the discount.
		BB2UIButton btnGetPrice = null;
		if(multiListPrice){
			 btnGetPrice = new BB2UIButton(GeneralUtil.getString("BatchAddSalesOrderItemPane.GetPartDiscount"));
		}else{
			 btnGetPrice = new BB2UIButton(GeneralUtil.getString("BatchAddSalesOrderItemPane.GetPartPrice"));
		}
		// Bar and stop button share the button row with the price button and are shown by
		// loadPrice and hidden by hideProgress.
		buttonPane.getRightLeftButtonPane().add(bar);
		bar.setVisible(false);
		buttonPane.getRightLeftButtonPane().add(btnStop);
		btnStop.setVisible(false);
		buttonPane.getRightLeftButtonPane().add(btnGetPrice);
		btnGetPrice.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				loadPrice();
			}
		});
		// Only sets the flag. The loader thread checks it before each row, so a row already being
		// fetched still finishes.
		btnStop.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				stop = true;
			}
		});
	}
	private AbstractListUI listUI = null;
	private boolean isAdjusting = false;
	/**
	 * The order matters: createListUI reads these by position as part-from, part-to, part type,
	 * description, model, commodity code, product code and, when shown, make/buy. createSearchPane
	 * pairs them with getSearchLables() by the same index.
	 */
	private JComponent[] compoents = getSearchComponents();
	private JPanel partSearchPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
	private ButtonPane buttonPane = ButtonPaneFactory.createStandardAddUIButtonPane();
	private BB2UIButton btnSearch = new BB2UIButton(GeneralUtil.getString("General.2Search"));
	
	/**
	 * Builds the columns, layout, button wiring and validation listener, then runs an initial
	 * search so the table opens filled.
	 */
	private void init(){
		ArrayList<ElementAttribute> attributes = addMoreTableAttributes(initTableAttributes(table));
		table.registerElementClassAttributes(attributes);
		table.initExtendColumn();
		table.setEditable(true);
		// Every row added to the search table, whether by a search or otherwise, gets its default
		// qty, price, discount and tax from initElement.
		table.getDataBox().addDataBoxListener(new DataBoxListener() {
			
			public void elementAdded(DataBoxEvent evt) {
				
				Element element = evt.getElement();
				initElement(element);
			}

			public void elementRemoved(DataBoxEvent evt) {
				
			}

			public void elementsCleared(DataBoxEvent evt) {
				
			}
		});
		
		// The list UI pulls pages of parts from the server into this pane's own table, returned by
		// its createTable.
		listUI = createListUI();
		if(multiListPrice) {
			// search results on top, chosen items in a temporary list below
			operationPane.	setLayout(new FlowLayout(FlowLayout.RIGHT,0,0));
			operationPane.add(btnAdd,null);
			southPane.setLayout(new BorderLayout());
			southPane.add(operationPane,BorderLayout.EAST);
			twoPane.setLayout(new BorderLayout());
			twoPane.add(southPane,BorderLayout.SOUTH);
			twoPane.add(centerPane,BorderLayout.CENTER);
			centerPane.setLayout(centerPaneLayout);
			centerPane.add(listUI.getMainPaneWithoutTitle(),BorderLayout.CENTER);
			// Extra height is split evenly between the search results and the temporary list.
			split.setResizeWeight(0.5);
			split.setLeftComponent(twoPane);
			split.setRightComponent(temporaryPane);
			add(partSearchPane, BorderLayout.NORTH);
			add(split);	
		}else {
			add(partSearchPane, BorderLayout.NORTH);
			add(listUI.getMainPaneWithoutTitle(), BorderLayout.CENTER);
		}
		add(buttonPane, BorderLayout.SOUTH);
		ClientUtil.addMouseEnteredRequesetFocusListener(buttonPane.getAddButton());
		createSearchPane();

		// btnAdd is placed on screen only in multi-list-price mode. It copies selected search rows
		// into the temporary list without closing the dialog.
		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(checkData()) {
					ArrayList<Element> elements = table.getSelectedElements();
					if(elements != null && !elements.isEmpty()) {
						add(elements);
					}else {
						ClientUtil.showMessage(
								BatchAddSalesOrderItemPane.this,
								SalesUtil.getString("BatchAddOrderItemPane.ItemNotSelected"));

					}
				}
			}
		});
		btnSearch.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				searchPart();
			}
		});
		// In multi-list-price mode the order items come from the rows selected in the temporary
		// list, not the search table. The dialog closes only after they are added.
		if(multiListPrice) {
			// items are taken from the temporary list
			buttonPane.getAddButton().addActionListener(new ActionListener() {
				
				public void actionPerformed(ActionEvent e) {
					if(checkData()) {
						ArrayList<Element> elements = temporaryPane.getTable().getSelectedElements();
						if(elements != null && !elements.isEmpty()) {
							addOrderItems(elements);
							dispose();
						}
						else {
							ClientUtil.showMessage(
									BatchAddSalesOrderItemPane.this,
									SalesUtil.getString("BatchAddOrderItemPane.ItemNotSelected"));
						}
					}
				}
			});
		}else {
			// Here order items come straight from the selected search rows. With nothing selected
			// the click does nothing and shows no message.
			buttonPane.getAddButton().addActionListener(new ActionListener() {
				
				public void actionPerformed(ActionEvent e) {

					if(checkData()) {

						ArrayList<Element> elements = table.getSelectedElements();

						if(elements != null && !elements.isEmpty()) {

							addOrderItems(elements);
							dispose();
						}
					}
				}
			});
		}
		// Runs the search with the empty or default filter values so the table is filled on
		// opening.
		btnSearch.doClick();
		// Validates each cell edit. A negative value shows a message and the old value is
		// restored, so entering qty -2 puts back the previous qty.
		table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				if (isAdjusting) {
					return;
				}

				String propertyName = TWaverUtil.getPropertyName(evt);
				// Restoring the old value fires another property change, and the flag makes that
				// nested event return at once instead of validating again.
				isAdjusting = true;
				BB2Node node = (BB2Node) evt.getSource();
				if (!checkNodeData(node)) {
					node.putClientProperty(propertyName, evt.getOldValue());
				}
				isAdjusting = false;
			}
		});

		ClientUtil.setupWindow(this);
		
	}
	public void initListprices() {
	}
	/**
	 * One labelled column per search component, then the search button in a column with a blank
	 * label so it lines up. Enter anywhere in the search row clicks the search button.
	 */
	private void createSearchPane() {
		int length = compoents.length;
		JComponent[] components = new JComponent[length];
		for (int i = 0; i < length; i ++) {
			ColumnPane columnPane = new ColumnPane();
			JLabel label = new JLabel(getSearchLables()[i]);
			components[i] = compoents[i];
			columnPane.setLabel(label);
			columnPane.setComponent(components[i]);
			partSearchPane.add(columnPane);
		}
		
		ColumnPane columnPane = new ColumnPane();
		columnPane.setLabel(new JLabel(" "));
		columnPane.setComponent(btnSearch);
		partSearchPane.add(columnPane);
		
		ClientUtil.setupEnterKey(partSearchPane, btnSearch);
	}
	private void searchPart() {
		listUI.initData();
	}
	/**
	 * Moves selected search rows into the temporary list, each with its own list price editor. A
	 * failed list-price query is shown and the row is still added with an empty combo box. A
	 * failure fetching the inventory record stops the loop, leaving earlier rows added.
	 */
	private void add(ArrayList<Element> elements) {
		try {
			Iterator<Element> it = elements.iterator();
			while(it.hasNext()) {
				Element element = it.next();
				// Returns the row's user object itself, not a copy, so the price reformatting
				// below also changes what the search row holds.
				PartBasicInfo item = initSalesOrderItemPart(element);
				PartInventoryVO inventory = EngServerActionManager.getInstance().getPartInventoryByPk(item.getPartPk());
				if(item != null) {
					// Filled with the part's list prices from pt_list_price, matched on part
					// number and part type. It stays empty when the part has no inventory record.
					ListPricesComboBox box = new ListPricesComboBox();
					ListPricesEditor editor = new ListPricesEditor(box);
					if(inventory != null) {
					try {
						String sql = " select p.list_price from pt_list_price p where p.pa = :pa and" +
									" p.pn = :pn";
						Map<String, Object> params = new HashMap<String, Object>();
						params.put("pa", inventory.getPk().getPartType());
						params.put("pn", inventory.getPk().getPartNumber());
						Collection<Map> maps = CompanySettingServerActionManager.getInstance().findBySql(sql, params, 0, Integer.MAX_VALUE);
						for(Map map : maps) {
							BigDecimal listPrice = (BigDecimal) map.get("list_price");
							((DefaultComboBoxModel)box.getModel()).addElement(ClientUtil.getNumberStringControlledDecimal(listPrice));
						}
					}catch (ServerActionException e) {
						ClientUtil.showException(e);
					}	
				    }
					// The part's price string is rewritten with the company decimal length. In
					// this mode the price column is bound to this field, and initSalesOrderItem
					// later parses it with new BigDecimal.
					item.setPrice(ClientUtil.getNumberString(new BigDecimal(item.getPrice()), CompanySettingsUtil.getDecimalLength()));
					
					// Price is not copied as a client property, because in this mode the price
					// lives on the part object itself.
					BB2Node node = temporaryPane.getTable().addElement(item);
					// carry the entered quantity, discount and tax over to the temporary list
					BigDecimal qty = (BigDecimal)element.getClientProperty("qty");
					BigDecimal discount = (BigDecimal)element.getClientProperty("discount");
					BigDecimal tax = (BigDecimal)element.getClientProperty("tax");
					node.putClientProperty("qty",qty);
					node.putClientProperty("discount",discount);
					node.putClientProperty("tax",tax);
					// The editor is keyed by the row index at the time of adding; the temporary
					// list re-keys it when rows above it are removed.
					temporaryPane.addEditor(temporaryPane.getTable().getRowIndex(node), editor);
				}
			}
		}catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}
	/**
	 * Count and page queries pass the same filters, so the total and the pages stay consistent.
	 */
	private AbstractListUI createListUI() {
		AbstractListUI listUI = new AbstractListUI() {
			{
				// The list's own operation buttons are hidden, since this dialog supplies its own.
				getOperationPane().setVisible(false);
			}
			
			private String getPartFrom() {
				
				return ((PartNumberBrowsePane)compoents[0]).getText();		
			}

			private String getPartTo() {
				
				return ((PartNumberBrowsePane)compoents[1]).getText();
			}

			private String getPartType() {
				
				return (String) ((PartTypeWithAllComboBox)compoents[2]).getSelectedItem();
			}
			
			private String getDescription() {
				return ((JTextField)compoents[3]).getText();	
			}
			
			private String getModel() {
				return ((JTextField)compoents[4]).getText();	
			}

			private String getCommodityCode() {
				return ((JTextField)compoents[5]).getText();
			}
			
			private String getProductCode() {
				return ((JTextField)compoents[6]).getText();
			}

			// Index 7 exists only when isShowMakeBuy() is true. Otherwise the filter is an empty
			// string.
			private String getMakebuy() {
				if(BatchAddSalesOrderItemPane.this.isShowMakeBuy()) {
					return (String) ((MakeBuyComboBox)compoents[7]).getSelectedItem();
				}
				
				return "";
			}
			// These return empty strings, so the organization and security-level filters are empty
			// whether or not isShowOrgAndLevel is true.
			private String getSecurityLevel(){
				return "";
			}
			private String getOrganization(){
				return "";
			}
			
			public int getTotalCount() throws ServerActionException {
				boolean isShowOrgAndLevel = CompanySettingsUtil.isShowOrgAndLevelForPart(this);
				return EngServerActionManager.getInstance().getPartsCountByPartAndDesc(getPartFrom(), getPartTo(),
						getPartType(), getDescription(), getModel(), getCommodityCode(), getProductCode(),
						ClientContext.getLanguageCode(),isShowOrgAndLevel?getOrganization():"",
								isShowOrgAndLevel?getSecurityLevel():"",getMakebuy());
			}

			protected Class getVOClass() {
				
				return PartBasicInfo.class;
			}

			// firstIndex and maxLength come from the list UI's paging and are passed straight to
			// the server.
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				
				boolean isShowOrgAndLevel = CompanySettingsUtil.isShowOrgAndLevelForPart(this);		
				return EngServerActionManager.getInstance().findPartsByPartAndDesc(getPartFrom(),
						getPartTo(), getPartType(), getDescription(), getModel(), getCommodityCode(), getProductCode(),
						ClientContext.getLanguageCode(), isShowOrgAndLevel?getOrganization():"",
								isShowOrgAndLevel?getSecurityLevel():"",getMakebuy(),firstIndex, maxLength);
			}

			// Reusing the pane's table means the DataBox listener and the editability rules set up
			// in init apply to the search results.
			protected TTable createTable() {
				
				return BatchAddSalesOrderItemPane.this.table;
			}
		};
		
		return listUI;
	}
	/**
	 * Fetches a default price and discount for every row on a background thread, with a progress
	 * bar and a stop button. Each server call runs off the event thread, while every table and
	 * widget update is queued with invokeLater.
	 */
	private void loadPrice() {
		stop = false;
		final HyperElementTable table = this.table;
		// The maximum is the row count at the moment of the click. Each row with a part adds one
		// to the value.
		bar.setMaximum(table.getRowCount());
		bar.setStringPainted(true);
		bar.setVisible(true);
		btnStop.setVisible(true);
		// A plain thread is started for each click, and starting a new load resets the shared stop
		// flag.
		Thread thread = new Thread() {
			public void run() {
				List list = table.getDataBox().getAllElements();
				int size = list.size();
				if(size<1) {
					hideProgress();
					return;
				}
				Object obj = list.get(size-1);
				// Walks from the last element to the first. Null entries and rows without a part
				// are skipped without moving the bar.
				for(;size>0;size--) {
					obj = list.get(size-1);
					if(stop) {
						break;
					}
					if(obj == null) {
						continue;
					}
					final Element element = (Element)obj;
					if(element == null) {
						continue;
					}
					PartBasicInfo partInfo = (PartBasicInfo) element.getUserObject();
					if(partInfo != null) {
						final PartPK partPk = partInfo.getPartPk();
						// Part number and type are captured as finals so the queued update shows
						// the part being priced, such as "P100,FG".
						SwingUtilities.invokeLater(new Runnable () {
	    	                @Override
	    	                public void run() {
	    	                    bar.setValue(bar.getValue() + 1);
	    	                    bar.setString(partPk.getPartNumber() + "," + partPk.getPartType());
	    	                        
	    	                }
		    	         });
						BigDecimal price = BigDecimal.ZERO;
						BigDecimal discount = BigDecimal.ZERO;
						try {
							// The price is asked for the part as an inventory part, within the
							// parent order's sales order number.
							BigDecimal[] priceAndDiscount = SalesServerActionManager.getInstance().getInitDefaultPricePerUnit(new BB2Part(partPk, "INVENTORY"), parent.vo.getSalesOrderNumber());
							// Only an array of exactly two entries is used, as price then
							// discount. Missing or null entries leave zero, so a part with no
							// default gets price 0 and discount 0.
							if(priceAndDiscount != null && priceAndDiscount.length == 2) {
								if(priceAndDiscount[0] != null) {
									price = priceAndDiscount[0];
								}
								if(priceAndDiscount[1] != null) {
									discount = priceAndDiscount[1];
								}
							}
						} catch (ServerActionException e) {
							// A failure is shown and the row still receives zeros, so it does not
							// keep an older value.
							ClientUtil.showException(e);
						}
						final BigDecimal finalPrice = price;
						final BigDecimal finalDiscount = discount;
						// Setting these client properties fires the property change listener from
						// init, so the new values are also checked for negatives.
						SwingUtilities.invokeLater(new Runnable () {
							@Override
							public void run() {
						if(!multiListPrice) {   // with multiple list prices the price is left to the user
						element.putClientProperty("price", finalPrice);
						}
						element.putClientProperty("discount", finalDiscount);
							}
						});
					}
				}
				// These updates to Swing components are passed to the event thread through
				// invokeLater.
				hideProgress();
			}
			
		};
		thread.start();
		// This runs on the calling event thread before any queued progress update can run, so the
		// count starts at 0.
		bar.setValue(0);
	}
	/**
	 * Queued to the event thread, because it is also called from the loader thread.
	 */
	private void hideProgress() {
		SwingUtilities.invokeLater(new Runnable () {
			@Override
			public void run() {
				bar.setVisible(false);
				btnStop.setVisible(false);
			}
		});
	}
	/**
	 * Part columns are bound through the "bb2." prefix to properties of the row's part object. The
	 * editable qty, price, discount and tax columns are appended by addMoreTableAttributes.
	 */
	private ArrayList<ElementAttribute> initTableAttributes(HyperElementTable table) {
		ArrayList<ElementAttribute> attributes = table.getSelectableAttributes(true, false);
		String prefix = "bb2.";
		attributes.add(HyperElementTable.createClientProperty(prefix + "partPk.partNumber", 
				EngineeringUtil.getString("PartBasicInfo.PartNumber")));
		attributes.add(HyperElementTable.createClientProperty(prefix + "partPk.partType", 
				EngineeringUtil.getString("PartBasicInfo.PartType")));
		attributes.add(HyperElementTable.createClientProperty(prefix + "description",
				EngineeringUtil.getString("PartBasicInfo.Description"), false, true));
		attributes.add(HyperElementTable.createClientProperty(prefix + "modelNumber",
				EngineeringUtil.getString("PartBasicInfo.ModelNumber")));
		attributes.add(HyperElementTable.createClientProperty(prefix + "commodityCode",
				EngineeringUtil.getString("PartBasicInfo.CommodityCode")));
		attributes.add(HyperElementTable.createClientProperty(prefix + "productCode",
				EngineeringUtil.getString("PartBasicInfo.ProductCode")));
		
		return attributes;
	}

	/**
	 * Returns the same list with the order columns appended. Price is editable only with price
	 * permission, and otherwise shown read-only with a controlled-decimal renderer.
	 */
	protected ArrayList<ElementAttribute> addMoreTableAttributes(ArrayList<ElementAttribute> attributes) {
				
		boolean multiListPrice = UWPartInventoryPane.isExist();
		String prefix = "bb2.";
		if(multiListPrice) {
		ElementAttribute attribute = null;
			// price is edited through the list prices editor
			attribute = HyperElementTable.createClientProperty("qty", 
					SalesUtil.getString("BatchAddSalesOrderItemPane.Qty"), true, BigDecimal.class, new NumberRenderer(), true);
			// In this mode price is bound to the part object's own price field ("bb2.price"), not
			// to a client property. That is why loadPrice skips it and initSalesOrderItem reads
			// info.getPrice().
			attributes.add(attribute);
			if(PermissionPanel.havePricePermission()) {
				attribute = HyperElementTable.createClientProperty(prefix + "price",
						SalesUtil.getString("BatchAddSalesOrderItemPane.Price"), true, new PriceNumberRenderer());
				attribute.setEditorClass(ListPricesEditor.class.getName());
				attribute.setExtraWidthAssignable(true);
				attributes.add(attribute);
			} else {
				attribute = HyperElementTable.createClientProperty(prefix + "price",
						SalesUtil.getString("BatchAddSalesOrderItemPane.Price"), false, BigDecimal.class, new PriceControlledDecimalRenderer(), true);
				attributes.add(attribute);
			}
			attribute = HyperElementTable.createClientProperty("discount", 
					SalesUtil.getString("BatchAddSalesOrderItemPane.Discount"), true, BigDecimal.class, new NumberRenderer(), true);
			attributes.add(attribute);
			attribute =  HyperElementTable.createClientProperty("tax",
					SalesUtil.getString("BatchAddSalesOrderItemPane.Tax"),true, BigDecimal.class, new NumberRenderer(), true);
			attributes.add(attribute);
			return attributes;
		}
		// Here price is the "price" client property, the same one loadPrice fills and
		// initSalesOrderItem reads.
		attributes.add(HyperElementTable.createClientProperty("qty", 
				SalesUtil.getString("BatchAddSalesOrderItemPane.Qty"), true, BigDecimal.class, new NumberRenderer(), true));
		if(PermissionPanel.havePricePermission()) {
			attributes.add(HyperElementTable.createClientProperty("price",
					SalesUtil.getString("BatchAddSalesOrderItemPane.Price"), true, BigDecimal.class, new NumberRenderer(), true));
		}else {
			attributes.add(HyperElementTable.createClientProperty("price",
					SalesUtil.getString("BatchAddSalesOrderItemPane.Price"), false, BigDecimal.class, new PriceControlledDecimalRenderer(), true));
		}
		attributes.add(HyperElementTable.createClientProperty("discount", 
				SalesUtil.getString("BatchAddSalesOrderItemPane.Discount"), true, BigDecimal.class, new NumberRenderer(), true));
		attributes.add(HyperElementTable.createClientProperty("tax", 
				SalesUtil.getString("BatchAddSalesOrderItemPane.Tax"), true, BigDecimal.class, new NumberRenderer(), true));
	
		return attributes;
	}
	
	/**
	 * Qty defaults to 1, so a row is turned into an order item unless its qty is set to 0. Zero
	 * qty rows are dropped by initSalesOrderItem.
	 */
	protected void initElement(Element element) {
		
		element.putClientProperty("qty", BigDecimal.ONE);
		element.putClientProperty("price", BigDecimal.ZERO);
		element.putClientProperty("discount", BigDecimal.ZERO);
		element.putClientProperty("tax", BigDecimal.ZERO);
	}
	
	
	
	/**
	 * Checks qty, price, discount and tax in that order and reports only the first negative one.
	 * Null and zero values pass.
	 */
	protected boolean checkNodeData(BB2Node node) {

		BigDecimal qty = (BigDecimal)node.getClientProperty("qty");
		BigDecimal price = (BigDecimal)node.getClientProperty("price");
		BigDecimal discount = (BigDecimal)node.getClientProperty("discount");
		BigDecimal tax = (BigDecimal)node.getClientProperty("tax");

		if (qty != null && qty.compareTo(BigDecimal.ZERO) < 0) {
			CommonUI.showMessage(this, GeneralUtil.getString("General.Invalid") + SalesUtil.getString("BatchAddSalesOrderItemPane.Qty"));
			return false; 
		} else if (price != null && price.compareTo(BigDecimal.ZERO) < 0) {
			CommonUI.showMessage(this, GeneralUtil.getString("General.Invalid") + SalesUtil.getString("BatchAddSalesOrderItemPane.Price"));
			return false; 
		} else if (discount != null && discount.compareTo(BigDecimal.ZERO) < 0) {
			CommonUI.showMessage(this, GeneralUtil.getString("General.Invalid") + SalesUtil.getString("BatchAddSalesOrderItemPane.Discount"));
			return false; 
		} else if (tax != null && tax.compareTo(BigDecimal.ZERO) < 0) {
			CommonUI.showMessage(this, GeneralUtil.getString("General.Invalid") + SalesUtil.getString("BatchAddSalesOrderItemPane.Tax"));
			return false; 
		}

		return true;
	}
	/**
	 * Items whose qty is zero or null produce no VO and are skipped. A server failure stops the
	 * loop, and items already appended stay in the parent table.
	 */
	protected void addOrderItems(ArrayList<Element> elements) {
		try {
			Iterator<Element> it = elements.iterator();
			while(it.hasNext()) {
				Element element = it.next();
				SalesOrderItemVO item = initSalesOrderItem(element);
				if(item != null) {
					parent.getTable().addElement(item);
				}
			}
		} catch(ServerActionException e) {
			ClientUtil.showException(e);
		}
	}
	/**
	 * Returns the row's user object unchanged, with no server call.
	 */
	private PartBasicInfo initSalesOrderItemPart(Element element) throws ServerActionException {	
		PartBasicInfo info = (PartBasicInfo)element.getUserObject();
		return info;
	}
	/*
	 * 销售单批量新增部件时，需要根据公司设置确定Line Tax是否是含税价
	 * 如果是含税价格，在用户输入时，实际的输入框为PricePerUnir With Tax
	 * 需要系统根据用户点击的税额计算实际的不含税的单价，在计算Total
	 */
	private SalesOrderItemVO initSalesOrderItem(Element element) throws ServerActionException {	
		// The parent order VO and the part key go to the server to create the item. The code below
		// then overwrites the quantity and sets the unit price, discount and tax from the row.
		PartBasicInfo info = (PartBasicInfo)element.getUserObject();
		BigDecimal qty = (BigDecimal)element.getClientProperty("qty");
		// A null or zero qty returns null, which addOrderItems takes to mean "skip this row".
		if(qty == null || qty.compareTo(BigDecimal.ZERO) == 0) {
			return null;
		}
		BigDecimal price = (BigDecimal)element.getClientProperty("price");
		BigDecimal discount = (BigDecimal)element.getClientProperty("discount");
		BigDecimal tax = (BigDecimal)element.getClientProperty("tax");
		SalesOrderItemVO item =  SalesServerActionManager.getInstance().initSalesOrderItem(parent.vo,
				info.getPartPk(), qty, false, ClientUtil.isPos());
		item.setQuantityOrdered(qty);
		// Four cases come from the two flags. In multi-list-price mode the price comes from the
		// part object's price string, and otherwise from the row's "price" property.
		if(multiListPrice && !includeSoTax) {
			item.setPricePerUnit(new BigDecimal(info.getPrice()));
			// Without tax included, the entered list price is the unit price, and the with-tax
			// price is built forward. For example, 100 at 20% discount and 13% tax gives 100 × 0.8
			// × 1.13 = 90.4. The tax divide is exact, so a 12.5% tax entered as 12.5 becomes
			// 0.125.
			item.setCostPerUnitWithTax(item.getPricePerUnit().multiply(BigDecimal.ONE.subtract((discount.divide(new BigDecimal(100))))).multiply(tax.divide(new BigDecimal(100)).add(BigDecimal.ONE)));
		}else if(multiListPrice && includeSoTax) {
			// With tax included, the entered price is with-tax and the unit price is worked back
			// from it. For example, 113 at 13% tax and 20% discount with 2 decimals gives 113 /
			// 1.13 = 100.00, then 100.00 / 0.80 = 125.00.
			item.setCostPerUnitWithTax(new BigDecimal(info.getPrice()));
			final BigDecimal HUNDRED = BigDecimal.valueOf(100);
			BigDecimal taxTemp = tax.divide(HUNDRED);
			BigDecimal discountTemp = discount.divide(HUNDRED);
			BigDecimal netPrice = item.getCostPerUnitWithTax().divide(BigDecimal.ONE.add(taxTemp), CompanySettingsUtil.getDecimalLength(), BigDecimal.ROUND_HALF_UP);
			BigDecimal priceTemp = netPrice.divide(BigDecimal.ONE.subtract(discountTemp), CompanySettingsUtil.getDecimalLength(), BigDecimal.ROUND_HALF_UP);
			item.setPricePerUnit(priceTemp);
		}else if(!multiListPrice && includeSoTax){
			// Same backward calculation, but starting from the row's "price" property instead of
			// the part's price.
			item.setCostPerUnitWithTax(price);
			final BigDecimal HUNDRED = BigDecimal.valueOf(100);
			BigDecimal taxTemp = tax.divide(HUNDRED);
			BigDecimal discountTemp = discount.divide(HUNDRED);
			BigDecimal netPrice = item.getCostPerUnitWithTax().divide(BigDecimal.ONE.add(taxTemp), CompanySettingsUtil.getDecimalLength(), BigDecimal.ROUND_HALF_UP);
			BigDecimal priceTemp = netPrice.divide(BigDecimal.ONE.subtract(discountTemp), CompanySettingsUtil.getDecimalLength(), BigDecimal.ROUND_HALF_UP);
			item.setPricePerUnit(priceTemp);
		}else {
		// Neither flag is set, so the entered price is the unit price as is and no with-tax value
		// is set here.
		item.setPricePerUnit(price);
		}
		// Discount and tax are stored as entered percentages, for example 10 and 13. caculateTotal
		// turns them into fractions.
		item.setDiscount(discount);
		item.setTaxRate(tax);
		item = caculateTotal(item);
		// Numbering reads the parent table, which already holds any items added earlier in the
		// same batch by addOrderItems.
		if(item.getPk().getSalesOrderItemNumber() == null || item.getPk().getSalesOrderItemNumber().equals("")){
			item.getPk().setSalesOrderItemNumber(parent.getTable().getNextItemNumber("pk.salesOrderItemNumber", 3));
		}
		return item;
	}
	
	/**
	 * Fills the amount fields, the two margin pairs and the description on the item, then copies
	 * defaults from the parent's last item.
	 */
	private SalesOrderItemVO caculateTotal(SalesOrderItemVO item) {
		BigDecimal qtyOrdered = item.getQuantityOrdered();
		BigDecimal ship = item.getQuantityShipped();
	    BigDecimal pricePerUnit = item.getPricePerUnit();
	    BigDecimal discount = item.getDiscount().movePointLeft(2);
	    BigDecimal taxRate = item.getTaxRate().movePointLeft(2);
	    
	    // Example: qty 3 at 10.00 with 10% discount, 13% tax and nothing shipped gives sub 30.00,
	    // discount 3.00, net 27.00, open 27.00, tax 3.51 and total 30.51.
	    BigDecimal arSub = qtyOrdered.multiply(pricePerUnit).setScale(2,BigDecimal.ROUND_HALF_UP);
	    BigDecimal arDiscount = arSub.multiply(discount).setScale(2,BigDecimal.ROUND_HALF_UP);
	    BigDecimal arNet = arSub.subtract(arDiscount);
	    // The shipped amount uses the fractional discount directly and is rounded once, to 2
	    // places.
	    BigDecimal arShip = (ship.multiply(pricePerUnit).multiply(BigDecimal.ONE.subtract(discount))).setScale(2, BigDecimal.ROUND_HALF_UP);
	    
	    // Open amount is net minus shipped, and never below zero.
	    BigDecimal arOpen = (arNet.compareTo(arShip)>0)?arNet.subtract(arShip):BigDecimal.ZERO;
	    BigDecimal arTax = BigDecimal.ZERO;
	    // Tax is computed only for a positive rate, and a zero rate leaves it at zero.
	    if(taxRate.compareTo(BigDecimal.ZERO) > 0) {
	    	arTax = arNet.multiply(taxRate).setScale(2, BigDecimal.ROUND_HALF_UP);
	    }
	    BigDecimal arTotal = arNet.add(arTax);

	    item.setAccountReceivableSub(arSub);
	    item.setAccountReceivableDiscount(arDiscount);
	    item.setAccountReceivableTax(arTax);
	    item.setAccountReceivableOpen(arOpen);		   
	    item.setArTotal(arTotal);
	    item.setExtendPrice(arNet);
	    item.setAccountReceivableShip(arShip);
	    //////Margin=Extended Price-(Item Cost*Quantity Ordered)
	    BigDecimal margin = BigDecimal.ZERO;
	    //Margin %=（Extended Price-Item Cost*Quantity Order)/Extended Price
	    BigDecimal marginPercent = BigDecimal.ZERO;		  
	    
	    // Net is divided by the order's exchange value at 10 places before cost times qty is
	    // subtracted. With exchange 1, cost 5 and the example above, the margin is 27 - 15 = 12.
	    margin = (arNet.divide(parent.vo.getExchange(), 10, BigDecimal.ROUND_HALF_UP) ).subtract(item.getCost().multiply(item.getQuantityOrdered()).setScale(2, BigDecimal.ROUND_HALF_UP));
	    // The percent is computed only when the extended price is positive, and otherwise stays
	    // zero. For example, 12 / 27 = 0.4444 gives 44.44.
	    if(item.getExtendPrice() !=null && item.getExtendPrice().compareTo(BigDecimal.ZERO)>0){
		marginPercent = margin.divide((item.getExtendPrice().divide(parent.vo.getExchange(),10, BigDecimal.ROUND_HALF_UP)),4,BigDecimal.ROUND_HALF_UP).movePointRight(2);
	    }
	    item.setMargin(margin);
	    item.setMarginPercent(marginPercent);
	    //////Margin By StdCost=Extended Price-(Standard Cost*Quantity Ordered)
	    BigDecimal marginByStdCost = BigDecimal.ZERO;
	    //Margin % By StdCost=（Extended Price-Standard Cost*Quantity Order)/Extended Price
	    BigDecimal marginPercentByStdCost = BigDecimal.ZERO;
	    
	    // The same calculation as the margin above, using the standard cost instead of the item
	    // cost.
	    marginByStdCost = (arNet.divide(parent.vo.getExchange(), 10, BigDecimal.ROUND_HALF_UP)).subtract(item.getStdCost() .multiply(item.getQuantityOrdered()).setScale(2, BigDecimal.ROUND_HALF_UP));
	    if(item.getExtendPrice() !=null && item.getExtendPrice().compareTo(BigDecimal.ZERO)>0){
		marginPercentByStdCost = marginByStdCost.divide((item.getExtendPrice().divide(parent.vo.getExchange(),10, BigDecimal.ROUND_HALF_UP)),4,BigDecimal.ROUND_HALF_UP).movePointRight(2);
	    }
	    item.setMarginByStdCost(marginByStdCost);
	    item.setMarginPercentByStdCost(marginPercentByStdCost);
		   
		OrderUtil.restItemPartDescription(parent.vo, item,"salesItemDescription");
		
		// take over default values from the last item of the order
		if(parent.table.getDataBox().size()>0){
			// The reverse iterator's first node is the parent table's last row.
			BB2Node lastNode = (BB2Node)parent.table.getDataBox().iteratorReverse().next(); 
			SalesOrderItemVO lastItem = (SalesOrderItemVO)lastNode.getUserObject();
			try {
				// Runs after the totals are set, so nothing it copies is fed back into them. A
				// failure is shown and the item is still returned.
				OrderUtil.copySalesOrderItemDefaultValue(lastItem, item);
			} catch (Exception e) {
				ClientUtil.showException(e);
			}
		}
		return item;
	}
}
