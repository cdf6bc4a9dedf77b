package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;

import java.math.BigDecimal;

import javax.swing.JTextField;

import org.apache.commons.lang.NumberUtils;

/**
 * Text field for numeric input whose getters turn the text into a BigDecimal and whose setters
 * format a number into the text.
 */
public class NumberTextField extends JTextField {
	private String txt;
	
	public NumberTextField() {
		this(5, true);
	}
	public NumberTextField(int col) {
		this(col, true);
	}
	public NumberTextField(boolean isEdit) {
		this(5, isEdit);
	}
	public NumberTextField(int col, boolean isEdit) {
		super(col);
		setEditable(isEdit);
		// Numbers line up on the right.
		setHorizontalAlignment(JTextField.RIGHT);
	}
	/**
	 * return zero if empty string or '-' ,otherwise return the number parsed from the converted string
	 */
	public BigDecimal getTextNumberZero() throws BB2NumberFormatException {
		// The last read or written text is kept in txt and overwritten on every call.
		txt = super.getText();
		// A lone minus sign counts as zero, so a value still being typed as a negative reads as 0.
		if ((txt==null) || "".equalsIgnoreCase(txt) || "-".equalsIgnoreCase(txt)){// if empty string or '-' , set it to zero
			return BigDecimal.ZERO;
		}
		txt=ClientUtil.getStringNumber(txt);//get the converted string
		try{
			return NumberUtils.createBigDecimal(txt);
		}catch (NumberFormatException ex){  
			// On a parse failure focus returns here with the text selected, so the user can retype
			// it straight away.
			requestFocus();
			selectAll();
			// txt is the converted string here, so an empty result after conversion gives the
			// "need to input" message.
			if(txt!=null && !txt.equals("")){//show the wrong input in the message
				throw new BB2NumberFormatException(this,GeneralUtil.getString("NumberTextField.Invalidnumberformat")+" '"+txt+"'");
			}else{//no input
				throw new BB2NumberFormatException(this,GeneralUtil.getString("NumberTextField.Needtoinputanumber"));
			}
		}
	}

	/**
	 * Unlike getTextNumberZero, empty text gives null and a lone "-" is passed on to parsing.
	 */
	public BigDecimal getTextNumberNull() throws BB2NumberFormatException{
		txt = super.getText();
		if (txt==null || "".equalsIgnoreCase(txt)){
			//if empty string , return null
			return null;
		}

		try{
			return new BigDecimal(ClientUtil.getStringNumber(txt));
		}catch (NumberFormatException ex){
			requestFocus();
			selectAll();
			if(txt!=null && !txt.equals("")){//show the wrong input in the message
				// Unlike getTextNumberZero, these messages are fixed English strings rather than
				// translated ones.
				throw new BB2NumberFormatException(this,"Invalid number format: '"+txt+"'");
			}else{//no input
				throw new BB2NumberFormatException(this,"Need to input a number");
			}

		}	  

	}

	public void setText(int i){
		txt=ClientUtil.getNumberStringWithTwoDigits(i);
		super.setText(txt);
	}

	public void setText(BigDecimal bi){
		// Four decimal places is the default for BigDecimal text.
		setText(bi, 4);
	}
	public void setText(BigDecimal bi, int digit){
		txt=ClientUtil.getNumberString(bi,digit);
		super.setText(txt);
	}
	
	public void setTextWithoutControl(BigDecimal bi, int digit){
		txt=ClientUtil.getNumberStringWithoutControl(bi,digit);
		super.setText(txt);	
	}
	public void setTextWithoutControl(BigDecimal bi){
		// Two decimal places is the default here, unlike setText(BigDecimal).
		setTextWithoutControl(bi, 2);	
	}
}
