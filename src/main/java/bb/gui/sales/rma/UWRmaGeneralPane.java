/*
 * Wizard step that edits an RMA's general header fields, such as salesman, sales code, shipping,
 * incoterm, carrier, requester, debit account, language, currency and terms. The constructor fills
 * the controls from the given vo and wires the carrier combo box to the write-in and carrier
 * account fields. beforeLeave first checks that a currency is chosen, and only then copies each
 * control back into the same vo. The form lays out label and control pairs in two TableLayout
 * columns placed side by side.
 */
package bb.gui.sales.rma;

import bb.common.ReturnMaterialAuthorizationVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.base.LanguageComboBox;
import bb.gui.sales.CarrierComboBox;
import bb.gui.sales.IncotermComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.SalesCodeComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TermsBrowsePane;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWRmaGeneralPane extends JPanel implements UpdateStep{
	BorderLayout layout = new BorderLayout();
	JPanel leftPane = new JPanel();
	BorderLayout leftPaneLayout = new BorderLayout();
	JLabel jLabel1 = new JLabel();
	JTextField txtSalesman = new JTextField();
	JTextField txtProject = new JTextField();
	JLabel jLabel2 = new JLabel();
	JTextField txtShipVia = new JTextField();
	JLabel jLabel3 = new JLabel();
	JComboBox txtIncoterm = new IncotermComboBox();
	JLabel jLabel4 = new JLabel();
	JTextField txtPlacePort = new JTextField();
	JLabel jLabel5 = new JLabel();
	CarrierComboBox txtCarrier = new CarrierComboBox();
	JLabel lbWriteIn = new JLabel();
	JTextField txtWriteIn = new JTextField();
  JLabel jLabel6 = new JLabel();
	JTextField txtCarrierAccount = new JTextField();
  JLabel jLabel7 = new JLabel();
	
	/**
	 * Shared with the wizard: it is read in the constructor and getDescription, and written in
	 * beforeLeave.
	 */
	ReturnMaterialAuthorizationVO vo = null;
	JTextField txtRequestor = new JTextField();
  JLabel jLabel11 = new JLabel();
  JLabel jLabel13 = new JLabel();
  CompanyUnitAccountPickPane txtChartOfAccount = new CompanyUnitAccountPickPane();
  LanguageComboBox txtLanguage = new LanguageComboBox();
  JLabel jLabel15 = new JLabel();
  JLabel jLabel14 = new JLabel();
  CurrencyComboBox txtCurrency = new CurrencyComboBox(false);
  TermsBrowsePane txtTerms = new TermsBrowsePane();
  JLabel jLabel16 = new JLabel();
  SalesCodeComboBox  txtSalesCode = new SalesCodeComboBox();//sales code
  JPanel panel1 = new JPanel();
  JPanel pane2 = new JPanel();
  JPanel panel3 = new JPanel();
  GridLayout layout2 = new GridLayout();
  /**
   * This single layout object is set on both pane2 and panel3.
   */
  TableLayout layout3 = new TableLayout(10,1);

	/**
	 * With a null vo the controls keep their defaults, and no carrier data or listener is set up.
	 */
	public UWRmaGeneralPane(ReturnMaterialAuthorizationVO vo) {

		init();
		this.vo = vo;
			
		if (vo != null) {
      // The stored carrier goes into the write-in field; the same carrier and account are also
      // added and selected in the combo box below.
      this.txtWriteIn.setText(vo.getCarrier());
      this.txtCarrierAccount.setText(vo.getCarrierAcct());
      this.txtCurrency.setSelectedItem(vo.getCurrency());
      this.txtIncoterm.setSelectedItem(vo.getIncoterm());
      this.txtLanguage.setSelectedItem(vo.getLanguage());
      this.txtPlacePort.setText(vo.getIncotermPlacePort());
      this.txtProject.setText(vo.getProjectName());
      this.txtChartOfAccount.setCompanyUnitID(vo.getCompanyUnitId());
      this.txtChartOfAccount.setChartOfAccount(vo.getDebitAccount());
      this.txtRequestor.setText(vo.getRequester());
      this.txtSalesman.setText(vo.getSalesman());
      this.txtSalesCode.setSelectedSalesCode(vo.getSalesCodeId());
      this.txtShipVia.setText(vo.getShipVia());
      this.txtTerms.setText(vo.getTerms()); 
      
      // The combo box gets four ids in this order: the vo's customer, bill-to and ship-to ids,
      // then the company id from CompanySettingServerActionManager.
      this.txtCarrier.setData(
      		new String[] {
    				vo.getCustomerId(),
    				vo.getBillToId(),
    				vo.getShipToId(),
    				CompanySettingServerActionManager.getInstance().getCompanyId()});
	    this.txtCarrier.addAndSelectItem(vo.getCarrier(), vo.getCarrierAcct());

	    // beforeLeave saves the carrier and its account from txtWriteIn and txtCarrierAccount, not
	    // from the combo box, so these two fields hold the values that get stored.
	    this.txtCarrier.addActionListener(this.txtWriteIn, this.txtCarrierAccount);
    }
	}
	
	private void init() {
		panel1.setLayout(layout2);
		// Sets the horizontal gap between the two column panels.
		layout2.setHgap(10);//h 
		pane2.setLayout(layout3);//panel left
		panel3.setLayout(layout3);
		this.setLayout(layout);
		leftPane.setLayout(leftPaneLayout);
		jLabel1.setText(SalesUtil.getString("UWRmaGeneralPane.Salesman"));
		jLabel2.setText(SalesUtil.getString("UWRmaGeneralPane.Project"));
		jLabel3.setText(SalesUtil.getString("UWRmaGeneralPane.ShipVia"));
		jLabel4.setText(SalesUtil.getString("UWRmaGeneralPane.Incoterm"));
		jLabel5.setText(SalesUtil.getString("UWRmaGeneralPane.PlacePort"));
	    jLabel6.setText(SalesUtil.getString("UWRmaGeneralPane.Carrier"));
	    lbWriteIn.setText(SalesUtil.getString("UWRmaGeneralPane.Writein"));
	    jLabel7.setText(SalesUtil.getString("UWRmaGeneralPane.CarrierAccount"));
	    jLabel11.setText(SalesUtil.getString("UWRmaGeneralPane.Requestor"));
	    jLabel13.setText(SalesUtil.getString("UWRmaGeneralPane.DebitChange"));
	    jLabel15.setText(SalesUtil.getString("UWRmaGeneralPane.Language"));
	    jLabel14.setText(SalesUtil.getString("UWRmaGeneralPane.Currency"));
		jLabel16.setText(SalesUtil.getString("UWRmaGeneralPane.Terms"));
		this.add(leftPane, BorderLayout.CENTER);
		  
	
		leftPane.add(panel1,BorderLayout.CENTER);
		// panel1 uses a default GridLayout, which ignores the BorderLayout.CENTER constraint, so
		// pane2 and panel3 become side-by-side cells in the order they are added.
		panel1.add(pane2,BorderLayout.CENTER);
		panel1.add(panel3,BorderLayout.CENTER);

		// Components go in as label and control pairs, so the order of the add calls decides which
		// label sits beside which control.
		pane2.add(jLabel1, null);
		pane2.add(txtSalesman, null);
		pane2.add(new JLabel(SalesUtil.getString("SalesOrderUIGeneralPane.SalesCode")));//sales code 
		pane2.add(txtSalesCode);
		pane2.add(jLabel2, null);
		
		pane2.add(txtProject, null);
		
		pane2.add(jLabel5, null);
		pane2.add(txtPlacePort, null);
		pane2.add(jLabel6, null);
		pane2.add(txtCarrier, null);
		pane2.add(lbWriteIn);
		pane2.add(txtWriteIn);
		pane2.add(jLabel7, null);
	    pane2.add(txtCarrierAccount, null);
		panel3.add(jLabel3, null);
		panel3.add(txtShipVia, null);
		panel3.add(jLabel4, null);
	    panel3.add(txtIncoterm, null);
		panel3.add(jLabel11, null);
		panel3.add(txtRequestor, null);
		panel3.add(jLabel13, null);
		panel3.add(txtChartOfAccount, null);
		panel3.add(jLabel15, null);
		panel3.add(txtLanguage, null);
		panel3.add(jLabel14, null);
		panel3.add(txtCurrency, null);
		panel3.add(jLabel16, null);
		panel3.add(txtTerms, null);
		// Marks the currency label as required, matching the currency check in beforeLeave.
		ClientUtil.setRequisiteLabel(jLabel14);
	}
	

	public void afterActive() {
	}

	public boolean beforeFinish() {
		return true;
	}

	public String getDescription() {
		// The header is a localized message filled with the RMA number, so it needs a non-null vo.
		return SalesUtil.getString("UWRmaGeneralPane.HeaderDescription", vo.getRmaNumber());
	}

	public String getTitle() {
		return SalesUtil.getString("UWRmaGeneralPane.ReturnText");
	}

	
	public void doHelp() {}
	public boolean isCancelable(){return true;}
	public boolean isFinishable(){return true;}

	/**
	 * Keeps the user on this step by returning false with a message when no currency is selected
	 * or its text is empty. For example, a null selection gives s == null, so the message shows
	 * and the vo is left untouched. Otherwise the method copies the controls into the vo if one is
	 * set and returns true.
	 */
	public boolean beforeLeave() {
		ClientUtil.trimWindowTextFields(this);
		Object selectedCurrency = this.txtCurrency.getSelectedItem();
		String s = selectedCurrency == null ? null : selectedCurrency.toString();
		// A case-insensitive compare with "" is just an emptiness test here.
		if(s ==null || s.equalsIgnoreCase("")){
			CommonUI.showMessage(this, SalesUtil.getString("UWRmaGeneralPane.CurrencyRequired"));
			return false;
		}
		else{
			if (vo != null) {
	            vo.setSalesman(txtSalesman.getText());
	            vo.setSalesCodeId(this.txtSalesCode.getSelectedSalesCode());//sales code 
	            
	            vo.setProjectName(txtProject.getText());
	            vo.setShipVia(txtShipVia.getText());
	            // An empty incoterm selection is stored as null, like the currency check above.
	            Object selectedIncoterm = this.txtIncoterm.getSelectedItem();
	            vo.setIncoterm(selectedIncoterm == null ? null : selectedIncoterm.toString());
	            vo.setIncotermPlacePort(txtPlacePort.getText());
	            vo.setCarrier(this.txtWriteIn.getText());
	            vo.setCarrierAcct(this.txtCarrierAccount.getText());
	            vo.setRequester(this.txtRequestor.getText());
	            vo.setCompanyUnitId(this.txtChartOfAccount.getCompanyUnitID());
	            // The debit account is saved as the pick pane's text, together with the company
	            // unit id read from the same pane.
	            vo.setDebitAccount(this.txtChartOfAccount.getText());
	            vo.setLanguage(this.txtLanguage.getSelectedLanguageCode());
	            // The currency check above rules out a null selection at this point, so toString
	            // is never called on null.
	            vo.setCurrency(txtCurrency.getSelectedItem().toString());
	            vo.setTerms(this.txtTerms.getText());
	          
			}
			
			return true;
		}
	}
}
