package bb.gui.sales.quote;

import bb.common.QuoteListResult;
import bb.common.QuoteVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.NoticeableUI;
import bb.gui.base.TotalNumbersPane;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CopyButton;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

/**
 * Detail window for one quote: fills the general pane, its item table and totals from a QuoteVO
 * (its date from the quote's list row) and wires update and printing.
 */
public class QuoteUI extends ClientUI implements DetailUI, NoticeableUI, PrintableDetailUI {
	ButtonPane windowButtonPane = ButtonPaneFactory.createStandardDetailUIButtonPaneWithNotice(this);

	CopyButton btnCopy = new CopyButton();

	QuoteUIGeneralPane generalPane;

	/**
	 * Stays null until setVO or retrieveVO supplies a record.
	 */
	QuoteVO vo = null;

	/**
	 * Set only by getConcretSettingPane, so getConcretGenerator must be called after it.
	 */
	QuotePrintSettingPane printSettingPane = null;

	public QuoteUI() {
		generalPane = new QuoteUIGeneralPane(this);
		init();
		ClientUtil.setupWindow(this);
		ClientUtil.setHighlightComponent(generalPane.txtQuoteNumber);
	}

	private void init() {
		setLayout(new BorderLayout());
		setTitle(SalesUtil.getString("QuoteUI.BaseTitle"));
		generalPane.setPreferredSize(new Dimension(900, 600));
		add(generalPane, BorderLayout.CENTER);
		add(windowButtonPane, BorderLayout.SOUTH);
		windowButtonPane.getLeftButtonPane().add(btnCopy);
		// Copies the quote shown into a new quote in its add window.
		btnCopy.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				AbstractMainUI.getInstance().showTab(AddUI.createAddDialog(new CopyToNewQuotePane(vo),
						SalesUtil.getString("QuoteUI.CopyToNewQuote")));
			}
		});
		// Switches to the update wizard of this quote and closes this window.
		windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ClientUI ui = QuoteActionManager.createUpdateUI(QuoteUI.this, vo.getQuoteNumber());
				if (ui != null) {
					AbstractMainUI.getInstance().showTab(ui);
					QuoteUI.this.dispose();
				}
			}
		});
	}

	/**
	 * A null vo leaves every field as it was.
	 */
	public void setVO(QuoteVO vo) {
		this.vo = vo;
		if (vo == null) {
			return;
		}
		windowButtonPane.getLookUpPane().setLookupText(vo.getQuoteNumber());
		// A closed quote cannot be updated.
		windowButtonPane.getUpdateButton().setEnabled(!"CLOSED".equalsIgnoreCase(vo.getStatus()));
		setTitle(SalesUtil.getString("QuoteUI.Title", vo.getQuoteNumber()));

		generalPane.customerPane.setVO(vo.getCustomerAddressInfo());
		generalPane.billToPane.setVO(vo.getBillToAddressInfo());
		generalPane.shippToPane.setVO(vo.getShipToAddressInfo());
		generalPane.txtQuoteNumber.setText(vo.getQuoteNumber());
		// The quote carries no date of its own: shown as its lists show it, its row's qtDate.
		Date quoteDate = null;
		try {
			for (QuoteListResult row : SalesServerActionManager.getInstance().findQuoteByQuoteNumberLike(vo.getQuoteNumber(), 0, 20)) {
				quoteDate = vo.getQuoteNumber().equals(row.getQtNumber()) ? row.getQtDate() : quoteDate;
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		generalPane.txtQuoteDate.setText(ClientUtil.getDateLocalString(quoteDate));
		generalPane.txtStatus.setText(vo.getStatus());
		generalPane.txtContact.setText(vo.getContact());
		generalPane.txtSalesman.setText(vo.getSalesman());
		generalPane.txtRequester.setText(vo.getRequester());
		generalPane.txtProject.setText(vo.getProjectName());
		generalPane.txtCustomerRefNumber.setText(vo.getCustomerRefNumber());
		generalPane.txtShipVia.setText(vo.getShipVia());
		generalPane.txtIncoterm.setText(vo.getIncoterm());
		generalPane.txtIncotermPlacePort.setText(vo.getIncotermPlacePort());
		generalPane.txtCarrier.setText(vo.getCarrier());
		generalPane.txtCarrierAccount.setText(vo.getCarrierAccount());
		generalPane.txtLanguage.setText(vo.getLanguage());
		generalPane.txtCurrency.setText(vo.getCurrency());
		generalPane.txtTerms.setText(vo.getTerms());
		// Shown as unit and account joined by a dot, e.g. "10.4000".
		generalPane.txtChartOfAccount.setText(vo.getCompanyUnitId() + "." + vo.getCreditAccount());

		generalPane.commentsPane.setComments(vo.getQuoteComments());
		generalPane.commentsPane.setPrivateNote(vo.getQuotePrivateNotes());

		generalPane.lowerPane.itemTable.installTableData(vo.getQuoteItems());
		TotalNumbersPane numberPane = generalPane.lowerPane.totalNumbersPane;
		numberPane.setSubTotal(ClientUtil.getNumberStringWithTwoDigits(vo.getSubTotal()));
		numberPane.setTax(ClientUtil.getNumberStringWithTwoDigits(vo.getTotalTax()));
		numberPane.setFreight(ClientUtil.getNumberStringWithTwoDigits(vo.getTotalFreight()));
		numberPane.setGrantTotal(ClientUtil.getNumberStringWithTwoDigits(vo.getGrantTotal()));
		numberPane.setMarginByAvgCost(vo.getMargin(), vo.getMarginPercent());
		numberPane.setMarginByStdCost(vo.getMarginByStdCost(), vo.getMarginPercentByStdCost());
	}

	/**
	 * A null key reloads the quote shown; otherwise the key's text is the quote number. vo is
	 * replaced only when a record is found.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		String quoteNumber = key == null ? vo.getQuoteNumber() : key.toString();
		QuoteVO temp = SalesServerActionManager.getInstance().getQuoteById(quoteNumber);
		if (temp != null) {
			vo = temp;
			return vo;
		}
		return null;
	}

	public Object getLookUpPK(String text) {
		return text;
	}

	public PrintSettingPane getConcretSettingPane() {
		printSettingPane = new QuotePrintSettingPane(this);
		return printSettingPane;
	}

	public TemplateGenerator getConcretGenerator() {
		return new QuotePrintGenerator(printSettingPane);
	}

	public Object[] getTemplatePrintData() {
		return new Object[] { vo };
	}

	public String getOrderDisplayName() {
		return SalesUtil.getString("QuoteUI.DisplayName");
	}

	public String getOrderID() {
		return vo.getQuoteNumber();
	}

	public String getModuelType() {
		return "SO";
	}
}
