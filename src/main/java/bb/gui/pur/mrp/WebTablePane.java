/*
 * Shows an MRP table, split into two parts by the MRP result's cutoff date. Rows dated after the
 * cutoff go into a second table of the same class below a red separator. The two tables share one
 * header and column model, and a listener copies the top table's sort onto the bottom one. Without
 * a cutoff, or when no row falls after it, the whole collection goes into the single given table.
 */
package bb.gui.pur.mrp;

import bb.common.WorkOrderOnDemandResult;
import bb.gui.base.ReflectUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.JSeparator;

import twaver.table.TTableAdapter;
import twaver.table.TTableColumn;
import twaver.table.TTableModelEvent;

public class WebTablePane extends JPanel{
    public WebTablePane(final MRPUITable table, Collection data) {
        super(new BorderLayout());
        
        ArrayList<Object> topData=new ArrayList<Object>();
        final ArrayList<Object> bottomData=new ArrayList<Object>();
        // Without an MRP result or a cutoff date both lists stay empty, so the single-table branch
        // below receives the full data collection.
        if(table.getMrp()!=null && table.getMrp().getBeforeDate()!=null){
            for(Object o : data){
                Date diliveryDate=null;
                try{
                    // Every record uses deliveryDate, except a WorkOrderOnDemandResult when the
                    // MRP result is not byWoReqDate; that record is compared by startDate. A
                    // failed read leaves the date null.
                    if(table.getMrp().isByWoReqDate() || (!(o instanceof WorkOrderOnDemandResult))){
                        diliveryDate=(Date)ReflectUtil.getObjectBeanValue(o, "deliveryDate");
                    }else{
                        diliveryDate=(Date)ReflectUtil.getObjectBeanValue(o, "startDate");
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
                // A null date, or one equal to the cutoff, stays in the top list, because after is
                // strict. For example, with a cutoff of 1 June, 1 June goes on top and 2 June goes
                // below.
                if(diliveryDate!=null && diliveryDate.after(table.getMrp().getBeforeDate()))
                    bottomData.add(o);
                else
                    topData.add(o);
            }
        }
        if(bottomData.isEmpty()){
            table.installTableData(data);
            add(table.getTableHeader(),BorderLayout.NORTH);
            add(table);
        }else{
            try{
                // The bottom table is created reflectively from the top table's concrete class,
                // which therefore needs a public no-argument constructor. If this or any later
                // step throws, the trace is printed and the panel may stay empty.
                final MRPUITable bottomTable=(MRPUITable)table.getClass().newInstance();
                bottomTable.setMrp(table.getMrp());
                // Sharing the header and column model keeps column order and widths the same in
                // both tables.
                bottomTable.setTableHeader(table.getTableHeader());
                bottomTable.setColumnModel(table.getColumnModel());
                
                // keep the bottom table sorted the same way as the top one
                table.addTableListener(new TTableAdapter(){
                    public void tableDataChanged(TTableModelEvent event){
                        // On events of type 6 the top table's sort columns are replayed onto the
                        // bottom table in order. it.hasNext() passes true for every column except
                        // the last.
                        if(event.getType()==6){
                            for(Iterator it=table.getTableModel().getSortColumnList().iterator();it.hasNext();){
                                TTableColumn column=(TTableColumn)it.next();
                                bottomTable.getTableModel().sortColumn(column.getName(),column.getSortMode(),it.hasNext());
                            }
                        }
                    }
                });
                
                // The top table gets only the rows on or before the cutoff, not the full
                // collection.
                table.installTableData(topData);
                bottomTable.installTableData(bottomData);
                add(table.getTableHeader(),BorderLayout.NORTH);
                add(table);
                JPanel bottomPane=new JPanel(new BorderLayout());
                JSeparator sep=new JSeparator();
                sep.setForeground(Color.red);
                bottomPane.add(sep,BorderLayout.NORTH);
                bottomPane.add(bottomTable);
                add(bottomPane,BorderLayout.SOUTH);
            }catch(Exception e){
                e.printStackTrace();
            }
            
            
        }
        
    }
}
