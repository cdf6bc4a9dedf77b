/*
 * Edits an exchange-rate cell as a BigDecimal, formats it for display, normalizes entered values,
 * and falls back to the last displayed rate when zero is entered.
 */
package bb.gui.swing.editor;

import bb.gui.ClientUtil;

import java.math.BigDecimal;

import twaver.table.editor.BigDecimalEditor;

public class ExchangeRateEditor extends BigDecimalEditor
{
   /**
    * Holds the last rate passed to getDisplayValue; it is ONE until a rate has been shown.
    */
   private BigDecimal originalValue = BigDecimal.ONE;

   public Object getCellEditorValue()
   {
     Object value = super.getCellEditorValue();
     if ((value != null) && (!"".equals(value.toString()))) {
       BigDecimal checkValue = ClientUtil.getStringBigDeciaml(value.toString().trim(), 40);
       // A zero entry such as "0.000" is refused, and the last displayed rate is returned instead.
       if (checkValue.compareTo(BigDecimal.ZERO) == 0) {
         return this.originalValue;
       }
       return ClientUtil.getExchangeRateNumberBigDecimal(checkValue);
     }

     return super.getCellEditorValue();
   }

   protected Object getDisplayValue(Object value)
   {
     if ((value != null) && (!"".equals(value.toString().trim()))) {
       this.originalValue = ((BigDecimal)value);

       return ClientUtil.getExchangeRateNumberString(this.value.toString());
     }

     return super.getDisplayValue(value);
   }
}
