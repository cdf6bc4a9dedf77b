/*
 * Wizard step panel with two columns of labelled fields for a work order's general data:
 * originator, project, ship-via and requestor on the left, debit account, language, currency and
 * terms on the right. The constructor fills the fields from the value object when one is given.
 * The currency box is disabled, so it only shows the loaded currency. beforeLeave trims the text
 * fields, refuses to leave while the currency is blank, and otherwise writes every field back into
 * the value object.
 */
package bb.gui.wo.workorder;

import bb.common.WorkOrderVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.base.LanguageComboBox;
import bb.gui.base.ProjectComboBox;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TermsBrowsePane;
import bb.gui.swing.UpdateStep;
import bb.gui.wo.WorkOrderUtil;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWWorkOrderGeneralPane
	extends JPanel
	implements UpdateStep
{
	GridLayout layout = new GridLayout();
	JPanel rightPane = new JPanel();
	JPanel leftPane = new JPanel();
	TableLayout leftPaneLayout = new TableLayout(10, 1);
	TableLayout rightPaneLayout = new TableLayout(10, 1);
	JLabel jLabel1 = new JLabel();
	JTextField txtOriginator = new DisplayTextField();
	ProjectComboBox txtProject = new ProjectComboBox();
	JLabel jLabel2 = new JLabel();
	JTextField txtShipVia = new JTextField();
	JLabel jLabel3 = new JLabel();
	JTextField txtRequestor = new JTextField();
	CompanyUnitAccountPickPane txtChartOfAccount = new CompanyUnitAccountPickPane();
	LanguageComboBox txtLanguage = new LanguageComboBox();
	CurrencyComboBox txtCurrency = new CurrencyComboBox(false);
	JLabel jLabel11 = new JLabel();
	JLabel jLabel13 = new JLabel();
	JLabel jLabel14 = new JLabel();
	JLabel jLabel15 = new JLabel();
	JLabel jLabel16 = new JLabel();
	TermsBrowsePane txtTerms = new TermsBrowsePane();

	WorkOrderVO vo = null;

	public UWWorkOrderGeneralPane(WorkOrderVO vo)
	{
		// init builds and lays out the fields before any value from the value object is put into
		// them.
		init();
		this.vo = vo;
		if (vo != null)
		{
			txtCurrency.setSelectedItem(vo.getCurrency());
			txtLanguage.setSelectedItem(vo.getLanguage());
			// Besides selecting the language, the combo box is handed the whole value object.
			txtLanguage.setValueObject(vo);
			txtProject.setSelectedItem(vo.getProject());
			txtChartOfAccount.setCompanyUnitID(vo.getCompanyUnitId());
			txtChartOfAccount.setChartOfAccount(vo.getDebitAccount());
			txtRequestor.setText(vo.getRequestor());
			txtOriginator.setText(vo.getOriginator());
			txtShipVia.setText(vo.getShipVia());
			txtTerms.setText(vo.getTerms());
		}

	}

	private void init()
	{
		// Two columns: the left pane is added first, then the right pane, each holding label and
		// field pairs in the order they are added.
		layout.setColumns(2);
		layout.setHgap(10);
		this.setLayout(layout);

		rightPane.setLayout(rightPaneLayout);

		leftPane.setLayout(leftPaneLayout);

		jLabel1.setText(
			WorkOrderUtil.getString("UWWorkOrderGeneralPane.Originator"));

		jLabel2.setText(
			WorkOrderUtil.getString("UWWorkOrderGeneralPane.Project"));

		jLabel3.setText(
			WorkOrderUtil.getString("UWWorkOrderGeneralPane.ShipVia"));

		jLabel11.setText(
			WorkOrderUtil.getString("UWWorkOrderGeneralPane.Requestor"));
		jLabel13.setText(
			WorkOrderUtil.getString("UWWorkOrderGeneralPane.DebitAccount"));

		jLabel14.setText(
			WorkOrderUtil.getString("UWWorkOrderGeneralPane.Currency"));

		jLabel15.setText(
			WorkOrderUtil.getString("UWWorkOrderGeneralPane.Language"));
		jLabel16.setText(
			WorkOrderUtil.getString("UWWorkOrderGeneralPane.Terms"));
		leftPane.add(jLabel1, null);
		leftPane.add(txtOriginator, null);
		leftPane.add(jLabel2, null);
		leftPane.add(txtProject, null);
		leftPane.add(jLabel3, null);
		leftPane.add(txtShipVia, null);
		leftPane.add(jLabel11, null);
		leftPane.add(txtRequestor, null);
		this.add(leftPane, null);

		rightPane.add(jLabel13, null);
		rightPane.add(txtChartOfAccount, null);
		rightPane.add(jLabel15, null);
		rightPane.add(txtLanguage, null);
		rightPane.add(jLabel14, null);
		rightPane.add(txtCurrency, null);
		rightPane.add(jLabel16, null);
		rightPane.add(txtTerms, null);
		this.add(rightPane, null);

		// The user cannot change the currency, so its value comes only from the value object
		// loaded in the constructor.
		this.txtCurrency.setEnabled(false);
	}

	public void afterActive()
	{
	}

	public boolean beforeFinish()
	{
		return true;
	}

	@Override
	public void doHelp()
	{
	}

	@Override
	public boolean isCancelable()
	{
		return true;
	}

	@Override
	public boolean isFinishable()
	{
		return true;
	}

	@Override
	public boolean beforeLeave()
	{
		ClientUtil.trimWindowTextFields(this);
		if (vo != null)
		{
			// Leaving the step is refused while the currency is blank; returning false keeps the
			// wizard on this page. A null selection counts as blank and shows the same message.
			if (txtCurrency.getSelectedItem() == null
				|| "".equalsIgnoreCase(txtCurrency.getSelectedItem().toString()))
			{
				CommonUI.showMessage(
					this,
					WorkOrderUtil.getString("UWWorkOrderGeneralPane.CurrencyRequired"));
				return false;
			}
			// The originator text is stored through setSalesman, although it was loaded from
			// getOriginator.
			vo.setSalesman(txtOriginator.getText());
			// A null project selection leaves the value object's project unchanged, not cleared.
			if (txtProject.getSelectedItem() != null)
				vo.setProject(txtProject.getSelectedItem().toString());
			vo.setShipVia(txtShipVia.getText());
			vo.setRequestor(txtRequestor.getText());
			vo.setCompanyUnitId(txtChartOfAccount.getCompanyUnitID());
			// The debit account is taken from the pick pane's text, and the company unit is stored
			// separately just above.
			vo.setDebitAccount(txtChartOfAccount.getText());
			// The language is saved as its code, not as the selected combo item.
			vo.setLanguage(txtLanguage.getSelectedLanguageCode());
			// The selection cannot be null here, because the blank check above returns false
			// first.
			vo.setCurrency(txtCurrency.getSelectedItem().toString());
			vo.setTerms(txtTerms.getText());
		}
		// Also reached when there is no value object, so leaving is then never blocked.
		return true;
	}
}
