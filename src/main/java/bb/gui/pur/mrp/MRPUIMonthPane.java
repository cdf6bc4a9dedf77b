/*
 * Shows one row of thirteen equal cells: a heading cell followed by twelve month cells. All three
 * fill methods read the same month list from the MRP result and expect exactly thirteen entries.
 * Entry 0 is the past bucket and entries 1 to 12 are the months in order. The shortage method puts
 * the past shortage into the heading cell. The order and usage methods put a bold fixed heading
 * there instead and skip entry 0. Any other list size leaves the month cells unchanged.
 */
package bb.gui.pur.mrp;

import bb.common.MrpByMonthResult;
import bb.common.MrpItemResult;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;

import java.awt.Dimension;
import java.awt.Font;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class MRPUIMonthPane extends JPanel{             
         /**
          * Month cells; field i sits in column i+1 and shows list entry i+1.
          */
         DisplayTextField[] fields = new DisplayTextField[12];
         /**
          * Heading cell in column 0; it holds either the past shortage or a fixed title, depending
          * on which fill method ran.
          */
         DisplayTextField txtEmpty = new DisplayTextField();
         
         public MRPUIMonthPane(){
                     super();
                     init();
         }

    /**
     * Reports a width of 100 while keeping the computed height, so the enclosing layout sets the
     * real width.
     */
    public Dimension getPreferredSize() {
        Dimension d = super.getPreferredSize();
        Dimension d1 = new Dimension(100, d.height);
        return d1;
    }
         
         /**
          * Fills shortages; the result must not be null because its month list is read at once.
          * The heading gets the "Past" text followed by the past shortage with two digits.
          */
         void setUIShortData(MrpItemResult mrp) {
                     List tempList = mrp.getMonthsInfo();
                     // Exactly thirteen entries make the loop run twelve times with i from 0 to
                     // 11, matching the twelve fields; a null or differently sized list changes
                     // nothing.
                     if (tempList == null || tempList.size() != 13) {
                     } else {

                                 Iterator iter = tempList.iterator();
                                 MrpByMonthResult vo = (MrpByMonthResult) iter.next();
                                 txtEmpty.setText(PurchasingUtil.getString("MRPUIMonthPane.Past") + ClientUtil.getNumberStringWithTwoDigits(vo.getShortQty()) );
                                 // Only a shortage above zero switches the heading to the warning
                                 // color; zero or a negative value keeps the existing color.
                                 if (vo.getShortQty().compareTo(BigDecimal.ZERO) > 0) {
                                           txtEmpty.setForeground(ColorStore.BACKGROUND_WARNING_FIELD);
                                 }
                                 int i = 0;
                                 while (iter.hasNext()) {
                                           vo = (MrpByMonthResult) iter.next();
                                           String native_month_name = ClientUtil.getMonthString(vo.getMonthName());
                                           // Each cell reads "month=quantity", with the month name
                                           // localized by ClientUtil and the quantity given two
                                           // decimals.
                                           fields[i].setText(native_month_name + "=" + ClientUtil.getNumberString(vo.getShortQty(), 2));
                                           i++;
                                 }
                     }
         }
         
         /**
          * Sets the bold "ORDER" heading before checking the list, so the heading shows even when
          * the month cells stay unchanged; the cells show each month's order quantity.
          */
         void setUIOrderData(MrpItemResult mrp) {
                 txtEmpty.setFont(txtEmpty.getFont().deriveFont(Font.BOLD));
                 txtEmpty.setText( PurchasingUtil.getString("MRPUIMonthPane.ORDER") );
                 
                 List tempList = mrp.getMonthsInfo();
                 if (tempList == null || tempList.size() != 13) {
                 } else {

                             Iterator iter = tempList.iterator();
                             iter.next(); //Past 不显示
                             int i = 0;
                             while (iter.hasNext()) {
                                       MrpByMonthResult vo = (MrpByMonthResult) iter.next();
                                       String native_month_name = ClientUtil.getMonthString(vo.getMonthName());
                                       fields[i].setText(native_month_name + "=" + ClientUtil.getNumberString(vo.getOrderQty(), 2));
                                       i++;
                             }
                 }
         }
         
         /**
          * Same pattern as the order strip, but with the "by yearly usage" heading and each
          * month's usage-based order quantity.
          */
         void setUINeedByData(MrpItemResult mrp) {
                 txtEmpty.setFont(txtEmpty.getFont().deriveFont(Font.BOLD));
                 txtEmpty.setText(PurchasingUtil.getString("MRPUIMonthPane.ByYrUsage") );
                 
                 List tempList = mrp.getMonthsInfo();
                 if (tempList == null || tempList.size() != 13) {
                 } else {

                             Iterator iter = tempList.iterator();
                             iter.next(); //Past 不显示
                             int i = 0;
                             while (iter.hasNext()) {
                                       MrpByMonthResult vo = (MrpByMonthResult) iter.next();
                                       String native_month_name = ClientUtil.getMonthString(vo.getMonthName());
                                       fields[i].setText(native_month_name + "=" + ClientUtil.getNumberString(vo.getOrderUsageQty(), 2));
                                       i++;
                             }
                 }
         }
         
         /**
          * Thirteen fill columns split the width equally in a single row, with no vertical gap and
          * 5 pixels between cells.
          */
         private void init(){
                     // -2.0 = preferred size, -1.0 = fill
                     double rows[] = { -2.0 };
                     double columns[] = { -1.0,
                                                         -1.0,
                                                         -1.0,
                                                         -1.0,
                                                         -1.0,
                                                         -1.0,
                                                         -1.0,
                                                         -1.0,
                                                         -1.0,
                                                         -1.0,
                                                         -1.0,
                                                         -1.0,
                                                         -1.0};     
                     TableLayoutEx la = new TableLayoutEx(columns, rows);   
                     la.setVGap(0);
                     la.setHGap(5);
                     setLayout(la);
                     txtEmpty.setHorizontalAlignment(SwingConstants.CENTER);
                     txtEmpty.setEditable(false);
                     add(txtEmpty,"0,0");
                     // Column constraint is i+1, so i=0 gives "1,0" and i=11 gives "12,0", leaving
                     // column 0 for the heading.
                     for(int i=0;i<12;i++){
                                 fields[i] = new DisplayTextField();
                                 fields[i].setHorizontalAlignment(SwingConstants.RIGHT);
                                 add(fields[i],(i+1)+",0");
                     }
         }
}
