/*
 * Edits a shipper's general header fields as one wizard step. The fields cover salesman, shipping
 * method, incoterm and place or port, carrier and carrier account, project, tracking, freight rate
 * code, gross weight, language, currency, terms and a company-unit account. A grid places two
 * label/field columns side by side. setVO fills the fields, sets up the carrier combo from the
 * shipper's customer, bill-to and ship-to ids plus the company id, and links that combo to the
 * write-in and account fields. beforeLeave records whether anything changed, trims the text and
 * copies the editable values back into the value object. Salesman and currency are shown but never
 * copied back.
 */
package bb.gui.ware.shipping;

import bb.common.ShipperVO;
import bb.gui.ClientUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.sales.CarrierComboBox;
import bb.gui.sales.IncotermComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TermsBrowsePane;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * 
 * Description: For updating shippers
 */

public class UWShipperGeneralPane extends JPanel implements UpdateStep
{
	
	BorderLayout layout = new BorderLayout();
	JPanel leftPane = new JPanel();
	BorderLayout leftPaneLayout = new BorderLayout();
	JLabel jLabel1 = new JLabel();
	/**
	 * Loaded from vo in setVO but not written back in beforeLeave.
	 */
	JTextField txtSalesman = new DisplayTextField();
	JTextField txtShippedBy = new JTextField();
	JTextField txtProject = new JTextField();
	JLabel jLabel2 = new JLabel();
	JTextField txtShipVia = new JTextField();
	JLabel jLabel3 = new JLabel();
	JComboBox txtIncoterm = new IncotermComboBox();
	JLabel jLabel4 = new JLabel();
	JTextField txtPlacePort = new JTextField();
	JLabel jLabel5 = new JLabel();
	/**
	 * Only supplies choices; the stored carrier is read from txtWriteIn, which this combo fills
	 * through the listener installed in setVO.
	 */
	CarrierComboBox txtCarrier = new CarrierComboBox();
	JLabel lbWriteIn = new JLabel();
	JTextField txtWriteIn = new JTextField();
	JLabel jLabel6 = new JLabel();
	JTextField txtCarrierAccount = new JTextField();
	JLabel jLabel7 = new JLabel();
	ShipperVO vo = null;
	JTextField txtTracking = new JTextField();
	JLabel jLabel11 = new JLabel();
	JTextField txtFreightRateCode = new JTextField();
	JLabel jLabel9 = new JLabel();
	JTextField txtGrossWeight = new JTextField();
	JLabel jLabel10 = new JLabel();
	LanguageComboBox txtLanguage = new LanguageComboBox();
	JLabel jLabel15 = new JLabel();
	JLabel jLabel14 = new JLabel();
	/**
	 * Like the salesman field, loaded for display and not saved in beforeLeave.
	 */
	JTextField txtCurrency = new DisplayTextField();
	TermsBrowsePane txtTerms = new TermsBrowsePane();
	JLabel jLabel16 = new JLabel();
	JLabel jLabel8 = new JLabel();
	CompanyUnitAccountPickPane txtChartOfAccount = 
		new CompanyUnitAccountPickPane();
	JPanel panel1 = new JPanel();
	JPanel panel2 = new JPanel();
	JPanel panel3 = new JPanel();
	/**
	 * One row and two columns, so panel2 sits on the left and panel3 on the right, with a 10-pixel
	 * gap set in init.
	 */
	GridLayout layout1 = new GridLayout(1,2);
	/**
	 * This one TableLayout instance is installed on both panel2 and panel3.
	 */
	TableLayout layout2 = new TableLayout( 10 , 0 ) ;
	
	/**
	 * Set only by beforeLeave and reset by setVO, so it reports edits since the last load.
	 */
	private boolean needUpdate = false;
	public UWShipperGeneralPane(ShipperVO vo){
		init();
		setVO(vo);
		ClientUtil.addChangeLisetener(this);
	}
	
	public void setVO(ShipperVO vo){
		this.vo = vo;
		needUpdate = false;
		if(vo != null){
			txtSalesman.setText(vo.getSalesman());
			txtShippedBy.setText(vo.getShippedBy());
			txtShipVia.setText(vo.getShipVia());
			txtIncoterm.setSelectedItem(vo.getIncoterm());
			txtPlacePort.setText(vo.getIncotermPlacePort());
			// The write-in field starts with the stored carrier text, and beforeLeave saves the
			// carrier from this field.
			txtWriteIn.setText( vo.getCarrier() ) ;
			txtCarrierAccount.setText(vo.getCarrierAccount());
			txtTracking.setText(vo.getTracking());
			txtProject.setText(vo.getProject());
			txtFreightRateCode.setText(vo.getFreightRateCode());
			txtGrossWeight.setText(vo.getGrossWeight());
			// Language is selected by code and read back with getSelectedLanguageCode, so the code
			// round-trips.
			txtLanguage.setSelectedCode(vo.getLanguage());
			txtCurrency.setText(vo.getCurrency());
			txtTerms.setText(vo.getTerms());
			// The company unit is set on the account picker before its account value; the value
			// shown is the shipper's debit account.
			txtChartOfAccount.setCompanyUnitID(vo.getCompanyUnitId());
			txtChartOfAccount.setChartOfAccount(vo.getDebitAccount());
			// The four ids are passed in this fixed order: customer, bill-to, ship-to, then the
			// current company id from the settings manager.
			txtCarrier.setData(
				new String[]{ vo.getCustomerId() , vo.getBillToId() ,
						vo.getShipToId() ,
						CompanySettingServerActionManager.getInstance()
							.getCompanyId() } );
			// Adds the stored carrier and account to the combo if needed and selects them, so the
			// saved choice appears even when it is not among the loaded options.
			txtCarrier.addAndSelectItem(vo.getCarrier(), vo.getCarrierAccount());
			// Ties the combo to the write-in and carrier-account text fields, which are the fields
			// beforeLeave reads.
			txtCarrier.addActionListener(txtWriteIn, txtCarrierAccount ) ;
		}
	}
	
	private void init(){
		panel1.setLayout( layout1 ) ;
		panel2.setLayout( layout2 ) ;
		panel3.setLayout( layout2 ) ;
		layout1.setHgap( 10 ) ;
        this.setLayout(layout);
        leftPane.setLayout(leftPaneLayout);
        jLabel1.setText(WareHouseUtil.getString(
        	"ShipperInfoPane.Saleman")); //$NON-NLS-1$
        jLabel2.setText(WareHouseUtil.getString(
        	"UWShipperGeneralPane.ShippedBy")); //$NON-NLS-1$
        jLabel3.setText(WareHouseUtil.getString(
        	"UWShipperGeneralPane.ShipVia")); //$NON-NLS-1$
        jLabel4.setText(WareHouseUtil.getString(
        	"UWShipperGeneralPane.Incoterm")); //$NON-NLS-1$
        jLabel5.setText(WareHouseUtil.getString(
        	"UWShipperGeneralPane.PlacePort")); //$NON-NLS-1$
        jLabel6.setText(WareHouseUtil.getString(
        	"UWShipperGeneralPane.Carrier")); //$NON-NLS-1$
        // This label's text comes from the sales resources, not the warehouse ones.
        lbWriteIn.setText( SalesUtil.getString( "UWSalesOrderGeneralPane.Writein" ) ) ;
        jLabel7.setText(WareHouseUtil.getString(
        	"UWShipperGeneralPane.CarrierAccount")); //$NON-NLS-1$
        jLabel11.setText(WareHouseUtil.getString(
        	"UWShipperGeneralPane.Tracking")); //$NON-NLS-1$
        jLabel9.setText(WareHouseUtil.getString(
        	"UWShipperGeneralPane.FreightRateCode")); //$NON-NLS-1$
        jLabel10.setText(WareHouseUtil.getString(
        	"UWShipperGeneralPane.GrossWeight")); //$NON-NLS-1$
        jLabel15.setText(WareHouseUtil.getString(
        	"UWShipperGeneralPane.Language")); //$NON-NLS-1$
        jLabel14.setText(WareHouseUtil.getString(
        	"UWShipperGeneralPane.Currency")); //$NON-NLS-1$
        jLabel16.setText(WareHouseUtil.getString(
        	"UWShipperGeneralPane.Terms")); //$NON-NLS-1$
        jLabel8.setText(WareHouseUtil.getString(
        	"UWShipperGeneralPane.CreditAccount")); //$NON-NLS-1$
        this.add(leftPane, null);
        leftPane.add( panel1 , BorderLayout.CENTER ) ;
        
        panel1.add( panel2 ) ;
        panel1.add( panel3 ) ;
        
        // Each field follows its label in add order, giving eight label/field pairs in this left
        // column.
        panel2.add(jLabel1, null);
        panel2.add(txtSalesman, null);
        panel2.add(jLabel2, null);
        panel2.add(txtShippedBy, null);
        panel2.add(jLabel3, null);
        panel2.add(txtShipVia, null);
        panel2.add(jLabel4, null);
        panel2.add(txtIncoterm, null);
        panel2.add(jLabel5, null);
        panel2.add(txtPlacePort, null);
        panel2.add(jLabel6, null);
        panel2.add(txtCarrier, null);
        panel2.add( lbWriteIn ) ;
        panel2.add( txtWriteIn ) ;
        panel2.add(jLabel7, null);
        panel2.add(txtCarrierAccount, null);
        
        // The Project label is created inline and kept in no field.
        panel3.add( new JLabel( WareHouseUtil.getString(
				"UWShipperGeneralPane.Project")), null);
        panel3.add(txtProject, null);
        panel3.add(jLabel11, null);
        panel3.add(txtTracking, null);
        panel3.add(jLabel9, null);
        panel3.add(txtFreightRateCode, null);
        panel3.add(jLabel10, null);
        panel3.add(txtGrossWeight, null);
        panel3.add(jLabel15, null);
        panel3.add(txtLanguage, null);
        panel3.add(jLabel14, null);
        panel3.add(txtCurrency, null);
        panel3.add(jLabel16, null);
        panel3.add(txtTerms, null);
        panel3.add(jLabel8, null);
        panel3.add(txtChartOfAccount, null);
	}

	public void afterActive() {
		
	}

	public boolean beforeFinish() {
		return true;
	}

	public String getDescription() {
		return WareHouseUtil.getString(
				"UWShipperGeneralPane.Description",vo.getShipperNumber());
	}

	public String getTitle() {
		return WareHouseUtil.getString("UWShipperGeneralPane.ReturnText");
	}

	public void doHelp() {
		
	}

	public boolean isCancelable() {
		return true;
	}

	public boolean isFinishable() {
		return true;
	}

	public boolean beforeLeave() {
		// Change detection runs before trimming, so it compares the text as typed.
		needUpdate = ClientUtil.isChanged(this);
		ClientUtil.trimWindowTextFields( this ) ;
		
		if(vo != null){
			vo.setShippedBy(txtShippedBy.getText());
			vo.setShipVia(txtShipVia.getText());
			// With no incoterm selected, vo keeps its previous incoterm instead of being cleared.
			if(txtIncoterm.getSelectedItem()!= null)
			vo.setIncoterm(txtIncoterm.getSelectedItem().toString());
			vo.setIncotermPlacePort(txtPlacePort.getText());
			// The carrier is saved from the free-text write-in field, which may differ from the
			// combo's own selection.
			vo.setCarrier( txtWriteIn.getText() );
			vo.setCarrierAccount(txtCarrierAccount.getText());
			vo.setTracking(txtTracking.getText());
			vo.setProject(txtProject.getText());
			vo.setFreightRateCode(txtFreightRateCode.getText());
			vo.setGrossWeight(txtGrossWeight.getText());
			vo.setTerms(txtTerms.getText());
			// Company unit and debit account are both read from the picker, mirroring how setVO
			// filled it.
			vo.setCompanyUnitId(txtChartOfAccount.getCompanyUnitID());
			vo.setDebitAccount( txtChartOfAccount.getText() );
			vo.setLanguage(txtLanguage.getSelectedLanguageCode());
		}
		return true;
	}
	 /**
	  * @return needUpdate
	  */
	 public boolean isNeedUpdate() {
	  // Meaningful only after beforeLeave has run since the last setVO; until then it is false.
	  return needUpdate;
	 }

}
