/*
 * Builds a three-column panel of labelled fields for a return to vendor record. The constructor
 * runs init, which puts the panel on a one-row, three-column grid and gives each column pane its
 * own TableLayout. It then localizes every label through PurchasingUtil.getString and adds label
 * and field pairs to the left, center and right panes in the order they appear on screen. No code
 * in this class writes values into the fields; they are package-visible, so the panel only
 * provides the layout and the components.
 */
package bb.gui.pur.rtv;

import bb.gui.ClientUtil;
import bb.gui.base.TermBrowserPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.ChageOrderDisplayPane;
import bb.gui.swing.CompanyUnitAccountBrowserPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.StatusPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.IncotermBrowserPane;
import bb.gui.swing.browserpane.PoMpoRmaBrowserPane;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class RTVUIGeneralInfoPane extends JPanel
{


	/**
	 * The panel's own grid, which init sets to one row and three columns so that the left, center
	 * and right panes sit side by side with equal widths.
	 */
	GridLayout layout = new GridLayout();
	JPanel leftPane = new JPanel();
	JPanel rightPane = new JPanel();
	JPanel centerPane = new JPanel();

	/**
	 * Each column pane gets a separate TableLayout instance built with the same arguments, so the
	 * three columns are laid out alike.
	 */
	TableLayout leftPaneLayout = new TableLayout(10, 0);
	TableLayout centerPaneLayout = new TableLayout(10, 0);
	TableLayout rightPaneLayout = new TableLayout(10, 0);

	JLabel lbRTV = new JLabel();
	/**
	 * Of all the display fields, this is the only one built with the true argument.
	 */
	DisplayTextField txtRtvID = new DisplayTextField(true);
	JLabel lbContact = new JLabel();
	JTextField txtContact = new DisplayTextField();
	JLabel lbCO = new JLabel();
	ChageOrderDisplayPane txtCO = new ChageOrderDisplayPane();
	JLabel lbBuyer = new JLabel();
	JTextField txtBuyer = new DisplayTextField();
	JLabel lbOldPO = new JLabel();
	PoMpoRmaBrowserPane txtOurPO = new PoMpoRmaBrowserPane();
	JLabel lbRequestor = new JLabel();
	JTextField txtRequestor = new DisplayTextField();

	JLabel lbStatus = new JLabel();
	StatusPane statusPane = new StatusPane();

	JLabel lbApproved = new JLabel();
	JTextField txtApproved = new DisplayTextField();

	JLabel lbApprovedBy = new JLabel();
	JTextField txtApprovedBy = new DisplayTextField();

	JLabel lbIncoterm = new JLabel();
	IncotermBrowserPane txtIncoterm = new IncotermBrowserPane();

	JLabel lbIncotermPlacePort = new JLabel();
	JTextField txtIncotermPlacePort = new DisplayTextField();

	JLabel lbShipVia = new JLabel();
	JTextField txtShipVia = new DisplayTextField();

	JLabel lbCurrency = new JLabel();
	JTextField txtCurrency = new DisplayTextField();

	JLabel lbLanguage = new JLabel();
	LanguageTextField txtLanguage = new LanguageTextField();

	JLabel lbDebitChange = new JLabel();
	CompanyUnitAccountBrowserPane txtChartOfAccount = new CompanyUnitAccountBrowserPane();
	
	JLabel lbCarrier = new JLabel();
	JTextField txtCarrier = new DisplayTextField();
	JLabel lbCarrierAccount = new JLabel();
	JTextField txtCarrierAccount = new DisplayTextField();
	JLabel lbTerms = new JLabel();
	TermBrowserPane txtTerms = new TermBrowserPane();
	Border border1;
	TitledBorder titledBorder1;
	Border border2;
	/**
	 * These five fields have no label field of their own; init creates their labels inline when it
	 * adds them.
	 */
	JTextField txtEnterBy = new DisplayTextField();
	DisplayTextField txtDate = new DisplayTextField();
	JTextField txtProject = new DisplayTextField();
	DisplayTextField txtLastChangeUser = new DisplayTextField();
	DisplayTextField txtLastChangeDate = new DisplayTextField();

	/**
	 * The whole component tree is built here, so a new instance is complete and ready to add once
	 * the constructor returns.
	 */
	public RTVUIGeneralInfoPane()
	{
		init();
	}

	private void init()
	{
		// The grid has 3 columns in 1 row, with a 10 pixel gap between columns and a 2 pixel
		// vertical gap; with one row, only the column gap affects the spacing.
		layout.setColumns(3);
		layout.setHgap(10);
		layout.setRows(1);
		layout.setVgap(2);
		this.setLayout(layout);
		leftPane.setLayout(leftPaneLayout);
		centerPane.setLayout(centerPaneLayout);
		rightPane.setLayout(rightPaneLayout);

		// Label texts come from resource keys under the RTVUIGeneralInfoPane prefix, so renaming a
		// key here needs a matching change in the resource bundle.
		lbRTV.setText(PurchasingUtil.getString("RTVUIGeneralInfoPane.RTV"));
		lbContact.setText(PurchasingUtil.getString("RTVUIGeneralInfoPane.Contact"));
		lbCO.setText(PurchasingUtil.getString("RTVUIGeneralInfoPane.CO"));
		lbBuyer.setText(PurchasingUtil.getString("RTVUIGeneralInfoPane.Buyer"));
		lbOldPO.setText(PurchasingUtil.getString("RTVUIGeneralInfoPane.OldPO"));
		lbRequestor.setText(PurchasingUtil.getString("RTVUIGeneralInfoPane.Requestor"));
		lbStatus.setText(PurchasingUtil.getString("RTVUIGeneralInfoPane.Status"));
		lbApproved.setText(PurchasingUtil.getString("RTVUIGeneralInfoPane.Approved"));
		lbApprovedBy.setText(PurchasingUtil.getString("RTVUIGeneralInfoPane.ApprovedBy"));
		lbIncoterm.setText(PurchasingUtil.getString("RTVUIGeneralInfoPane.Incoterm"));
		lbIncotermPlacePort.setText(PurchasingUtil.getString("RTVUIGeneralInfoPane.PlacePort"));
		lbShipVia.setText(PurchasingUtil.getString("RTVUIGeneralInfoPane.ShipVia"));
		lbCurrency.setText(PurchasingUtil.getString("RTVUIGeneralInfoPane.Currency"));
		lbLanguage.setText(PurchasingUtil.getString("RTVUIGeneralInfoPane.Language"));
		lbDebitChange.setText(PurchasingUtil.getString("RTVUIGeneralInfoPane.DebitAccount"));
		lbCarrier.setText(PurchasingUtil.getString("RTVUIGeneralInfoPane.Carrier"));
		lbCarrierAccount.setText(PurchasingUtil.getString("RTVUIGeneralInfoPane.CarrierAccount"));
		lbTerms.setText(PurchasingUtil.getString("RTVUIGeneralInfoPane.Terms"));
		// The titled border comes from ClientUtil, so this pane shares its border style with the
		// other panes that use createGeneralTitleBorder.
		this.setBorder(ClientUtil.createGeneralTitleBorder());


		// The three panes are added in the order left, center, right, and that order fixes their
		// column positions in the grid.
		this.add(leftPane, null);

		// Each label is added directly before its field, and the order of the pairs is the
		// top-to-bottom order in the column: RTV, RTV date, CO, entered by, contact, buyer,
		// requestor, terms.
		leftPane.add(lbRTV, null);
		leftPane.add(txtRtvID, null);
		// The RTV date label is created inline because no field holds it; the same applies to the
		// entered-by, last change user and last change date labels.
		leftPane.add(new JLabel(PurchasingUtil.getString("RTVUIGeneralInfoPane.RTVDate")), null);
		leftPane.add(txtDate, null);
		leftPane.add(lbCO, null);
		leftPane.add(txtCO, null);
		leftPane.add(new JLabel(PurchasingUtil.getString("RTVUIGeneralInfoPane.EnterBy")), null);
		leftPane.add(txtEnterBy, null);
		leftPane.add(lbContact, null);
		leftPane.add(txtContact, null);
		leftPane.add(lbBuyer, null);
		leftPane.add(txtBuyer, null);
		leftPane.add(lbRequestor, null);
		leftPane.add(txtRequestor, null);
		leftPane.add(lbTerms, null);
		leftPane.add(txtTerms, null);

		this.add(centerPane, null);
		// The center column holds the old PO, project, incoterm, place or port, ship via, carrier
		// and carrier account pairs.
		centerPane.add(lbOldPO, null);
		centerPane.add(txtOurPO, null);
		// The project label uses a key under the PurchaseOrderUIGeneralPane prefix, so it shares
		// its text with that pane. It is also the only add call here without the null constraint.
		centerPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.Project")));
		centerPane.add(txtProject, null);
		centerPane.add(lbIncoterm, null);
		centerPane.add(txtIncoterm, null);
		centerPane.add(lbIncotermPlacePort, null);
		centerPane.add(txtIncotermPlacePort, null);
		centerPane.add(lbShipVia, null);
		centerPane.add(txtShipVia, null);
		centerPane.add(lbCarrier, null);
		centerPane.add(txtCarrier, null);
		centerPane.add(lbCarrierAccount, null);
		centerPane.add(txtCarrierAccount, null);

		// The right column holds status, language, currency, debit account, approved by, approved,
		// and the last change user and date pairs.
		this.add(rightPane, null);
		rightPane.add(lbStatus, null);
		rightPane.add(statusPane, null);
		rightPane.add(lbLanguage, null);
		rightPane.add(txtLanguage, null);
		rightPane.add(lbCurrency, null);
		rightPane.add(txtCurrency, null);
		rightPane.add(lbDebitChange, null);
		rightPane.add(txtChartOfAccount, null);
		rightPane.add(lbApprovedBy, null);
		rightPane.add(txtApprovedBy, null);
		// The approved pair is placed after the approved-by pair, so its position on screen does
		// not match the order in which the fields are declared.
		rightPane.add(lbApproved, null);
		rightPane.add(txtApproved, null);
		rightPane.add(new JLabel(PurchasingUtil.getString("RTVUIGeneralInfoPane.LastChangeUser")), null);
		rightPane.add(txtLastChangeUser, null);
		rightPane.add(new JLabel(PurchasingUtil.getString("RTVUIGeneralInfoPane.LastChangeDate")), null);
		rightPane.add(txtLastChangeDate, null);
	}
}
