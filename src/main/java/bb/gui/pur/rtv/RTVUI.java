/*
 * Detail window for one return-to-vendor (RTV) record. It stacks the general info and address
 * panes above a table of lines, with window buttons at the bottom. setVO stores the record and
 * fans it out to every sub-pane. It also sets the edit and cancel buttons from the record's
 * status. Edit, approve, cancel, refresh and printing all work on that stored record. Approve and
 * cancel call the purchasing server and then refresh, so a new record comes back through
 * retrieveVO and setVO.
 */
package bb.gui.pur.rtv;

import bb.common.ReturnToVendorVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.NoticeableUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CommentNotePane;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class RTVUI extends ClientUI implements DetailUI, NoticeableUI,
										PrintableDetailUI{

	JPanel mainPane = new JPanel(new BorderLayout(10, 0));
	/**
	 * Of these buttons, the listeners here use edit, add, refresh and the lookup pane; a cancel
	 * button is added on the left side only for certain statuses.
	 */
	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print,notice,refresh,edit,add,lookup|close");
	JPanel infoPane = new JPanel(new BorderLayout(10, 0));
	/**
	 * The table pane is given this window as its owner and receives the record through setVO.
	 */
	RTVUITablePane tablePane = new RTVUITablePane(this);
	JPanel upperPane = new JPanel(new BorderLayout(10, 0));
	CommentNotePane commentTabPane = new CommentNotePane();
	RTVUIGeneralInfoPane generalPane = new RTVUIGeneralInfoPane();
	RTVUIAddressInfoPane addressInfoPane = new RTVUIAddressInfoPane();
	ReturnToVendorVO vo = null;
	/**
	 * Assigned only in getConcretSettingPane; getConcretGenerator passes whatever it holds at that
	 * time.
	 */
	RTVPrintSettingPane printSettingPane;
	/**
	 * Not placed in any layout by init; setVO adds or removes it on the button pane's left side.
	 */
	private BB2UIButton btnCancel = new BB2UIButton();


	public RTVUI()
	{
		super();

		init();
		ClientUtil.setHighlightComponent(generalPane.txtRtvID);
		ClientUtil.setupWindow(this);

	}

	private void init()
	{
		setLayout(new BorderLayout(10, 0));
		mainPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
		this.add(mainPane, BorderLayout.CENTER);

		mainPane.add(infoPane, BorderLayout.NORTH);

		infoPane.add(upperPane, BorderLayout.NORTH);
		upperPane.add(generalPane, BorderLayout.NORTH);
		upperPane.add(addressInfoPane, BorderLayout.CENTER);

		mainPane.add(tablePane, BorderLayout.CENTER);

		this.add(windowButtonPane, BorderLayout.SOUTH);

		// The update UI is built from the current RTV number and shown before this window is
		// disposed, so vo must already be set.
		windowButtonPane.getUpdateButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				ClientUI ui = RTVActionManager.createUpdateUI( RTVUI.this, vo.getReturnToVendorNumber());
				AbstractMainUI.getInstance().showTab( ui);
				RTVUI.this.dispose();
			}
		});

		windowButtonPane.getAddButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				AbstractMainUI.getInstance().showTab( AddUI.createAddDialog(new RtvAddPane(), PurchasingUtil.getString("RTVHomePage.AddRTVTitle")));
			}
		});

		// clicking the status approves the RTV
		generalPane.statusPane.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				approveRTV();
			}
		});

		btnCancel.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				cancelRTV();
			}
		});
	}

	/**
	 * After a successful approval the window refreshes so the new status shows; on a server error
	 * the message is shown and no refresh happens.
	 */
	private void approveRTV(){
		try{
			PurchasingServerActionManager.getInstance().approveReturnToVendor(vo);
			WindowUtil.invokeRefresh(this, null);
		}catch(ServerActionException e){
			ClientUtil.showException(this, e);
		}
	}

	/**
	 * Each call builds a new settings pane and keeps it, so the generator below uses the pane from
	 * the most recent call and gets null if none was made.
	 */
	public PrintSettingPane getConcretSettingPane() {
		printSettingPane = new RTVPrintSettingPane(this);
		return printSettingPane;
	}

	public TemplateGenerator getConcretGenerator() {
		return new RtvPrintGenerator(printSettingPane);
	}

	/**
	 * A null key reloads the RTV already shown. If the server returns null, the method returns
	 * null and the old vo is kept; otherwise the new record replaces vo.
	 */
	public Object retrieveVO( Object key) throws ServerActionException
	{
		String pk = null;
		ReturnToVendorVO tempvo = null;
		if (key == null) {
			pk = vo.getReturnToVendorNumber();
		} else {
			pk = (String) key;
		}
		tempvo = PurchasingServerActionManager.getInstance().getReturnToVendorByRtvNumber(pk);
		if(tempvo != null){
			vo = tempvo;
			return vo;
		}
		return null;

	}

	/**
	 * The typed lookup text is used as the RTV number without change.
	 */
	public Object getLookUpPK( String text)
	{
		return text;
	}

	/**
	 * A null argument is ignored and keeps the current display. The record's status must be
	 * non-null, since the code below calls equalsIgnoreCase on it.
	 */
	public void setVO( ReturnToVendorVO vo)
	{
		if(vo == null)
			return;

		this.vo = vo;
		windowButtonPane.getLookUpPane().setLookupText( vo.getReturnToVendorNumber());
		setTitle( vo.getReturnToVendorNumber() + " " + PurchasingUtil.getString( "PurchaseOrderUI.Properties"));
		generalPane.txtApproved.setText(ClientUtil.getDateLocalString(vo.getApprovedDate()));
		generalPane.txtApprovedBy.setText( vo.getApprovedBy());
		generalPane.txtBuyer.setText( vo.getBuyer());
		generalPane.txtEnterBy.setText(vo.getEnterBy());
		generalPane.txtProject.setText( vo.getProject());
		generalPane.txtDate.setText(vo.getDateEntered());
		generalPane.txtCarrier.setText(vo.getCarrier());
		generalPane.txtCarrierAccount.setText(vo.getCarrierAccount());
		generalPane.txtCO.setText( vo.getChangeOrder());
		generalPane.txtCO.setCOComment( vo.getCoComments());
        generalPane.txtContact.setText( vo.getContact());
        generalPane.txtCurrency.setText(vo.getCurrency());
        // Built as company unit and debit account joined by a dot, for example unit "10" and
        // account "4000" give "10.4000".
        generalPane.txtChartOfAccount.setText(vo.getCompanyUnitId() + "." + vo.getDebitAccount());
        generalPane.txtIncoterm.setText(vo.getIncoterm());
        generalPane.txtIncotermPlacePort.setText(vo.getIncotermPlacePort());
		generalPane.txtLanguage.setText( vo.getLanguage());
		generalPane.txtOurPO.setText(vo.getPo());
		generalPane.txtRequestor.setText(vo.getRequestor());
		// The second argument is true only when the status is "CANCELLED", in any letter case.
		generalPane.txtRtvID.setText(vo.getReturnToVendorNumber(), "CANCELLED".equalsIgnoreCase(vo.getStatus()));
		generalPane.txtShipVia.setText(vo.getShipVia());
		generalPane.statusPane.setText( vo.getStatus());
		generalPane.txtTerms.setText( vo.getTerms());
		generalPane.txtLastChangeUser.setText(vo.getLastChangeUser());
		generalPane.txtLastChangeDate.setText(vo.getLastChangeDate());

		commentTabPane.setBP( vo.getBp());
		commentTabPane.setComments( vo.getRtvComments());
		commentTabPane.setPrivateNote( vo.getRtvPrivateNotes());

		// Editing is turned off only for a "CLOSED" status, in any letter case; every other status
		// leaves it on.
		windowButtonPane.getUpdateButton().setEnabled( !vo.getStatus().equalsIgnoreCase( "CLOSED"));
		tablePane.setVO( vo);
		CommentNotePane.addCommentNotePane(tablePane, commentTabPane);
		addressInfoPane.vendorPane.setVO( vo.getVendorAddressInfo());
		addressInfoPane.billToPane.setVO( vo.getBillToAddressInfo());
		addressInfoPane.shipToPane.setVO( vo.getShipToAddressInfo());

    // The cancel button is shown only for OPEN or NOT APPROVED records.
    if (vo.getStatus().equalsIgnoreCase("OPEN") ||
        vo.getStatus().equalsIgnoreCase("NOT APPROVED")) {
      btnCancel.setText(BB2Translator.getString("CancelButton.Cancel"));
      btnCancel.setIcon(IconStore.CANCEL_ICON);
      btnCancel.setMnemonic('C');
      // Repeated setVO calls do not duplicate the button: Swing's add first removes a component
      // from its current parent.
      windowButtonPane.getLeftButtonPane().add(btnCancel);
    } else {
      windowButtonPane.getLeftButtonPane().remove(btnCancel);
    }
	}

  /**
   * Nothing happens unless the user answers Yes. After the server cancels the RTV, clicking the
   * refresh button reloads the record, and setVO then hides the cancel button for the new status.
   */
  private void cancelRTV(){

      if (CommonUI.showWarningConfirm(this, PurchasingUtil.getString("RTVUI.SureToCancelThisRTV")
                                      , JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            try {

                PurchasingServerActionManager.getInstance().cancelRTV(vo.getReturnToVendorNumber());
                windowButtonPane.getRefreshButton().doClick();
            } catch (ServerActionException e1) {
                ClientUtil.showException(e1);
            }
        }
  }

	public String getOrderDisplayName() {
		return PurchasingUtil.getString("RTVUI.DisplayName");
	}

	public String getOrderID(){
		return vo.getReturnToVendorNumber();
	}

	/**
	 * The module type is reported as "PO", not as a separate RTV type.
	 */
	public String getModuelType() {
		return "PO";
	}

	/**
	 * The print template gets a one-element array holding the current record.
	 */
	public Object[] getTemplatePrintData() {
		return new Object[]{ vo};
	}
}
