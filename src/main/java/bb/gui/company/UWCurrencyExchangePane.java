/*
 * Shows a currency's exchange rates for each accounting period of its fiscal year in an editable
 * table, and writes the table's rows back into the currency's VO when the step is left. The
 * constructor looks up the fiscal year's periods and either shows the stored rates or builds one
 * blank row per period. The vo field is set only after a load that found at least one period, and
 * beforeLeave uses it as the signal to save. A listener on the table's rows rejects any rate or
 * audit rate that is zero or negative by resetting it to 1.
 */
package bb.gui.company;

import bb.common.CurrencyAgent;
import bb.common.CurrencyExchangePK;
import bb.common.CurrencyExchangeVO;
import bb.common.GlMonthVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * Create an exchange rate form of the pane
 */
public class UWCurrencyExchangePane extends JPanel implements UpdateStep
{

   BorderLayout layout = new BorderLayout();
   JPanel mainPane = new JPanel();
   JTabbedPane tab = new JTabbedPane();
   BorderLayout borderLayout1 = new BorderLayout();
   JPanel tablePane = new JPanel();
   BorderLayout borderLayout2 = new BorderLayout();
   JScrollPane scroll = new JScrollPane();
   CurrencyExchangeTable table = new CurrencyExchangeTable(true);
   BorderLayout borderLayout3 = new BorderLayout();
   BorderLayout borderLayout4 = new BorderLayout();
   CurrencyAgent vo = null;
   JPanel southPane = new JPanel();
   BorderLayout borderLayout6 = new BorderLayout();
   FlowLayout flowLayout1 = new FlowLayout();
   JPanel operationPane = new JPanel();
   GridLayout gridLayout1 = new GridLayout();

   /**
    * Any exception during loading is printed and swallowed, leaving vo null so that beforeLeave
    * saves nothing.
    */
   public UWCurrencyExchangePane(CurrencyAgent vo)
   {
      try
      {
         init();

         ArrayList month = null;

         // Accounting periods of the fiscal year
         month = AccountingServerActionManager.getInstance().findGlMonthsByFyNumber(vo.getFiscalYearSettingsVO().getFy());

         // Stored rates are reused only when there is exactly one per period. With 12 periods and
         // 12 stored rates, the stored set is shown. With 11 stored rates, or none, 12 new rows
         // are built and the stored set is overwritten on leaving.
         if (vo.getVo().getExchangeRate() != null && !vo.getVo().getExchangeRate().isEmpty()
                  && vo.getVo().getExchangeRate().size() == month.size())
         {
            CompanySettingsUtil.getDecimalLength();
            Set<CurrencyExchangeVO> currencyExchangeSet = vo.getVo().getExchangeRate();
             table.installTableData(currencyExchangeSet);
         }
         else
         {
            Iterator iter = month.iterator();

            while (iter.hasNext())
            {
               GlMonthVO yearmonth = (GlMonthVO) iter.next();

               // Each new row is keyed by the currency and the period's month-year, and carries
               // the period's start and end months. The rates themselves are left unset.
               CurrencyExchangeVO ex = new CurrencyExchangeVO();
               CurrencyExchangePK pk = new CurrencyExchangePK();
               pk.setCurrency(vo.getVo().getCurrency());
               pk.setMonthYear(yearmonth.getMonthYear());
               ex.setPk(pk);
               ex.setStartMonth(yearmonth.getStartMonth());
               ex.setEndMonth(yearmonth.getEndMonth());

               table.addElement(ex);
            }

         }

         // Only a pane loaded from the fiscal year's periods may replace the stored rates
         if (!month.isEmpty())
         {
            // With an empty period list no rows exist, so leaving vo null keeps an empty table
            // from wiping the stored rates.
            this.vo = vo;
         }

      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }

   }

   private void init()
   {
      setLayout(layout);

      mainPane.setLayout(borderLayout1);
      tablePane.setLayout(borderLayout2);

      layout.setVgap(10);

      southPane.setLayout(borderLayout6);
      flowLayout1.setAlignment(FlowLayout.RIGHT);
      operationPane.setLayout(flowLayout1);

      borderLayout6.setHgap(5);
      gridLayout1.setColumns(4);
      gridLayout1.setHgap(10);

      add(mainPane, BorderLayout.CENTER);

      mainPane.add(tab, BorderLayout.CENTER);
      tab.add(tablePane, CompanySettingsUtil.getString("UWCurrencyExchangePane.Items"));

      tablePane.add(scroll, BorderLayout.CENTER);
      tablePane.add(southPane, BorderLayout.SOUTH);

      scroll.getViewport().add(table, null);
      southPane.add(operationPane, BorderLayout.WEST);

      JPanel exchangeWayPanel = new JPanel(new BorderLayout());

      // The label pair states which exchange method the company setting selects; only the message
      // keys differ between the two branches.
      if (CompanySettingsUtil.isInDirectExchangeRate())
      {

         JLabel lbExchangeWay = new JLabel("   " + CompanySettingsUtil.getString("UWCurrencyExchangePane.ExchangeMethod"));
         JLabel exchangeWay = new JLabel("   " + CompanySettingsUtil.getString("CurrencyUI.IndirectExchangeMethod"));
         exchangeWayPanel.add(lbExchangeWay, BorderLayout.WEST);
         exchangeWayPanel.add(exchangeWay, BorderLayout.CENTER);

      }
      else
      {

         JLabel lbExchangeWay = new JLabel("   " + CompanySettingsUtil.getString("UWCurrencyExchangePane.ExchangeMethod2"));
         JLabel exchangeWay = new JLabel("   " + CompanySettingsUtil.getString("CurrencyUI.DirectExchangeMethod"));
         exchangeWayPanel.add(lbExchangeWay, BorderLayout.WEST);
         exchangeWayPanel.add(exchangeWay, BorderLayout.CENTER);

      }
      mainPane.add(exchangeWayPanel, BorderLayout.SOUTH);

      table.setEditable(true);
      // Row edits arrive as client-property changes whose names carry a "CP:" prefix. Both
      // branches treat a value of 0 or below the same way: entering -2.5, for example, shows the
      // valid-range message and puts 1 back into that row.
      table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {

         public void propertyChange(PropertyChangeEvent evt)
         {
            if (evt.getPropertyName().equalsIgnoreCase("CP:bb2.exchange"))
            {
               BB2Node node = (BB2Node) evt.getSource();
               BigDecimal qtyNew = (BigDecimal) evt.getNewValue();
               if (qtyNew.compareTo(BigDecimal.ZERO) <= 0)
               {
                  CommonUI.showMessage(table, CompanySettingsUtil.getString(
                           "UWCurrencyExchangePane.TheExchangeRateBetween", new String[] { ClientUtil.getNumberString(BigDecimal.ZERO, 4),
                                    ClientUtil.getNumberString(BigDecimal.ONE, 4) }));
                  node.putClientProperty("bb2.exchange", BigDecimal.ONE);// Reset to a valid rate
                  return;
               }

            }
            if (evt.getPropertyName().equalsIgnoreCase("CP:bb2.auditExchange"))
            {
               BB2Node node = (BB2Node) evt.getSource();
               BigDecimal qtyNew = (BigDecimal) evt.getNewValue();
               if (qtyNew.compareTo(BigDecimal.ZERO) <= 0)
               {
                  CommonUI.showMessage(table, CompanySettingsUtil.getString(
                           "UWCurrencyExchangePane.TheExchangeRateBetween", new String[] { ClientUtil.getNumberString(BigDecimal.ZERO, 4),
                                    ClientUtil.getNumberString(BigDecimal.ONE, 4) }));
                  node.putClientProperty("bb2.auditExchange", BigDecimal.ONE);// Reset to a valid rate
                  return;
               }

            }

         }
      });

   }

   /**
    * Drops the selected rows from the table's data box, so they are absent from the set saved in
    * beforeLeave.
    */
   void btnRemove_actionPerformed(ActionEvent e)
   {
      table.getDataBox().removeSelectedElements();
   }

   public void afterActive()
   {

   }

   public boolean beforeFinish()
   {
      return true;
   }

   public String getTitle()
   {
      return AccountingUtil.getString("UWCurrencyExchangePane.CurrencyItem");
   }

   public void doHelp()
   {

   }

   public boolean isCancelable()
   {
      return true;
   }

   public boolean isFinishable()
   {
      return true;
   }

   public boolean beforeLeave()
   {
      ClientUtil.trimWindowTextFields(this);

      if (vo != null)
      {
            CompanySettingsUtil.getDecimalLength();
            // The whole stored set is replaced by the table's current rows, including any edits
            // and removals made on this step.
            Set<CurrencyExchangeVO> exchangeRate =  table.getAllObject();
            vo.getVo().setExchangeRate(exchangeRate);
      }
      return true;
   }

}
