/*
 * Shows one row of order totals as label and value pairs: subtotal, tax, freight and grand total.
 * setDate fills all four from a stored order. setDynamicDate refreshes the three computed values
 * and leaves the freight as entered. getFreightValue parses the editable freight field back into a
 * number.
 */
package bb.gui.wo.disassembleworkorder;

import bb.common.DisassembleWorkOrderVO;
import bb.gui.ClientUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.ItemTotalObject;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayoutEx;
import bb.gui.wo.WorkOrderUtil;

import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DWOItemUpdateTotalPane extends JPanel
{
	private DisplayTextField txtSubTotal = new DisplayTextField();

	private JTextField txtFreight = new JTextField();

	private DisplayTextField txtTax = new DisplayTextField();

	private DisplayTextField txtGrandTotal = new DisplayTextField();

	private DisassembleWorkOrderVO vo;

	public DWOItemUpdateTotalPane()
	{
		// -2.0 = preferred size, -1.0 = fill remaining space
		double[] rows = { -2.0 };
		// Columns alternate a preferred-width label with a fill-width field, giving four pairs;
		// the constraint "c,0" puts a component in column c of the single row.
		double[] columns = { -2.0, -1.0, -2.0, -1.0,
				-2.0, -1.0, -2.0, -1.0 };

		TableLayoutEx layout = new TableLayoutEx( columns, rows );
		layout.setHGap( 5 );
		this.setLayout( layout );
		this.add( new JLabel( WorkOrderUtil.getString( "WOItemUpdateTotalPane.SubTotal" ) ), "0,0" );

		this.add( PermissionPanel.getCostPanel( txtSubTotal ), "1,0" );

		this.add( new JLabel( WorkOrderUtil.getString( "WOItemUpdateTotalPane.Tax" ) ), "2,0" );

		this.add( PermissionPanel.getCostPanel( txtTax ), "3,0" );

		this.add( new JLabel( WorkOrderUtil.getString( "WOItemUpdateTotalPane.Freight" ) ), "4,0" );
		this.add( txtFreight, "5,0" );
		this.add( new JLabel( WorkOrderUtil.getString( "WOItemUpdateTotalPane.GrandTotal" ) ), "6,0" );

		this.add( PermissionPanel.getCostPanel( txtGrandTotal ), "7,0" );

		txtSubTotal.setHorizontalAlignment( JTextField.RIGHT );
		txtFreight.setHorizontalAlignment( JTextField.RIGHT );
		txtGrandTotal.setHorizontalAlignment( JTextField.RIGHT );
		txtTax.setHorizontalAlignment( JTextField.RIGHT );
	}

	/**
	 * The argument must be a DisassembleWorkOrderVO, or the cast throws ClassCastException; all
	 * four values are shown with two decimals.
	 */
	public void setDate( Object vo )
	{
		this.vo = ( DisassembleWorkOrderVO )vo;
		txtFreight.setText( ClientUtil.getNumberStringWithTwoDigits( this.vo.getTotalFreight() ) );
		txtGrandTotal.setText( ClientUtil.getNumberStringWithTwoDigits( this.vo.getGrantTotal() ) );
		txtSubTotal.setText( ClientUtil.getNumberStringWithTwoDigits( this.vo.getSubTotal() ) );
		txtTax.setText( ClientUtil.getNumberStringWithTwoDigits( this.vo.getTotalTax() ) );
	}

	/**
	 * Freight is not touched, so whatever the user typed there stays.
	 */
	public void setDynamicDate( ItemTotalObject total )
	{
		txtGrandTotal.setText( ClientUtil.getNumberStringWithTwoDigits( total.getGrandTotal() ) );
		txtSubTotal.setText( ClientUtil.getNumberStringWithTwoDigits( total.getSubTotal() ) );
		txtTax.setText( ClientUtil.getNumberStringWithTwoDigits( total.getTaxTotal() ) );

	}

	/**
	 * The parsed value passes through a double, so "12.10" comes back as 12.1, and text that
	 * Double.valueOf cannot parse raises NumberFormatException.
	 */
	public BigDecimal getFreightValue()
	{
		String freight = ClientUtil.getStringNumber( txtFreight.getText() );
		return BigDecimal.valueOf( Double.valueOf( freight ).doubleValue() );
	}
}
