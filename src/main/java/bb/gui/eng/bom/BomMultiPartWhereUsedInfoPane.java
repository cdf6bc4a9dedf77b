/*
 * Shows one part's where-used summary: part key, on-hand, on-demand and on-order quantities,
 * make/buy flag and description. The constructor places labels and fields on a six-column, two-row
 * grid. setVO then fills each placed field from a BillWhereUsedResult; the quantity panes also
 * receive the part key.
 */
package bb.gui.eng.bom;

import bb.common.BillWhereUsedResult;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.OnDemandBrowserPane;
import bb.gui.swing.browserpane.OnHandBrowserPane;
import bb.gui.swing.browserpane.OnOrderBrowserPane;
import bb.gui.swing.renderer.MakeBuyTextField;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class BomMultiPartWhereUsedInfoPane extends JPanel {
	JLabel          lbPart          = new JLabel();
	PartPKPane      txtPart         = new PartPKPane();
	JLabel          lbDes           = new JLabel();
	JLabel          lbOnHand        = new JLabel();
	OnHandBrowserPane txtOnHand       = new OnHandBrowserPane();
	JLabel          lbOnDemand      = new JLabel();
	OnDemandBrowserPane txtOnDemand     = new OnDemandBrowserPane();
	JLabel			lbOnOrder	= new JLabel();
	OnOrderBrowserPane txtOnOrder = new OnOrderBrowserPane();
	JLabel          lbMakeBuy          = new JLabel();
	DisplayTextField txtMakeBuy         = new MakeBuyTextField();
	DisplayTextField txtDes        = new DisplayTextField();
	BillWhereUsedResult vo             = null;
	BOMWhereUsedPrintSettingPane printSettingPane;
	JPanel totalPane = new JPanel(new FlowLayout(FlowLayout.RIGHT,5,5));	
	JLabel lbTotalQty = new JLabel();
	// -2.0 = preferred size, -1.0 = fill remaining space
	double rows[] = { -2.0, -2.0 };
	/**
	 * Three label/field pairs per row; the three field columns share whatever width the label
	 * columns leave.
	 */
	double columns[] = { -2.0, -1.0, -2.0, -1.0, -2.0, -1.0 };
	TableLayoutEx layout = new TableLayoutEx ( columns, rows );
	public BomMultiPartWhereUsedInfoPane(){
		init();
	}
	private void init() {
		lbPart.setText( EngineeringUtil.getString("BomMultiPartWhereUsedInfoPane.Part") );
		lbDes.setText( EngineeringUtil.getString("BomOEMPrintGenerator.Description") );
		lbMakeBuy.setText( EngineeringUtil.getString("BomMultiPartWhereUsedInfoPane.MakeBuy") );
		lbOnDemand.setText( EngineeringUtil.getString("BomMultiPartWhereUsedInfoPane.OnDemand") );
		lbOnHand.setText(EngineeringUtil.getString("BomMultiPartWhereUsedInfoPane.OnHand") );
		lbOnOrder.setText(EngineeringUtil.getString("BomMultiPartWhereUsedInfoPane.OnOrder") );
		lbTotalQty.setText(EngineeringUtil.getString("BomMultiPartWhereUsedInfoPane.TotalQty") );
		

		setLayout(layout);
		// Cell strings are "column,row". Row 0 holds part, on-hand and on-demand, and row 1 holds
		// on-order, make/buy and description.
		this.add(lbPart, "0,0");
		this.add(txtPart, "1,0");
		this.add(lbOnHand, "2,0");
		this.add( txtOnHand,"3,0");
		this.add( lbOnDemand,"4,0");
		this.add( txtOnDemand,"5,0");
		this.add( lbOnOrder,"0,1");
		this.add( txtOnOrder,"1,1");
		this.add( lbMakeBuy,"2,1");
		this.add( txtMakeBuy,"3,1");
		this.add( lbDes,"4,1");
		this.add( txtDes,"5,1");
	}
	/**
	 * The result must not be null, since vo is dereferenced right after it is stored. Each
	 * quantity pane gets the part key along with its quantity.
	 */
	void setVO(BillWhereUsedResult result) {
		this.vo = result;
		txtPart.setPK(vo.getPartPk());
		txtDes.setText(vo.getDescription());
		txtMakeBuy.setText(vo.getMakeBuy());
		txtOnDemand.setPartPK(vo.getPartPk() , vo.getOndemand());
		txtOnHand.setPartPK(vo.getPartPk(), vo.getOnhand());
		txtOnOrder.setPartPK(vo.getPartPk(), vo.getOnorder());
	}
}
