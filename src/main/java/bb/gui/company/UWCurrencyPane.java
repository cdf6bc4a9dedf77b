/*
 * Shows a currency code as read-only text, and its symbol as editable or not depending on the
 * constructor flag. On leaving, both are written back into the CurrencyVO and the currency cache
 * is cleared.
 */
package bb.gui.company;

import bb.common.CurrencyVO;
import bb.gui.ClientUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Display the currency
 */
public class UWCurrencyPane extends JPanel implements UpdateStep
{

   CurrencyVO vo = null;
   JPanel upPane = new JPanel();
   DisplayTextField txtCurrency = new DisplayTextField();
   
   JTextField txtSymbol=null;

   public UWCurrencyPane(CurrencyVO vo, boolean isShowTable)
   {
      setLayout(new BorderLayout());
      
      upPane.setLayout(new TableLayout());
      upPane.add(new JLabel(CompanySettingsUtil.getString("UWCurrencyPane.Currency")));
      txtCurrency.setColumns(5);
      upPane.add(txtCurrency);
      upPane.add(new JLabel(CompanySettingsUtil.getString("UWCurrencyPane.Symbol")));
      // When isShowTable is true the symbol is also display-only; otherwise it can be typed into.
      if(isShowTable)
         txtSymbol=new DisplayTextField();
      else
         txtSymbol=new JTextField();
      upPane.add(txtSymbol);
      
      setVo(vo);
      add(upPane,BorderLayout.NORTH);
   }

   private void setVo(CurrencyVO vo)
   {
      // A null vo leaves both fields empty and the vo field null, so beforeLeave later returns
      // false.
      if(vo==null)
         return;
      this.vo=vo;
      txtCurrency.setText(vo.getCurrency());
      // When ClientUtil.isNullObject treats the symbol as null, the field is left blank.
      if(!ClientUtil.isNullObject(vo.getSymbol()))
         txtSymbol.setText(vo.getSymbol());
   }

   public String getTitle()
   {

      return null;
   }

   public String getDescription()
   {

      return null;
   }

   public boolean isFinishable()
   {

      return true;
   }

   public boolean isCancelable()
   {

      return true;
   }

   public void afterActive()
   {

   }

   public boolean beforeLeave()
   {

      ClientUtil.trimWindowTextFields(this);
      if (vo != null)
      {
         vo.setCurrency(txtCurrency.getText());
         vo.setSymbol(txtSymbol.getText());
         // Runs after the VO is updated, so cached currency data is dropped only once the new code
         // and symbol are in place.
         CurrencyActionManager.clearCache();
         return true;
      }
      return false;
   }

   public boolean beforeCancel()
   {
      return false;
   }

   public boolean beforeFinish()
   {

      return true;
   }

   public void doHelp()
   {

   }

}
