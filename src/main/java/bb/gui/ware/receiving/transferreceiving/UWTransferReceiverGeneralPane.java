/*
 * Shows and edits the shipping terms of a transfer receiver: carrier, carrier account, incoterm
 * and its place or port, language, currency, ship-via and tracking. The fields sit in a grid with
 * four label and field columns. The constructor copies the value object's fields into the widgets
 * once. beforeLeave copies them back into that same object, so edits reach the caller only when
 * the step is left. With a null object the pane shows empty fields and writes nothing back. The
 * other step hooks accept without checks.
 */
package bb.gui.ware.receiving.transferreceiving;

import bb.common.TransferReceiverVO;
import bb.gui.base.CurrencyComboBox;
import bb.gui.base.GeneralUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.sales.CarrierComboBox;
import bb.gui.sales.IncotermComboBox;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWTransferReceiverGeneralPane extends JPanel implements UpdateStep {

	/**
	 * Stays null when the constructor gets null; beforeLeave uses that to skip writing back.
	 */
	TransferReceiverVO vo = null;
	private CarrierComboBox txtCarrier = new CarrierComboBox();
	private JTextField txtCarrierAccount = new JTextField();
	private IncotermComboBox txtIncoterm = new IncotermComboBox();
	private JTextField txtIncotermPlacePort = new JTextField();
	private LanguageComboBox txtLanguage = new LanguageComboBox();
	private CurrencyComboBox txtCurrency = new CurrencyComboBox();
	private JTextField txtShipVia = new JTextField();
	private JTextField txtTracking = new JTextField();

	/**
	 * Carrier, account and incoterm fields go in the left field column and language, currency,
	 * ship-via and tracking in the right one; each cell string is "column,row".
	 */
	public UWTransferReceiverGeneralPane(TransferReceiverVO vo) {
		// -2.0 = preferred size, -1.0 = fill
		this.setLayout(new TableLayoutEx(new double[] { -2.0,
				-1.0, -2.0, -1.0 },
				new double[] { -2.0, -2.0,
						-2.0, -2.0 }, 5, 5));

		this.add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.Carrier")), "0,0");
		this.add(txtCarrier, "1,0");
		this.add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.CarrierAccount")),
				"0,1");
		this.add(txtCarrierAccount, "1,1");
		this.add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.Incoterm")), "0,2");
		this.add(txtIncoterm, "1,2");
		this.add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.IncotermPlacePort")),
				"0,3");
		this.add(txtIncotermPlacePort, "1,3");
		this.add(new JLabel(GeneralUtil.getString("General.LanguageColon")), "2,0");
		this.add(txtLanguage, "3,0");
		this.add(new JLabel(GeneralUtil.getString("General.CurrencyColon")), "2,1");
		this.add(txtCurrency, "3,1");
		this.add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.ShipVia")), "2,2");
		this.add(txtShipVia, "3,2");
		this.add(new JLabel(WareHouseUtil.getString("TransferShipperGeneralPane.Tracking")), "2,3");
		this.add(txtTracking, "3,3");

		if (vo != null) {
			this.vo = vo;
			txtCarrier.setSelectedItem(vo.getCarrier());
			txtCarrierAccount.setText(vo.getCarrierAccount());
			txtIncoterm.setSelectedItem(vo.getIncoterm());
			txtIncotermPlacePort.setText(vo.getIncotermPlacePort());
			txtLanguage.setSelectedItem(vo.getLanguage());
			txtCurrency.setSelectedItem(vo.getCurrency());
			txtShipVia.setText(vo.getShipVia());
			txtTracking.setText(vo.getTracking());
		}
	}

	@Override
	public boolean beforeLeave() {
		if (vo != null) {

			// The combos' selected items are cast to String. Language is the exception: it is
			// taken from getSelectedLanguageCode, not from the selected item.
			vo.setCarrier((String) txtCarrier.getSelectedItem());
			vo.setCarrierAccount(txtCarrierAccount.getText());
			vo.setIncoterm((String) txtIncoterm.getSelectedItem());
			vo.setIncotermPlacePort(txtIncotermPlacePort.getText());
			vo.setLanguage(txtLanguage.getSelectedLanguageCode());
			vo.setCurrency((String) txtCurrency.getSelectedItem());
			vo.setShipVia(txtShipVia.getText());
			vo.setTracking(txtTracking.getText());
		}
		// Always true, so this pane never blocks leaving the step.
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
