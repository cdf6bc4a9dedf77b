/*
 * Lists general ledger entries where each row also shows the entry's credit and debit lines,
 * stacked inside single cells. initTable builds the shared column set: transaction fields read
 * from "bb2." properties, then columns whose GLCreditDebitRenderer is chosen by a field name after
 * '@'. That renderer gathers the credit then debit lines of a GeneralLedgerVO and joins one field
 * of each line into a multi-line string, used alike for screen cells (HTML with <br>), Excel cells
 * and PDF cells (newline). The info pane adds a multiple-print button driven by the table's
 * selection.
 */
package bb.gui.acc.gl;

import bb.common.GeneralLedgerVO;
import bb.common.MultiLanguageAccountsChartVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.base.ReflectUtil;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PrintInfoRenderer;
import bb.gui.swing.renderer.GLCatAndSequenceRenderer;
import bb.gui.swing.renderer.GeneralLedgerRenderer;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class GLWithCreditDebitListUI extends AbstractListUI{

    /**
     * Rows of this list are GeneralLedgerVO objects, which the renderer casts row user objects to.
     */
    protected Class getVOClass() {
        return GeneralLedgerVO.class;
    }

    protected TTable createTable() {
        // The list always builds its table in print mode, so it starts from the selectable
        // attributes and is editable.
        return initTable(true);
    }

    protected boolean hasInfoPane() {
        return true;
    }

    public ListUIInfoPane getInfoPane() {
        return new GLWithCreditDebitListUIInfoPane(this);
    }

    /**
     * The value is a new empty Object; the info pane's setData does nothing with it.
     */
    public Object getInfoPaneData() throws ServerActionException {
        return new Object();
    }

    /**
     * With print true the column list starts from table.getSelectableAttributes(true, false) and
     * the table is made editable; with print false only the columns below are used and the table
     * stays non-editable.
     */
    public static HyperElementTable initTable(boolean print) {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attributes = null;
        if(print)
            attributes = table.getSelectableAttributes(true,false);
        else
            attributes = new ArrayList<ElementAttribute>();

        String prefix = "bb2.";

        // prepare other columns
        ElementAttribute attri = null;

        attri = HyperElementTable.createClientProperty(prefix + "transactionDate", AccountingUtil.getString("Generailedger.TransDate"),false);
        attributes.add(attri);

        attri = HyperElementTable.createClientProperty(prefix + "Object:bb.common.GLCatAndSequence:glCategory+categorySequence+transactionNumber", AccountingUtil.getString("Generailedger.Sequence"),
                false,new GLCatAndSequenceRenderer());
        attributes.add(attri);

        attri = HyperElementTable.createClientProperty(prefix + "transactionNumber", AccountingUtil.getString("Generailedger.Trans"),false,new GeneralLedgerRenderer());
        attributes.add(attri);

        attri = HyperElementTable.createClientProperty(prefix + "description", AccountingUtil.getString("Generailedger.Description"),false,true);
        attributes.add(attri);

        // The renderer is named by class name with the field after '@', the same field string the
        // GLCreditDebitRenderer constructor takes.
        attri = HyperElementTable.createClientProperty("CreditAndDebitForSummary", AccountingUtil.getString("Generailedger.Summary"),false,
                GLCreditDebitRenderer.class.getName() + "@description");
        attributes.add(attri);

        attri = HyperElementTable.createClientProperty("creditAndDebit", AccountingUtil.getString("Generailedger.Account"),false,
                GLCreditDebitRenderer.class.getName() + "@accountNumber");
        // Of these columns, only the account number column is marked with
        // setRowPackParticipable(true).
        attri.setRowPackParticipable(true);
        attributes.add(attri);

        attri = HyperElementTable.createClientProperty("AccountDescription",AccountingUtil.getString("Generailedger.AccountDescription"),false,
                GLCreditDebitRenderer.class.getName() + "@accountsChart.description");
        attributes.add(attri);

        attri = HyperElementTable.createClientProperty("CreditAndDebitForDebit", AccountingUtil.getString("Generailedger.Debit"),false,
                GLCreditDebitRenderer.class.getName() + "@debit");
        attributes.add(attri);

        attri = HyperElementTable.createClientProperty("CreditAndDebitForCredit", AccountingUtil.getString("Generailedger.Credit"),false,
                GLCreditDebitRenderer.class.getName() + "@credit");
        attributes.add(attri);

        table.registerElementClassAttributes(attributes);
        table.initExtendColumn();
        table.setEditable(print);
        return table;
    }

    @Override
    public String getHeaderTitle(){
        return AccountingUtil.getString("GLWithCreditDebitListUI.GLWithCreditDebit");
    }

    /**
     * Renders one field of every credit and debit line of a row's GeneralLedgerVO as stacked text.
     * The same text is produced for the screen, for Excel and for PDF, with only the line
     * separator differing.
     */
    public static class GLCreditDebitRenderer extends DefaultTableCellRenderer implements PrintInfoRenderer
    {
        /**
         * The line property read by reflection, such as accountNumber, debit, credit, description
         * or accountsChart.description.
         */
        String field = "";
        public GLCreditDebitRenderer(String field)
        {
            this.field = field;
        }

        @Override
        public Component getTableCellRendererComponent(JTable table,
                                                       Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int row,
                                                       int column) {
            // The superclass call sets up colours and borders; its text is overwritten below only
            // when the table is a HyperElementTable.
            super.getTableCellRendererComponent(table,
                                                value,
                                                isSelected,
                                                hasFocus,
                                                row,
                                                column);
            if (table instanceof HyperElementTable)
            {
                HyperElementTable htable = (HyperElementTable)table;
                // The cell value is ignored; the text comes from the whole row object, so every
                // credit/debit column of the same row lists the same lines in the same order.
                GeneralLedgerVO vo = (GeneralLedgerVO)htable.getElementByRowIndex(row).getUserObject();
                String text = getText(vo,field,"<br>");
                this.setVerticalAlignment(SwingConstants.TOP);
                this.setHorizontalAlignment(SwingConstants.CENTER);
                 // Account descriptions are left-aligned; every other field stays centred.
                 if(field.equalsIgnoreCase("accountsChart.description"))
                   this.setHorizontalAlignment(SwingConstants.LEFT);
                this.setText(text);
                setToolTipText(text);
            }

            return this;
        }


        /**
         * Writes the joined text with "\n" between lines into a copy of the given format with
         * wrapping on, so the shared format is left unchanged. A vo that is not a GeneralLedgerVO
         * yields an empty label.
         */
        public  void addPrintExcelCell(int colums,int row,Object vo,Object value,
                                      WritableCellFormat format,WritableSheet sheet) throws Exception {
            String text ="";
             if (vo instanceof GeneralLedgerVO)
              {
                  GeneralLedgerVO o = (GeneralLedgerVO)vo;
                  text = getText(o, this.field, "\n");
              }
              WritableCellFormat cellFormat = new WritableCellFormat(format);

              cellFormat.setWrap(true);  
               Label cell = new Label(colums, row,text,cellFormat);
               sheet.addCell(cell);
         }

        /**
         * 功能描述:获取pdf的单元格
         *
         * 输入参数:
         * @param vo 对象
         * @param value 单元格的值
         * @param font 字体
         * @return PdfPCell pdf的单元格
         * @throws Exception 有异常
         *
         */
        public PdfPCell getPrintCell(Object vo,Object value,Font font) throws Exception {
            // Returns an empty cell when vo is not a GeneralLedgerVO.
            PdfPCell cell = new PdfPCell();
            if (vo instanceof GeneralLedgerVO)
            {
                GeneralLedgerVO o = (GeneralLedgerVO)vo;
                String text = getText(o, this.field, "\n");
                cell.setPhrase(TemplateGenerator.getPhraseFromText(text, font));
            }
            return cell;
        }

        public static String getText(GeneralLedgerVO vo,String field,String newLine)
        {
            // A LinkedHashSet keeps credit lines before debit lines in iteration order and drops a
            // debit line equal to a credit line already added.
            Set set = new LinkedHashSet();
            set.addAll(vo.getAccountCredit());
            set.addAll(vo.getAccountDebit());
            return getText(set,field,newLine);
        }
        
        /**
         * Builds the text by appending the separator and then each line's value, then removing the
         * first separator. For example, with "\n" and debit values 10 and 20 it builds
         * "\n10…\n20…" and returns "10…\n20…".
         */
        public static String getText(Set set,String field,String newLine)
        {
            Iterator it = set.iterator();
            // HTML text for the screen is centred, except for the description field, which gets no
            // <center> tag.
            String c = field.equalsIgnoreCase("accountsChart.description")? "":"<center>";
            String text = newLine.equalsIgnoreCase("<br>") ? "<html>"+c:"";
            // For descriptions the per-language collection is read instead of the plain
            // description.
            String field1 = field.equalsIgnoreCase("accountsChart.description")?"accountsChart.multiLanuageDescription":field;
            try{
                 while(it.hasNext())
                 {
                     Object v = it.next();
                     // A line without the property still adds an empty line, so rows stay aligned
                     // with the other columns of the same entry.
                     boolean b = ReflectUtil.ispropertyNameExist(v, field1);
                     if(b)
                     {
                         Object fieldValue = ReflectUtil.getObjectBeanValue(v, field1);
                         if(field.equalsIgnoreCase("accountsChart.description"))
                         {
                             if(fieldValue!=null)
                             {
                                 // Picks the description whose language equals the client's
                                 // language code; if none matches, or the collection is null, the
                                 // line is empty.
                                 HashSet descSet=(HashSet)fieldValue;  
                                  fieldValue = "";
                                  for(Iterator iter=descSet.iterator();iter.hasNext();)
                                   {
                                       MultiLanguageAccountsChartVO multiDesc = (MultiLanguageAccountsChartVO)iter.next();
                                       if(multiDesc.getPk().getLanguage().equals(ClientContext.getLanguageCode()))
                                       {
                                           fieldValue = multiDesc.getDescription();
                                           break;
                                       }
                                       else
                                          fieldValue = "";
                                   }
                              }
                              else
                                 fieldValue = "";
                         }
                         // Numbers are formatted with ClientUtil.getNumberString to 2 places.
                         if(fieldValue instanceof Number)
                             text = text +newLine+ ClientUtil.getNumberString((Number) fieldValue, 2);
                         else
                         {
                             String s = fieldValue == null ? "" : fieldValue.toString();
                             // Strings longer than 18 characters are cut to their first 15 plus
                             // "...", so a 20-character text becomes 18 characters.
                             if (s.length() > 18)
                                 s = s.substring(0, 15) + "...";
                             text = text +newLine+ s;
                          }
                     }
                     else
                         text = text + newLine;
                  }
                  // Only the leading separator is removed; for HTML it is the first <br> after the
                  // opening tags. replaceFirst reads the separator as a regular expression, which
                  // "<br>" and "\n" match literally.
                  text = text.replaceFirst(newLine, "");
          }
          catch (Exception e) {
              // On any error the exception is shown and the text built so far is returned.
              ClientUtil.showException(e);
          }
          return text;
          }
    }
}
