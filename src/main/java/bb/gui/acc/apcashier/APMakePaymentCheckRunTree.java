/*
 * Shows an accounts payable check run as a tree table grouped by vendor, and keeps its totals in
 * step as the user edits amounts. setVO builds the tree from a set of check run items: one folder
 * row per vendor holding that vendor's item rows and a subtotal row, plus one grand total row at
 * the top level. A listener on the data box then reacts to two kinds of edit. A check number typed
 * on a row without an AP number is copied to that vendor's item rows. A changed to-be-paid amount
 * on an item row is checked against the row's due amount, then added into the vendor subtotal, the
 * vendor row and the grand total. prepareRenderer and isCellEditable limit editing of columns 8
 * and 9 to item rows.
 */
package bb.gui.acc.apcashier;

import bb.common.AccountPayableCheckRunItemVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.acc.AccountingUtil;
import bb.gui.swing.HyperTTreeTable;

import java.awt.Color;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.table.TableCellRenderer;

import twaver.TDataBox;

public class APMakePaymentCheckRunTree extends HyperTTreeTable
{
    
    /**
     * Label added after each vendor id to name its subtotal row, and used on its own as the name
     * of the grand total row.
     */
    private String TOTAL_STRING=AccountingUtil.getString("ARPrepaymentWiretransferListUI.Total");
    private String ID_STRING=AccountingUtil.getString("ARPrepaymentWiretransferListUI.ID");
    /**
     * Grand totals over every item passed to setVO. Each call resets them to zero and then sums
     * them item by item.
     */
    private BigDecimal apTotal;
    private BigDecimal paidToDate=BigDecimal.ZERO;
    private BigDecimal due;
    private BigDecimal vendorTotal;
    private BigDecimal checkTotal;
    /**
     * Grand total row built by setVO. The to-be-paid listener changes its amount in place, so
     * setVO must run before any amount is edited.
     */
    private AccountPayableCheckRunItemVOAddNode allTotalNode=null;
    /**
     * Check numbers entered on vendor rows. Each new number is added and the number it replaced is
     * removed, so the vector follows the numbers now set. Callers read it through getOldWireNum.
     */
    private Vector<String> oldWireNum=new Vector<String>();
    private boolean isAP;
   
    public APMakePaymentCheckRunTree(TDataBox box,boolean isAP)
    {
        super(box);
        this.isAP=isAP;
        setElementClass(AccountPayableCheckRunItemVOAddNode.class);
        // The flag picks the column layout resource and the tree column heading: the payment
        // versions when true, the prepayment versions when false.
        if(isAP)
        {
        	
        	registerElementClassXML(AccountPayableCheckRunItemVOAddNode.class,"/bb/gui/conf/resource/APAddCheckRunMakePayment.xml");
        	getColumnByName("table.column.tree").setDisplayName(AccountingUtil.getString("APMakePaymentCheckRunTree.TreeColumnName"));
        }
        else
        {
            registerElementClassXML(AccountPayableCheckRunItemVOAddNode.class,"/bb/gui/conf/resource/APAddCheckRunMakePrepayment.xml");
        	getColumnByName("table.column.tree").setDisplayName(AccountingUtil.getString("APPMakePaymentCheckRunTree.TreeColumnName"));
        }
        initExtendColumn();
        // Fires for property changes on any element in the data box, including the changes this
        // listener makes itself.
        getDataBox().addElementPropertyChangeListener(new PropertyChangeListener()
        {

            public void propertyChange(PropertyChangeEvent evt)
            {
                //when check number set in tree
                 AccountPayableCheckRunItemVOAddNode node=(AccountPayableCheckRunItemVOAddNode)evt.getSource();
                if(evt.getPropertyName().equalsIgnoreCase("CP:bb2.checkNumber"))
               { 
                   // Changes on rows that carry an AP number return here, so only vendor-level
                   // rows pass their check number down.
                   if(!ClientUtil.isNullObject(node.getApNumber()))
                    {
                        return;
                    }
                   oldWireNum.add((String) evt.getNewValue());
                    AccountPayableCheckRunItemVOAddNode child;
                    for(Object a:node.getChildren())
                    {
                        child=(AccountPayableCheckRunItemVOAddNode)a;
                        // Skips the vendor's subtotal row, whose VO has no AP number, so only real
                        // items receive the check number.
                        if(ClientUtil.isNullObject(child.getClientProperty("bb2.pk.apNumber")))
                        {
                            continue;
                        }
                        child.putClientProperty("bb2.checkNumber", evt.getNewValue());
                        
                    }
                    // The new number is added before the old one is removed. When both are the
                    // same, the vector still keeps one copy of it.
                    if(oldWireNum.contains(evt.getOldValue()))
                    {
                        oldWireNum.remove(evt.getOldValue());
                    }
               }
               
                
                else if(evt.getPropertyName().equalsIgnoreCase("CP:bb2.toBePaid"))
                {
                    BigDecimal due;
                    // The updates this listener makes to subtotal, vendor and grand total rows
                    // fire it again, but those rows have no AP number and fall through here.
                    if(!ClientUtil.isNullObject(node.getApNumber()))
                    {
                        AccountPayableCheckRunItemVOAddNode parent=(AccountPayableCheckRunItemVOAddNode)node.getParent();
                        BigDecimal singleTotal=null;//subtotal row: old subtotal - old value + new value
                        String apNumber=(String)node.getClientProperty("bb2.pk.apNumber");
                        due=(BigDecimal)node.getClientProperty("bb2.due");
                        // The prefixes are tested in this order because an "APP" number also
                        // starts with "AP", so prepayment items must be caught first. For
                        // prepayments and ordinary payables, an amount above due stands only if
                        // the user confirms it.
                        if(apNumber.toUpperCase().startsWith("APP"))
                        {
                            if(((BigDecimal)evt.getNewValue()).compareTo(due)>0)
                            {
    	                        // Any answer other than Yes, including closing the dialog,
    	                        // resets toBePaid to the due amount. That reset fires this
    	                        // listener again with the new value.
    	                        if(JOptionPane.YES_OPTION!=JOptionPane.showConfirmDialog(APMakePaymentCheckRunTree.this, AccountingUtil.getString("ARPrepaymentWiretransferListUI.Totalpaidishigherthantotaldue")))
    	                        {
    	                            node.putClientProperty("bb2.toBePaid",due);
    	                        }
                            }
                        }
                        else if(apNumber.toUpperCase().startsWith("AP"))
                        {
                            if(((BigDecimal)evt.getNewValue()).compareTo(due)>0)
                            {
	                            if(JOptionPane.YES_OPTION!=JOptionPane.showConfirmDialog(APMakePaymentCheckRunTree.this, AccountingUtil.getString("ARPrepaymentWiretransferListUI.TotalpaidishigherthanAPPaymenttotal")))
	                            {
	                                node.putClientProperty("bb2.toBePaid",due);
	                            }
                            }
                        }
                        else if(apNumber.toUpperCase().startsWith("DM"))
                        {

                            // Debit memo amounts must be zero or negative, so a positive entry is
                            // rejected with a message and reset to due. A value below due, for
                            // example -80 against a due of -50, pays more than the memo and needs
                            // confirmation.
                            if(((BigDecimal)evt.getNewValue()).compareTo(BigDecimal.ZERO)>0)
                            {
                                CommonUI.showMessage(APMakePaymentCheckRunTree.this,AccountingUtil.getString("APMakePaymentCheckRunTree.Paymentshouldbenegative"));
                                node.putClientProperty("bb2.toBePaid",due);
                            }
                            if(((BigDecimal)evt.getNewValue()).compareTo(due)<0)
                            {
	                            if(JOptionPane.YES_OPTION!=JOptionPane.showConfirmDialog(APMakePaymentCheckRunTree.this, AccountingUtil.getString("ARPrepaymentWiretransferListUI.TotalpaidishigherthanAPPaymenttotal")))
	                            {
	                                node.putClientProperty("bb2.toBePaid",due);
                               }
                            }
                        }
                        
                        // Finds the vendor's subtotal row, its first child without an AP number,
                        // and moves it by the change: a subtotal of 500 with a row edited from 100
                        // to 150 becomes 550. If a reset above fired this listener first, the
                        // nested call has already moved the totals from 150 back to due, say 120,
                        // giving 470. This call then gives 520, the same as editing straight from
                        // 100 to 120.
                        for(Object a:parent.getChildren())
                        {
                            AccountPayableCheckRunItemVOAddNode child=(AccountPayableCheckRunItemVOAddNode)a;
                            if(!ClientUtil.isNullObject(child.getClientProperty("bb2.pk.apNumber")))
                            {
                                continue;
                            }
                            singleTotal=(BigDecimal)child.getClientProperty("bb2.toBePaid");
                            singleTotal=singleTotal.subtract((BigDecimal)evt.getOldValue());
                            singleTotal=singleTotal.add((BigDecimal)evt.getNewValue());
                            child.putClientProperty("bb2.toBePaid", singleTotal);
                            break;
                        }
                        // The vendor row shows the same amount as its subtotal row.
                        parent.putClientProperty("bb2.toBePaid", singleTotal);
                        
                        // The grand total moves by the same difference, so it stays equal to the
                        // sum of the subtotals.
                        BigDecimal allTotal=(BigDecimal) allTotalNode.getClientProperty("bb2.toBePaid");
                        allTotal=allTotal.subtract((BigDecimal)evt.getOldValue());
                        allTotal=allTotal.add((BigDecimal)evt.getNewValue());
                        allTotalNode.putClientProperty("bb2.toBePaid", allTotal);
                    }
                
                }
            }
        });
        
        
    }

      /**
       * Rebuilds the whole tree from a set of AccountPayableCheckRunItemVO items grouped by vendor
       * id. Item rows are added as they are read. The vendor rows and subtotal rows are added once
       * every item is summed, and the grand total row comes last. Calling it again discards all
       * rows and all totals.
       */
      @SuppressWarnings("unchecked")
	public void setVO(Set set)
    {
          checkTotal=BigDecimal.ZERO;
          vendorTotal=BigDecimal.ZERO;
          apTotal=BigDecimal.ZERO;
          paidToDate=BigDecimal.ZERO;
          due=BigDecimal.ZERO;
          getDataBox().clear();
          Iterator it=set.iterator();
          AccountPayableCheckRunItemVOAddNode newParent=null ;
          HashMap<String,AccountPayableCheckRunItemVOAddNode>parentMap=new HashMap<String,AccountPayableCheckRunItemVOAddNode>();
          AccountPayableCheckRunItemVO item;
          AccountPayableCheckRunItemVO totalSingle;
          AccountPayableCheckRunItemVO newVO;
          AccountPayableCheckRunItemVO newTotalVO;
          HashMap<String,AccountPayableCheckRunItemVO>totalMap=new HashMap<String,AccountPayableCheckRunItemVO>();
          AccountPayableCheckRunItemVOAddNode element;
          while(it.hasNext())
          {
              item=(AccountPayableCheckRunItemVO)it.next();
              // These lines update the grand total fields. The local apTotal declared below hides
              // the field only for the rest of the iteration.
              apTotal=apTotal.add(item.getApTotal());
              paidToDate=paidToDate.add(item.getPaid());
              due=due.add(item.getDue());
              checkTotal=checkTotal.add(item.getToBePaid());
              vendorTotal=vendorTotal.add(item.getVendorTotal());
              String id=item.getVendorId();
              // On a vendor's first item, creates its folder row with empty amounts, which are
              // filled in after the loop, and a zeroed subtotal VO to sum into.
              if(!parentMap.keySet().contains(id))
              {
                  newVO=new AccountPayableCheckRunItemVO();
                  newVO.setVendorTotal(null);
                  newVO.setToBePaid(null);
                  newVO.setDue(null);
                  newVO.setPaid(null);
                  newVO.setApTotal(null);
                  newVO.setStatus("");
                  newParent=new AccountPayableCheckRunItemVOAddNode(newVO);
                  newParent.putClientProperty("element.tree.icon", IconStore.FOLDER_ICON);
                  newParent.setName(ID_STRING+id);
                   parentMap.put(id, newParent);
                  //new total AddNode and put to map
                  newTotalVO=new AccountPayableCheckRunItemVO();
                  newTotalVO.setMemo(null);
                  newTotalVO.setVendorTotal(BigDecimal.ZERO);
                  newTotalVO.setToBePaid(BigDecimal.ZERO);
                  newTotalVO.setDue(BigDecimal.ZERO);
                  newTotalVO.setPaid(BigDecimal.ZERO);
                  newTotalVO.setApTotal(BigDecimal.ZERO);
                  newTotalVO.setStatus("");
                  totalMap.put(id, newTotalVO);
              }
              // Adds this item into its vendor's subtotal; for example, items due 30 and 70 give a
              // subtotal due of 100.
              totalSingle=totalMap.get(id);
              BigDecimal apTotal=totalSingle.getApTotal().add(item.getApTotal());
              totalSingle.setApTotal(apTotal);
              totalSingle.setPaid(totalSingle.getPaid().add(item.getPaid()));
              totalSingle.setDue(totalSingle.getDue().add(item.getDue()));
              totalSingle.setToBePaid(totalSingle.getToBePaid().add(item.getToBePaid()));
              totalSingle.setVendorTotal(totalSingle.getVendorTotal().add(item.getVendorTotal()));
              totalMap.put(id, totalSingle);
              element=new AccountPayableCheckRunItemVOAddNode(item);
              element.setParent(parentMap.get(id));
              box.addElement(element);
          }
          // Copies each vendor's summed amounts onto its folder row, so the folder shows the same
          // figures as its subtotal row.
          for(String i:parentMap.keySet())
          {
              AccountPayableCheckRunItemVOAddNode parent=parentMap.get(i);
              AccountPayableCheckRunItemVO subTotal=totalMap.get(i);
              parent.getVo().setApTotal(subTotal.getApTotal());
              parent.getVo().setPaid(subTotal.getPaid());
              parent.getVo().setDue(subTotal.getDue());
              parent.getVo().setToBePaid(subTotal.getToBePaid());
              parent.getVo().setVendorTotal(subTotal.getVendorTotal());
              box.addElement(parent);
          }
          Set s=totalMap.keySet();
          Iterator tit=s.iterator();
          String cn;
          // Each subtotal row is placed under its vendor folder and named with the vendor id
          // followed by the total label.
          while(tit.hasNext())
          {
              cn=(String)tit.next();
              totalSingle=totalMap.get(cn);
              AccountPayableCheckRunItemVOAddNode singleTotal=new AccountPayableCheckRunItemVOAddNode(totalSingle);
              singleTotal.setName(cn+" "+TOTAL_STRING);
              singleTotal.putClientProperty("element.tree.icon", IconStore.TOTAL_ICON);
              singleTotal.setParent(parentMap.get(cn));
              box.addElement(singleTotal);
          }
          // The grand total row has no parent, so it sits at the top level beside the vendor
          // folders.
          newTotalVO=new AccountPayableCheckRunItemVO();
          newTotalVO.setToBePaid(checkTotal);
          newTotalVO.setApTotal(apTotal);
          newTotalVO.setPaid(paidToDate);
          newTotalVO.setDue(due);
          newTotalVO.setVendorTotal(vendorTotal);
          newTotalVO.setStatus("");
          allTotalNode=new AccountPayableCheckRunItemVOAddNode(newTotalVO);
          allTotalNode.setName(TOTAL_STRING);
          allTotalNode.putClientProperty("element.tree.icon", IconStore.TOTAL_ICON);
          box.addElement(allTotalNode);
          getTree().expandAll();
          getColumnByIndex(0).setPreferredWidth(150);
          packColumns();
    }
    
    /**
     * In columns 8 and 9, editable amount cells of item rows get a red border. Rows lacking a
     * to-be-paid amount or an AP number, such as folder and total rows, get an empty border.
     */
    @Override
    public Component prepareRenderer(TableCellRenderer renderer, int row, int col) {
        Component component = super.prepareRenderer(renderer, row, col);
        // A row with no element behind it keeps the default rendering.
        if(getElementByRowIndex(row)==null)
        {
            return component;
        }
        Object checkTotal=getElementByRowIndex(row).getClientProperty("bb2.toBePaid");
        Object apNum=getElementByRowIndex(row).getClientProperty("bb2.pk.apNumber");
        
        if(col==8||col==9)
        {
            if(ClientUtil.isNullObject(checkTotal)||ClientUtil.isNullObject(apNum))
            {
                ((JComponent) component).setBorder(BorderFactory.createEmptyBorder());
            }
            else if(getColumnByIndex(col).isEditable()&&isEditable())
            {
                if(col!=0)
                {   
                    ((JComponent) component).setBorder(BorderFactory.createLineBorder(Color.RED));
                }  
            }
        
        }

        return component;
    }

    /**
     * Keeps the editing rules in line with the borders drawn by prepareRenderer.
     */
    @Override
    public boolean isCellEditable(int row, int col) {
        boolean isEdit = super.isCellEditable(row, col);
        // The first row is never editable, whatever it holds.
        if(row==0)
        {
            return false;
        }
        Object checkTotal=getElementByRowIndex(row).getClientProperty("bb2.toBePaid");
        Object apNum=getElementByRowIndex(row).getClientProperty("bb2.pk.apNumber");
        
        // Columns 8 and 9 are editable only on rows that have both a to-be-paid amount and an AP
        // number, and only while both the column and the table are editable. All other cases fall
        // back to the superclass.
        if(col==8||col==9)
        {
            if(ClientUtil.isNullObject(checkTotal)||ClientUtil.isNullObject(apNum))
            {
                return false;
            }
            else if(getColumnByIndex(col).isEditable()&&isEditable())
            {
                if(col!=0)
                {     
                    return true;
                }  
            }
        }
       
        return isEdit;
    }

        /**
         * Returns the same vector the check number listener updates, not a copy.
         */
        public Vector<String> getOldWireNum() {
            return oldWireNum;
        }
    
}
