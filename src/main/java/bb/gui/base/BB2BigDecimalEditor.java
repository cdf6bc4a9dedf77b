/*
 * Table cell editor for BigDecimal values that rounds committed input to a fixed scale and
 * displays values with that many decimals.
 */
package bb.gui.base;

import bb.gui.ClientUtil;
import bb.gui.WindowUtil;

import java.math.BigDecimal;

import twaver.table.editor.BigDecimalEditor;

public class BB2BigDecimalEditor extends BigDecimalEditor {

	private boolean negative = true;
	private int digit = 4;
	
	public BB2BigDecimalEditor(){
		this("true");
	}
	
	public BB2BigDecimalEditor(String negative){
		this(negative, "4");
	}
	
	/**
	 * Both settings arrive as strings: any case of "true" allows negatives, and a digit value that
	 * is not an integer throws NumberFormatException.
	 */
	public BB2BigDecimalEditor(String negative, String digit) {
		super("table.alignment.number");
		
		this.negative = "true".equalsIgnoreCase(negative);
		this.digit = new Integer(digit);
		WindowUtil.addSelectAllAndPopuMenu(this.getComponent());
	}
	
	
	/**
	 * Valid input is rounded half up to the configured scale; for example, 1.23456 with a scale of
	 * 4 becomes 1.2346. Null or input failing the digit check becomes zero, and a failed parse
	 * returns the raw value.
	 */
	public Object getCellEditorValue(){
		Object obj = super.getCellEditorValue();
		if (!validate()) return obj;
		
		if(obj != null && ClientUtil.isDoubleDigit(obj.toString(), negative)){
			if (obj instanceof BigDecimal){
				return ((BigDecimal)obj).setScale(digit, BigDecimal.ROUND_HALF_UP);
			}else{
				try{
					return new BigDecimal(ClientUtil.getStringNumber(obj.toString())).setScale(digit, BigDecimal.ROUND_HALF_UP);
				}catch(Exception exception){
					return obj;
				}
			}
		}else{
			return BigDecimal.ZERO;
		}
	}
	
	/**
	 * A subclass that returns false here gets the raw editor value back, without rounding.
	 */
	protected boolean validate(){
		return true;
	}
	
	protected Object getDisplayValue(Object value){
		if (value instanceof BigDecimal)
			return ClientUtil.getNumberString((BigDecimal)value, digit);
		else 
			return value;
	}
}
