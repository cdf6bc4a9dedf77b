/*
 * Print settings pane that asks which feedback number to print and in which language. It starts
 * with the parent screen's feedback number and the client locale. checkInputAndGetData trims the
 * fields and reuses the parent's record when the number matches, ignoring case; otherwise it loads
 * the record from the server. A missing record shows a "does not exist" message and returns false.
 * The entered number is also the print file name.
 */
package bb.gui.cs.feedback;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.CSServerActionManager;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class FeedbackPrintSettingPane extends PrintSettingPane
{
   TableLayout layout = new TableLayout();
   JLabel lbFeedBackNumber = new JLabel();
   JLabel lbLanguage = new JLabel();
   JTextField txtFeedBackNum = new JTextField();


   LanguageComboBox txtLanguage = new LanguageComboBox();
   FeedbackUI parent = null;
   public FeedbackPrintSettingPane(FeedbackUI parent)
   {
      this.parent = parent;
      try
      {
         jinit();
      }
	  catch (Exception e)
      {
         ClientUtil.showException(e);
      }
      // Relies on the parent's vo being loaded with a feedback number when this pane is built.
      txtFeedBackNum.setText(parent.vo.getFeedbackNumber());
      txtLanguage.setSelectedLocal(ClientContext.getLocale());
   }

   void jinit()
   {
      this.setLayout(layout);
      lbLanguage.setText(CustomerServiceUtil.getString("FeedbackPrintSettingPane.Language"));
      lbFeedBackNumber.setText(CustomerServiceUtil.getString("FeedbackPrintSettingPane.Feedback"));
      this.add(lbFeedBackNumber);
      this.add(txtFeedBackNum);
      this.add(lbLanguage);
      this.add(txtLanguage);
   }

   public boolean checkInputAndGetData() throws java.lang.Exception {
      ClientUtil.trimWindowTextFields(this);
      // A case-insensitive match with the parent's number skips the server call and prints the
      // record already on screen, for example "cf01" against "CF01".
      if(parent.vo.getFeedbackNumber().equalsIgnoreCase(txtFeedBackNum.getText())){
        data = parent.vo;
        return true;
      }
      // A null result means no feedback has that number; a non-null result becomes the data the
      // print generator reads.
      data = CSServerActionManager.getInstance().getCustomerFeedbackById(txtFeedBackNum.getText());
      if(data!=null)
        return true;
      else{
        CommonUI.showMessage(this,CustomerServiceUtil.getString("FeedbackPrintSettingPane.Feedback")+" "+txtFeedBackNum.getText()+" "+CustomerServiceUtil.getString("FeedbackPrintSettingPane.doesnotexist"));
        return false;
      }
    }


      public String getPrintFileName() {
    return txtFeedBackNum.getText();
  }

      public Locale getSelectedLocale() {
    return txtLanguage.getSelectedLocale();
  }
      public String getPrintDialogTitle() {
    return CustomerServiceUtil.getString("FeedbackPrintSettingPane.FeedbackPrint");
  }
}
