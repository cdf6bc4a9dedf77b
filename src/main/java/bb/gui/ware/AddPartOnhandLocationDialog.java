/*
 * Shows a modal dialog that displays a part's number and type read-only with an on-hand quantity
 * of zero, and lets the user enter a location, plus a warehouse when the company uses branch
 * warehouses. The constructor builds the layout, sizes the window, then fills the fields from the
 * part. Pressing Add passes this dialog to ClientUtil.addLocation, together with a new INVENTORY
 * part and the caller's location table. The dialog also implements IAddPartOnhandUI, whose
 * location check consults company settings and the server before asking the user to confirm.
 */
package bb.gui.ware;

import bb.common.BB2Part;
import bb.common.CompanyVO;
import bb.common.PartOnhandVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.quality.ncr.NcrPutQtyUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.TableLayout;
import bb.gui.ware.warehouse.brwhs.WarehouseComboBox;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AddPartOnhandLocationDialog extends JDialog implements IAddPartOnhandUI {

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel centerPane = new JPanel();
	JPanel bigPane = new JPanel(new BorderLayout(5, 5));
	ButtonPane buttonPane = ButtonPaneFactory.createStandardAddUIButtonPane();
	TableLayout layout = new TableLayout(10, 5);

	JLabel lbPartNumber = new JLabel();
	JTextField txtPartNumber = new JTextField();
	JLabel lbPartType = new JLabel();
	JTextField txtPartType = new JTextField();
	JLabel lbOnhand = new JLabel();
	JTextField txtOnhandQty = new JTextField();

	private BB2Part part = null;
	private NcrPutQtyUI ui = null;


	JLabel lbLocation = new JLabel();
	JTextField txtLocation = new JTextField();
	/**
	 * Stays null unless the branch warehouse setting is on when the dialog is built, so code that
	 * reads it must check for null.
	 */
	WarehouseComboBox cbWarehouse = null;

	/**
	 * Order matters: init builds the components, pack sizes the window to them, and only then does
	 * initData fill the fields; a null part leaves the blank defaults in place.
	 */
	public AddPartOnhandLocationDialog(NcrPutQtyUI ui, BB2Part part) {
		super(ClientUtil.getWindowForComponent(ui));
		setModal(true);
		this.ui = ui;
		this.part = part;
		init();
		pack();
		ClientUtil.setupWindow(this);
		initData();
		txtLocation.requestFocus();
	}

	private void init() {
		txtPartNumber.setColumns(20);
		setLocationRelativeTo(getOwner());
		
		setTitle(WareHouseUtil.getString("AddPartOnhandLocationDialog.AddPartLocation"));
		this.setLayout(borderLayout1);
		centerPane.setLayout(layout);

		lbPartNumber.setText(WareHouseUtil.getString("AddPartOnhandLocationDialog.Part"));
		txtPartNumber.setEditable(false);
		txtPartNumber.setText("");
		lbPartType.setText(WareHouseUtil.getString("AddPartOnhandLocationDialog.Type"));
		txtPartType.setEditable(false);
		txtPartType.setText("");
		lbOnhand.setText(WareHouseUtil.getString("AddPartOnhandLocationDialog.OnhandQty"));
		txtOnhandQty.setEditable(false);
		txtOnhandQty.setText("0.0000");

		lbLocation.setText(WareHouseUtil.getString("AddPartOnhandLocationDialog.Location"));

		centerPane.add(lbPartNumber);
		centerPane.add(txtPartNumber);
		centerPane.add(lbPartType);
		centerPane.add(txtPartType);
		centerPane.add(lbOnhand, null);
		centerPane.add(txtOnhandQty, null);

		if (CompanySettingServerActionManager.getInstance().isUseBranchWarehouse()) {
			centerPane.add(new JLabel(WareHouseUtil.getString("ReceivingLocationsPane.Warehouse")), null);// Warehouse
			cbWarehouse = new WarehouseComboBox();
			centerPane.add(cbWarehouse, null);
		}

		centerPane.add(lbLocation, null);
		centerPane.add(txtLocation, null);

		bigPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
		centerPane.setBorder(ClientUtil.createTitleBorder("", new Insets(5,10,0,10)));
		bigPane.add(centerPane, BorderLayout.CENTER);
		bigPane.add(buttonPane, BorderLayout.SOUTH);
		this.add(bigPane, BorderLayout.CENTER);

		// The part number and type are read back from the read-only fields at click time, so Add
		// uses whatever initData last put there, and the new part is always tagged INVENTORY.
		buttonPane.getAddButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				String partNumber = txtPartNumber.getText().trim();
				String partType = txtPartType.getText().trim();
				ClientUtil.addLocation(AddPartOnhandLocationDialog.this, AddPartOnhandLocationDialog.this, new BB2Part(partNumber, partType,
										"INVENTORY"), ui.getLocationTable());
			}
		});

		WindowUtil.setRequestFocus(txtLocation);
	}



	/**
	 * Returns true when the company does not warn about two parts in one location, when the server
	 * finds nothing at the location, or when every part there matches this part's number and type
	 * ignoring case; otherwise the user decides. A server error is shown and returns false.
	 */
	@Override
	public boolean checkOneLocationContainTwoParts(String location) {

		try {
			CompanyVO company = CompanySettingServerActionManager.getInstance().getCompanySettings();
			if (company.isWarningWhenTwoPartInOneLocation()) {
				Collection<PartOnhandVO> result = WarehouseServerActionManager.getInstance()
						.findPartOnHandByLocation(location);
				if (result != null && result.size() > 0) {
					for (PartOnhandVO other : result) {
						// A row counts as a different part if either its number or its type
						// differs; for example, A100.X at the location against this part A100.Y
						// triggers the prompt.
						if (!other.getPk().getPartNumber().equalsIgnoreCase(part.getPartPk().getPartNumber())
								|| !other.getPk().getPartType().equalsIgnoreCase(part.getPartPk().getPartType())) {
							// Only the first different part found is shown; the answer to that one
							// prompt decides the result. Yes means the user confirmed.
							if (JOptionPane.YES_OPTION == CommonUI.showWarningConfirm(AddPartOnhandLocationDialog.this, EngineeringUtil
									.getString("UpdatePartOnHandUI.TwoPartInOneLocation", new String[] { other.getPk().getLocation(),
											other.getPk().getPartNumber() + "." + other.getPk().getPartType() }), JOptionPane.YES_NO_OPTION))
								return true;
							else
								return false;

						}

					}
				}
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(AddPartOnhandLocationDialog.this, e);
			return false;
		}

		return true;
	}

	@Override
	public String getLocationKey() {
		return null;
	}

	@Override
	public BB2Node getNewNode(String location) {
		return null;
	}

	@Override
	public boolean hasBB2Prefix() {
		return true;
	}

	/**
	 * Public, so callers can reset the form: it clears the location and sets the quantity back to
	 * 0.0000, and does nothing at all when no part was given.
	 */
	public void initData() {
		if (part == null) {
			return;
		}
		txtPartNumber.setText(part.getPartPk().getPartNumber());
		txtPartType.setText(part.getPartPk().getPartType());
		txtLocation.setText("");
		txtOnhandQty.setText("0.0000");

	}
}
