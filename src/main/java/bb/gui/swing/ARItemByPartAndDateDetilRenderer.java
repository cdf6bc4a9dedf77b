/*
 * When a clicked cell holds an accounts-receivable item, opens a search of that item's part over a
 * date range. The part is built from the item's number, type and origin. The dates are the first
 * two values of the enclosing list UI. ARHomePageByDateSearchPane is constructed by reflection
 * under the main GUI package, and its search button is clicked.
 */
package bb.gui.swing;

import bb.common.AccountsReceivableItemVO;
import bb.common.BB2Part;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.swing.renderer.CustomRenderer;

import java.awt.Component;
import java.lang.reflect.Constructor;
import java.util.Date;

public class ARItemByPartAndDateDetilRenderer extends CenteredHyperRenderer  implements CustomRenderer{

	
	public void actionPerformed(Component parent, Object value) {
		Date from = null;
		Date to = null;
		 ClientUI client = ClientUtil.getClientUIForComponent(parent); 
		 // If the component is not inside an AbstractListUI, both dates stay null and are passed
		 // on as null.
		 if(client instanceof AbstractListUI){
			 AbstractListUI ui = (AbstractListUI)client;
			from = (Date)ui.getValue(0);
			to= (Date)ui.getValue(1);
		 }
		AccountsReceivableItemVO arItem =(AccountsReceivableItemVO)value;
		BB2Part part = new BB2Part(arItem.getPartNumber() ,arItem.getPartType() ,arItem.getPartFrom() );
		String  className = AbstractMainUI.getInstance().getGUIMainPackage()+".acc.ar.ARHomePageByDateSearchPane";
		
		try{
			Class clazz = Class.forName(className);
    		// The constructor must take exactly (Date, Date, BB2Part, boolean); false is passed
    		// for the boolean.
    		Constructor constructor = clazz.getConstructor(new Class[] { Date.class,Date.class,BB2Part.class, boolean.class });
			HomePageBaseSearchPane homePane = (HomePageBaseSearchPane)constructor.newInstance(new Object[]{from,to,part,false});
			homePane.getSearchButton().doClick();
		}catch(Exception e){
			ClientUtil.showException(e);
		}
	}

}
