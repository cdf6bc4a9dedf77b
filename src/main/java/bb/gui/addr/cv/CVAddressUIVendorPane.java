/*
 * A Swing panel that shows one vendor's purchasing and account fields as read-only values, a table
 * of the vendor's quality documents with add, edit and delete buttons, and a grid of buttons that
 * open purchase order, contract price, AP, RFQ, statement and delivery chart views. Every lookup
 * reads the vendor from the owning CVAddressUI's vo at the moment it runs, so that object must
 * hold the current address before setVO is called or any button is pressed. The constructor only
 * builds the layout and wires listeners; setVO fills the document table from the quality server.
 * Deleting a document sends it to the server and shows the collection the server returns, and
 * setVendorEitable controls whether the document buttons are reachable.
 */
package bb.gui.addr.cv;

import bb.common.AddressQualityDocumentsVO;
import bb.common.CustomerVendorAddressVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.acc.ap.APAgingActionManager;
import bb.gui.acc.ap.APHomepageSearchAPByIDPane;
import bb.gui.addr.AddressUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.TermBrowserPane;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.pur.po.PurchaseOrderActionManager;
import bb.gui.pur.po.ontime.OnTimeRateActionManager;
import bb.gui.pur.rfq.RfqActionManager;
import bb.gui.pur.vcp.VendorContractPriceVendorListUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.BrowserPane;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.EditWithoutCloseButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.IncotermBrowserPane;
import bb.gui.swing.renderer.VendorContractPriceRenderer;
import bb.gui.swing.renderer.VendorRenderer;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class CVAddressUIVendorPane extends JPanel {
	GridLayout gridLayout = new GridLayout();
	JPanel mainPane = new JPanel();
    JTextField txtSpecialVendorCode = new DisplayTextField();
	BrowserPane txtVendorCategory = new BrowserPane();
	JTextField txtVendorQualityStatus = new DisplayTextField();
	JTextField txtCriticalLevel = new DisplayTextField();
	
	/**
	 * The two column panes are filled in init with label-then-field pairs, so the order of the add
	 * calls there sets the order of the rows.
	 */
	JPanel  leftPane = new JPanel(new TableLayout(2,2));
	JPanel  rightPane = new JPanel(new TableLayout(2,2));
	BorderLayout layout = new BorderLayout();
	
	JLabel lbVendorAccountforus = new JLabel();
	JLabel lbVendorIncoterm = new JLabel();
	JTextField txtVendorAccountNumber = new DisplayTextField();
	JLabel lbVendorType = new JLabel();
	JTextField txtVendorType  = new DisplayTextField();
	JLabel lbVendorPlacePort = new JLabel();
	JTextField txtVendorIncotermPlacePort = new DisplayTextField();
	JLabel lbVendorTerms = new JLabel();
	TermBrowserPane txtVendormTerms = new TermBrowserPane();
	JLabel lbCreditLimit = new JLabel();
	JLabel lbCurrentBalance = new JLabel();
	JTextField txtCreditLimit = new DisplayTextField();
	JLabel lbPastDue = new JLabel();
	JTextField txtPastDue = new DisplayTextField();
	JLabel lbVendorDiscount = new JLabel();
	JTextField txtVendorDiscount = new DisplayTextField();
	JLabel lbVendorSalesTaxRateBy = new JLabel();
	JTextField txtVendorTaxRate = new DisplayTextField();
	/**
	 * Unlike the other value fields this is a browser pane, and its action opens the vendor
	 * statement through doCheck.
	 */
	BrowserPane  txtcurrentBalance = new BrowserPane();
 	
	JPanel rootPane = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JTextArea txtComments = new JTextArea();
	BorderLayout borderLayout4 = new BorderLayout();
	JLabel lbVendorComments = new JLabel();
	JPanel  commentsPane = new JPanel();
	JScrollPane  jScrollPane2 = new JScrollPane();
	JPanel bigPane = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel operationPane = new JPanel();
	IncotermBrowserPane txtIncoterm =  new IncotermBrowserPane();
	JLabel lbPurchaseslast12Months = new JLabel();
	JTextField txtPurchaseslast12Months = new DisplayTextField();
	JLabel lbPaidAddDue = new JLabel();
	JTextField txtPaidAddDue = new DisplayTextField();
	JLabel lbVendorShippingDays = new JLabel();
	JTextField txtVendorShippingDays = new DisplayTextField();
	JLabel lbSpecialVendorCode = new JLabel();

  /**
   * Owning address window. Its vo field is read at click time for the vendor id, currency and
   * category, never copied into this panel.
   */
  private CVAddressUI ui = null;
  JLabel lbuseVTax = new JLabel();
  BooleanTextField useVTax  = new BooleanTextField();
  public DisplayTextField txtDepositBank   = new DisplayTextField();
	
  JLabel lbQualityStatus=new JLabel(AddressUtil.getString("CVAddressUIVendorPane.QualityStatus"));
  JLabel lbVendorCategory=new JLabel(AddressUtil.getString("CVAddressUIVendorPane.VendorCategory"));
  JLabel lbCriticalLevel=new JLabel(AddressUtil.getString("CVAddressUIVendorPane.CriticalLevel"));
  JButton btnAllOpenPO = new BB2UIButton(AddressUtil.getString("CVAddressUIVendorPane.AllOpenPO"));
  JButton btnAllPO = new BB2UIButton(AddressUtil.getString("CVAddressUIVendorPane.AllPO"));
  JButton btnAllDuePO = new BB2UIButton(AddressUtil.getString("CVAddressUIVendorPane.AllPastDuePO"));  
  JButton btnContractPrice = new BB2UIButton(AddressUtil.getString("CVAddressUIVendorPane.VendorContractPrice"));
  JButton btn12MonthsDeliveryChart = new BB2UIButton(AddressUtil.getString("CVAddressUIVendorPane.Chart"), IconStore.CHART_ICON );
  
  JButton btnAccountStatement = new BB2UIButton(AddressUtil.getString("CVAddressUIVendorPane.AccountStatement"));

  BB2UIButton btnAllAP = new BB2UIButton(AddressUtil.getString("CVAddressUIVendorPane.AllAP"));
  BB2UIButton btnAllRFQ = new BB2UIButton(AddressUtil.getString("CVAddressUIVendorPane.AllRFQ"));
  /**
   * Quality documents of the vendor; each installTableData call replaces its whole contents.
   */
  public AddressQualityDocumentTable table;
  /**
   * Right-aligned row with no gaps that holds the add, edit and delete buttons; setVendorEitable
   * detaches and reattaches it.
   */
  private JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
  /**
   * Only read and written through getAddressID and setAddressID; starts as an empty string rather
   * than null.
   */
  private String addressID = "";
  private JPanel tablePanel;
  /**
   * Kept as a field so setVendorEitable can register it with the table again after swapping it
   * out.
   */
  private EditWithoutCloseButton btnEdit;
  
  /**
   * Added to the layout only when the company uses recoil consumables; otherwise it is created but
   * never shown.
   */
  BooleanTextField txtUseBackflush = new BooleanTextField();
  
  JLabel lbUseBackflush = new JLabel(AddressUtil.getString("CVAddressUIVendorPane.UseBackflush"));


	/**
	 * No data is loaded here. The table stays empty until setVO runs.
	 */
	public CVAddressUIVendorPane(CVAddressUI ui) {
	  this.ui = ui;
		init();

	}

	/**
	 * Builds the component tree: bigPane holds rootPane in the centre (field grid on top, document
	 * table in the middle, comments at the bottom) and the action buttons below it.
	 */
	private void init() {
		setLayout(layout);
		
		// Created first because the selection mode and the update and delete buttons are set on it
		// further down.
		table = new AddressQualityDocumentTable();
		lbVendorAccountforus.setText(AddressUtil.getString("CVAddressUIVendorPane.VendorAccountforus"));
		lbVendorIncoterm.setText(AddressUtil.getString("CVAddressUIVendorPane.VendorIncoterm"));
		lbVendorType.setText(AddressUtil.getString("CVAddressUIVendorPane.VendorType"));
		lbVendorPlacePort.setText(AddressUtil.getString("CVAddressUIVendorPane.VendorPlacePort"));
		lbVendorShippingDays.setText(AddressUtil.getString("CVAddressUICustomerPane.Standardshippingtimeindays"));
		lbVendorTerms.setText(AddressUtil.getString("CVAddressUIVendorPane.VendorTerms"));
		lbCreditLimit.setText(AddressUtil.getString("CVAddressUIVendorPane.CreditLimit"));
		lbCurrentBalance.setText(AddressUtil.getString("CVAddressUIVendorPane.TotalBalance"));
		lbPastDue.setText(AddressUtil.getString("CVAddressUIVendorPane.PastDue"));
		lbVendorDiscount.setText(AddressUtil.getString("CVAddressUIVendorPane.VendorDiscount"));
		lbVendorSalesTaxRateBy.setText(AddressUtil.getString("CVAddressUIVendorPane.VendorSalesTaxRateBy"));
		lbPurchaseslast12Months.setText(AddressUtil.getString("CVAddressUIVendorPane.Purchaseslast12month"));
		lbPaidAddDue.setText(AddressUtil.getString("CVAddressUIVendorPane.PaidDue"));
	    
	   lbuseVTax.setText(AddressUtil.getString("CVAddressUICustomerPane.UseThisTax"));
	   lbSpecialVendorCode.setText(AddressUtil.getString("CVAddressUIVendorPane.SpecialVendorCode"));
		rootPane.setLayout(borderLayout2);
		txtComments.setEditable(false);
		txtComments.setRows(2);
		lbVendorComments.setText(AddressUtil.getString("CVAddressUIVendorPane.VendorComments"));
		commentsPane.setBorder(BorderFactory.createEmptyBorder(0,10,10,10));
		commentsPane.setLayout(borderLayout4);
		bigPane.setLayout(borderLayout1);
		// Zero rows with four columns lets the grid add as many rows as needed, so the eight
		// action buttons added at the end of init form two rows of four.
		operationPane.setLayout(new GridLayout(0,4,0,0));
		operationPane.setBorder(BorderFactory.createEmptyBorder(0,10,10,10));
		
    AddButton btnAdd = new AddButton();
    btnEdit = new EditWithoutCloseButton();
    DeleteButton btnDelete = new DeleteButton();

    buttonPane.add(btnAdd);
    buttonPane.add(btnEdit);
    buttonPane.add(btnDelete);
    // Single selection keeps edit and delete working on one document, which deleteAction reads
    // through getSelectedObject.
    table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // These are the same button objects placed in buttonPane. setVendorEitable later replaces the
    // update button with a detached one.
    table.setUpdateButton(btnEdit);
    table.setDeleteButton(btnDelete);

    btnAdd.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        addAction();
      }
    });
    btnEdit.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        editAction();
      }
    });
    btnDelete.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        deleteAction();
      }
    });
		txtVendorCategory.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				showVendorCategory();
			}
		});
		
		btnAllOpenPO.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnAllOpenPO_actionPerformed(e);
			}

		});
		btnAllDuePO.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnAllDuePO_actionPerformed(e);
			}

		});
		btnAllPO.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnAllPO_actionPerformed(e);
			}

		});
		
		btnContractPrice.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnContractPrice_actionPerformed(e);
			}

		});
		txtcurrentBalance.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doCheck();
			}
		});
    btn12MonthsDeliveryChart.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent e) {
        	// The vendor id is read when the button is clicked, not when the listener is made, so
        	// a vo replaced later is still honoured.
        	OnTimeRateActionManager.showPOOnTimeRateChart(CVAddressUIVendorPane.this, ui.vo.getId());
        }

      });
    btnAccountStatement.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent e) {
        	// The statement is opened with the vendor's own currency and shown as a window.
        	// doCheck opens the same statement with an empty currency inside a main-window tab
        	// instead.
        	String id = ui.vo.getId();
        	String currency = ui.vo.getCurrency();
        	APAgingActionManager.getVendorStatementUI(CVAddressUIVendorPane.this, id, currency).setVisible();
        }

      });
    
    btnAllAP.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent e) {
        	searchAllAP();
        }

      });

    btnAllRFQ.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent e) {
        	searchAllRFQ();
        }

      });

		// The default GridLayout puts each added component in one row, so the left and right panes
		// sit side by side at equal width with 10 pixels between them.
		gridLayout.setHgap(10);
		mainPane.setLayout(gridLayout);
		mainPane.add(leftPane);
		mainPane.add(rightPane);
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		
		 // Left column gets ten label and field pairs (type, shipping days, incoterm, credit
		 // limit, past due, tax flag, last 12 months, special code, category, critical level).
		 // Right column gets nine, or ten when the backflush row below is added.
		 leftPane.add(lbVendorType, null);
		 leftPane.add(txtVendorType, null);
		 rightPane.add(lbVendorAccountforus, null);
		 rightPane.add(txtVendorAccountNumber, null);

		 leftPane.add(lbVendorShippingDays, null);
		 leftPane.add(txtVendorShippingDays, null);
		 
		 rightPane.add(new JLabel(AddressUtil.getString("CVAddressUIVendorPane.DepositBank")), null);
		 rightPane.add(txtDepositBank, null);
		 rightPane.add(lbVendorPlacePort, null);
		 rightPane.add(txtVendorIncotermPlacePort, null);
		 leftPane.add(lbVendorIncoterm, null);
		 leftPane.add(txtIncoterm, null);
		 rightPane.add(lbVendorTerms, null);
		 rightPane.add(txtVendormTerms, null);
		 leftPane.add(lbCreditLimit, null);
		 leftPane.add(txtCreditLimit, null);
		 rightPane.add(lbCurrentBalance, null);
		 rightPane.add(txtcurrentBalance, null);
		 leftPane.add(lbPastDue, null);
		 leftPane.add(txtPastDue, null);
		 rightPane.add(lbVendorDiscount, null);
		 rightPane.add(txtVendorDiscount, null);
		 leftPane.add(lbuseVTax, null);
		 leftPane.add(useVTax, null);
		 rightPane.add(lbVendorSalesTaxRateBy, null);
		 rightPane.add(txtVendorTaxRate, null);
		 leftPane.add(lbPurchaseslast12Months, null);
		 leftPane.add(txtPurchaseslast12Months, null);
		 rightPane.add(lbPaidAddDue, null);
		 rightPane.add(txtPaidAddDue, null);
		 
		 leftPane.add(lbSpecialVendorCode,null);
		 leftPane.add(txtSpecialVendorCode,null);
		 
		 rightPane.add(lbQualityStatus,null);
		 rightPane.add(txtVendorQualityStatus,null);
		 
		 
		 leftPane.add(lbVendorCategory,null);
		 leftPane.add(txtVendorCategory,null);
		 
		 leftPane.add(lbCriticalLevel,null);
		 leftPane.add(txtCriticalLevel,null);
		 // backflush row is shown only when recoil consumables are enabled
		 if(CompanySettingsUtil.isUseRecoilConsumable()){
		 rightPane.add(lbUseBackflush,null);
		 rightPane.add(txtUseBackflush,null);
		}
		 // The action buttons go to the south of bigPane, so they stay below the table and
		 // comments.
		 bigPane.add(operationPane, BorderLayout.SOUTH);
		 add(bigPane, BorderLayout.CENTER);
		 bigPane.add(rootPane, BorderLayout.CENTER);
		  commentsPane.add(lbVendorComments, BorderLayout.NORTH);
		  commentsPane.add(jScrollPane2, BorderLayout.CENTER);
		 rootPane.add(mainPane, BorderLayout.NORTH);
		 // The comments area is read-only and two rows high, and it scrolls inside jScrollPane2
		 // when the text is longer.
		 jScrollPane2.getViewport().add(txtComments, null);
	    JScrollPane tableScroll = new JScrollPane(table);
	    tablePanel=new JPanel(new BorderLayout());
	    tablePanel.add(tableScroll, BorderLayout.CENTER);
	    tablePanel.add(buttonPane, BorderLayout.SOUTH);
	    tablePanel.setBorder(BorderFactory.createEmptyBorder(0,2,2,2));
	    // The table takes the centre of rootPane, so it gets the space left over after the field
	    // grid and the comments.
	    rootPane.add(tablePanel, BorderLayout.CENTER);
	    rootPane.add(commentsPane, BorderLayout.SOUTH);
		 operationPane.add(btnAllOpenPO);
		 operationPane.add(btnAllDuePO);
		 operationPane.add(btnAllPO);
		 operationPane.add(btnContractPrice);
		 operationPane.add(btn12MonthsDeliveryChart);
		 operationPane.add(btnAccountStatement);
		 operationPane.add(btnAllAP);
		 operationPane.add(btnAllRFQ);
	
	}
	/**
	 * Opens the vendor statement as a tab of the main window for the current vo, passing an empty
	 * currency string.
	 */
	private void doCheck() {
    	AbstractMainUI.getInstance().showTab(
    			APAgingActionManager
				.getVendorStatementUI(this, ui.vo.getId(), ""));
    }
	/**
	 * Opens the category view for the category stored on the owning UI's vo, not for the text in
	 * txtVendorCategory.
	 */
	void showVendorCategory(){
		VendorCategoryActionManager.showVendorCategoryUI(this, ui.vo.getVendorCategory());
	}
	void btnAllOpenPO_actionPerformed(ActionEvent e) {
		PurchaseOrderActionManager.showAllOpenPO(ui.vo.getId());
	}
	
	/**
	 * Building the search result can fail on the server. The error is shown to the user and no
	 * window opens.
	 */
	void searchAllAP(){
		try {
			APHomepageSearchAPByIDPane pane = new APHomepageSearchAPByIDPane();
			pane.getSearchResultUI(ui.vo.getId()).setVisible();
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}
   
	void searchAllRFQ(){
		RfqActionManager.showAllRFQ(ui.vo.getId());
	}
	
	void btnAllDuePO_actionPerformed(ActionEvent e) {
		PurchaseOrderActionManager.showAllDuePO(ui.vo.getId());
	}

	void btnAllPO_actionPerformed(ActionEvent e) {
		PurchaseOrderActionManager.showAllPO(ui.vo.getId());
	}
	
	void btnContractPrice_actionPerformed(ActionEvent e) {
		// A vendor contract price list whose data comes from the server page by page for the
		// current vendor id. The null constructor argument is passed as it stands.
		VendorContractPriceVendorListUI uilist = new VendorContractPriceVendorListUI(null){
			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {
				// Called with a start index and page length, for example 0 and 20 for the first
				// twenty contracts of this vendor.
				return PurchasingServerActionManager.getInstance().findVendorContractsByAddressId(CVAddressUIVendorPane.this.ui.vo.getId() ,firstIndex, length);
			
			}

			// Total used alongside the paged query; it is read from the server on each call, not
			// cached here.
			public int getTotalCount() throws ServerActionException {
				return PurchasingServerActionManager.getInstance()
						.getVendorContractsByAddressIdCount(CVAddressUIVendorPane.this.ui.vo.getId());
			}
			
			// Column keys are property paths under the "bb2." prefix, such as
			// "bb2.vendorInfo.city". Only the contract number and vendor id columns get renderers;
			// the rest use the table default.
			public TTable createTable() {
		        HyperElementTable table=new HyperElementTable();
		        ArrayList<ElementAttribute> att=new ArrayList<>();
		        String prefix="bb2.";
		        att.add( HyperElementTable.createClientProperty(prefix+"pk.contractNumber",SalesUtil.getString("ContractPriceHomePageSearchContractPane.Contract#"), false,new VendorContractPriceRenderer()));
		        att.add( HyperElementTable.createClientProperty(prefix+"vendorInfo.name",SalesUtil.getString("ContractPriceCustomerListUI.VendorName"), false));
		        att.add( HyperElementTable.createClientProperty(prefix+"vendorInfo.id",SalesUtil.getString("ContractPriceCustomerListUI.VendorID"), false,new VendorRenderer()));
		        att.add( HyperElementTable.createClientProperty(prefix+"vendorInfo.city",SalesUtil.getString("ContractPriceCustomerListUI.City"), false));
		        att.add( HyperElementTable.createClientProperty(prefix+"vendorInfo.state",SalesUtil.getString("ContractPriceCustomerListUI.State"), false));
		        att.add( HyperElementTable.createClientProperty(prefix+"vendorInfo.country",SalesUtil.getString("ContractPriceCustomerListUI.Country"), false));
		        att.add( HyperElementTable.createClientProperty(prefix+"vendorInfo.address",SalesUtil.getString("ContractPriceCustomerListUI.Address"), false));
		        att.add( HyperElementTable.createClientProperty(prefix+"vendorInfo.comments",SalesUtil.getString("ContractPriceCustomerListUI.Comments"), false));        
		        table.registerElementClassAttributes(BB2Node.class, att);
	            table.initExtendColumn();
		        return table;
			}
			
			public String getHeaderTitle(){
	        	return SalesUtil.getString("ContractPriceHomePageSearchContractPane.VendorContractprice");
	        }
		};
		// initData runs before setVisible, so the data is requested before the window is shown.
		uilist.initData();
		uilist.setVisible();
	}
	
	

	public void setVO(CustomerVendorAddressVO vo) {
		// Load failures are silent through this overload.
		setVO(vo, false);
	}
	public void setVO(CustomerVendorAddressVO vo, boolean showEx) {
		try {
			// Documents are looked up by category "VENDOR_DOC" and by the id of the owning UI's
			// vo. The vo parameter is not read, so the owning UI must already hold the address.
			Collection<AddressQualityDocumentsVO> documents = QualityServerActionManager
					.getInstance().findAddressQualityDocumentsByCategory(
							"VENDOR_DOC", ui.vo.getId());
			table.installTableData(documents);
		} catch (ServerActionException e) {
			// A failed load is swallowed unless showEx is true, leaving the table empty; the
			// one-argument overload always passes false.
			table.installTableData(new ArrayList<AddressQualityDocumentsVO>());
			if (showEx)
				ClientUtil.showException(e);
		}
	}
	
	/**
	 * The button pane is always removed first, so a repeated call with true never adds it twice.
	 * With false, the table's update button becomes a new JButton that is not in the layout, while
	 * the delete button stays registered.
	 */
	public void setVendorEitable(boolean editable) {
		tablePanel.remove(buttonPane);
		if (editable) {
			tablePanel.add(buttonPane, BorderLayout.SOUTH);
			table.setUpdateButton(btnEdit);
		} else {
			table.setUpdateButton(new JButton());
		}
	}
	/**
	 * Opens the document dialog with true and the add title. editAction opens the same dialog with
	 * false and the edit title.
	 */
	private void addAction() {
	    (
	        new AddressVendorAddDialog(this, true, AddressUtil.getString("AddressVendorAddDialog.AddDocument"))
	        ).setVisible(true);
	  }

	  private void editAction(){
	        (
	                new AddressVendorAddDialog(this,false,AddressUtil.getString("AddressVendorAddDialog.EditorDocument"))
	                ).setVisible(true);
	  }
	  
	  /**
	   * Nothing reaches the server unless the user confirms. The server answers with a collection
	   * that replaces the table contents, and a failure is shown with this panel as parent while
	   * the table is left as it was.
	   */
	  private void deleteAction() {
	    if (
	        !CommonUI.showYesNoConfirm(this,
	            AddressUtil.getString("CVAddressUIList.ConfirmDeleteDocument"))) {
	      return;
	    }
	    try {
	      // The cast assumes the table holds only AddressQualityDocumentsVO rows, which is what
	      // setVO and this method install.
	      AddressQualityDocumentsVO vo = (AddressQualityDocumentsVO) table
	          .getSelectedObject();
	      Collection<AddressQualityDocumentsVO> result = QualityServerActionManager.getInstance().
	          deleteAddressQualityDocuments(AddressQualityDocumentTable
	              .createAgent(vo));

	      table.installTableData(result);
	    }
	    catch (ServerActionException e1) {
	      ClientUtil.showException(this, e1);
	    }
	  }
	  /**
	   * Plain accessor pair for addressID; neither touches the table or the server.
	   */
	  public String getAddressID() {
		    return addressID;
		  }

		  public void setAddressID(String addressID) {
		    this.addressID = addressID;
		  }
	
}
