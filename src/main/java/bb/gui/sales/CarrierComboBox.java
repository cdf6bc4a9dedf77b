package bb.gui.sales;

import bb.common.CarrierVO;
import bb.gui.ServerActionException;
import bb.gui.server.AddressServerActionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTextField;

public class CarrierComboBox extends JComboBox{
	
	/**
	 * Each entry has the form "carrier / account / addressId", which addAndSelectItem and the
	 * action listener depend on.
	 */
	private Vector<String> carriers = new Vector<String>();

	/**
	 * useless
	 * @param id
	 */
	public void setData(String id){
		
	}
	/**
	 * find carrier by address id
	 * @param ids
	 */
	public void setData(String[] ids){
		// An empty or null result, or a server error, leaves an empty model and list.
		carriers = new Vector<String>();
		try{
			Collection result = AddressServerActionManager.getInstance().findCarrierByAddressIds(ids);
			if(result != null){
				Iterator it = result.iterator();
				while(it.hasNext()){
					CarrierVO carrier = (CarrierVO)it.next();
					carriers.addElement(carrier.getCarrier() + " / " + carrier.getCarrierAccount() + " / " + carrier.getPk().getAddressId());
				}
			}
		}catch(ServerActionException e){
			e.printStackTrace();
		}
		setModel(new DefaultComboBoxModel(carriers));
	}
	public void addAndSelectItem(String carrier, String carrierAccount){
		// The prefix match ignores addressId. For "UPS" and "123" it finds the first entry
		// starting with "UPS / 123 / ".
		String item = carrier + " / " + carrierAccount + " / ";
		item = item.toUpperCase();
		String tempItem = null;
		for(String temp : carriers){
			if(temp.trim().toUpperCase().startsWith(item.trim())){
				tempItem = temp;
				break;
			}
		}
		if(tempItem == null){
			// A new item is added to the combo box and recorded in carriers, so later lookups
			// find it.
			addItem(item);
			if(!carriers.contains(item)){
				carriers.addElement(item);
			}
		}else{
			item = tempItem;
		}
		setSelectedItem(item);
	}
	
	public void addActionListener(final JTextField txtCarrier, final JTextField txtCarrierAccont){
		this.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				String item = (String)getSelectedItem();
				// Splits on "/". A carrier or account containing "/" shifts the fields, and an
				// entry without "/" makes keys[1] throw.
				String[] keys = item.split("/");
				txtCarrier.setText(keys[0].trim());
				txtCarrierAccont.setText(keys[1].trim());
			}
		});
	}
}
