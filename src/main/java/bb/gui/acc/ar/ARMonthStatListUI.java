/*
 * Shows a per-customer report of monthly amounts, with one column per month in the chosen range
 * and a subtotal column. initTableColumns builds the column list; initTable and the summary pane's
 * table both register it for the same range. The cell renderer records which month header and list
 * UI it last drew. A click on an amount maps that header back to a month key and opens an invoice
 * search, or a credit-memo search when getType is not "AR". Excel and PDF output print blank or
 * missing amounts as "0.00".
 */
package bb.gui.acc.ar;

import bb.common.BB2Util;
import bb.common.MonthSoOrArByCustomerResult;
import bb.common.YearMonthManager;
import bb.gui.ClientConst;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.cm.CMHomePageByDateSearchCMPane;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.DefaultListUITotalInfoPane;
import bb.gui.base.ListUIInfoPane;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.MonyHyperRenderer;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.PrintInfoRenderer;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.CustomRenderer;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import jxl.write.NumberFormat;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;

import twaver.ElementAttribute;

/**
 *客户每月发票统计
 */
public abstract class ARMonthStatListUI extends AbstractListUI
{
    /**
     * Passed unchanged to the invoice or credit-memo search pane opened when a month amount is
     * clicked; it stays empty until setStatus is called.
     */
    String status = "";

    public ARMonthStatListUI()
    {
        super(false);
    }

    protected boolean hasInfoPane()
    {
        return true;
    }

    protected Class getVOClass()
    {
        return MonthSoOrArByCustomerResult.class;
    }

    public String getHeaderTitle()
    {
        return AccountingUtil.getString("ARhomePageMonthReportByCustomerID.CustomerARStatReport");
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    /**
     * Column order is customer id (index 0), name (1), one column per month returned by
     * YearMonthManager.getYearMonths, then the total. If either date is null, only the two
     * customer columns are returned, with no month or total column. Each month column reads the
     * monthAmountMap entry keyed by that month string.
     */
    public ArrayList<ElementAttribute> initTableColumns(Date monthFrom,Date monthTo)
    {
        ArrayList<ElementAttribute> att=new ArrayList<ElementAttribute>();
        String prefix="bb2.";
        att.add(HyperElementTable.createClientProperty(prefix+"customerId",StringUtil.removeLastColon(AccountingUtil.getString("ARhomePageMonthReportByCustomerID.CustomerID")),false,new CVAddressRenderer()));//给customerID 加上超链接
        att.add(HyperElementTable.createClientProperty(prefix+"customerName",AccountingUtil.getString("ARhomePageMonthReportByCustomerID.Name"),false));
        if(monthFrom!=null && monthTo!=null)
        {
        	Set<String> months=YearMonthManager.getYearMonths(monthFrom, monthTo);
        	Iterator<String> it=months.iterator();
        	while(it.hasNext())
        	{
        		String month=it.next();
        		att.add(createMonthColumn(month));
        	}
        	att.add(createTotalColumn());
        }
        return att;
    }

    /**
     * Builds the summary pane for the same month range; its table reuses initTableColumns, so its
     * columns line up with the main list's.
     */
    public ListUIInfoPane initInfoPane(final Date monthFrom,final Date monthTo)
    {
        return new DefaultListUITotalInfoPane(this)
        {
            protected HyperElementTable createTable()
            {
            	HyperElementTable table=new HyperElementTable()
            			{
            				 // Every column except the name column is painted green in the summary
            				 // row.
            				 public Component prepareRenderer(TableCellRenderer renderer, int row, int col)
                             {
            					 Component render=super.prepareRenderer(renderer,row,col);
            	                 if(render==null)
            	                 {
            	                     return null;
            	                 }
            	                 
            	                 if(col!=1)
            	                 	render.setBackground(Color.green);
            	                 return render;
            				 }
            				 
            				 public Object getValueAt(int row, int column)
            				 {
            					  // The name cell of the summary row is always shown blank,
            					  // whatever the row holds.
            					  if(column ==1)//返回空值
            	                  {
            	                      return "";
            	                  }
            					  return super.getValueAt(row,column);
            				 }
            			     
            				// Swaps the hyperlink renderers for plain ones: month amounts become
            				// two-decimal numbers and the customer id becomes centered text, so
            				// summary cells cannot be clicked through.
            				public TableCellRenderer getCellRenderer(int row, int column)
            			    {
            			                TableCellRenderer renderer= super.getCellRenderer(row, column);
            			                if(renderer instanceof ARMonthStatAmountRenderer)
            			                {
            			               	 	return new NumberwithTwoRenderer();
            			                }
            			                
            			                if(renderer instanceof CVAddressRenderer)
            			                {
            			               	 	return new CenteredRenderer();
            			                }
            			                return renderer;
            			    }
            			};
            	table.registerElementClassAttributes(BB2Node.class,initTableColumns(monthFrom, monthTo));
            	table.initExtendColumn();
                return table;
            }

            @SuppressWarnings("unchecked")
            protected ArrayList<Integer> getNoNeedRendererColumns()
            {
                // The list ends up holding 0, 0 and the index of the total column. With three
                // months, i is 1 after the post-increment, 4 after the loop and 5 after the last
                // step, so the list is [0, 0, 5]: id 0, name 1, months 2 to 4, total 5.
                ArrayList<Integer> list=new ArrayList<Integer>();
                list.add(0);
                int i=0;
                list.add(i++);
                if(monthFrom!=null&&monthTo!=null)
                {
                	Set<String> months=YearMonthManager.getYearMonths(monthFrom, monthTo);
                	Iterator<String> it=months.iterator();
                	while(it.hasNext())
                	{
                		String month=it.next();
                		i=i+1;
                	}
                }
                i=i+1;
                list.add(i);
                return list;
            }

            protected void setVO(Object data,HyperElementTable table)
            {
                // Only a MonthSoOrArByCustomerResult replaces the content; other data leave the
                // table untouched. Clearing first keeps exactly one row.
                if(data instanceof MonthSoOrArByCustomerResult)
                {
                    table.getDataBox().clear();
                    table.addElement(data);
                }
            }
            
            protected Object getPrintValue(int row, int col, Object obj)
            {
                // Columns after the name print null or blank values as "0.00" and numbers as
                // two-digit strings. Columns 0 and 1, and non-number values that are not blank,
                // pass through unchanged.
                if(col>1)
                {
                    if(obj==null)
                       return "0.00";
                    
                    if(BB2Util.isEmptyString(obj.toString()))
                    	return "0.00";
                       
                    if(obj instanceof Number)
                    {
                        Number number = (Number) obj;
                        return ClientUtil.getNumberStringWithTwoDigits(number);
                    }
                }
                return obj;
            }
        };
    }

    public void initTable(HyperElementTable table,Date monthFrom,Date monthTo)
    {
    	 // Re-registers the columns and resets the model, so calling this again with another range
    	 // rebuilds the month columns.
    	 ArrayList<ElementAttribute> att=initTableColumns(monthFrom, monthTo);
    	 table.registerElementClassAttributes(BB2Node.class, att);
         table.getTableModel().reset();
         table.initExtendColumn();
         int count=table.getColumnCount();
         // The month and total columns, index 2 onward, cannot be sorted; only the two customer
         // columns can.
         for(int i=2;i<count;i++)
         {
        	 table.getColumnByIndex(i).setSortable(false);
         }
         // These keys name the server-side fields used when the two customer columns are sorted.
         table.getSortByColumn().put(table.getColumnByIndex(0), "so.customerId");
         table.getSortByColumn().put(table.getColumnByIndex(1), "customer.name");
         table.setEditable(true);
    }
    /**
     * 创建每月列
     */
    public ElementAttribute createMonthColumn(String month)
    {    
    	Date date=YearMonthManager.getMonthFirstDate(month);
        // The header is the abbreviated month name plus a two-digit year in the client locale.
        // actionPerformed rebuilds this string to map a clicked header back to its month key, so
        // both places must keep the same pattern and locale.
        String monthDisplayName =new SimpleDateFormat("MMMyy",ClientContext.getLocale()).format(date);
        ElementAttribute attr= HyperElementTable.createClientProperty("bb2.monthAmountMap@"+month, monthDisplayName,false,new ARMonthStatAmountRenderer());
        attr.setExtraWidthAssignable(false);
        return attr;
    }
    public ElementAttribute createTotalColumn()
    {
    	 // Reads the "total" entry of the same map and, unlike the month columns, has no clickable
    	 // renderer.
    	 ElementAttribute attr=HyperElementTable.createClientProperty("bb2.monthAmountMap@total", AccountingUtil.getString("ARInvoiceItemBYPartAndDateListUI.SubTotal"), false);
         attr.setExtraWidthAssignable(false);
         return attr;
    }
    /**
     * "AR" makes month clicks open an invoice search; any other value a subclass returns opens a
     * credit-memo search instead.
     */
    public String getType()
    {
    	return "AR";
    }
    
    /**
     * Renders a month amount as a clickable money value, opens the matching search when it is
     * clicked, and writes the amount to Excel and PDF output.
     */
    public static class ARMonthStatAmountRenderer extends MonyHyperRenderer implements CustomRenderer ,PrintInfoRenderer
    {
    	 String monthDisplayName="";
    	 ARMonthStatListUI listUI=null;
    	 public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,int row, int column)
    	 {
            // Drawing a cell stores the header name and owning list UI in fields that
            // actionPerformed reads. A cell must therefore be drawn before its click is handled,
            // and the fields hold the last cell this instance drew.
            monthDisplayName=table.getColumnName(column);//得到那个月份
            listUI=(ARMonthStatListUI)ClientUtil.getClientUIForComponent(table);
    		// Non-numeric or blank values are shown as "0.00" and handed on as BigDecimal.ZERO.
    		if ((!(value instanceof Number))||value==null||BB2Util.isEmptyString(value.toString()))
            {
                 setText("0.00");
                 setToolTipText(getText());
                 value=BigDecimal.ZERO;
            }
            return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
    	 
    	 /**
    	  * Finds the map key whose formatted name matches the clicked header. It formats with
    	  * the client locale, as the headers do; if no key matches, monthValue stays empty.
    	  */
    	 public void actionPerformed(Component parent, Object value)
    	 {
    		MonthSoOrArByCustomerResult v=(MonthSoOrArByCustomerResult)value;
    		Object[] months=v.getMonthAmountMap().keySet().toArray();
    		String monthValue="";
    		if(months!=null)
    		{
    			for(int i=0;i<months.length;i++)
    			{
    				if(months[i]!=null)
    				{
    					String month=months[i].toString();
    					Date date=YearMonthManager.getMonthFirstDate(month);  
    					if(date!=null)
    					{
    						String monthDisplayName =new SimpleDateFormat("MMMyy",ClientContext.getLocale()).format(date);
    						if(this.monthDisplayName.equalsIgnoreCase(monthDisplayName))
    						{
    							monthValue=month;
    							break;
    						}
    					}
    				}
    			}
    		}
    		// The search covers the whole matched month, from its first date to its end date.
    		Date from=YearMonthManager.getMonthFirstDate(monthValue);
    		Date to=YearMonthManager.getMonthEndDate(monthValue);
    		String id=v.getCustomerId();
    		if("AR".equalsIgnoreCase(listUI.getType()))
    		{
    			ARHomePageSearchInvoiceByDatePane pane=new ARHomePageSearchInvoiceByDatePane(id,from,to,listUI.getStatus());
    			// Clicking the button programmatically runs the search as soon as the pane is
    			// built.
    			pane.getSearchButton().doClick();
    		}
    		else
    		{
    			CMHomePageByDateSearchCMPane pane=new CMHomePageByDateSearchCMPane(id,from,to,listUI.getStatus(),false);
    			pane.getSearchButton().doClick();
    		}
    	 }
    	 
    	 public void addPrintExcelCell(int colum, int row, Object vo,Object value, WritableCellFormat format, WritableSheet sheet)throws Exception
    	 {
    	     // Null or blank values are written as zero.
    	     if(value==null)
    	    	value="0.00";
    	     else
    	     {
    	    	 if(BB2Util.isEmptyString(value.toString()))
    	    	    value="0.00";
    	     }
    	    
    	     WritableCellFormat moneyCellFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8), new NumberFormat("#,##0.00"));
    	     // The value is formatted to two decimals and any grouping commas are stripped so
    	     // Double.valueOf can parse it. For example, "1,234.50" becomes "1234.50" and is
    	     // stored as a number; the "#,##0.00" format shows the commas again in the sheet.
    	     String numberStr=ClientUtil.getNumberStringWithTwoDigits(ClientUtil.getStringBigDeciaml(value.toString())).trim().replaceAll(",", "");
    	     WritableCell cell=new jxl.write.Number(colum,row,Double.valueOf(numberStr),moneyCellFormat);
    	     sheet.addCell(cell);
    	 }
    	 
    	 public PdfPCell getPrintCell(Object vo, Object value,Font font) throws Exception
    	 {
    		 // Blank or null amounts print as "0.00"; other values are formatted to two decimals
    		 // before being placed in the cell phrase.
    		 PdfPCell cell=new PdfPCell();
    		 if(value==null)
     	    	value="0.00";
     	     else
     	     {
     	    	 if(BB2Util.isEmptyString(value.toString()))
     	    	    value="0.00";
     	     }
     	     
    		 if(value!=null)
    		 {
    			 cell.setPhrase(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(ClientUtil.getStringBigDeciaml(value.toString())), font));
    		 }
    		 return cell;
    	 }
    }
}
