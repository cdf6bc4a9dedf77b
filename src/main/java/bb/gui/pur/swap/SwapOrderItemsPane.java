/*
 * Shows a swap order in tabs: its own items, shipper items and receiver items, plus comments and
 * private notes when present. setVO fills the items table and stores the order. The shipper and
 * receiver tabs query the warehouse server for that order's number the first time each tab is
 * selected, then mark themselves loaded with a client property so later selections keep the same
 * table.
 */
package bb.gui.pur.swap;

import bb.common.SwapOrderVO;
import bb.common.SwapReceiverItemListResult;
import bb.common.SwapShipperItemListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.GeneralUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.receiving.swapreceiving.SwapReceiverItemListTable;
import bb.gui.ware.shipping.SwapShipper.SwapShipperItemListTable;

import java.awt.BorderLayout;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SwapOrderItemsPane extends JPanel {

	private SwapOrderItemTable itemsTable = new SwapOrderItemTable ();
	private SwapShipperItemListTable itemsShipperTable = new SwapShipperItemListTable();
	SwapReceiverItemListTable itemsReceiverTable = new SwapReceiverItemListTable();
	private JTabbedPane tab = new JTabbedPane ();

	private JTextArea  txtComments = new JTextArea ();
	private JTextArea  txtPrivateNotes = new JTextArea ();
	private SwapOrderVO vo = null;


	public SwapOrderItemsPane () {
		this.setLayout ( new BorderLayout () );
		this.add ( tab );

		tab.addTab ( GeneralUtil.getString ( "General.Items" ), new JScrollPane ( itemsTable ) );
		tab.addTab( WareHouseUtil.getString( "SwapOrderItemsPane.SwapShipper" ), new JScrollPane( itemsShipperTable ) );
		tab.addTab(WareHouseUtil.getString( "SwapOrderItemsPane.SwapReceiver" ), new JScrollPane(itemsReceiverTable));
		this.setBorder ( BorderFactory.createEmptyBorder ( 0, 5, 0, 5 ) );


		txtComments.setEditable ( false );
		txtPrivateNotes.setEditable ( false );

		// Index 1 is the shipper tab and index 2 the receiver tab, fixed by the addTab order
		// above, and the comments and notes tabs are appended after them. setVO must have stored a
		// VO before either lazy tab is selected.
		tab.addChangeListener( new ChangeListener () {
			public void stateChanged( ChangeEvent e ) {
				try {
					if ( tab.getSelectedIndex() == 1) {
						// tsInit stays null until a load succeeds, so after a
						// ServerActionException the next selection tries again.
						Boolean b =  (Boolean)tab.getClientProperty( "tsInit" );
						if(b ==null) {
							// Only the swap order number is filled in; the other filters are empty
							// strings or null, and the page runs from 0 with Integer.MAX_VALUE as
							// its length.
							Collection<SwapShipperItemListResult> tsItems = WarehouseServerActionManager.getInstance().findSwapShipperItemsByDate("", vo.getSwapOrderNumber(),
									"", "", "", "", "", null, null, 0, Integer.MAX_VALUE);
							itemsShipperTable.installTableData(tsItems);
							tab.putClientProperty( "tsInit", true );
						}
					}else if (tab.getSelectedIndex() == 2) {
						Boolean b =  (Boolean)tab.getClientProperty( "trInit" );
						if(b ==null) {
							Collection<SwapReceiverItemListResult> trItems = WarehouseServerActionManager.getInstance().findSwapReceiverItemByDate("", "", vo.getSwapOrderNumber(),
									"", "", "", "", "", null, null, 0, Integer.MAX_VALUE);
							itemsReceiverTable.installTableData(trItems);
							tab.putClientProperty( "trInit", true );
						}
					}
				} catch(ServerActionException ex) {
					ClientUtil.showException(ex);
				}
			}

		} );

	}
	/**
	 * A null VO leaves the pane unchanged. The comments and notes tabs are appended only when
	 * their text is non-null and non-empty.
	 */
	public void setVO ( SwapOrderVO vo ) {
		if ( vo != null) {
			this.vo = vo;
			itemsTable.installTableData ( vo.getSwapOrderItems() );
			if ( vo.getComments() != null && !vo.getComments().isEmpty() ) {
				tab.addTab ( GeneralUtil.getString ( "General.Comments" ), new JScrollPane ( txtComments ) );
				txtComments.setText ( vo.getComments() );
			}

			if ( vo.getNotes() != null && !vo.getNotes().isEmpty() ) {
				tab.addTab ( GeneralUtil.getString ( "General.PrivateNotes" ), new JScrollPane ( txtPrivateNotes ) );
				txtPrivateNotes.setText ( vo.getNotes() );
			}
		}
	}

}
