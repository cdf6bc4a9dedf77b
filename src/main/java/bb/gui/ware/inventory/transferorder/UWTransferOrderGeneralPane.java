/*
 * Edits a transfer order's shipping terms, language, currency, contact and transfer type as one
 * step of a multi-step editor. The constructor lays out labelled fields in a two-pair grid, then
 * copies the order's values into them. beforeLeave copies every field back into the same order
 * object when it is left. The order is held from construction to leave, so changes are applied to
 * it directly rather than returned.
 */
package bb.gui.ware.inventory.transferorder;

import bb.common.Constant;
import bb.common.TransferOrderVO;
import bb.gui.base.CurrencyComboBox;
import bb.gui.base.GeneralUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.sales.IncotermComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class UWTransferOrderGeneralPane extends JPanel implements UpdateStep{

	/**
	 * Stays null when the pane is built without an order, which turns both loading and write-back
	 * into no-ops.
	 */
	private  TransferOrderVO vo = null;
	
	
	private JTextField txtCarrier = new JTextField();
	private JTextField txtCarrierAccount = new JTextField();
	private IncotermComboBox txtIncoterm = new IncotermComboBox();
	private JTextField txtIncotermPlacePort = new  JTextField();
	private LanguageComboBox txtLanguage = new LanguageComboBox();
	private CurrencyComboBox txtCurrency = new CurrencyComboBox();
	private JTextField txtShipVia = new JTextField();
	private JTextField txtContact = new JTextField();
	/**
	 * The radio-button captions come from the warehouse resource bundle, so their text follows the
	 * locale strings.
	 */
	private JRadioButton rbOuter = new JRadioButton(WareHouseUtil.getString("TransferTypeComboBox.Outer"));
	private JRadioButton rbInner = new JRadioButton(WareHouseUtil.getString("TransferTypeComboBox.Inner"));
	
	
	
	/**
	 * Four columns (label, field, label, field) and six rows; constraint strings below read as
	 * column,row, e.g. "3,1" is the currency field in the right-hand pair's second row.
	 */
	TableLayoutEx layout = 
		new TableLayoutEx(new double[] { -2.0, -1.0, -2.0, -1.0 },
				new double[] { -2.0, -2.0, -2.0, -2.0, -2.0, -2.0 }, 5,
				5);
	
	public UWTransferOrderGeneralPane(TransferOrderVO vo){
		
		// Grouping makes the two type buttons exclusive, so at most one can be selected at a time.
		ButtonGroup group = new ButtonGroup();
		group.add(rbOuter);
		group.add(rbInner);
		
		JPanel typePane = new JPanel(new TableLayout());
		typePane.add(rbInner,null);
		
		// The same note text is used both as a visible label beside the button and as the tooltip
		// on the button and the label.
		String note = WareHouseUtil.getString("UWTransferOrderGeneralPane.InnerNotes");
		rbInner.setToolTipText(note);
		JLabel lbInner = new JLabel(note);
		lbInner.setToolTipText(note);
		typePane.add(lbInner);
		
		typePane.add(rbOuter,null);
		note = WareHouseUtil.getString("UWTransferOrderGeneralPane.OuterNotes");
		rbOuter.setToolTipText(note);
		JLabel lbOuter = new JLabel(note);
		lbOuter.setToolTipText(note);
		typePane.add(lbOuter);

		
		this.setLayout(layout);
		this.add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.Carrier")), "0,0");
		this.add(txtCarrier, "1,0");
		
		this.add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.CarrierAccount")), "0,1");
		this.add(txtCarrierAccount, "1,1");
		
		this.add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.Incoterm")), "0,2");
		this.add(txtIncoterm,"1,2");
		
		this.add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.IncotermPlacePort")), "0,3");
		this.add(txtIncotermPlacePort, "1,3");
		
		// The type pane's four-value constraint spans columns 1 to 3 and rows 4 to 5, since its
		// two options with their notes need more room than a single cell.
		this.add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.TransferType")), "0,4,l,t");
		this.add(typePane, "1,4,3,5");
		
		this.add(new JLabel(GeneralUtil.getString("General.LanguageColon")), "2,0");
		this.add(txtLanguage, "3,0");
		
		this.add(new JLabel(GeneralUtil.getString("General.CurrencyColon")), "2,1");
		this.add(txtCurrency, "3,1");
		
		this.add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.ShipVia")), "2,2");
		this.add(txtShipVia, "3,2");
		
		this.add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.Contact")), "2,3");
		this.add(txtContact, "3,3");
		
		
		if(vo != null){
			this.vo = vo;
			this.txtCarrier.setText(vo.getCarrier());
			this.txtCarrierAccount.setText(vo.getCarrierAccount());
			this.txtIncoterm.setSelectedItem(vo.getIncoterm());
			this.txtIncotermPlacePort.setText(vo.getIncotermPlacePort());
			this.txtLanguage.setSelectedItem(vo.getLanguage());
			this.txtCurrency.setSelectedItem(vo.getCurrency());
			this.txtShipVia.setText(vo.getShipVia());
			this.txtContact.setText(vo.getContact());
			// Any type other than Inner, including null, selects Outer; so once an order is loaded
			// exactly one button is on, and beforeLeave always writes Inner or Outer.
			if(Constant.TransferType.Inner.equals(vo.getTransferType())){
				rbInner.setSelected(true);
			}else{
				rbOuter.setSelected(true);
			}
		}
	}

	@Override
	public boolean beforeLeave() {
		if(vo != null){
			vo.setCarrier(txtCarrier.getText());
			vo.setCarrierAccount(txtCarrierAccount.getText());
			// Incoterm and currency are read back by casting the selected item to String, while
			// language is read back through getSelectedLanguageCode instead of the selected item.
			vo.setIncoterm((String)txtIncoterm.getSelectedItem());
			vo.setIncotermPlacePort(txtIncotermPlacePort.getText());
			vo.setLanguage(txtLanguage.getSelectedLanguageCode());
			vo.setCurrency((String)this.txtCurrency.getSelectedItem());
			vo.setShipVia(txtShipVia.getText());
			vo.setContact(txtContact.getText());
			// Derived only from rbInner: Inner if it is selected, otherwise Outer.
			vo.setTransferType(rbInner.isSelected()?Constant.TransferType.Inner:Constant.TransferType.Outer);
		}
		return true;
	}

	@Override
	public boolean beforeFinish() {
		
		return true;
	}

	@Override
	public void afterActive() {
	}

	@Override
	public void doHelp() {

	}

	@Override
	public boolean isCancelable() {

		return true;
	}

	@Override
	public boolean isFinishable() {

		return true;
	}

}
