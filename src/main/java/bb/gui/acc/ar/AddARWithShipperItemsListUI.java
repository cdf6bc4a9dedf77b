/*
 * A Swing window that lists shippers and their items in a checkable tree table, keeps the invoice
 * total and freight up to date as the user ticks rows, and posts either an AR invoice or an
 * unbilled GL entry through the accounting server. setVO loads the shippers and copies each sales
 * order's prepay map onto the matching tree nodes as client properties. Selection changes
 * recompute freight and total into the display fields, and the OK button runs addAR, which reads
 * the ticked items, fills a MakeInvoiceAgent and calls the server. The unbilled flag, fixed at
 * construction, hides the terms and prepay controls, hides items already UNBILLED and picks the
 * server call. refresh reuses the filters held in data, so setVO must have run first.
 */
package bb.gui.acc.ar;

import bb.common.Constant;
import bb.common.CustomerVendorAddressVO;
import bb.common.MakeInvoiceAgent;
import bb.common.ShipperItemPK;
import bb.common.ShipperItemVO;
import bb.common.ShipperVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.gl.GLActionManager;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.RefreshAction;
import bb.gui.swing.RefreshButton;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.TermsBrowsePane;
import bb.gui.swing.browserpane.AddressBrowserPane;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import twaver.Element;
import twaver.VisibleFilter;

public class AddARWithShipperItemsListUI extends ClientUI {


	/**
	 * Receives the customer id in setVO, and the customer name is looked up from that id.
	 */
	AddressBrowserPane txtCustomerId = new AddressBrowserPane(Constant.CVAddressType.CUSTOMER);
    
	JTextField txtCustomerName = new DisplayTextField();
	
    JDatePicker txtDateInvoice = new JDatePicker();

    TermsBrowsePane txtTerms = new TermsBrowsePane();
    
    JTextField txtInvoiceTotal = new DisplayTextField();

    DisplayTextField txtFreight = new DisplayTextField();
    
    JCheckBox cbARPrepayApply = new JCheckBox();

    /**
     * Filter criteria and loaded results; null until setVO. refresh copies its filters into a new
     * instance, and addAR reads its currency.
     */
    AddARWithShipperItemsListUIData data = null;
    
    ShipperWithItemsTreeTable table = null;
    
    JPanel generalPane = new JPanel();
    
    JPanel mainPane = new JPanel(new BorderLayout());
    
    JTabbedPane tab = new JTabbedPane();

    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("|okWithoutClose,addCancel");

    BB2UIButton btnSelectAll = new BB2UIButton(AccountingUtil.getString("ARPaymentRunAddListUI.SelectAll"));
    
    BB2UIButton btnUnSelectAll = new BB2UIButton(AccountingUtil.getString("ARPaymentRunAddListUI.SelectNone"));
    
    /**
     * One agent is reused for every addAR call; each call overwrites all the fields it sets.
     */
    MakeInvoiceAgent agent = new MakeInvoiceAgent();
    
    /**
     * Last result of calculateTotal: selected items plus qualifying freight. addAR sends it
     * unchanged as the agent's subtotal.
     */
    private BigDecimal total = BigDecimal.ZERO;
    
    /**
     * Last result of calculateFreight, sent separately as the agent's freight.
     */
    private BigDecimal freight = BigDecimal.ZERO;

    /**
     * True for making an unbilled GL entry instead of an AR invoice; it changes layout, filtering,
     * validation and the server call.
     */
    private boolean unbilled = false;
    
    /**
     * Component whose ClientUI is refreshed after an unbilled entry is posted; may be null.
     */
    private Component parent = null;
    
    private RefreshButton btnRefresh = new RefreshButton();
    
    public AddARWithShipperItemsListUI() {
    	this(false, null);
    }
    
    /**
     * Builds the layout, then wires listeners. The table must exist before the tab and the
     * listeners that use it are added.
     */
    public AddARWithShipperItemsListUI(boolean unbilled, Component parent) {
    	this.unbilled = unbilled;
    	this.parent = parent;
    	
    	table = new ShipperWithItemsTreeTable(unbilled);
    	if (unbilled) {
    		this.setTitle(WareHouseUtil.getString("MakeUnbilledOrInvoiceDialog.MakeUnbilled"));
    	} else {
    		this.setTitle(AddARWithShipperItemsPane.getAddTitle());
    	}
    		
        this.setLayout(new BorderLayout());

        this.add(mainPane);
        
        mainPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));

        buttonPane.getLeftButtonPane().add(btnRefresh);
        buttonPane.getLeftButtonPane().add(btnSelectAll);
        buttonPane.getLeftButtonPane().add(btnUnSelectAll);
        
        ButtonGroup group = new ButtonGroup();
        group.add(btnSelectAll);
        group.add(btnUnSelectAll);
        
        this.add(buttonPane, BorderLayout.SOUTH);
        
        mainPane.add(generalPane, BorderLayout.NORTH);

        mainPane.add(tab);
        
        tab.addTab(AccountingUtil.getString("UWApPrepayItemPane.Items"), new JScrollPane(table));

        
        //general pane.
        TableLayoutEx layout = new TableLayoutEx(new double[]{-2.0, -1.0, -2.0, -1.0},
                new double[]{-2.0, -2.0, -2.0, -2.0}, 5, 5);
        generalPane.setBorder(ClientUtil.createGeneralTitleBorder());
        generalPane.setLayout(layout);

        generalPane.add(new JLabel(WareHouseUtil.getString("UWShipperGeneralPane.DateInvoiced")), "0,1");
        generalPane.add(txtDateInvoice, "1,1");

        // Terms are shown only when invoicing, and addAR requires them only in that case.
        if (!unbilled) {
        	generalPane.add(new JLabel(ClientUtil.getRequisiteLabelString(WareHouseUtil.getString("UWShipperGeneralPane.Terms"))), "2,1");
            generalPane.add(txtTerms, "3,1");
        }

        generalPane.add(new JLabel(WareHouseUtil.getString("AddARWithShipperItemsListUI.InvoiceTotal")), "0,2");
        generalPane.add(txtInvoiceTotal, "1,2");
        
        generalPane.add(new JLabel(BB2Translator.getString("TotalNumbersPane.Freight")), "2,2");
        generalPane.add(txtFreight, "3,2");
        
        // The prepay checkbox exists only in invoice mode; getPrepayApplySoNumbers is likewise
        // used only then.
        if (!unbilled) {
            generalPane.add(new JLabel(WareHouseUtil.getString("AddARWithShipperItemsListUI.ARPrepayApply")), "0,3");
            generalPane.add(cbARPrepayApply, "1,3");
        }
        // Exceptions from addAR, such as the mixed-customer error, are shown in a dialog. The
        // window then stays open because dispose is never reached.
        buttonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    addAR();
                } catch (Exception ex) {
                    ClientUtil.showException(ex);
                }

            }
        });

        // Any element's selected change recomputes both fields. calculateTotal already adds the
        // freight into the total.
        table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                if ("selected".equalsIgnoreCase(evt.getPropertyName())) {
                	calculateTotal();
                	calculateFreight();
                }
            }
        });

        // In unbilled mode, item rows whose status is UNBILLED (case ignored) are hidden.
        // isNodeVisible repeats this rule so freight is judged on the same rows.
        if (unbilled)
        	table.addVisibleFilter(new VisibleFilter() {
				@Override
				public boolean isVisible(Element element) {
					Object userObject = element.getUserObject();
					if (userObject instanceof ShipperItemVO) {
						ShipperItemVO itemVO = (ShipperItemVO)userObject;
						if (itemVO.getStatus().equalsIgnoreCase("UNBILLED"))
							return false;
					}

					return true;
				}
        	});
        
        cbARPrepayApply.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				checkPrepayApply();
			}
		});
        
        btnSelectAll.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				selectAll();
			}

        });
        
        btnUnSelectAll.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				unSelectAll();
				
			}

        });
        
        btnRefresh.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				refresh();
			}

        });
        
        ClientUtil.setupWindow(this); 
    }
    
    /**
     * Ticks each row and its children, skipping any node the tree's checkable filter rejects; with
     * no filter every node is ticked. Each change fires the selection listener, so the totals
     * follow.
     */
    private void selectAll() {
    	for (int i = 0; i < table.getRowCount(); i++) {
    		BB2Node node = (BB2Node)table.getElementByRowIndex(i);
    		if (table.getTree().getCheckableFilter() == null || table.getTree().getCheckableFilter().isCheckable(node)) {
    			node.setSelected(true);
        		Iterator iter = node.children();
        		while (iter.hasNext()) {
        			BB2Node childrenNode = (BB2Node)iter.next();
        			if (table.getTree().getCheckableFilter() == null 
        					|| table.getTree().getCheckableFilter().isCheckable(childrenNode)) {
        				childrenNode.setSelected(true);
        			}
        		}
    		}
    	}
    }
    
    /**
     * Clears every row and child without consulting the checkable filter, so nothing stays ticked.
     */
    private void unSelectAll() {
    	for (int i = 0; i < table.getRowCount(); i++) {
    		table.getElementByRowIndex(i).setSelected(false);
    		Iterator iter = table.getElementByRowIndex(i).children();
    		while (iter.hasNext()) {
    			BB2Node childrenNode = (BB2Node)iter.next();
    			childrenNode.setSelected(false);
    		}
    	}
    }
    
    /**
     * Same rule as the visible filter. The unbilled check is inside because this method runs in
     * both modes.
     */
    private boolean isNodeVisible(BB2Node element) {
		Object userObject = element.getUserObject();
		if (userObject instanceof ShipperItemVO) {
			ShipperItemVO itemVO = (ShipperItemVO)userObject;
			if (unbilled && itemVO.getStatus().equalsIgnoreCase("UNBILLED"))
				return false;
		}
		
		return true;
    }
    
    /**
     * Copies the checkbox state into prepayApplyCheck on every element with a shipper, a non-empty
     * arpNumber, a non-zero arPrepay and a prepay not yet fully applied. Example: arPrepayGl 100
     * with arPrepayApply 100 is skipped; with arPrepayApply 40 it gets the flag.
     */
    private void checkPrepayApply() {
    	boolean check = cbARPrepayApply.isSelected();
    	Iterator<BB2Node> it = table.getDataBox().getAllElementsReverse().iterator();
    	while (it.hasNext()) {
    		BB2Node node = it.next();
    		ShipperVO vo = (ShipperVO)node.getClientProperty("shipper");
    		String arpNumber = (String)node.getClientProperty("arpNumber");
    		BigDecimal arPrepayGl = (BigDecimal)node.getClientProperty("arPrepayGl");
    		BigDecimal arPrepay = (BigDecimal)node.getClientProperty("arPrepay");
    		BigDecimal arPrepayApply = (BigDecimal)node.getClientProperty("arPrepayApply");
    		if (vo != null && arpNumber != null && !arpNumber.isEmpty() && arPrepay != null 
    				&& arPrepay.compareTo(BigDecimal.ZERO) != 0 &&
    				(arPrepayApply == null || arPrepayApply.compareTo(arPrepayGl) != 0))
    			node.putClientProperty("prepayApplyCheck", check);
    	}
    }
    
    /**
     * Adds arTotal over the selected item nodes only, since shipper nodes carry no ShipperItemVO,
     * then adds the freight. Example: items 40 and 60 ticked with freight 10 gives 110, which is
     * stored in total and shown.
     */
    private BigDecimal calculateTotal() {
    	BigDecimal total = BigDecimal.ZERO;
    	Iterator<BB2Node> it = table.getDataBox().getSelectionModel().getAllSelectedElement().iterator();
    	while (it.hasNext()) {
    		BB2Node node = it.next();
    		if (node.getUserObject() instanceof ShipperItemVO) {
    			ShipperItemVO item = (ShipperItemVO)node.getUserObject();
    			BigDecimal subTotal = item.getArTotal();
    			total = total.add(subTotal);
    		}
    	}
    	
    	total = total.add(calculateFreight());
    	
    	this.total = total;
    	txtInvoiceTotal.setText(ClientUtil.getNumberStringWithTwoDigits(total));
    	return total;
    }
    
    /**
     * A shipper's freight counts only when it has a visible child and every visible child is
     * checked. Zero or missing freight is ignored. Example: freights 10 and 5, where the second
     * shipper has one visible item unchecked, gives 10.
     */
    private BigDecimal calculateFreight() {
    	BigDecimal totalFreight = BigDecimal.ZERO;
    	
    	// Root elements are the shipper nodes that carry the "freight" property.
    	Iterator<BB2Node> it = table.getDataBox().getRootElementsReverse().iterator();
    	while (it.hasNext()) {
    		BB2Node node = it.next();
    		BigDecimal freight = (BigDecimal)node.getClientProperty("freight");
    		if (freight != null && freight.compareTo(BigDecimal.ZERO) != 0) {
    			Iterator<BB2Node> childIt = node.children();
    			boolean calculate = true;
    			boolean anyVisible = false;
    			while (childIt.hasNext()) {
    				BB2Node child = childIt.next();
    				// Hidden children are skipped, so an item hidden as UNBILLED neither blocks
    				// nor counts toward a shipper's freight.
    				if (isNodeVisible(child)) {
    					anyVisible = true;
    					if (!child.isSelected()) {
    						calculate = false;
    						break;
    					}
    				}
    				
    			}
    			
    			// Without anyVisible, a shipper whose items are all hidden would still add its
    			// freight, because calculate starts true.
    			if (calculate && anyVisible)
    				totalFreight = totalFreight.add(freight);
    		}
    	}
    	
    	this.freight = totalFreight;
    	txtFreight.setText(ClientUtil.getNumberStringWithTwoDigits(totalFreight));
    	
    	return totalFreight;
    }
    
    /**
     * Collects the primary keys of selected item nodes. Every other selected node must share one
     * "customer" value, so ticking shippers of customers C1 and C2 throws with a localized
     * message. Item nodes' own customer is not compared.
     */
    private ArrayList<ShipperItemPK> getSelectItemPks() throws Exception {
    	String customer = "";
    	ArrayList<ShipperItemPK> itemPks = new ArrayList<ShipperItemPK>();
    	Iterator<BB2Node> it = table.getDataBox().getSelectionModel().getAllSelectedElement().iterator();
    	while (it.hasNext()) {
    		BB2Node node = it.next();
    		if (node.getUserObject() instanceof ShipperItemVO) {
    			ShipperItemVO item = (ShipperItemVO)node.getUserObject();
    			itemPks.add(item.getPk());
    		} else {
    			String currentCustomer = (String)node.getClientProperty("customer");
    			if ("".equals(customer)) {
    				customer = currentCustomer;
    			} else if (!customer.equals(currentCustomer)) {
    				throw new Exception(AccountingUtil.getString("AddARWithShipperItemsListUI.Cannotselectmorethanonecustomersshipper"));
    			}
    		}
    	}
    	
    	return itemPks;
    }
    
    /**
     * Returns the first "customer" property found among the selected elements, in the selection
     * model's order, or "" when none has one.
     */
    private String getCustomerID() {
    	Iterator<BB2Node> it = table.getDataBox().getSelectionModel().getAllSelectedElement().iterator();
    	while (it.hasNext()) {
    		BB2Node node = it.next();
    		String id = (String)node.getClientProperty("customer");
    		if (id != null)
    			return id;
    	}
    	
    	return "";
    }
    
    
    /**
     * Sales order numbers of the selected shipper nodes flagged by checkPrepayApply or reset by
     * setVO. Two flagged shippers on one order add the number twice.
     */
    private ArrayList<String> getPrepayApplySoNumbers() {
    	ArrayList<String> list = new ArrayList<String>();
    	Iterator<BB2Node> it = table.getDataBox().getSelectionModel().getAllSelectedElement().iterator();
    	while (it.hasNext()) {
    		BB2Node node = it.next();
    		ShipperVO vo = (ShipperVO)node.getClientProperty("shipper");
    		Boolean prepayApplyCheck = (Boolean)node.getClientProperty("prepayApplyCheck");
    		if (vo != null && prepayApplyCheck != null && prepayApplyCheck)
    			list.add(vo.getSalesOrderNumber());
    	}
    	
    	return list;
    }

    /**
     * Each getSelectItemPks call rescans the selection and may throw the mixed-customer error
     * before the "no item checked" message can appear.
     */
    private void addAR() throws Exception {
    	if (getSelectItemPks() == null || getSelectItemPks().isEmpty()) {
    		CommonUI.showMessage(this, AccountingUtil.getString("APAddWithReceiverItemsListUI.Noitemchecked"));
    	} else {
    		if (!unbilled) {
	    		String terms = txtTerms.getText();
	    		if (terms == null || terms.isEmpty()) {
	    			CommonUI.showInputRequied(txtTerms, WareHouseUtil.getString("UWReceiverGeneralPane.Terms"));
	    			txtTerms.requestFocus();
	    			return;
	    		}
    		}
    		
    		// Values come from the last selection-driven recalculation; nothing is recomputed
    		// here.
    		agent.setSubTotal(this.total);
    		agent.setCurrency(data.getCurrency());
    		agent.setDateInvoiced(txtDateInvoice.getDate());
    		agent.setTerms(txtTerms.getText());
    		agent.setFreight(freight);
    		
    		agent.setCustomId(getCustomerID());
    		
    		// Scanned again, so the agent gets the selection as it is now.
    		agent.setShipperItemPks(getSelectItemPks());
    		if (!unbilled)
    			agent.setPrepayApplySoNumbers(getPrepayApplySoNumbers());

    		// The unbilled call returns a GL number. The parent's window is refreshed and the GL
    		// detail opens from the refresh callback.
    		if (unbilled) {
        		final String glNumber = AccountingServerActionManager.getInstance().makeUnbilledWithShipperItems(agent);
        		if (parent != null) {
        			ClientUI ui = ClientUtil.getClientUIForComponent(parent);
        			if (ui != null) {//re-invoke refresh.
        				ClientUtil.invokeRefresh(ui, new RefreshAction() {
     						
 							@Override
 							public void actionPerformed() {
 								GLActionManager.showGLDetailUI(parent, glNumber);
 							}
 						});
        			}
        		}
    		} else {
    			// The returned AR number opens the new invoice relative to this window.
    			String arNumber = AccountingServerActionManager.getInstance().addARWithShipperItems(agent);
    			ARInvoiceActionManager.showARInvoice(this, arNumber);
    		}
    		// Reached only when the server call returned without an exception.
    		this.dispose();
    	}
    }

    
    
    /**
     * Queries shippers without invoices for the stored customer id, currency and date range. The
     * other text filters are passed as empty strings.
     */
    protected Collection<ShipperVO> findShippers() throws Exception {
        return AccountingServerActionManager.getInstance().findShipperWithItemsWithOutInvoice(
        		data.getId(),
                "",
                "",
                data.getCurrency(),
                data.getDateFrom(),
                data.getDateTo(),
                "",
                0,
                Integer.MAX_VALUE);
    }
    
    /**
     * Builds one sales order number per shipper in iteration order, duplicates kept. Null or empty
     * input returns an empty list without a server call. A server error is shown, and an empty
     * list lets refresh continue without prepay data.
     */
    public Collection<Map> findSalesOrderPrepay(Collection<ShipperVO> shippers) {
    	try {
    		if (shippers == null || shippers.isEmpty())
    			return new ArrayList<Map>();
    		
    		Iterator<ShipperVO> it = shippers.iterator();
    		String[] soNumbers = new String[shippers.size()];
    		int i = 0;
    		while (it.hasNext()) {
    			ShipperVO vo = it.next();
    			soNumbers[i] = vo.getSalesOrderNumber();
    			i = i + 1;
    		}
    			return SalesServerActionManager.getInstance().findSalesOrderArPrepays(soNumbers);
    	} catch (ServerActionException e) {
    		ClientUtil.showException(e);
    		return new ArrayList<Map>();
    	}
    }
    
    /**
     * Copies the filters into a fresh data object and reloads shippers, plus prepays only when
     * invoicing. setVO then replaces this.data. Errors are shown and the old content stays.
     */
    private void refresh() {
    	try {
			AddARWithShipperItemsListUIData data = new AddARWithShipperItemsListUIData();
			data.setCurrency(this.data.getCurrency());
			data.setDateFrom(this.data.getDateFrom());
			data.setDateTo(this.data.getDateTo());
			data.setShippedBy(this.data.getShippedBy());
			data.setSalesMan(this.data.getSalesMan());
			
			Collection<ShipperVO> shippers = findShippers();
			data.setShippers(shippers);
			if (!unbilled)
				data.setArPrepays(findSalesOrderPrepay(shippers));
			data.setId(this.data.getId());
			
			setVO(data);
			table.updateUI();
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
    }
    
    /**
     * Loads shippers into the table and fills the customer id and name. It then indexes the prepay
     * maps by salesOrderNumber; a later map with the same number replaces an earlier one.
     */
    @SuppressWarnings("unchecked")
	public void setVO(AddARWithShipperItemsListUIData data) throws Exception {
        this.data = data;

        if (this.data != null) {
            table.setVO(data.getShippers());

            txtCustomerId.setText(data.getId());
            
            CustomerVendorAddressVO cvvo = CVAddressActionManager.getAddressVO(this, Constant.CVAddressType.CUSTOMER, data.getId());
            if (cvvo != null)
                txtCustomerName.setText(cvvo.getName());
        }
       
        // In unbilled mode this is the default empty list from the data class, so the node loop
        // below is skipped.
        Collection<Map> arPrepays = data.getArPrepays();

        Map<String, Map> arPrepayMap = new HashMap<String, Map>();
        Iterator<Map> mapIt = arPrepays.iterator();
        while (mapIt.hasNext()) {
        	Map map = mapIt.next();
        	String soNumber = (String)map.get("salesOrderNumber");
        	if (soNumber != null && !"".equalsIgnoreCase(soNumber)) {
        		arPrepayMap.put(soNumber, map);
        	}
        }
        
        // Only with prepay data is every element's prepayApplyCheck reset to false. Otherwise
        // flags set earlier stay on the nodes.
        if (arPrepays != null && !arPrepays.isEmpty()) {
        	Iterator<BB2Node> it = table.getDataBox().iterator();
        	while (it.hasNext()) {
        		BB2Node node = it.next();
        		node.putClientProperty("prepayApplyCheck", false);
        		ShipperVO vo = (ShipperVO)node.getClientProperty("shipper");
        		if (vo == null)
        			continue;
        		String soNumber = vo.getSalesOrderNumber();
        	
        		// Every entry of the matching map becomes a client property, for example arPrepay
        		// 50 for order SO1. checkPrepayApply later reads keys such as arpNumber and
        		// arPrepay from these properties.
        		Map map = arPrepayMap.get(soNumber);
        		if (map != null) {
        			Iterator<String> keyIt = map.keySet().iterator();
        			while (keyIt.hasNext()) {
        				String key = keyIt.next();
        				node.putClientProperty(key, map.get(key));
        			}
        				
        		}        	        	
        	}
        }
       
    }
    
    /**
     * Carries filters and loaded results between the caller, refresh and setVO. Defaults are empty
     * strings and empty collections, so setVO can iterate prepays even when none were set.
     */
    public static class AddARWithShipperItemsListUIData {
    	String id = "";
    	
        String currency = "";

        Date dateFrom = null;

        Date dateTo = null;

        String shippedBy = "";

        String salesMan = "";

        Collection<ShipperVO> shippers = new ArrayList<ShipperVO>();
        
        Collection<Map> arPrepays = new ArrayList<Map>();
        
        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public Date getDateFrom() {
            return dateFrom;
        }

        public void setDateFrom(Date dateFrom) {
            this.dateFrom = dateFrom;
        }

        public Date getDateTo() {
            return dateTo;
        }

        public void setDateTo(Date dateTo) {
            this.dateTo = dateTo;
        }

        public Collection<ShipperVO> getShippers() {
            return shippers;
        }

        public void setShippers(Collection<ShipperVO> shippers) {
            this.shippers = shippers;
        }

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getSalesMan() {
			return salesMan;
		}

		public void setSalesMan(String salesMan) {
			this.salesMan = salesMan;
		}

		public String getShippedBy() {
			return shippedBy;
		}

		public void setShippedBy(String shippedBy) {
			this.shippedBy = shippedBy;
		}

		public Collection<Map> getArPrepays() {
			return arPrepays;
		}

		public void setArPrepays(Collection<Map> arPrepays) {
			this.arPrepays = arPrepays;
		}
    }
}
