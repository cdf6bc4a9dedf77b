/*
 * Shows, for a chosen number of recent months and a window of delay days, the sales order on-time
 * results as a table, with the result currency beside the lookup controls. init builds the layout
 * and fills the form defaults. The lookup button and retrieveVO both turn the form into an
 * OnTimeAgent through createAgent and ask ManageServerActionManager for a SalesOnTimeResult. setVO
 * then puts the result's items in the table and its currency in the display field. The last result
 * shown is kept in vo.
 */
package bb.gui.sales.so;

import bb.common.OnTimeAgent;
import bb.common.SalesOnTimeResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.company.CompanySettingConst;
import bb.gui.sales.SalesUtil;
import bb.gui.server.ManageServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;

import org.apache.commons.lang.NumberUtils;

/**
 * Sales on time UI, which lists the on-time results of the sales orders for the chosen period.
 * 
 */
public class SalesOnTimeUI extends ClientUI implements DetailUI {
	/**
	 * Titled border around the main panel; it uses the same text as the window title.
	 */
	Border border = ClientUtil.createTitleBorder(SalesUtil.getString("SalesOrderOnTimeUI.SalesOrdersOnTime"), new Insets(0, 5, 10, 5));
	JPanel mainPane = new JPanel();
	JPanel topPane = new JPanel( new BorderLayout() );
	JPanel currencyPane = new JPanel( new TableLayout() );
	/**
	 * Table that receives the result items in setVO; init places it inside scroll.
	 */
	SalesOnTimeTable table = new SalesOnTimeTable();
	JScrollPane scroll = new JScrollPane();
	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh|close");
	BB2UIButton btnLookup = new BB2UIButton();	
	
	/**
	 * Left-aligned flow with no gaps, so the lookup labels, fields and check boxes sit side by
	 * side in the order init adds them.
	 */
	JPanel lookupPane = new JPanel( new FlowLayout( FlowLayout.LEFT, 0, 0 ));
	
	JLabel lbCurrency = new JLabel(SalesUtil.getString("SalesOnTimeUI.Currency"));
	JLabel lbMonth = new JLabel(SalesUtil.getString("SalesOnTimeUI.IntheRecentMonth"));
	JLabel lbPositiveDate = new JLabel(SalesUtil.getString("SalesOnTimeUI.to"));
	JLabel lbNegativeDate = new JLabel(SalesUtil.getString("SalesOnTimeUI.Days"));
	JLabel lbExplainDate = new JLabel(SalesUtil.getString("SalesOnTimeUI.Delaydaysyoucanreceive"));
	JLabel lbFiscalYear = new JLabel(SalesUtil.getString("SalesOnTimeUI.ListFiscalYear"));
	JLabel lbYeartoDate = new JLabel(SalesUtil.getString("SalesOnTimeUI.ListYearToDate"));
	JLabel lbMonthAvg = new JLabel(SalesUtil.getString("SalesOnTimeUI.ListMonthAvg"));
	
	JTextField  txtMonth = new JTextField(3);
	DisplayTextField txtCurrency = new DisplayTextField();
	JTextField  txtPositiveDate = new JTextField(3);
	JTextField  txtNegtiveDate = new JTextField(3); 
	JCheckBox cbFiscalYear = new JCheckBox();
	JCheckBox cbYeartoDate = new JCheckBox();
	JCheckBox cbMonthAvg = new JCheckBox();
	/**
	 * Last result passed to setVO; stays null until a lookup succeeds.
	 */
	SalesOnTimeResult vo = null;
	OnTimeAgent agent = null;
	
	public SalesOnTimeUI() {
		super();
		init();
		setTitle(SalesUtil.getString("SalesOrderOnTimeUI.SalesOrdersOnTime"));
		ClientUtil.setupWindow(this);
	}

	/**
	 * Only the table and the currency field take values from the result; the month, day and check
	 * box controls are set to their own current state, so the user's query inputs stay as typed.
	 */
	public void setVO(SalesOnTimeResult vo) {
		this.vo = vo;
		List items = vo.getItems();
		table.installTableData(items);
		txtCurrency.setText(vo.getCurrency());
		txtMonth.setText(txtMonth.getText());
		txtPositiveDate.setText(txtPositiveDate.getText());
		txtNegtiveDate.setText(txtNegtiveDate.getText());
		cbFiscalYear.setSelected(cbFiscalYear.isSelected());
		cbMonthAvg.setSelected(cbMonthAvg.isSelected());
		cbYeartoDate.setSelected(cbYeartoDate.isSelected());		
	}

	
	/**
	 * Builds the whole window once, from the constructor, before setupWindow runs; the lookup
	 * button is wired last.
	 */
	void init() {
		// set layout for whole container
		setLayout(new BorderLayout());
		add(mainPane, BorderLayout.CENTER);
	
		// set layout for main panel
		mainPane.setLayout(new BorderLayout());
		mainPane.setBorder(border);
		
		// The table goes into the viewport so long result lists scroll inside the main panel.
		scroll.getViewport().add(table);
		mainPane.add(scroll, BorderLayout.CENTER);
		
		btnLookup.setToolTipText(SalesUtil.getString("SalesOnTimeUI.TogetanewOnTimeList"));
		btnLookup.setText(SalesUtil.getString("SalesOnTimeUI.LookUp"));
		btnLookup.setIcon(IconStore.SEARCH_ICON);
		btnLookup.setMnemonic('L');
		
		//set top pane
		lookupPane.add(lbMonth);
		// The lookup row reads: month field, then the negative day bound, then the positive bound,
		// then the explanation label and the three check boxes with their labels.
		lookupPane.add(txtMonth);
		lookupPane.add(lbNegativeDate);
		lookupPane.add(txtNegtiveDate);
		lookupPane.add(lbPositiveDate);
		lookupPane.add(txtPositiveDate);
		lookupPane.add(lbExplainDate);
		lookupPane.add(lbFiscalYear);
		lookupPane.add(cbFiscalYear);
		lookupPane.add(lbYeartoDate);
		lookupPane.add(cbYeartoDate);
		lookupPane.add(lbMonthAvg);
		lookupPane.add(cbMonthAvg);
		lookupPane.add(btnLookup);
		currencyPane.add(lbCurrency);
		currencyPane.add(txtCurrency);
		
		// Default query covers the most recent 2 months; createAgent refuses anything below 1.
		txtMonth.setText( "2");
		
		// Both day bounds come from the company overdue-days setting, or 5 if no settings are
		// loaded. intValue() keeps the full value of the setting.
		txtPositiveDate.setText( "" + (CompanySettingConst.getCompanySettings() == null ? 5 : CompanySettingConst.getCompanySettings().getDaysOverdue().intValue()) );
		// The negative bound is built by putting "-" in front of the same number, so a setting of
		// 5 gives "-5".
		txtNegtiveDate.setText( "-" + (CompanySettingConst.getCompanySettings() == null ? 5 : CompanySettingConst.getCompanySettings().getDaysOverdue().intValue()) );
		
		// All three extra lists start selected, so a first lookup asks for the fiscal year, the
		// year to date and the monthly average.
		cbFiscalYear.setSelected(true);
		cbMonthAvg.setSelected(true);
		cbYeartoDate.setSelected(true);
		
		topPane.add(lookupPane, BorderLayout.WEST);
		topPane.add(currencyPane, BorderLayout.EAST);
		mainPane.add(topPane, BorderLayout.NORTH);
				
		add(windowButtonPane, BorderLayout.SOUTH);
		
		btnLookup.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnLookup_Action();
			}
		});
	}

	/**
	 * The query read from the form, or null after telling the user when the month is below 1.
	 */
	private OnTimeAgent createAgent() {
		// Commons Lang stringToInt gives 0 for text it cannot parse, so an empty or non-numeric
		// month becomes 0 and is refused below, while empty day fields quietly become 0.
		int monthNumber =  NumberUtils.stringToInt( txtMonth.getText() );
		int positiveNumber =  NumberUtils.stringToInt( txtPositiveDate.getText() );
		int negativeNumber =  NumberUtils.stringToInt( txtNegtiveDate.getText() );
		boolean fiscalYear = cbFiscalYear.isSelected();
		boolean yeartoDate = cbYeartoDate.isSelected();
		boolean monthAvg = cbMonthAvg.isSelected();
		
		// Only the month is checked; with the defaults (month "2", days "-5" and "5") the agent
		// gets months=2, day1=-5, day2=5.
		if ( monthNumber < 1  ) {
			CommonUI.showMessage(this , SalesUtil.getString("SalesOnTimeUI.InvalidMonth")+" " + txtMonth.getText() );
			return null;
		}
		
        OnTimeAgent agent = new OnTimeAgent();
        // Day1 holds the negative (early) bound and day2 the positive (late) bound.
        agent.setDay1( negativeNumber );
        agent.setDay2( positiveNumber );
        agent.setList12MonthAvg(monthAvg);
        agent.setListFiscalYear(fiscalYear);
        agent.setListYearToDate(yeartoDate);
        agent.setMonths(monthNumber);
        return agent;
	}

	/**
	 * A refused form stops here before any server call, since createAgent has already told the
	 * user.
	 */
	private void btnLookup_Action() {		
        final OnTimeAgent agent = createAgent();
        if (agent == null) {
            return;
        }
		
		// The anonymous thread supplies queryFromServer, which asks the server for the agent's
		// result, and actionPerformed, which takes the returned object; execute() starts it.
		new AbstractDetailThread(this) {
			public void actionPerformed(Object vo) throws Exception {
				// A null result shows the no-data message and closes this whole window, not just
				// the table.
				if (vo == null) {// not found
					CommonUI.showNoData(SalesOnTimeUI.this);
					SalesOnTimeUI.this.dispose();
				} else {
					SalesOnTimeUI.this.setVO( (  SalesOnTimeResult ) vo );
				}
			}

			public Object queryFromServer() throws ServerActionException {
				return ManageServerActionManager.getInstance().getSalesOnTimeResult( agent );
			}
		}.execute();
	}
	/**
	 * This method is implemented from DetailUI interface. It is used for loading data to
	 * this SalesOnTimeUI.
	 * 
	 * @see bb.gui.base.DetailUI#retrieveVO(java.lang.Object)
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
        // The form is read as for the lookup button, and a month below 1 is refused the same way.
        OnTimeAgent agent = createAgent();
        if (agent == null) {
            return null;
        }
        
        return ManageServerActionManager.getInstance().getSalesOnTimeResult( agent );
	}

	/**
	 * No lookup key is used here; always returns null.
	 * @see bb.gui.base.DetailUI#getLookUpPK(java.lang.String)
	 */
	public Object getLookUpPK(String text) {
		return null;
	}
}
