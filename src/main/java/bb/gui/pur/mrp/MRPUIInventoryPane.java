/*
 * Shows one part's inventory figures for an MRP result as a grid in which row 0 holds captions and
 * row 1 holds the matching values, one column per figure. The constructor runs init, which fixes
 * columns 0 to 13. setVO must then be called with the result and report agent. It takes the
 * lead-time column out or adds columns 14 and 15 according to the agent, then writes the values.
 * The browser panes receive a part key plus a quantity, and the plain text fields receive
 * formatted numbers. All components are instance fields shared between init and setVO.
 */
package bb.gui.pur.mrp;

import bb.common.MrpItemResult;
import bb.common.MrpReportAgent;
import bb.common.PartInventoryVO;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.man.ManufacturingUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.VerticalLayout;
import bb.gui.swing.browserpane.InSIPBrowserPane;
import bb.gui.swing.browserpane.InSITBrowserPane;
import bb.gui.swing.browserpane.InSTOBrowserPane;
import bb.gui.swing.browserpane.InWIPBrowserPane;
import bb.gui.swing.browserpane.OnDemandBrowserPane;
import bb.gui.swing.browserpane.OnHandBrowserPane;
import bb.gui.swing.browserpane.OnOrderBrowserPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class MRPUIInventoryPane extends JPanel {

         /**
          * Outer layout of this panel; init installs it and puts the grid pane inside it.
          */
         VerticalLayout thisLayout = new VerticalLayout();
         // -2.0 = preferred size, -1.0 = fill
         double rows[] = { -2.0, -2.0,
                     -2.0, -2.0     };
         /**
          * Sixteen columns: column 0 (order-before date) and columns 8 to 15 take their preferred
          * width, while columns 1 to 7 (must order through In SIT) share the remaining width. Of
          * the four rows, only rows 0 and 1 receive components.
          */
         double columns[] = { -2.0,
                     -1.0,
                     -1.0,
                     -1.0,
                     -1.0,
                     -1.0,
                     -1.0,
                     -1.0,
                     -2.0,
                     -2.0,
                     -2.0,
                     -2.0,
                     -2.0,
                     -2.0,
                     -2.0,
                     -2.0};         
          
         /**
          * Grid layout of the inner pane; init sets its gaps.
          */
         TableLayoutEx layout = new TableLayoutEx(columns, rows); 
         JPanel pane = new JPanel(layout);
         /**
          * Captions whose text is assigned in init; jLabel1 to jLabel9 go to columns 1, 3, 10, 9,
          * 12, 5, 4, 13 and 2 of row 0.
          */
         JLabel	jLabel1 = new JLabel();
         JLabel	jLabel2 = new JLabel();
         JLabel	jLabel3 = new JLabel();
         JLabel	jLabel4 = new JLabel();
         JLabel	jLabel5 = new JLabel();
         JLabel	jLabel6 = new JLabel();
         JLabel	jLabel7 = new JLabel();
         JLabel	jLabel8 = new JLabel();
         JLabel	jLabel9 = new JLabel();

         /**
          * Plain quantity fields start as read-only "0.0000" in init and keep that text until
          * setVO finds inventory data.
          */
         JTextField		txtYearUsage = new JTextField();
         JTextField		txtQtrUsage = new JTextField();
         /**
          * Browser panes get a part key and a quantity through setPartPK instead of plain text.
          */
         InWIPBrowserPane                 txtInWIP = new InWIPBrowserPane();
         OnOrderBrowserPane               txtOnOrder = new OnOrderBrowserPane();
         JTextField		txtMinQty = new JTextField();
         OnHandBrowserPane                txtOnHand = new OnHandBrowserPane();
         OnDemandBrowserPane              txtOnDemand = new OnDemandBrowserPane();

         /**
          * These captions and fields are placed only by setVO, in columns 14 and 15, when the
          * agent asks for not-reviewed orders.
          */
         JLabel                 lbOnOrderNotApproved = new JLabel(PurchasingUtil.getString("MRPUIInventoryPane.OnOrderNotApproved"));
         JLabel                 lbOnDemandNotApproved = new JLabel(PurchasingUtil.getString("MRPUIInventoryPane.OnDemandNotApproved"));
         DisplayTextField         txtOnOrderNotApproved = new DisplayTextField();
         DisplayTextField         txtOnDemandNotApproved = new DisplayTextField();
         
         JTextField		txtMustOrder = new JTextField();
         
         JTextField		txtMaxQty = new JTextField();
         
         /**
          * Lead-time caption and value share column 11, and setVO removes both when the agent has
          * lead time turned off.
          */
         JLabel                 lbStdTime = new JLabel(StringUtil.removeLastColon(EngineeringUtil.getString("PartInventoryPane.Lead_Time")), SwingConstants.CENTER);
         DisplayTextField         txtStdTime = new DisplayTextField(4);
         JLabel label = new JLabel();
         JLabel lbInSIP = new JLabel(BB2Translator.getString("InSIP"));

         InSIPBrowserPane txtInSIP = new InSIPBrowserPane();
         JLabel lbInSIT = new JLabel(BB2Translator.getString("InSIT"));

         InSITBrowserPane txtInSIT = new InSITBrowserPane();
         /**
          * Caption text is set only by setVO, and only when the result carries a before date.
          */
         JLabel lbOrderBeforDate = new JLabel();
         DisplayTextField txtOrderBeforDate = new DisplayTextField();
         InSTOBrowserPane txtInSTO = new InSTOBrowserPane();
         
         JTextField txtBuyerCode=new DisplayTextField();
         JTextField txtManufactureName=new DisplayTextField();
         
         /**
          * Builds the grid right away; it shows default values until setVO is called.
          */
         public MRPUIInventoryPane() {
                     super();
                     init();
         }
         
         
         /**
          * Keeps the computed height but reports a width of 100, so the enclosing layout decides
          * the width instead of the sum of sixteen columns; for example, a computed 1400x46
          * becomes 100x46.
          */
         public Dimension getPreferredSize(){
             Dimension d=super.getPreferredSize();
             Dimension d1=new Dimension(100,d.height);
             return d1;
         }
         
         /**
          * Sets caption texts and alignment, makes the quantity fields read-only with "0.0000",
          * then places each caption in row 0 and its value in row 1 of the same column.
          */
         private void init(){
                     jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
                     jLabel1.setText(PurchasingUtil.getString("SingleMrpUITables.MustOrder"));
                     // Gaps apply to the inner grid only, not to this panel's vertical layout.
                     layout.setHGap(5);
                     layout.setVGap(1);
                     setLayout(thisLayout);
                     label.setHorizontalAlignment(SwingConstants.CENTER);
                     label.setHorizontalTextPosition(SwingConstants.CENTER);
                     add(pane);
                     jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
                     jLabel2.setText(PurchasingUtil.getString("SingleMrpUITables.InWIP"));
                     jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
                     jLabel3.setText(PurchasingUtil.getString("SingleMrpUITables.MaxQty"));
                     jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
                     jLabel4.setText(PurchasingUtil.getString("SingleMrpUITables.MinQty"));
                     jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
                     jLabel5.setText(PurchasingUtil.getString("SingleMrpUITables.QtrUsage"));
                     jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
                     jLabel6.setText(PurchasingUtil.getString("SingleMrpUITables.OnOrder"));
                     jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
                     jLabel7.setText(PurchasingUtil.getString("SingleMrpUITablesUI.OnDemand"));
                     jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
                     jLabel8.setText(PurchasingUtil.getString("SingleMrpUITables.YrUsage"));
                     jLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
                     jLabel9.setText(PurchasingUtil.getString("SingleMrpUITables.OnHand"));
                     
                     lbInSIP.setHorizontalAlignment(SwingConstants.RIGHT);
                     lbInSIT.setHorizontalAlignment(SwingConstants.RIGHT);

                     
                     txtYearUsage.setEditable(false);
                     txtYearUsage.setText("0.0000");
                     txtYearUsage.setHorizontalAlignment(SwingConstants.RIGHT);
                     txtQtrUsage.setText("0.0000");
                     txtQtrUsage.setHorizontalAlignment(SwingConstants.RIGHT);
                     txtQtrUsage.setEditable(false);
                     txtMinQty.setText("0.0000");
                     txtMinQty.setHorizontalAlignment(SwingConstants.RIGHT);
                     txtMinQty.setEditable(false);
                     txtMustOrder.setText("0.0000");
                     txtMustOrder.setHorizontalAlignment(SwingConstants.RIGHT);
                     txtMustOrder.setEditable(false);
                     txtMaxQty.setText("0.0000");
                     txtMaxQty.setHorizontalAlignment(SwingConstants.RIGHT);
                     txtMaxQty.setEditable(false);
                     
                     // Captions and values are placed column by column, so moving a figure means
                     // changing both its "c,0" and "c,1" constraints together.
                     pane.add(lbOrderBeforDate,"0,0");
                     pane.add(jLabel1,"1,0");
                     pane.add(jLabel9,"2,0");
                     pane.add(jLabel2,"3,0");                     
                     pane.add(jLabel7,"4,0");
                     pane.add(jLabel6,"5,0");
                     pane.add(lbInSIP,"6,0");
                     pane.add(lbInSIT,"7,0");
                     //InSTO use EngineeringUtil
                     pane.add(new JLabel(StringUtil.removeLastColon(EngineeringUtil.getString("PartUIInventoryPane.InSTO"))),"8,0");
                     pane.add(jLabel4,"9,0");
                     pane.add(jLabel3,"10,0");
                     pane.add(lbStdTime,"11,0");
                     pane.add(jLabel5,"12,0");
                     pane.add(jLabel8,"13,0");

                     // Value row: each component sits under the caption with the same column index
                     // placed above.
                     pane.add(txtOrderBeforDate,"0,1");
                     pane.add(txtMustOrder,"1,1");
                     pane.add(txtOnHand,"2,1");
                     pane.add(txtInWIP,"3,1");                     
                     pane.add(txtOnDemand,"4,1");
                     pane.add(txtOnOrder,"5,1");
                     pane.add(txtInSIP,"6,1");
                     pane.add(txtInSIT,"7,1");
                     pane.add(txtInSTO,"8,1");
                     pane.add(txtMinQty,"9,1");
                     pane.add(txtMaxQty,"10,1");
                     pane.add(txtStdTime,"11,1");
                     pane.add(txtQtrUsage,"12,1");
                     pane.add(txtYearUsage,"13,1");
                     // The centered label gets no text in this class and is added to this panel
                     // beside the grid pane.
                     add(label,BorderLayout.WEST);
         }
         
         /**
          * A null agent leaves the grid as init built it: lead time shown and no not-reviewed
          * columns. A null result writes no values, so the defaults stay.
          */
         public void setVO(MrpItemResult mrp, MrpReportAgent agent) {
             if(agent!=null){
                 // Only the two components are removed; column 11 itself stays in the column
                 // array.
                 if(!agent.isLeadTime()){ //不显示lead time
                     pane.remove(lbStdTime);
                     pane.remove(txtStdTime);
                 }

                 // Columns 14 and 15 are left empty by init, so these four components fill them.
                 if(agent.isShowNotReviewOrder()){
                    pane.add(lbOnOrderNotApproved,"14,0"); 
                    pane.add(txtOnOrderNotApproved,"14,1");
                    pane.add(lbOnDemandNotApproved,"15,0");
                    pane.add(txtOnDemandNotApproved,"15,1");                     
                 }
             }                  
             if(mrp !=null ){
               	PartInventoryVO inv = mrp.getPartInventory();
                // With a before date, the caption shows the localized date inside the "Before"
                // message and the field shows the must-order-before text. Without one, both are
                // hidden so column 0 appears blank.
                if(mrp.getBeforeDate()!=null){
                 lbOrderBeforDate.setText(PurchasingUtil.getString("MRPUIInventoryPane.Before",ClientUtil.getDateLocalString(mrp.getBeforeDate())));
                 txtOrderBeforDate.setText(mrp.getMustOrderBefore());
                }else{
                    lbOrderBeforDate.setVisible(false);
                    txtOrderBeforDate.setVisible(false);
                }
             	// Must order is written even when the result has no inventory record.
             	txtMustOrder.setText(ClientUtil.getNumberString(mrp.getMustOrder()));
	         	// When inventory is null, only the must-order and before-date values are updated;
	         	// all other cells keep their earlier content.
	         	if(inv!=null){
                    // Most browser panes are keyed by the inventory record's pk, but on-demand, In
                    // SIP and In SIT use the result's part instead.
                    txtInWIP.setPartPK(inv.getPk(), inv.getWorkInProcessQty());
	           		        txtMaxQty.setText(ClientUtil.getNumberString(inv.getMaxQty()));
	                    	        txtMinQty.setText(ClientUtil.getNumberString(inv.getMinQty()));

                                txtOnDemand.setPartPK(mrp.getPart(), mrp.getOnDemandQty());

                                txtOnHand.setPartPK(inv.getPk(), inv.getOnhand());
                		txtOnOrder.setPartPK(inv.getPk(), inv.getOnOrderQty());
                                // Not-reviewed texts are set even when their fields were never
                                // added to the grid.
                                txtOnOrderNotApproved.setText(mrp.getNotReviewedOnOrderQty());
                                txtOnDemandNotApproved.setText(mrp.getNotReviewedOnDemandQty());
           		        txtQtrUsage.setText(ClientUtil.getNumberString(inv.getQuarterUsage()));
           		        txtYearUsage.setText(ClientUtil.getNumberString(inv.getYearUsage()));
                     
                          txtInSIP.setPartPK(mrp.getPart(),inv.getShipInProcessQty());
	                        txtInSIT.setPartPK(mrp.getPart(),inv.getShipInTransactionQty());
                        
	                          // Lead time is shown as the number, a space and the localized word
	                          // for days; a lead time of 15 gives the number text for 15 followed
	                          // by the days word.
	                          txtStdTime.setText(ClientUtil.getNumberString(inv.getLeadTime()) + " " + ManufacturingUtil.getString("PurchaseOrderItemsTable.Days"));
                                txtInSTO.setPartPK(inv.getPk(), inv.getInSTO());
     			    // Only the foreground is changed here; a positive lead time leaves whatever
     			    // color the field already has.
     			    if (inv.getLeadTime().compareTo(BigDecimal.ZERO) <= 0)     //当leadTime为0或负数的显示为红色
               			  {txtStdTime.setForeground(Color.red);}
                        }
                }
        }


}
