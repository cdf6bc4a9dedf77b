/*
 * Shows one receiver record read-only in a window. setVO copies a ReceiverVO into the general
 * pane, the vendor address, the comment pane, the item table and the totals, and caches it in vo.
 * Every button handler reads vo afterwards: edit opens an update tab, another button adds the
 * receiver to the user's print list, another prints a warehouse copy, and the payable field either
 * browses the linked payable or starts making one. retrieveVO fetches a receiver from the
 * warehouse server and replaces vo only on success. Template printing needs getConcretSettingPane
 * to run before getConcretGenerator, because the generator is built from the settingPane field
 * that the first call stores.
 */
package bb.gui.ware.receiving;

import bb.common.Constant;
import bb.common.MyPrintListVO;
import bb.common.ReceiverVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ap.APActionManager;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.NoticeableUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.print.PrintDetailSettingUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.TemplatePrintableDetailUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.PrintButton;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateButton;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class ReceiverUI extends ClientUI implements DetailUI, TemplatePrintableDetailUI, NoticeableUI {

	BorderLayout borderLayout1 = new BorderLayout();
	ButtonPane windowButtonPane =
		ButtonPaneFactory.createButtonPane(
			"help,print,refresh,notice,edit,lookup|close");
	JPanel jPanel2 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	ReceiverUIGeneralPane generalPane = new ReceiverUIGeneralPane();
	ReceiverUITablePane tab = new ReceiverUITablePane();
	JPanel jPanel1 = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	ReceiverUICommentPane commentPane = new ReceiverUICommentPane();

	/**
	 * The receiver on display. It stays null until the first setVO or a successful retrieveVO, and
	 * the edit, add-to-list and payable handlers dereference it, so they need a receiver to be
	 * loaded first.
	 */
	ReceiverVO vo = null;

	/**
	 * Set by getConcretSettingPane and handed to the generator in getConcretGenerator; null until
	 * the first of these runs.
	 */
	ReceiverPrintSettingPane settingPane = null;
	/**
	 * These listeners are kept as fields so that setVO can remove these exact instances before
	 * adding them again.
	 */
	ActionListener browserListener;
	ActionListener addListener;
	PrintButton btnPrintWareHouse = new PrintButton();
	BB2UIButton btnAddToMy = new BB2UIButton();

	/**
	 * init must build the layout before setupWindow works on the window.
	 */
	public ReceiverUI() {
		init();
		ClientUtil.setupWindow(this);
		ClientUtil.setHighlightComponent(generalPane.txtReceiverNumber);
	}

	private void init() {
		this.setTitle(WareHouseUtil.getString("ReceiverUI.OldTitle"));
		this.setLayout(borderLayout1);

		jPanel2.setLayout(borderLayout2);
		jPanel2.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

		borderLayout2.setHgap(10);
		borderLayout2.setVgap(0);
		jPanel1.setLayout(borderLayout3);

		this.add(windowButtonPane, BorderLayout.SOUTH);
		this.add(jPanel2, BorderLayout.CENTER);
		jPanel2.add(tab, BorderLayout.CENTER);
		jPanel2.add(jPanel1, BorderLayout.NORTH);
		jPanel1.add(generalPane, BorderLayout.NORTH);
		jPanel1.add(commentPane, BorderLayout.SOUTH);

		btnAddToMy.setText(
			PurchasingUtil.getString("PurchaseOrderUI.2AddtoMyPrintList"));
		btnAddToMy.setIcon(IconStore.PRINT_ICON);
		windowButtonPane.getLeftButtonPane().add(btnAddToMy);
		btnAddToMy.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addToMyAction();
			}
		});

		UpdateButton btn =
			(UpdateButton) windowButtonPane.getUpdateButton();
		btn.setNeedDefaultAction(true);
		windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// createUpdateUI may return null, and then no tab is opened.
				ClientUI ui =
					ReceiverActionManager.createUpdateUI(
						ReceiverUI.this,
						vo.getReceiverNumber());
				if (ui != null) {
					AbstractMainUI.getInstance().showTab(ui);
				}
			}
		});

		browserListener = new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnBrowserPayable_actionPerformed(e);
			}
		};
		addListener = new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				makeAPOrPA(e);
			}
		};

		// Drops any listeners that PrintButton registered itself, so that a click runs only the
		// warehouse print dialog added below.
		ActionListener[] listners = btnPrintWareHouse.getActionListeners();
		for (ActionListener l : listners) {
			btnPrintWareHouse.removeActionListener(l);
		}
		windowButtonPane.getLeftButtonPane().add(btnPrintWareHouse);
		btnPrintWareHouse.setText(AccountingUtil.getString("ReceiverUI.PrintWarehouse"));
		btnPrintWareHouse.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				PrintDetailSettingUI ui = new PrintDetailSettingUI(ReceiverUI.this);
				// This local pane shadows the field, so the warehouse print gets its own pane and
				// generator and leaves the template print's settingPane untouched.
				ReceiverUIPrintWarehouseSettingPane settingPane = new ReceiverUIPrintWarehouseSettingPane(ReceiverUI.this);
				//set generator so we can get the template instance to print
				ui.setGenerator(new ReceiverUIPrintWarehouseGenerator(settingPane));
				ui.setPrintSettingPane(settingPane);
				ui.setVisible(true);
			}
		});
	}

	/**
	 * A null key reloads the number of the current receiver; any other key is cast to String. On a
	 * null server result it returns null and keeps the old vo. ServerActionException propagates to
	 * the caller.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		String pk = null;
		if (key == null) {
			pk = vo.getReceiverNumber();
		} else {
			pk = (String) key;
		}
		ReceiverVO tempvo = WarehouseServerActionManager.getInstance().getReceiverById(pk);
		if (tempvo != null) {
			vo = tempvo;
			return vo;
		} else {
			return null;
		}

	}

	/**
	 * A non-null result means the receiver is now in the list, so the button is hidden. A null
	 * result shows a failure message, and a server error is shown as an exception.
	 */
	private void addToMyAction() {
		try {
			MyPrintListVO myvo =
				WarehouseServerActionManager.getInstance().addReceiverToMyPrintList(vo.getReceiverNumber());
			if (myvo != null) {
				btnAddToMy.setVisible(false);
			} else {
				CommonUI.showMessage(this, WareHouseUtil.getString("ReceiverUI.AddReceivertoMyReceiverPrintListUnsuccessfully"));
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}

	/**
	 * The typed lookup text is used unchanged as the key, and retrieveVO then casts it to String.
	 */
	public Object getLookUpPK(String text) {
		return text;
	}

	public void setVO(ReceiverVO vo) {
		// A null receiver is ignored and leaves the current display as it is.
		if (vo == null) {
			return;
		}
		this.vo = vo;

		windowButtonPane.getLookUpPane().setLookupText(vo.getReceiverNumber());

		// Edit follows the status of the receiver loaded by each setVO call; the incoterm and PO
		// buttons below follow its values.
		windowButtonPane.getUpdateButton().setEnabled(!vo.getStatus().equalsIgnoreCase("CLOSED"));

		this.setTitle(
			WareHouseUtil.getString(
				"ReceiverUI.Title",
				vo.getReceiverNumber()));

		generalPane.txtReceiverNumber.setText(vo.getReceiverNumber());
		generalPane.txtBuyer.setText(vo.getBuyer());
		generalPane.txtCarrier.setText(vo.getCarrier());
		generalPane.txtCarrierAccount.setText(vo.getCarrierAccount());
		generalPane.txtChangeOrder.setText(vo.getChangeOrder());
		generalPane.txtChangeOrder.setCOComment(vo.getCoComments());
		generalPane.txtCurrency.setText(vo.getCurrency());
		// Joins company unit and debit account with a dot; unit "01" and account "5000" show as
		// "01.5000".
		generalPane.txtChartOfAccount.setText(vo.getCompanyUnitId() + "." + vo.getDebitAccount());
		generalPane.txtIncoterm.setText(vo.getIncoterm());
		generalPane.btnIncoterm.setEnabled(ClientUtil.isNotNullString(vo.getIncoterm()));
		generalPane.txtIncotermPlacePort.setText(vo.getIncotermPlacePort());
		generalPane.txtPONumber.setText(vo.getPurchaseOrderNumber());
		generalPane.btnPO.setEnabled(ClientUtil.isNotNullString(vo.getPurchaseOrderNumber()));
		generalPane.txtProject.setText(vo.getProjectName());
		generalPane.txtReceivedBy.setText(vo.getReceivedBy());
		generalPane.txtReceiverDate.setText(ClientUtil.getTimeLocalString(vo.getDateReceived(), false));
		generalPane.txtReceiverStatus.setText(vo.getStatus());

		generalPane.txtRequestor.setText(vo.getRequester());
		generalPane.txtShipVia.setText(vo.getShippedVia());
		generalPane.txtTerms.setText(vo.getTerms());
		generalPane.txtTrackingNumber.setText(vo.getTracking());

		generalPane.txtVendorInvoice.setText(vo.getVendorInvoice());
		generalPane.txtVendorInvoiceDate.setText(ClientUtil.getDateLocalString(vo.getVendorInvoiceDate()));
		generalPane.txtVendorInvoiceTotal.setText(vo.getVendorTotal());
		generalPane.txtVendorShipDate.setText(vo.getVendorShipDate());
		generalPane.txtVendorShipper.setText(vo.getVendorPackage());

		generalPane.txtAPNumber.setText(vo.getAccountPayableNumber(), AccountingUtil.getString("ReceiverUI.2MakePayable"));
		// The button is disabled only when there is no payable and the status is CLOSED. A closed
		// receiver that has a payable keeps the button for browsing, and an open one without a
		// payable keeps it for making one.
		generalPane.txtAPNumber.setButtonEnable(!(ClientUtil.isNullObject(vo.getAccountPayableNumber())
			&& "CLOSED".equalsIgnoreCase(vo.getStatus())));
		// Removing both before adding them again keeps one copy of each listener when setVO is
		// called repeatedly for new receivers.
		generalPane.txtAPNumber.removeActionListener(browserListener);
		generalPane.txtAPNumber.removeActionListener(addListener);
		generalPane.txtAPNumber.addActionListener(browserListener, addListener);

		//vendor address
		if (vo.getVendorAddressInfo() != null) {
			commentPane.addressPane.txtAddress.setText(vo.getVendorAddressInfo().getAddress());
			commentPane.addressPane.txtAddress2.setText(vo.getVendorAddressInfo().getAddress2());
			commentPane.addressPane.txtCity.setText(vo.getVendorAddressInfo().getCity());
			commentPane.addressPane.txtCountry.setText(vo.getVendorAddressInfo().getCountry());
			commentPane.addressPane.txtID.setText(vo.getVendorAddressInfo().getId());
			commentPane.addressPane.txtState.setText(vo.getVendorAddressInfo().getState());
			commentPane.addressPane.txtZip.setText(vo.getVendorAddressInfo().getZip());
			commentPane.addressPane.txtName.setText(vo.getVendorAddressInfo().getName());
		}

		commentPane.commentNotePane.setComments(vo.getComments());
		commentPane.commentNotePane.setPrivateNote(vo.getPrivateNotes());
		commentPane.commentNotePane.setBP(vo.getBp());

		// This must run after the comments are set, because adjustUI checks whether the comment
		// pane is empty.
		commentPane.adjustUI();

		// If the server call fails, isIn stays false and the add-to-list button stays visible.
		boolean isIn = false;
		try {
			isIn =
				WarehouseServerActionManager.getInstance().isReceiverInMyPrintList(
					vo.getReceiverNumber());
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		btnAddToMy.setVisible(!isIn);

		tab.table.installTableData(vo.getReceiverItem());

		//total numbers
		tab.totalNumbersPane.setSubTotal(vo.getSubTotal().toString());
		tab.totalNumbersPane.setTax(vo.getTotalTax().toString());
		tab.totalNumbersPane.setFreight(vo.getTotalFreight().toString());
		tab.totalNumbersPane.setGrantTotal(vo.getGrantTotal().toString());

	}

	/**
	 * The company setting decides the path. With AP accrual on, a dialog asks for a payable or a
	 * prepayable; otherwise the make-payable screen opens directly.
	 */
	void makeAPOrPA(ActionEvent e) {
		if (CompanySettingsUtil.isAPAccural()) {
			CreateAPOrPA crateAP = new CreateAPOrPA(this, vo.getReceiverNumber());
			crateAP.setVisible(true);
		} else {
			ReceiverActionManager.showMakePayableUI(this, this.vo.getReceiverNumber());
		}

	}

	void btnBrowserPayable_actionPerformed(ActionEvent e) {
		APActionManager.showAPayble(this, this.vo.getAccountPayableNumber());
	}

	/**
	 * Each call builds a new pane and replaces the stored one that getConcretGenerator will use.
	 */
	public PrintSettingPane getConcretSettingPane() {
		settingPane = new ReceiverPrintSettingPane(this);
		return settingPane;
	}

	public TemplateGenerator getConcretGenerator() {
		return new ReceiverPrintGenerator(this.settingPane);
	}

	/**
	 * The template receives a single-element array that holds the cached receiver.
	 */
	public Object[] getTemplatePrintData() {
        return new Object[]{vo};
	}

    public String getTemplatePrintType() {
        return Constant.PrintTemplateType.RECEIVER;
    }

	/**
	 * Dialog use for when you have the option of making a payable and a prepayable.
	 * to use it just do:
	 * ---
	 * CreateAPOrPA dlg=new CreateAPOrPA(parent,receiverNumber);
	 * dlg.setVisible(true);
	 * ---
	 *
	 */
	public static class CreateAPOrPA extends JDialog {

		/**
		 * Both radio buttons share one ButtonGroup and radAP starts selected, so exactly one
		 * option is always chosen.
		 */
		private JRadioButton radAP = new JRadioButton();
		private JRadioButton radPA = new JRadioButton();
		private JLabel lNote = new JLabel();
		private ButtonPane buttonPane =
			ButtonPaneFactory.createButtonPane("help|okwithoutclose,cancel");
		private JPanel centerPane = new JPanel();
		private Component parent;
		private String receiverNumber;

		public CreateAPOrPA(Component parent, String receiverNumber) {
			// The dialog is owned by the window that contains parent, and it is modal, so
			// setVisible blocks until the dialog closes.
			super(ClientUtil.getWindowForComponent(parent));
			this.parent = parent;
			this.receiverNumber = receiverNumber;
			setModal(true);
			setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			setSize(250, 150);
			setLayout(new BorderLayout());
			add(centerPane, BorderLayout.CENTER);
			add(buttonPane, BorderLayout.SOUTH);
			setTitle(WareHouseUtil.getString("ReceiverUI.CreateAPOrPA"));

			JPanel radioPane = new JPanel(new TableLayout(5, 5));
			radioPane.add(radAP);
			radioPane.add(radPA);

			ButtonGroup group = new ButtonGroup();
			group.add(radAP);
			group.add(radPA);
			radAP.setSelected(true);

			radAP.setText(WareHouseUtil.getString("ReceiverUI.radAP"));
			radPA.setText(WareHouseUtil.getString("ReceiverUI.radPA"));
			lNote.setText(WareHouseUtil.getString("ReceiverUI.DoYouWantCreateAPorPA"));

			centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
			centerPane.setLayout(new BorderLayout());
			centerPane.add(lNote, BorderLayout.NORTH);
			centerPane.add(radioPane, BorderLayout.CENTER);

			buttonPane.getOkButton().addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					okAction();
				}
			});

			ClientUtil.setupWindow(this);

		}

		/**
		 * Both options call the same make-payable screen; the prepayable option passes true as an
		 * extra argument. The dialog is disposed after either call.
		 */
		private void okAction() {
			if (radAP.isSelected()) {
				ReceiverActionManager.showMakePayableUI(parent, receiverNumber);
			} else if (radPA.isSelected()) {
				ReceiverActionManager.showMakePayableUI(parent, receiverNumber, true);
			}

			dispose();
		}

	}

	public String getModuelType() {
		return null;
	}

	public String getOrderDisplayName() {
		return WareHouseUtil.getString("ReceiverOrderDetailUI.ReturnText");
	}

	/**
	 * Returns null before any receiver has been loaded.
	 */
	public String getOrderID() {
		if (vo != null) {
			return vo.getReceiverNumber();
		} else {
			return null;
		}
	}
}
