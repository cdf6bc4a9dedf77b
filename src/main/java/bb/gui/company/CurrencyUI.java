/*
 * Shows one currency's details in a window: its code and symbol in a General tab, its monthly
 * exchange rates in a table below, and a button row holding a fiscal-year selector. setVO stores
 * the CurrencyAgent that retrieveVO and the fiscal-year and update listeners all read, so it must
 * run before they do. Choosing a fiscal year reloads the rate table for that currency and year
 * through CurrencyActionManager. The update button opens an edit tab for the agent with the chosen
 * year. Two radio buttons switch the shown rates between indirect and direct quoting by inverting
 * every rate in place.
 */
package bb.gui.company;

import bb.common.CompanyVO;
import bb.common.CurrencyAgent;
import bb.common.CurrencyExchangeVO;
import bb.common.CurrencyVO;
import bb.common.FiscalYearSettingsVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.FiscalYearComboBox;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class CurrencyUI extends ClientUI implements DetailUI {
	BorderLayout layout = new BorderLayout();

	ButtonPane windowButtonPane = ButtonPaneFactory
			.createButtonPane("help,refresh,edit|close");

	CurrencyAgent agent = null;

	JTabbedPane tab = new JTabbedPane();

	DisplayTextField txtCurrency = new DisplayTextField();

	TableLayout mainPaneLayout = new TableLayout();

	JLabel lbCurrency = new JLabel();

	JLabel lbSymbol = new JLabel();

	DisplayTextField txtSymbol = new DisplayTextField();

	/**
	 * Built with the default constructor, so its rate columns carry the ExchangeRateEditor.
	 */
	private CurrencyExchangeTable table = new CurrencyExchangeTable();

	// 选择exchange中符合直接法/间接法
	JPanel formalPane = new JPanel();

	/**
	 * isSelect1 and isSelect2 record which radio button, indirect or direct, is active. A repeated
	 * click on the active button therefore does not invert the rates a second time.
	 */
	private boolean isSelect1 = false;
	private boolean isSelect2 = false;

	final FiscalYearComboBox cbFiscal = new FiscalYearComboBox();

	public CurrencyUI() {
		init();
		ClientUtil.setupWindow(this);
	}

	@Override
	public Object retrieveVO(Object pk) throws ServerActionException {
		// A new agent is built rather than changing the stored one. Its currency code comes from
		// the stored agent, and its VO is re-read from the server for the year now selected, so
		// both a stored agent and a selected year must exist.
		CurrencyAgent returnAgent = new CurrencyAgent();
		CurrencyVO vo = CompanySettingServerActionManager.getInstance()
				.getCurrency(agent.getVo().getCurrency(),
						cbFiscal.getSelectedFiscalYear().getFy());
		returnAgent.setVo(vo);
		returnAgent.setFiscalYearSettingsVO(cbFiscal.getSelectedFiscalYear());
		return returnAgent;
	}

	@Override
	public Object getLookUpPK(String keyField) {
		return keyField;
	}

	public void setVO(CurrencyAgent o) {
		agent = o;
		// A null agent is still stored, but the fields keep whatever they showed before.
		if (agent == null) {
			return;
		}

		CurrencyVO vo = o.getVo();

		txtCurrency.setText(vo.getCurrency());

		// The symbol is written only when ClientUtil.isNullObject rejects it as empty; otherwise
		// any earlier symbol stays in the field.
		if (!ClientUtil.isNullObject(vo.getSymbol())) {
			txtSymbol.setText(vo.getSymbol());
		}

		try {
			CompanyVO co = CompanySettingServerActionManager.getInstance()
					.getCompanySettings();
			// For the company's own currency, matched ignoring case, the update button and the
			// year selector are hidden. For any other currency, the agent's fiscal year is
			// selected in the combo, whose listener loads that year's rates when it fires.
			if (!vo.getCurrency().equalsIgnoreCase(co.getCurrency())) {
				FiscalYearSettingsVO fy = agent.getFiscalYearSettingsVO();
				cbFiscal.setSelectedItem(fy);
			} else {
				windowButtonPane.getUpdateButton().setVisible(false);
				cbFiscal.setVisible(false);
			}
		} catch (ServerActionException ex) {
			ClientUtil.showException(this, ex);
		}
	}

	private void init() {

		setLayout(layout);

		setTitle(CompanySettingsUtil.getString("CurrencyUI.Title"));

		lbSymbol.setText(CompanySettingsUtil
				.getString("UWCurrencyPane.Symbol"));
		lbCurrency.setText(CompanySettingsUtil
				.getString("UWCurrencyPane.Currency"));

		// general panel
		JPanel generalPanel = new JPanel();
		generalPanel.setBorder(BorderFactory.createEmptyBorder(5, 10, 10, 10));
		generalPanel.setLayout(mainPaneLayout);

		tab.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		tab.add(generalPanel, CompanySettingsUtil.getString("CurrencyUI."
				+ "General"));
		generalPanel.add(lbCurrency, null);
		generalPanel.add(txtCurrency, null);
		generalPanel.add(lbSymbol, null);
		generalPanel.add(txtSymbol, null);

		add(tab, BorderLayout.NORTH);

		JPanel exchangePanel = new JPanel();
		exchangePanel.setBorder(BorderFactory.createEmptyBorder(11, 10, 7, 10));
		exchangePanel.setLayout(new BorderLayout());
		exchangePanel.add(new JScrollPane(table));

		add(exchangePanel, BorderLayout.CENTER);

		// 直接法 或 间接法

		JRadioButton exchangeWay1 = new JRadioButton(CompanySettingsUtil
				.getString("CurrencyUI.IndirectExchangeMethod"));

		JRadioButton exchangeWay2 = new JRadioButton(CompanySettingsUtil
				.getString("CurrencyUI.DirectExchangeMethod"));

		ButtonGroup btGroup = new ButtonGroup();
		btGroup.add(exchangeWay1);
		btGroup.add(exchangeWay2);

		// Indirect quoting is the starting mode and matches the flags, so the first click on the
		// direct button inverts the rates as loaded.
		exchangeWay1.setSelected(true);
		exchangeWay2.setSelected(false);
		isSelect1 = true;
		isSelect2 = false;

		formalPane.setLayout(new GridLayout(1, 2));
		formalPane.add(exchangeWay1);
		formalPane.add(exchangeWay2);

		windowButtonPane.getLeftButtonPane().add(cbFiscal);
		windowButtonPane.getLeftButtonPane().add(new JLabel("                  "));

		add(windowButtonPane, BorderLayout.SOUTH);

		windowButtonPane.getUpdateButton().addActionListener(
				new ActionListener() {

					@Override
					public void actionPerformed(ActionEvent e) {
						// The selected year is written into the shared agent before
						// createUpdateUI, so the edit tab opens for that year. A null parent is
						// passed.
						FiscalYearSettingsVO fyVo = cbFiscal
								.getSelectedFiscalYear();
						agent.setFiscalYearSettingsVO(fyVo);
						ClientUI ui = CurrencyActionManager.createUpdateUI(
								null, agent, true);
						AbstractMainUI.getInstance().showTab(ui);
					}
				});

		cbFiscal.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				FiscalYearSettingsVO fyVo = cbFiscal.getSelectedFiscalYear();
				// With no year selected, the table keeps its current rows.
				if (fyVo == null) {
					return;
				}
				String fy = fyVo.getFy();
				Collection<CurrencyExchangeVO> data = CurrencyActionManager
						.getCurrencyExchangeTable(agent.getVo().getCurrency(),
								fy);
				// installTableData replaces the rows, and packColumns then sizes the columns to
				// the new content.
				table.installTableData(data);
				table.packColumns();
			}
		});

		exchangeWay1.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				doChangeExchangeRate1(evt);
			}
		});

		exchangeWay2.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				doChangeExchangeRate2(evt);
			}
		});

	}

	/**
	 * Replaces each row's exchange rate (column 3) and audit rate (column 4) with 1 divided by the
	 * value, to 4 decimal places with half-up rounding. For example, 8 becomes 0.1250 and
	 * switching back gives 8.0000, while 3 becomes 0.3333 and then 3.0003. A zero rate throws
	 * ArithmeticException, and an empty cell throws NullPointerException.
	 */
	private void doChangeExchangeRate1(ActionEvent evt) {
		if (!isSelect1) {
			int i = table.getTableModel().getRowCount();

			for (int j = 0; j < i; j++) {
				BigDecimal exchange = (BigDecimal) table.getValueAt(j, 3);
				BigDecimal aduitExchange = (BigDecimal) table.getValueAt(j, 4);

				table.setValueAt(BigDecimal.ONE.divide(exchange, 4,
						BigDecimal.ROUND_HALF_UP), j, 3);
				table.setValueAt(BigDecimal.ONE.divide(aduitExchange, 4,
						BigDecimal.ROUND_HALF_UP), j, 4);
			}
			isSelect1 = true;
			isSelect2 = false;
		}
	}

	/**
	 * Runs the same inversion toward direct mode. Inversion undoes itself up to rounding, so
	 * either switch just flips the values currently shown.
	 */
	private void doChangeExchangeRate2(ActionEvent evt) {
		if (!isSelect2) {
			int i = table.getTableModel().getRowCount();

			for (int j = 0; j < i; j++) {
				BigDecimal exchange = (BigDecimal) table.getValueAt(j, 3);
				BigDecimal aduitExchange = (BigDecimal) table.getValueAt(j, 4);

				table.setValueAt(BigDecimal.ONE.divide(exchange, 4,
						BigDecimal.ROUND_HALF_UP), j, 3);
				table.setValueAt(BigDecimal.ONE.divide(aduitExchange, 4,
						BigDecimal.ROUND_HALF_UP), j, 4);
			}
			isSelect2 = true;
			isSelect1 = false;
		}
	}

}
