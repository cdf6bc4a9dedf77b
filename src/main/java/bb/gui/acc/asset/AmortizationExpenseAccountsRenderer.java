/*
 * Turns a collection of amortization expense account entries into one comma-separated
 * "account-percent%" string. The same text goes into a Swing table cell (also used as its
 * tooltip), an Excel cell through jxl and a PDF cell through iText. Asset entries supply
 * getAccount, depreciation entries supply getAmortizationExpenseAccount, and any other element is
 * skipped. The two export methods also write plain strings unchanged.
 */
package bb.gui.acc.asset;

import bb.common.AssetAmortizationExpenseAccountVO;
import bb.common.AssetDeprAmortizationExpenseAccountVO;
import bb.gui.ClientUtil;
import bb.gui.swing.PrintInfoRenderer;

import com.lowagie.text.Font;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

public class AmortizationExpenseAccountsRenderer extends DefaultTableCellRenderer 
implements PrintInfoRenderer{

	@Override
	public Component getTableCellRendererComponent(
			JTable table, Object value, boolean isSelected, boolean hasFocus,int row, int column) {
		
		// The superclass call sets the selection colours and default text, and that default text
		// stays for any value that is not a Collection.
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		
		if(value instanceof Collection){
			String text="";
			Collection c=(Collection)value;
			Iterator it=c.iterator();
			while(it.hasNext()){
				Object obj=it.next();
				
				if(obj instanceof AssetAmortizationExpenseAccountVO)
				{
					AssetAmortizationExpenseAccountVO vo = (AssetAmortizationExpenseAccountVO) obj;
					
					// Both entry types build the same ",account-percent%" fragment, so the mixed
					// text reads alike.
					text += "," + vo.getAccount() +"-"+ ClientUtil.getNumberStringWithoutEndZero(vo.getPercent())+"%";
				}
				else if(obj instanceof AssetDeprAmortizationExpenseAccountVO)
				{
					AssetDeprAmortizationExpenseAccountVO vo = (AssetDeprAmortizationExpenseAccountVO) obj;
					text +=","+vo.getAmortizationExpenseAccount()+"-"+ClientUtil.getNumberStringWithoutEndZero(vo.getPercent())+"%";
				}
			}			
			// Strips the leading comma, e.g. ",5100-60%,5200-40%" becomes "5100-60%,5200-40%". An
			// empty collection, or one with no known entries, gives "".
			text = text.isEmpty() ? "" : text.substring(1,text.length());	
			this.setText(text);
			this.setToolTipText(text);
		}		
		
		return this;
	}			

	
	@Override
	public void addPrintExcelCell(int colums, int row, Object vo, Object value,
			WritableCellFormat format, WritableSheet sheet) throws Exception {
		
		// Values that are neither a Collection nor a String write no cell at all.
		if(value instanceof Collection){
			String text = "";
			Collection accounts = (Collection)value;
			Iterator it = accounts.iterator();
			while(it.hasNext()){
				Object obj = it.next();
				
				if(obj instanceof AssetAmortizationExpenseAccountVO)
				{
					AssetAmortizationExpenseAccountVO o = (AssetAmortizationExpenseAccountVO)obj;
					text+=","+o.getAccount()+"-"+ ClientUtil.getNumberStringWithoutEndZero(o.getPercent())+"%";
				}
				else if(obj instanceof AssetDeprAmortizationExpenseAccountVO)
				{
					AssetDeprAmortizationExpenseAccountVO o = (AssetDeprAmortizationExpenseAccountVO)obj;
					text+=","+o.getAmortizationExpenseAccount()+"-"+ClientUtil.getNumberStringWithoutEndZero(o.getPercent())+"%";
				}
			}
			text = text.isEmpty() ? "" : text.substring(1,text.length());
			// The Label is placed at the given column and row in the caller's format.
			Label l = new Label(colums,row,text,format);
			sheet.addCell(l);
		}else if(value instanceof String){
			String text = "";
			if(value!=null){
				text = value.toString();
			}
			Label l = new Label(colums,row,text,format);
			sheet.addCell(l);
		}		
	}


	@Override
	public PdfPCell getPrintCell(Object vo, Object value, Font font)
			throws Exception {
		
		// Mirrors the Excel path, but returns the cell instead of adding it to a sheet.
		if(value instanceof Collection){
			String text = "";
			Collection c = (Collection)value;
			Iterator it = c.iterator();
			while(it.hasNext()){
				Object obj = it.next();
				
				if(obj instanceof AssetAmortizationExpenseAccountVO)
				{
					AssetAmortizationExpenseAccountVO o 
							= (AssetAmortizationExpenseAccountVO)obj;
					text +=","+o.getAccount() +"-"+ ClientUtil.getNumberStringWithoutEndZero(o.getPercent())+"%";
				}
				else if(obj instanceof AssetDeprAmortizationExpenseAccountVO)
				{
					AssetDeprAmortizationExpenseAccountVO o = (AssetDeprAmortizationExpenseAccountVO)obj;
					text +=","+o.getAmortizationExpenseAccount()+"-"+ClientUtil.getNumberStringWithoutEndZero(o.getPercent())+"%";
				}
			}
			text = text.isEmpty() ? "" : text.substring(1,text.length());
			PdfPCell cell = new PdfPCell();
			cell.setPhrase(new Phrase(text,font)); 				
			return cell;
		}else if(value instanceof String){
			String text = "";
			if(value!=null){
				text = value.toString();
			}
			PdfPCell cell = new PdfPCell();
			cell.setPhrase(new Phrase(text,font)); 				
			return cell;
		}
		// Any other value gives an empty cell rather than null, so callers can always add the
		// result.
		return new PdfPCell();
	}
}
