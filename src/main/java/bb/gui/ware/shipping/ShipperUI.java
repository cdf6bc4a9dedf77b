/*
 * Shows one shipper in a detail window: general fields, three address panes, comments, an item
 * table and totals, with help, print, refresh, edit, lookup and close buttons plus an
 * add-to-print-list button. retrieveVO loads a shipper by number from the warehouse server and
 * caches it in vo, and setVO copies vo into every sub-pane. The edit button and the print methods
 * all read vo. For template printing, getConcretSettingPane must be called before
 * getConcretGenerator, because the generator is built from the settings pane last created.
 */
package bb.gui.ware.shipping;

import bb.common.Constant;
import bb.common.MyPrintListVO;
import bb.common.ShipperVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.TotalNumbersPane;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.TemplatePrintableDetailUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CommentNotePane;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class ShipperUI extends ClientUI implements DetailUI,
		TemplatePrintableDetailUI {

	ButtonPane windowButtonPane = ButtonPaneFactory
			.createButtonPane("help,print,refresh,edit,lookup|close");
	JPanel mainPane = new JPanel();
	ShipperUIGeneralPane generalPane = new ShipperUIGeneralPane();
	ShipperUITablePane tab = new ShipperUITablePane(this);
	CommentNotePane commentPane = new CommentNotePane();
	JPanel jPanel1 = new JPanel();
	ShipperUIAddressPane addressPane = new ShipperUIAddressPane(false);

	/**
	 * Current shipper: null until retrieveVO or setVO supplies one, yet the edit, add-to-list and
	 * print paths dereference it.
	 */
	ShipperVO vo = null;

	public ShipperUI() {
		init();
		ClientUtil.setHighlightComponent(generalPane.txtShipperNumber
				.getTextField());
		ClientUtil.setupWindow(this);
	}

	private void init() {

		this.setTitle(WareHouseUtil.getString("ShipperUI.Title"));
		this.setLayout(new BorderLayout());

		mainPane.setLayout(new BorderLayout(10, 0));
		mainPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));

		jPanel1.setLayout(new BorderLayout());

		this.add(windowButtonPane, BorderLayout.SOUTH);
		this.add(mainPane, BorderLayout.CENTER);

		JPanel pane = new JPanel(new BorderLayout());
		pane.add(commentPane, BorderLayout.NORTH);
		pane.add(tab);

		mainPane.add(pane, BorderLayout.CENTER);
		mainPane.add(jPanel1, BorderLayout.NORTH);

		jPanel1.add(generalPane, BorderLayout.NORTH);
		jPanel1.add(addressPane, BorderLayout.CENTER);

		btnAddToMy
				.setText(PurchasingUtil
						.getString("PurchaseOrderUI.2AddtoMyPrintList"));
		btnAddToMy.setIcon(IconStore.PRINT_ICON);
		windowButtonPane.getLeftButtonPane().add(btnAddToMy);

		btnAddToMy.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ShipperUI.this.addToMyAction();
			}
		});

		// Opens an update window for the current shipper number as a tab of the main window; setVO
		// disables this button for closed shippers.
		windowButtonPane.getUpdateButton().addActionListener(
				new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						ClientUI ui = ShipperActionManager.createUpdateUI(
								ShipperUI.this, vo.getShipperNumber());
						AbstractMainUI.getInstance().showTab(ui);

					}
				});
	}

	/**
	 * A null key reloads the shipper already shown, which needs vo set. When the server finds
	 * nothing, null is returned and vo keeps the previous shipper.
	 */
	@Override
	public Object retrieveVO(Object key) throws ServerActionException {
		String pk = null;
		if (key == null) {
			pk = vo.getShipperNumber();

		} else {
			pk = (String) key;
		}
		ShipperVO tempvo = WarehouseServerActionManager.getInstance()
				.getShipperById(pk);
		if (tempvo != null) {
			vo = tempvo;
			return vo;
		} else {
			return null;
		}
	}

	@Override
	public Object getLookUpPK(String text) {
		return text;
	}

	/**
	 * A null shipper is ignored, leaving the window unchanged.
	 */
	public void setVO(ShipperVO vo) {
		if (vo == null)
			return;
		this.vo = vo;
		windowButtonPane.getLookUpPane().setLookupText(vo.getShipperNumber());
		// check status
		windowButtonPane.getUpdateButton().setEnabled(!vo.getStatus().equalsIgnoreCase("CLOSED"));
		this.setTitle(vo.getShipperNumber() + " "
				+ WareHouseUtil.getString("ShipperUI.ShipperProperties"));
		generalPane.setVO(vo);

		commentPane.setBP(vo.getBp());
		commentPane.setComments(vo.getShipperComments());
		commentPane.setPrivateNote(vo.getShipperPrivateNotes());

		// Each amount is converted with toString, so the net, tax, freight and total amounts must
		// all be non-null.
		TotalNumbersPane totalpane = tab.totalNumbersPane;
		totalpane.setSubTotal(vo.getArNet().toString());
		totalpane.setTax(vo.getArTax().toString());
		totalpane.setFreight(vo.getArFreight().toString());
		totalpane.setGrantTotal(vo.getArTotal().toString());

		addressPane.vendorPane.setVO(vo.getCustomerAddressInfo());
		addressPane.shipToPane.setVO(vo.getShipToAddressInfo());
		addressPane.billToPane.setVO(vo.getBillToAddressInfo());

		// If the membership check fails, the error is shown and isIn stays false, so the button
		// stays visible.
		boolean isIn = false;
		try {
			isIn = WarehouseServerActionManager.getInstance()
					.isShipperInMyPrintList(vo.getShipperNumber());
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		// The button is hidden when the shipper is already in the print list, and shown otherwise.
		btnAddToMy.setVisible(!isIn);

		// Items are installed last, after the header, totals and addresses are filled.
		tab.table.installTableData(vo.getShipperItems());
	}

	/**
	 * On success the button is hidden so the same shipper cannot be added twice from this window;
	 * a null result is reported as a failed add.
	 */
	private void addToMyAction() {
		try {
			MyPrintListVO myvo = WarehouseServerActionManager.getInstance()
					.addShipperToMyPrintList(vo.getShipperNumber());
			if (myvo != null) {
				btnAddToMy.setVisible(false);
			} else {
				CommonUI.showMessage(
						this,
						WareHouseUtil
								.getString("ShipperUI.AddShippertoMyShipperPrintListUnsuccessfully"));
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}

	/**
	 * Holds the settings pane from the latest getConcretSettingPane call, and getConcretGenerator
	 * passes it on.
	 */
	ShipperPrintSettingPane printSettingPane = null;

	BB2UIButton btnAddToMy = new BB2UIButton();

	@Override
	public PrintSettingPane getConcretSettingPane() {
		printSettingPane = new ShipperPrintSettingPane(this);
		return printSettingPane;
	}

	@Override
	public TemplateGenerator getConcretGenerator() {
		return new ShipperPrintGenerator(printSettingPane);
	}

	/**
	 * Template printing always covers exactly one shipper, the current vo.
	 */
	@Override
	public Object[] getTemplatePrintData() {
		return new Object[] { vo };
	}

	@Override
	public String getTemplatePrintType() {
		return Constant.PrintTemplateType.SHIPPER;
	}
}
