/*
 * Home-page entry for adding an RMA review: it supplies a new RMAReviewAddPane, a localized dialog
 * title and a button label.
 */
package bb.gui.sales.rma;

import bb.gui.base.AddActionPane;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class RmaHomePageAddRMAReviewPane extends HomePageAddPane {

    public RmaHomePageAddRMAReviewPane() {
        super();
    }


     public  AddActionPane getAddActionPane(){
         return new RMAReviewAddPane();
     }


     public String getAddUiTitle(){
         return  SalesUtil.getString("RmaHomePage.2AddRMAReview");
     }

     public String getButtonText() {
         // The HTML font tag makes the button label show in blue.
         return "<html><font color=blue>" + SalesUtil.getString("RmaHomePage.AddRMAReview") + "</font></html>" ;
     }

}
