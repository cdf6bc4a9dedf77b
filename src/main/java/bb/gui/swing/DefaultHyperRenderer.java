/*
 * Renders table cells as blue, underlined HTML link text. Part keys and parts show as "number ,
 * type", and numbers are formatted to decimal places unless formatNumber is off. isHyperLinkable
 * leaves blank, "." and "NA" values as plain text. Unselected cells get a white background, and
 * the tooltip repeats the rendered text.
 */
package bb.gui.swing;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.gui.ClientUtil;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public  class DefaultHyperRenderer extends DefaultTableCellRenderer implements HyperLinkable{
		/**
		 * Digits passed to ClientUtil.getNumberString; used only when formatNumber is true.
		 */
		private int decimal=4;
		private boolean formatNumber = true;
		
		public DefaultHyperRenderer(){
			super();
		}
		
		public DefaultHyperRenderer(int decimal){
			this.decimal = decimal;
		}
		
		public DefaultHyperRenderer(boolean formatNumber){
			this.formatNumber = formatNumber;
		}
	
		public boolean isFormatNumber() {
			return formatNumber;
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
				boolean hasFocus, int row, int column){			
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			if(this.getText()!=null){
				if(value==null){setText("");}
				else if ( value instanceof PartPK){
					PartPK pk = (PartPK) value;
					String partNumber = pk.getPartNumber();
					String text = getText((PartPK) value);
					// Link styling only when the part number is non-empty and not "NA" in any
					// case; e.g. number "A1", type "P" renders "A1 , P" underlined.
					if(partNumber!=null&&!"".equalsIgnoreCase(partNumber)&&!"NA".equalsIgnoreCase(partNumber)){
						setText(getRendererHtmlText(text,isSelected));
					}else{
						if(ClientUtil.isNullObject(partNumber)) setText("");
						else setText(text);
					}
				}else if ( value instanceof BB2Part){
					BB2Part part = (BB2Part)value;
					 // A part with no key, or a key whose number isNullObject rejects, renders
					 // empty.
					 if(part.getPartPk()!=null && !ClientUtil.isNullObject(part.getPartPk().getPartNumber())){
						PartPK pk =part.getPartPk();
						String partNumber = pk.getPartNumber();
						String text = getText(pk);
						 if(partNumber!=null&&!"".equalsIgnoreCase(partNumber)&&!"NA".equalsIgnoreCase(partNumber))					   
							 setText(getRendererHtmlText(text,isSelected));					   	  
						 else
							 setText(text);	
					 }else{
						 setText("");
					 }     
				}else{
					if(value instanceof Number){
						if(this.formatNumber){
							// isHyperLinkable reads the model value again rather than using value.
							if(!isHyperLinkable(table, row, column)){
								setText(ClientUtil.getNumberString((Number)value,decimal));
							}else setText(getRendererHtmlText(ClientUtil.getNumberString((Number)value,decimal),isSelected));					
						}else{
							if(!isHyperLinkable(table, row, column)) setText(((Number) value).toString());
							else	setText(getRendererHtmlText(((Number) value).toString(),isSelected));
						}
							
					}else{
						String text = value.toString() ;
						if(!isHyperLinkable(table, row, column)) setText(text);
						else  setText(getRendererHtmlText(text,isSelected));
					}
				}
			}
			
			// Selected cells keep the selection background set by super.
			if(!isSelected){
				setBackground(Color.white);
			}
			// The tooltip holds the rendered HTML; null and the "<html><br></html>" value get no
			// tooltip.
			if (value != null && !value.toString().equals("<html><br></html>")) {
				setToolTipText(this.getText());
			} else {
				setToolTipText(null);
			}
			return this;
		}
		
		
	 
		/**
		 * False for null and for the exact, case-sensitive strings "", ".", "NA" and
		 * "<html><br></html>"; true for every other value. row and column are view indices passed
		 * to getValueAt.
		 */
		public boolean isHyperLinkable(JTable table,int row,int column) {
			 Object value = table.getValueAt(row, column); 
			 if (value == null) return false;
			 if(value instanceof String){
				 String s = (String)value;
				 if(s.equals(""))return false;
				 if(s.equals("."))return false;		 
				 if(s.equals("NA"))return false;
				 if(s.equals("<html><br></html>"))return false;
				 return true;
			 }else{
				 return true;
			 }				
		}
		
		protected String getText(PartPK pk){
			return pk.getPartNumber()+ " , "+pk.getPartType();
		}
		
		protected String getRendererHtmlText(String text,  boolean selected ){
			return getRendererHtmlText(text, selected,false);
		}
		
		/**
		 * Bold wraps the text in <b> first. A selected cell gets underline only, keeping the
		 * selection foreground; otherwise the text is blue, e.g. "A1" becomes "<html><font
		 * color='blue'><u>A1</u></font></html>".
		 */
		protected String getRendererHtmlText(String text,  boolean selected,boolean bold ){
			if(bold)
				text = "<b>"+text+"</b>";
			if( selected){
				return "<html><u>"+text+"</u></html>";
			}else{
				return "<html><font color='blue'><u>"+text+"</u></font></html>";
			}
		}

	
	}
