/*
 * Shows a read-only summary of one part on a stock transaction screen: part key, revision, hold,
 * drawing, BOM, description, inventory counts, min and max quantity, lead time and usage. The
 * constructor builds the layout once through init, and setVO later fills the fields from a
 * StockTransactionPartInfoResult. The browser panes get the part key along with their value, while
 * the plain display fields get text only. The values sit in five side-by-side columns, with the
 * description on a full-width row beneath them.
 */
package bb.gui.ware.warehouse;

import bb.common.PartPK;
import bb.common.StockTransactionPartInfoResult;
import bb.gui.ClientUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.BOMBrowserPane;
import bb.gui.swing.browserpane.DWGBrowserPane;
import bb.gui.swing.browserpane.HoldBrowserPane;
import bb.gui.swing.browserpane.InWIPBrowserPane;
import bb.gui.swing.browserpane.OnDemandBrowserPane;
import bb.gui.swing.browserpane.OnHandBrowserPane;
import bb.gui.swing.browserpane.OnOrderBrowserPane;
import bb.gui.swing.browserpane.RevisionBrowserPane;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class StockTransactionUIInfoPane extends JPanel {
	// start PartPK
	JLabel lbPartNumber = new JLabel(EngineeringUtil.getString("PartUIGeneralPane.PartNumber")); //$NON-NLS-1$
	PartPKPane txtPartNumber = new PartPKPane();
	// end of PartPK
	// start Revision
	JLabel lbRevision = new JLabel(EngineeringUtil.getString("PartUIGeneralPane.Revision")); //$NON-NLS-1$
	RevisionBrowserPane txtRevision = new RevisionBrowserPane();
	// end of Revision
	// start Hold
	JLabel lbHold = new JLabel(EngineeringUtil.getString("PartUIGeneralPane.Hold")); //$NON-NLS-1$
	HoldBrowserPane txtHold = new HoldBrowserPane();
	// end of Hold
	// start Has_Drawing
	JLabel lbHas_Drawing = new JLabel(EngineeringUtil.getString("PartUIGeneralPane.Has_Drawing")); //$NON-NLS-1$
	DWGBrowserPane txtHas_Drawing = new DWGBrowserPane();
	// end of Has_Drawing
	// start Has_BOM
	JLabel lbHas_BOM = new JLabel(EngineeringUtil.getString("PartUIGeneralPane.Has_BOM")); //$NON-NLS-1$
	BOMBrowserPane txtHas_BOM = new BOMBrowserPane();
	// start Part_Description
	JLabel lbPart_Description = new JLabel(EngineeringUtil.getString("PartUIGeneralPane.Part_Description")); //$NON-NLS-1$
	DisplayTextField txtPart_Description = new DisplayTextField();
	// end of Part_Description
	/** In WIP */
	JLabel lbInWip = new JLabel(EngineeringUtil.getString("PartInventoryPane.InWIp")); //$NON-NLS-1$
	InWIPBrowserPane txtInWip = new InWIPBrowserPane();
	/** On Demand */
	JLabel lbOnDemand = new JLabel(EngineeringUtil.getString("PartInventoryPane.OnDemand")); //$NON-NLS-1$
	OnDemandBrowserPane txtOnDemand = new OnDemandBrowserPane();
	/** On Hand */
	JLabel lbOnHand = new JLabel(EngineeringUtil.getString("PartInventoryPane.OnHand")); //$NON-NLS-1$
	OnHandBrowserPane txtOnHand = new OnHandBrowserPane();
	/** On Order */
	JLabel lbOnOrder = new JLabel(EngineeringUtil.getString("PartInventoryPane.OnOrder")); //$NON-NLS-1$
	OnOrderBrowserPane txtOnOrder = new OnOrderBrowserPane();
	/** Min Qty */
	JLabel lbMin_Qty = new JLabel(EngineeringUtil.getString("PartInventoryPane.Min_Qty")); //$NON-NLS-1$
	DisplayTextField txtMin_Qty = new DisplayTextField();
	/** Max Qty */
	JLabel lbMax_Qty = new JLabel(EngineeringUtil.getString("PartInventoryPane.Max_Qty")); //$NON-NLS-1$
	DisplayTextField txtMax_Qty = new DisplayTextField();
	/** Lead Time */
	JLabel lbLead_Time = new JLabel(EngineeringUtil.getString("PartInventoryPane.Lead_Time")); //$NON-NLS-1$
	DisplayTextField txtLead_Time = new DisplayTextField();
	/** Qtr Usage */
	JLabel lbQtr_Usage = new JLabel(EngineeringUtil.getString("PartInventoryPane.Qtr_Usage")); //$NON-NLS-1$
	DisplayTextField txtQtr_Usage = new DisplayTextField();
	/** Yr Usage */
	JLabel lbYr_Usage = new JLabel(EngineeringUtil.getString("PartInventoryPane.Yr_Usage")); //$NON-NLS-1$
	DisplayTextField txtYr_Usage = new DisplayTextField();
	/**
	 * A GridLayout with one row and zero columns takes as many columns as children are added, so
	 * the five column panes share the width equally with a 5-pixel gap between them.
	 */
	JPanel topPane = new JPanel(new GridLayout(1, 0, 5, 0));
	JPanel pane1 = new JPanel(new TableLayout(5, 5));
	JPanel pane2 = new JPanel(new TableLayout(5, 5));
	JPanel pane3 = new JPanel(new TableLayout(5, 5));
	JPanel pane4 = new JPanel(new TableLayout(5, 5));
	JPanel pane5 = new JPanel(new TableLayout(5, 5));
	/**
	 * Holds the description row, with the label at WEST and the text field in CENTER so the field
	 * stretches across the remaining width with a 5-pixel gap.
	 */
	JPanel desPane = new JPanel(new BorderLayout(5, 0));

	/**
	 * Any exception from init is printed and not rethrown, so construction returns even if the
	 * layout was only partly built.
	 */
	public StockTransactionUIInfoPane() {
		try {
			init();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The result and its part must be non-null, because the part key is read before any field is
	 * touched. The same key goes to every browser pane so they all refer to one part. Each call
	 * overwrites every field, so the pane can be reused for another part.
	 */
	public void setVO(StockTransactionPartInfoResult result) {
		PartPK pk = result.getPart().getPartPk();
		txtPartNumber.setPK(pk);
		txtRevision.setPartPK(pk, result.getRev());
		txtHold.setPartPK(pk, result.getHold());
		txtHas_Drawing.setPartPK(pk, result.getDwg());
		txtHas_BOM.setPartPK(pk, result.getBill());
		txtPart_Description.setText(result.getDescription());
		txtOnDemand.setPartPK(pk, result.getOndemand());
		txtOnHand.setPartPK(pk, result.getOnhand());
		txtOnOrder.setPartPK(pk, result.getOnorder());
		txtInWip.setPartPK(pk, result.getInWip());
		txtMin_Qty.setText(result.getMinQty());
		txtMax_Qty.setText(result.getMaxQty());
		txtLead_Time.setText(result.getLendTime());
		txtQtr_Usage.setText(result.getQtrUsage());
		txtYr_Usage.setText(result.getYUsage());
	}

	/**
	 * Children are added to each column pane as label and value pairs in add order, so the order
	 * of the calls below sets which label sits beside which value.
	 */
	private void init() {
		setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("ShipperUIGeneralPane.GeneralInformation"), //$NON-NLS-1$
				new Insets(5, 10, 5, 10)));
		setLayout(new BorderLayout(0, 0));
		// Added without a constraint, topPane lands in BorderLayout.CENTER and takes all height
		// not used by desPane at SOUTH.
		add(topPane);
		add(desPane, BorderLayout.SOUTH);
		desPane.add(lbPart_Description, BorderLayout.WEST);
		desPane.add(txtPart_Description);
		// The order of these adds fixes the left-to-right order of the columns.
		topPane.add(pane1);
		topPane.add(pane2);
		topPane.add(pane3);
		topPane.add(pane4);
		topPane.add(pane5);
		// Column one pairs part number, minimum quantity and on-hand count; columns two to four
		// follow the same three-pair pattern.
		pane1.add(lbPartNumber);
		pane1.add(txtPartNumber);
		pane1.add(lbMin_Qty);
		pane1.add(txtMin_Qty);
		pane1.add(lbOnHand);
		pane1.add(txtOnHand);

		pane2.add(lbRevision);
		pane2.add(txtRevision);
		pane2.add(lbMax_Qty);
		pane2.add(txtMax_Qty);
		pane2.add(lbInWip);
		pane2.add(txtInWip);

		pane3.add(lbHold);
		pane3.add(txtHold);
		pane3.add(lbLead_Time);
		pane3.add(txtLead_Time);
		pane3.add(lbOnDemand);
		pane3.add(txtOnDemand);

		pane4.add(lbHas_Drawing);
		pane4.add(txtHas_Drawing);
		pane4.add(lbQtr_Usage);
		pane4.add(txtQtr_Usage);
		pane4.add(lbOnOrder);
		pane4.add(txtOnOrder);
		// Only two pairs go in this last column, with no inventory count, so its third row stays
		// empty.
		pane5.add(lbHas_BOM);
		pane5.add(txtHas_BOM);
		pane5.add(lbYr_Usage);
		pane5.add(txtYr_Usage);
	}
}
