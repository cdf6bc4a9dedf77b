/*
 * An abstract sales-margin list whose rows are SalesMarginListResult values, with an info pane,
 * and whose row actions go through ARSalesMarginActionManager. initARSalesMarginTableAttributes
 * builds the columns, adding one net-total column for each currency used in a date range. For
 * printing, getPageEvent draws a totals table at the top of every PDF page from getPrintTotalData,
 * and getTopMargin enlarges the top margin by that table's height. printTotalXLS writes the same
 * totals into a spreadsheet. Both the PDF and the spreadsheet take their currency headers from the
 * currency map of the last result that has one.
 */
package bb.gui.acc.ar;

import bb.common.BB2Util;
import bb.common.SalesMarginListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.addr.AddressUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.SalesMarginDetailRenderer;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import jxl.write.WritableSheet;

import twaver.ElementAttribute;

public abstract class ARSalesMarginListUI extends AbstractListUI{
    @Override
    protected AbstractActionManager createActionManager(){
        return new ARSalesMarginActionManager(this);
    }
	@Override
	protected Class getVOClass() {
		return SalesMarginListResult.class;
	}
    @Override
    protected boolean hasInfoPane(){
        return true;
    }

	/**
	 * Returns the column attributes in display order: customer id, name, country and state, then
	 * one net-total column per used currency, then sales, cost and margin in the company currency,
	 * then margin percent and a details column. The from and to dates only decide which currency
	 * columns appear.
	 */
	public static ArrayList<ElementAttribute> initARSalesMarginTableAttributes(Date from,Date to){
		String currency=CompanySettingServerActionManager.getInstance().getCompanyCurrency();
		Collection<String>collection=null;
		try {
			// If this call fails, the error is shown and collection stays null. The columns are
			// then built without any per-currency entries.
			collection=AccountingServerActionManager.getInstance().findGrossMarginUsedCurrencyByDate(from,to);
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
    	ArrayList<ElementAttribute> attributes=new ArrayList<ElementAttribute>();
        attributes.add( HyperElementTable.createClientProperty("bb2.customerId", AccountingUtil.getString("ARSalesMarginListUI.ID"), false, new CVAddressRenderer()));
        attributes.add( HyperElementTable.createClientProperty("bb2.customerName", AccountingUtil.getString("ARSalesMarginListUI.Customer"), false,true));
        attributes.add( HyperElementTable.createClientProperty("bb2.country", AccountingUtil.getString("ARSalesMarginListUI.Country"), false,false));
        attributes.add( HyperElementTable.createClientProperty("bb2.state", AddressUtil.getString("CVAddressMultilingualTable.State"), false,false));
        //显示总金额(多币种)
        if(collection!=null){
            String usedCurrency;
            for(Iterator<String>i=collection.iterator();i.hasNext();){
            	usedCurrency=i.next();
            	// Empty currency codes are skipped, so no column gets a blank code in its property
            	// name or title.
            	if(BB2Util.isEmptyString(usedCurrency)){
            		continue;
            	}
            	// The property name is the prefix plus the code; for example, a code of EUR gives
            	// "bb2.totalNetByCurrent@EUR". This adds one column per distinct code the server
            	// returned.
            	attributes.add( HyperElementTable.createClientProperty("bb2.totalNetByCurrent@"+usedCurrency, AccountingUtil.getString("ARSalesMarginListUI.TotalNet", usedCurrency), false,new NumberwithTwoRenderer()));	
            }	
        }
        attributes.add( HyperElementTable.createClientProperty("bb2.totalSales", AccountingUtil.getString("ARSalesMarginListUI.TotalNetBy",currency), false,new NumberwithTwoRenderer()));
        attributes.add( HyperElementTable.createClientProperty("bb2.totalCost", AccountingUtil.getString("ARSalesMarginListUI.TotalCost",currency), false,new NumberwithTwoRenderer()));
        attributes.add( HyperElementTable.createClientProperty("bb2.totalMargin", AccountingUtil.getString("ARSalesMarginListUI.TotalMargin",currency), false,new NumberwithTwoRenderer()));
        attributes.add( HyperElementTable.createClientProperty("bb2.marginPercent", AccountingUtil.getString("InvoiceItemListResult.MarginPercent"), false,new NumberwithTwoRenderer()));
        ElementAttribute elementAttribute=HyperElementTable.createClientProperty("bb2.text:Details", AccountingUtil.getString("ARSalesMarginListUI.Detail"), false,new SalesMarginDetailRenderer());
        // The attribute's params may be null, so a new map is created if needed. printWidth 0 is
        // put into it and the map is set back on the attribute.
        Map params=elementAttribute.getParams();
        if(params==null)
            params=new HashMap();
        params.put("printWidth", new Integer(0));
        elementAttribute.setParams(params);
        attributes.add( elementAttribute);
        return attributes;
    }

    /**
     * Adds 12 units for each totals row plus one header row, then 4 more. With two results that is
     * 12*(2+1)=36, so the margin becomes the superclass value plus 40; with no results only 4 is
     * added. getPrintTotalData must not return null here, since size() is called on it.
     */
    @Override
    public int getTopMargin(){
        Collection<SalesMarginListResult> collecton =(Collection<SalesMarginListResult>) getPrintTotalData();
        int row=collecton.size();
        int move=0;
        if(row!=0){
            move=12*(row+1);
        }
        return super.getTopMargin()+move+4;
    }

    @Override
    public PrintPageEvents getPageEvent() throws Exception{
        return new PrintPageEvents(getHeaderTitle(), true){
            @Override
            public void onEndPage(PdfWriter writer, Document document){
            	String currency=CompanySettingServerActionManager.getInstance().getCompanyCurrency();
                // The superclass end-of-page output is drawn first, and the totals table is added
                // after it.
                super.onEndPage(writer, document);
                //添加各币种金额总和
                Collection<String>currs=null;
                Collection<SalesMarginListResult>collection=(Collection<SalesMarginListResult>)getPrintTotalData();
                if(collection!=null&&collection.size()>0){
                	SalesMarginListResult result=null;
                	// Walks every result and keeps the key set of the last one that has a currency
                	// map, and those keys become the currency columns. If no result has a map,
                	// currs stays null and the table has only its three fixed columns.
                	for(Iterator<SalesMarginListResult>iter=collection.iterator();iter.hasNext();){
                		result=iter.next();
                		if(result==null||null==result.getTotalNetByCurrent()){
                			continue;
                		}
                		currs=result.getTotalNetByCurrent().keySet();
                	}
                }
                // The column count is 3 plus the number of currencies; two currencies give 5
                // columns. These match the header cells below: one per currency, then net, cost
                // and margin in the company currency.
                PdfPTable table = new PdfPTable(3+(currs==null?0:currs.size()));
                // The table spans the full width between the page's left and right margins.
                table.setTotalWidth(document.right() - document.left());
                table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
                //Header
                if(currs!=null&&currs.size()>0){
                	String curr=null;
                	for(Iterator<String> iter=currs.iterator();iter.hasNext();){
                		curr=iter.next();
                		table.addCell(TemplateGenerator.getPhraseFromText(AccountingUtil.getString("ARSalesMarginListUI.TotalNet",curr), PrintConstant.TITLE_FONT_8));
                	}
                }
                table.addCell(TemplateGenerator.getPhraseFromText(AccountingUtil.getString("ARSalesMarginListUI.TotalNetBy",currency), PrintConstant.TITLE_FONT_8));
                table.addCell(TemplateGenerator.getPhraseFromText(AccountingUtil.getString("ARSalesMarginListUI.TotalCost",currency), PrintConstant.TITLE_FONT_8));
                table.addCell(TemplateGenerator.getPhraseFromText(AccountingUtil.getString("ARSalesMarginListUI.TotalMargin",currency), PrintConstant.TITLE_FONT_8));
                
                if(collection!=null&&collection.size()>0){
                	SalesMarginListResult result=null;
                	Set<String>currencys=null;
                	Map<String,BigDecimal> curMap=null;
                	String curr=null;
                	for(Iterator<SalesMarginListResult>iter=collection.iterator();iter.hasNext();){
                		result=iter.next();
                		// Results without a currency map get empty currency cells so the row
                		// stays aligned with the header.
                		curMap=result.getTotalNetByCurrent();
                		if(curMap==null&&currs!=null){
                			for(int k=0;k<currs.size();k++){
                				table.addCell("");
                			}
                		}
                		currencys=curMap==null?null:curMap.keySet();
                		// A result that has a map adds one cell per key of its own map, in that
                		// map's key order, each holding the amount stored for that key.
                		if(currencys!=null&&currencys.size()>0){
                			for (Iterator iterator = currencys.iterator(); iterator.hasNext();) {
								curr=(String) iterator.next();
	                			table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberString(curMap.get(curr)), PrintConstant.VALUE_FONT_8));
							}
                		}
                		// Three fixed cells close every row. Cost is passed through
                		// PermissionPanel.getCost before it is printed.
                		table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberString(result.getTotalSales()), PrintConstant.VALUE_FONT_8));
                		table.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getCost( ClientUtil.getNumberString(result.getTotalCost())), PrintConstant.VALUE_FONT_8));
                		table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberString(result.getTotalMargin()), PrintConstant.VALUE_FONT_8));
                	}
                }
                
                // Rows 0 to -1 writes all rows. The y position is document.top() plus the table
                // height, so the table's top edge sits that far above the body and its bottom edge
                // lands at document.top(), in the top margin area.
                table.writeSelectedRows(0, -1, document.left(),
                        document.top() + table.getTotalHeight(),
                        writer.getDirectContent());
            }
        };
    }
	/**
	 * Writes a header line at index j with cell index i starting at 4, then one line per result,
	 * and returns the next unused j. With two currencies and three results, the headers use cells
	 * 4 to 8 on line j, the results fill lines j+1 to j+3, and j+4 is returned.
	 */
	@Override
	public int printTotalXLS(int j,WritableSheet sheet,Object infoVO,PrintJobSwingWorker printJob) throws Exception{
		int i=4;
		String currency=CompanySettingServerActionManager.getInstance().getCompanyCurrency();
		Collection<String>currs=null;
		Collection<SalesMarginListResult>collection=(Collection<SalesMarginListResult>)getPrintTotalData();
    	SalesMarginListResult result=null;
        // Uses the same rule as the PDF: the headers come from the key set of the last result that
        // has a currency map.
        if(collection!=null&&collection.size()>0){
        	for(Iterator<SalesMarginListResult> iter=collection.iterator();iter.hasNext();){
        		result=iter.next();
        		if(result==null||null==result.getTotalNetByCurrent()){
        			continue;
        		}
        		currs=result.getTotalNetByCurrent().keySet();
        	}
        }
        //xls title
        if(currs!=null&&currs.size()>0){
        	String curr=null;
        	for(Iterator<String>iter=currs.iterator();iter.hasNext();){
        		curr=iter.next();
        		printJob.addXLSCell(AccountingUtil.getString("ARSalesMarginListUI.TotalNet",curr), j, i, sheet);
        		i++;
        	}
        }
        printJob.addXLSCell(AccountingUtil.getString("ARSalesMarginListUI.TotalNetBy",currency), j, i, sheet);
        i++;
        printJob.addXLSCell(AccountingUtil.getString("ARSalesMarginListUI.TotalCost",currency), j, i, sheet);
        i++;
        printJob.addXLSCell(AccountingUtil.getString("ARSalesMarginListUI.TotalMargin",currency), j, i, sheet);
        // The margin header does not advance i, because every result line resets i to 4 anyway.
        j++;
        if(collection!=null&&collection.size()>0){
        	Set<String> currencys=null;
        	Map<String, BigDecimal> curMap=null;
        	String curr=null;
        	for(Iterator<SalesMarginListResult> iter=collection.iterator();iter.hasNext();){
        		i=4;
        		result=iter.next();
        		curMap=result.getTotalNetByCurrent();
        		if(curMap==null&&currs!=null){
        			// A result without a map skips past the currency cells, so its net, cost and
        			// margin still land under their own headers.
        			i+=currs.size();
        		}
        		currencys=curMap==null?null:curMap.keySet();
        		if(currencys!=null&&currencys.size()>0){
        			for(Iterator<String> iter_cur=currencys.iterator();iter_cur.hasNext();){
        				curr=iter_cur.next();
        				// Each currency amount is converted to text and passed through
        				// PermissionPanel.getCost before it is written.
        				printJob.addXLSCell(PermissionPanel.getCost(curMap.get(curr).toString()), j, i, sheet);
        				i++;
        			}
        		}
        		// Net and margin are written as the result's currency code, a space and the
        		// amount. Cost is written without a code, through PermissionPanel.getCost.
        		printJob.addXLSCell(result.getCurrency()+" "+result.getTotalSales(), j, i, sheet);
        		i++;
        		printJob.addXLSCell(PermissionPanel.getCost(result.getTotalCost().toString()), j, i, sheet);
        		i++;
        		printJob.addXLSCell(result.getCurrency()+" "+result.getTotalMargin(), j, i, sheet);
        		i++;
        		// Advances to the next line; after the loop, j is the first index below the last
        		// result, and that is what the method returns.
        		j++;
        	}
        }
		return j;
	}

}
