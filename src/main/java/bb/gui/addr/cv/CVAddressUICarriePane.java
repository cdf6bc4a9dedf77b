/*
 * Shows the freight carriers of one customer/vendor address in a table and lets the user add,
 * remove and save them. setVO loads the address's carriers from the server into the table and
 * keeps that collection, which removeAction uses to tell saved rows from rows added only on
 * screen. addAction and updateAction both read vo, so setVO must have been called with a non-null
 * address first. updateAction validates every row's sequence and then sends all rows to the server
 * in one call.
 */
package bb.gui.addr.cv;

import bb.common.CarrierPK;
import bb.common.CarrierVO;
import bb.common.CustomerVendorAddressVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.HyperElementTable;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;

public class CVAddressUICarriePane extends JPanel {

	HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/CarrierVO.xml");

	CustomerVendorAddressVO vo;
	
	AddButton btnAdd = new AddButton();
	DeleteButton btnRemove = new DeleteButton();
	JPanel centerPane = new JPanel(new BorderLayout());
	JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
	boolean isDetailUI;
	
	/**
	 * Carriers the server returned for the current address; null until a lookup succeeds, and it
	 * keeps its old value when setVO gets null or the lookup fails.
	 */
	Collection carrier;
	
	public CVAddressUICarriePane(boolean isDetailUI) {
		this.isDetailUI = isDetailUI;
		
		init();
	}

	private void init() {
		this.setLayout(new BorderLayout());
		// Detail mode shows a read-only table; the button panel is filled below but never added to
		// this pane, so add and remove cannot be reached there.
		if (isDetailUI) {
			this.add(centerPane);
			centerPane.setBorder(new EmptyBorder(10,10,10,10));
			centerPane.add(new JScrollPane(table), BorderLayout.CENTER);
			table.setEditable(false);
		} else {
			JTabbedPane tab = new JTabbedPane();
			this.add(tab);
			tab.addTab(AddressUtil.getString("CVAddressUI.FreightCarrier"), centerPane);
			centerPane.add(new JScrollPane(table));
			table.setEditable(true);
			centerPane.add(panel, BorderLayout.SOUTH);
		}
		
		panel.add(btnAdd);
		panel.add(btnRemove);
		
		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addAction();
			}
		});
		btnRemove.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				removeAction();
			}
		});
	}

	public void setVO(CustomerVendorAddressVO vo) {
		this.vo = vo;
		if(vo == null)
			return;
		try {
			carrier = AddressServerActionManager.getInstance().findCarriersByAddressId(vo.getId());
			table.installTableData(carrier);
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}
	}

	boolean addAction() {
		// Every existing row is checked first, so a single sequence edited past 10 characters
		// blocks adding until it is shortened.
		for(int i=0;i<table.getRowCount();i++){
			CarrierVO carriers = (CarrierVO)table.getElementByRowIndex(i).getUserObject();
				if(carriers.getPk().getSeq().length()>10){
					CommonUI.showMessage(this, AddressUtil.getString("CVAddressUICarriePane.LengthofSequence#cannotbemorethan10"));
					return false;
				}
		}
		CarrierVO carrier = new CarrierVO();
		// The new key pairs the current address id with the next sequence the table derives for
		// the pk.seq column.
		carrier.setPk(new CarrierPK(vo.getId(), table.getNextItemNumber("pk.seq",3)));
		table.addElement(carrier);
		return true;
	}

	void removeAction() {
		if (table.getSelectedRowCount() != 1)
			return;
		CarrierVO tempCarrier =(CarrierVO)table.getDataBox().getSelectionModel().lastElement().getUserObject();
		// A row missing from the loaded collection exists only in the table, so it is dropped
		// without a server call.
		if (carrier == null || !carrier.contains(tempCarrier)) {
			table.getDataBox().removeSelectedElements();
			return;
		}
		// A saved row is deleted on the server first; if that fails, the row stays in the table.
		try {
			AddressServerActionManager.getInstance().deleteCarrier(tempCarrier);
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
			return;
		}
		table.getDataBox().removeSelectedElements();
		CommonUI.showSuccess(this);
	}

	boolean updateAction() {
		// Collects the sequences seen so far: for rows 001, 002, 001 the third add returns false,
		// and the save stops before any server call.
		Set<String> carriersSet = new HashSet<String>();
		for(int i=0;i<table.getRowCount();i++){
			CarrierVO carriers = (CarrierVO)table.getElementByRowIndex(i).getUserObject();
			if(carriers.getPk().getSeq().length()>10){
				CommonUI.showMessage(this, AddressUtil.getString("CVAddressUICarriePane.LengthofSequence#cannotbemorethan10"));
				return false;
			}
			if(!carriersSet.add(carriers.getPk().getSeq())){
				CommonUI.showMessage(this, AddressUtil.getString("CVAddressUICarriePane.Sequence#inFreightCarrierisduplicate"));
				return false; 
			}
			
		}
		try {
			AddressServerActionManager.getInstance().updateCarrier(table.getAllObjectToVector(), vo.getId());
			return true;
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
			return false;
		}
	}

}
