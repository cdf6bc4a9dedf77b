/*
 * A home page box that opens a picking's detail window from a typed picking number. The fetch and
 * the display both run through an AbstractDetailThread, so getSearchResultUI itself returns null
 * and the window appears from the thread's callback.
 */
package bb.gui.ware.nonproductivePicking;

import bb.common.NonproductivePickingVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

public class NonproductivePickingHomePageLookupNonproPickingPane extends
        HomePageSingleTextFieldSearchPane {

   public NonproductivePickingHomePageLookupNonproPickingPane() {
        super(WareHouseUtil.getString("NonproductivePickingHomePageLookupNonproPickingPane.2LookupNonproPicking"), false);
        // The field starts with the text N already filled in.
        getTextField().setText("N");
        
    }
   /**
    * @see bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane#getSearchResultUI(java.lang.String)
    */
   public ClientUI getSearchResultUI(final String input) throws ServerActionException {
       new AbstractDetailThread(this) {

           // Any result that is not a picking VO, including null, shows a no-data notice in place
           // of a window.
           public void actionPerformed(Object o) throws Exception {
               if (o instanceof NonproductivePickingVO) {
            	   NonproductivePickingVO vo = (NonproductivePickingVO) o;
            	   NonproductivePickingDetailUI ui = new NonproductivePickingDetailUI();
                   ui.setVO(vo);
                   ui.setVisible();
               } else {
                   CommonUI.showNoData(NonproductivePickingHomePageLookupNonproPickingPane.this);
               }
           }

           public Object queryFromServer() throws ServerActionException {                    
               // The typed input is passed unchanged as the primary key.
               return WarehouseServerActionManager.getInstance().getNonproductivePickingByPk(input);  
           }

       }.execute();
       return null;
   }
}
