package bb.gui.swing;

import bb.gui.ClientUtil;

import java.math.BigDecimal;

import org.apache.commons.lang.NumberUtils;

public class NumberwithTwo_ColorTextField extends ColorTextField {
  private String txt;
  public NumberwithTwo_ColorTextField(int i) {
    super(i);
    setHorizontalAlignment(ColorTextField.RIGHT);
  }
  /**
   * return zero if empty string ,otherwise return the number parsed from the converted string
   */
  public BigDecimal getTextNumberZero(){
    txt = super.getText();
    // Only empty text gives zero; a lone "-" goes on to parsing, unlike NumberTextField.
    if ((txt==null) || "".equalsIgnoreCase(txt)){// if empty string , set it to zero
      return BigDecimal.ZERO;
    }
    txt=ClientUtil.getStringNumber(txt);//get the converted string 
    // A parse failure escapes as NumberFormatException, with no focus change or message.
    return NumberUtils.createBigDecimal(txt); 
  }
  
  public BigDecimal getTextNumberNull(){
	    txt = super.getText();
	    // Empty text is treated as no text and gives null.
	    if ((txt==null) || "".equals(txt)){//if no text , return null
	      return null;
	    }else{
	    return new BigDecimal(ClientUtil.getStringNumber(txt));
	    }  
  }

  public void setText(BigDecimal bi){
    txt=ClientUtil.getNumberStringWithTwoDigits(bi);
   
    super.setText(txt);
  }

}
