/*
 * Wizard step that lists the received items in a table above a totals pane where the subtotal and
 * tax can be edited. Editing freight, subtotal or tax recalculates the grand total when the user
 * presses Enter or the field loses focus. The new total is written both here and into the overview
 * pane's receiver-total field. beforeLeave warns about items with zero unit cost, validates the
 * amounts and passes the item keys, amounts and recalculation flags to the agent.
 */
package bb.gui.ware.receiving;

import bb.common.MakeAccountPayableAgent;
import bb.common.ReceiverItemPK;
import bb.common.ReceiverItemVO;
import bb.common.ReceiverVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.TotalNumbersPane;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class UWMakePayableItemPane extends JPanel implements UpdateStep{


  BorderLayout layout = new BorderLayout();
  JPanel mainPane = new JPanel();
  JTabbedPane tab = new JTabbedPane();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel tablePane = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane scroll = new JScrollPane();
  ReceiverItemTable table = new ReceiverItemTable(true);
  BorderLayout borderLayout3 = new BorderLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  JPanel southPane = new JPanel();
  BorderLayout borderLayout6 = new BorderLayout();
  TotalNumbersPane numberPane;
  ReceiverVO vo = null;
  MakeAccountPayableAgent agent;
  /**
   * Shared with the overview step; calculateTotal writes into its receiver-total field, so it must
   * be supplied.
   */
  UWMakePayableOverviewPane overPane;

  public UWMakePayableItemPane(ReceiverVO vo,
                               MakeAccountPayableAgent agent,
                               UWMakePayableOverviewPane overPane) {
    this.overPane=overPane;

    // numberPane is created before init because init sets its border and adds listeners to its
    // fields. The net and tax flags depend on whether the vo has AP net and tax settings.
    this.numberPane = new TotalNumbersPane(true,
                                           !ClientUtil.isNullObject(vo.getApNetSet()),
                                           !ClientUtil.isNullObject(vo.getApTaxSet()),
                                           false,1);
    this.numberPane.setTaxEditable();
    this.numberPane.setSubTotalEditable();
    init();
    this.vo = vo;
    this.agent = agent;
    if(vo != null){

      // A missing amount is shown as "0.000" so the totals pane always starts with a number.
      this.numberPane.
              setSubTotal(vo.getSubTotal() == null ? "0.000" : vo.getSubTotal().toString());
      this.numberPane.
              setTax(vo.getTotalTax() == null ? "0.000" : vo.getTotalTax().
                     toString());
      this.numberPane.
              setFreight(vo.getTotalFreight() == null ? "0.000" : vo.
                         getTotalFreight().toString());
      this.numberPane.
              setGrantTotal(vo.getGrantTotal() == null ? "0.000" : vo.
                            getGrantTotal().toString());

      // The table is filled from the vo's receiver items; beforeLeave reads the same list again.
      table.installTableData(vo.getReceiverItem());
    }
  }

  private void init() {
    this.setLayout(layout);
    mainPane.setLayout(borderLayout1);
    tablePane.setLayout(borderLayout2);
    layout.setVgap(10);
    southPane.setLayout(borderLayout6);
    borderLayout6.setHgap(5);
    numberPane.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));
    this.add(mainPane, BorderLayout.CENTER);
    mainPane.add(tab, BorderLayout.CENTER);
    tab.add(tablePane,
            WareHouseUtil.getString("UWMakePayableItemPane.ItemsReceived"));
    tablePane.add(scroll, BorderLayout.CENTER);
    tablePane.add(southPane, BorderLayout.SOUTH);
    scroll.getViewport().add(table, null);
    southPane.add(numberPane, BorderLayout.CENTER);

    // Each editable amount gets both an Enter (action) and a focus-lost listener, so the total is
    // refreshed whether the user confirms or tabs away.
    this.numberPane.getTxtFreight().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        calculateTotal();
      }
    });

    this.numberPane.getTxtFreight().addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
        calculateTotal();
      }
    });


    this.numberPane.getTxtSubTotal().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        calculateTotal();
      }
    });
    
    this.numberPane.getTxtSubTotal().addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
        calculateTotal();
      }
    });

    this.numberPane.getTxtTax().addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          calculateTotal();
        }
      });
      
      this.numberPane.getTxtTax().addFocusListener(new FocusAdapter() {
        public void focusLost(FocusEvent e) {
          calculateTotal();
        }
      });
  }

  /**
   * Grand total = subtotal + freight + tax, and any total typed by the user is overwritten.
   * Example: 100.000 + 5.000 + 13.000 gives 118.000, which is shown in both this pane and the
   * overview pane.
   */
  protected void calculateTotal() {
     BigDecimal sub=this.numberPane.getSubTotal();
     BigDecimal freight=this.numberPane.getFreight();
     BigDecimal tax=this.numberPane.getTax();
     BigDecimal total =sub.add(freight).add(tax);
     this.overPane.txtReceiverTotal.setText(total);
     this.numberPane.getTxtGrantTotal().setText(total);
  }

  public void afterActive() {


  }

  public boolean beforeFinish() {
    return true;
  }

  public String getDescription() {
    return WareHouseUtil.getString("UWReceiverGeneralPane.MakePayableOverView",
            vo.getReceiverNumber());
  }

  public String getTitle() {
      return WareHouseUtil.getString("ReceiverVO.MakePayableItem");
  }

  public void doHelp() {
  }

  public boolean isCancelable() {
    return true;
  }

  public boolean isFinishable() {
    return true;
  }

  /**
   * The zero-cost warning runs even when there is no agent; validation and storing happen only
   * when an agent is set.
   */
  public boolean beforeLeave() {
      ClientUtil.trimWindowTextFields(this);

      String itemNumbers = "";
      ArrayList<ReceiverItemPK> receiverItemPKs=new ArrayList<ReceiverItemPK>();
      // Collects every item's key for the agent and lists the numbers of items whose unit cost is
      // zero. compareTo ignores scale, so 0.000 counts as zero. Example: items 1 and 3 at zero
      // cost give "1 3 ".
      Iterator it = vo.getReceiverItem().iterator();
      while(it.hasNext()){
          ReceiverItemVO item=(ReceiverItemVO)it.next();
          receiverItemPKs.add(item.getPk());
          if (item.getCostPerUnit().compareTo(BigDecimal.ZERO) == 0) {
              itemNumbers += item.getPk().getReceiverItemNumber() + " ";
          }
      }
      // If any zero-cost items exist, the user must confirm with YES; any other answer keeps them
      // on this step.
      if(!itemNumbers.equalsIgnoreCase("")) {
          if (JOptionPane.YES_OPTION == CommonUI.showWarningConfirm(this,
                  WareHouseUtil.getString("UWMakePayableItemPane.TheCostisZero", itemNumbers), JOptionPane.YES_NO_OPTION)) {
              // zero cost confirmed, continue
          } else {
              return false;
          }
      }
      if(agent==null)
          return true;
      // Invalid amounts block leaving, and the agent is not updated.
      if(!numberPane.checkInput()){
          return false;
      }
      agent.setReceiverItems(receiverItemPKs);
      agent.setSubTotal(numberPane.getSubTotal());
      agent.setFreight(numberPane.getFreight());
      agent.setTax(numberPane.getTax());
      // The recalculation flags are passed as TRUE or null, never as FALSE.
      if(numberPane.getReCalSubTotal())
          agent.setReCalSubTotal(Boolean.TRUE);
      else
          agent.setReCalSubTotal(null);
      if(numberPane.getReCalTax())
          agent.setReCalTax(Boolean.TRUE);
      else
          agent.setReCalTax(null);
        
    return true;
  }
}
