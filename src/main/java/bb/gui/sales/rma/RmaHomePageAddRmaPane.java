/*
 * Home-page entry that opens a new RmaAddPane under a localized title, with localized button text.
 * The title key differs from the one RmaActionManager uses for its add dialog.
 */
package bb.gui.sales.rma;

import bb.gui.base.AddActionPane;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class RmaHomePageAddRmaPane extends HomePageAddPane {

     public  AddActionPane getAddActionPane(){
         return new RmaAddPane() ;
     }


     public String getAddUiTitle(){
         return  SalesUtil.getString("RmaHomePage.AddRMATitle") ;
     }

     public String getButtonText() {
         return SalesUtil.getString("RmaHomePage.2AddRMA") ;
     }

}
