/*
 * A wizard step for a swap shipper's shipping terms: carrier, incoterm with its place or port,
 * related document, language, project, ship-via and contact. These are laid out as two
 * label-and-field column pairs. The constructor fills the fields from the record it is given, and
 * beforeLeave copies the edits back onto that same record. beforeLeave always allows the step to
 * be left. With a null record, the fields stay blank and nothing is written back.
 */
package bb.gui.ware.shipping.SwapShipper;

import bb.common.SwapShipperVO;
import bb.gui.base.GeneralUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.sales.IncotermComboBox;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWSwapShipperGeneralPane extends JPanel implements UpdateStep {

	/**
	 * Stays null when the pane is built with a null record, in which case beforeLeave does
	 * nothing.
	 */
	SwapShipperVO vo = null;

	private JTextField txtCarrier = new JTextField();
	private IncotermComboBox txtIncoterm = new IncotermComboBox();
	private JTextField txtIncotermPlacePort = new JTextField();
	private LanguageComboBox txtLanguage = new LanguageComboBox();
	private JTextField txtShipVia = new JTextField();
	private JTextField txtContact = new JTextField();
	private JTextField txtRelatedDocument = new JTextField();
	private JTextField txtProject = new JTextField();

	public UWSwapShipperGeneralPane(SwapShipperVO vo) {
		// -2.0 = preferred size, -1.0 = fill remaining space
		TableLayoutEx layout = new TableLayoutEx(new double[] { -2.0, -1.0, -2.0, -1.0 }, new double[] { -2.0,
				-2.0, -2.0, -2.0, -2.0 }, 5, 5);
		// The constraints use "column,row" order; the label columns take their preferred width and
		// the two field columns share the rest. For example, "3,1" puts the project field in
		// column 3, row 1.
		this.setLayout(layout);

		this.add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.Carrier")), "0,0");
		this.add(txtCarrier, "1,0");
		this.add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.Incoterm")), "0,1");
		this.add(txtIncoterm, "1,1");
		this.add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.IncotermPlacePort")), "0,2");
		this.add(txtIncotermPlacePort, "1,2");
		this.add(new JLabel(WareHouseUtil.getString("TransferShipperGeneralPane.RelatedDocument")), "0,3");
		this.add(txtRelatedDocument, "1,3");

		this.add(new JLabel(GeneralUtil.getString("General.LanguageColon")), "2,0");
		this.add(txtLanguage, "3,0");
		this.add(new JLabel(WareHouseUtil.getString("SwapShipperGeneralPane.Project")), "2,1");
		this.add(txtProject, "3,1");
		this.add(new JLabel(WareHouseUtil.getString("TransferShipperGeneralPane.ShipVia")), "2,2");
		this.add(txtShipVia, "3,2");
		this.add(new JLabel(WareHouseUtil.getString("TransferShipperGeneralPane.Contact")), "2,3");
		this.add(txtContact, "3,3");

		if (vo != null) {
			this.vo = vo;
			txtCarrier.setText(vo.getCarrier());
			// The incoterm is selected by its string value; beforeLeave casts the selection back
			// to String, so the combo's items must be strings.
			txtIncoterm.setSelectedItem(vo.getIncoterm());
			txtIncotermPlacePort.setText(vo.getIncotermPlacePort());
			// The record's language value selects the combo item when loading, while saving uses
			// the selected language code.
			txtLanguage.setSelectedItem(vo.getLanguage());
			txtProject.setText(vo.getProjectName());
			txtShipVia.setText(vo.getShipVia());
			txtContact.setText(vo.getContact());
			txtRelatedDocument.setText(vo.getRelatedDoc());
		}
	}

	
	/**
	 * Writes into the record the constructor received, so any code holding that record sees the
	 * edits once this step is left.
	 */
	public boolean beforeLeave() {
		if (vo != null) {
			vo.setCarrier(txtCarrier.getText());
			vo.setIncoterm((String) txtIncoterm.getSelectedItem());
			vo.setIncotermPlacePort(txtIncotermPlacePort.getText());
			vo.setLanguage(txtLanguage.getSelectedLanguageCode());
			vo.setShipVia(txtShipVia.getText());
			vo.setContact(txtContact.getText());
			vo.setRelatedDoc(txtRelatedDocument.getText());
		}
		return true;
	}

	
	public boolean beforeFinish() {
		return true;
	}

	
	public void afterActive() {
	}

	
	public void doHelp() {
	}

	
	public boolean isCancelable() {
		return true;
	}

	
	public boolean isFinishable() {
		return true;
	}

}
