/*
 * Renders reference-document cells as a panel of link buttons, or as a single combo box once a
 * cell holds more than one entry, and opens the chosen document through
 * ClientUtil.rendererForOrders. Values can be plain strings, RefdocVO items or collections of
 * them, optionally wrapped in RefDoc1 or RefDoc2 holders that are unwrapped first. The refDoc2
 * flag, set once at construction, picks the button background and is passed negated into
 * getRefDocString and createButton. Excel and PDF exports join a collection's texts one per line.
 */
package bb.gui.swing.renderer;

import bb.common.RefdocVO;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.base.RefDoc1;
import bb.gui.base.RefDoc2;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.MaxRowHeight;
import bb.gui.swing.PrintInfoRenderer;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

public class BB2RefdocRenderer extends PanelRenderer implements MaxRowHeight, PrintInfoRenderer {

    /**
     * With a threshold of 1, a collection with two or more items becomes one combo box, and a
     * collection with one item becomes one button.
     */
    public static final int TOO_MUCH_REFDOC_THRESHOLD = 1;

    public static final Color refDoc1Color = Color.WHITE;
    public static final Color refDoc2Color = ColorStore.BACKGROUND_HOMEPAGE;
    
    /**
     * Fixed after construction; the no-argument constructor leaves it true.
     */
    private boolean refDoc2 = true;
    
    public BB2RefdocRenderer(){
    	this("true");
    }
    
    /**
     * Only the text "true" in any case sets the flag; any other text, including null, gives false.
     */
    public BB2RefdocRenderer(String isRefDoc2 ){
    	this.refDoc2 = "true".equalsIgnoreCase(isRefDoc2);
    }

    protected Collection<JComponent> getComponents(final JTable table, Object value, final int row, final int column) {
        Vector<JComponent> buttons = new Vector<JComponent>();
        // A RefDoc1 holder is unwrapped first and its content then checked for RefDoc2, so a
        // RefDoc1 holding a RefDoc2 is unwrapped twice.
        if (value instanceof RefDoc1) {
            value = ((RefDoc1) value).getRefdoc1();
        }
        if (value instanceof RefDoc2) {
            value = ((RefDoc2) value).getRefdoc2();
        }
        if (value instanceof Collection) {
            final Collection c = (Collection) value;
            Object[] items = c.toArray(new Object[0]);
            // Uses the raw item count, so for items "A" and "" the cell becomes a combo holding
            // only "A".
            boolean tooMuchRefdoc = items.length > TOO_MUCH_REFDOC_THRESHOLD;

            Vector<String> comboItems = new Vector<String>();
            if (items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    // Items that are neither String nor RefdocVO keep empty text and are skipped
                    // below.
                    String item = "";
                    if (items[i] instanceof String) {
                        item = items[i].toString();
                    }
                    if(items[i] instanceof RefdocVO){
                    	RefdocVO vo = (RefdocVO)items[i];
                    	item = ClientUtil.getRefDocString(vo,!refDoc2);
                    }
                    if (item != null && !item.trim().equals("")) {
                        final JButton button;
                        // createButton gets true exactly when refDoc2 is false, matching the
                        // negated flag given to getRefDocString.
                        if(!refDoc2){
                            button  = createButton(table, item, row, column,true);
                        }else{
                            button = createButton(table, item, row, column,false);
                        }
                        if (refDoc2) {
                            button.setBackground(ColorStore.BACKGROUND_HOMEPAGE);
                        } else {
                            button.setBackground(Color.white);
                        }
                        if (tooMuchRefdoc) {
                            comboItems.addElement(item);
                        } else {
                            buttons.addElement(button);
                        }
                    }
                }
            }
            // The combo is added only if at least one item had text, so a collection of blank
            // items renders an empty panel.
            if (tooMuchRefdoc && (!comboItems.isEmpty())) {
                final JComboBox combo = new JComboBox(comboItems);
                combo.setForeground(Color.blue);
                buttons.addElement(combo);
                combo.addPopupMenuListener(new PopupMenuListener() {

                    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                    }

                    // The document opens when the list closes, whether or not the selection
                    // changed, using the combo's current item.
                    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
                        String text = combo.getSelectedItem().toString();
                        ClientUtil.rendererForOrders(table, text);
                    }

                    public void popupMenuCanceled(PopupMenuEvent e) {
                    }
                });
            }
        } else {
            // A single value whose text is empty or equals "refDoc1" or "refDoc2" in any case gets
            // no button.
            if (value != null && (!value.toString().equals(""))
            		&&!value.toString().equalsIgnoreCase("refDoc1") 
            		&&!value.toString().equalsIgnoreCase("refDoc2")) {
                JButton button = createButton(table, value.toString(), row, column);
                buttons.addElement(button);
            }
        }
        return buttons;
    }

    /**
     * Each button opens the document named by its own label text when pressed.
     */
    protected void installActionListener(final JTable table, final JButton button, final int row, final int column) {
        button.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                String str = button.getText();
                ClientUtil.rendererForOrders(table, str);
            }
        });
    }

	@Override
	public void addPrintExcelCell(int colums, int row, Object vo, Object value,
			WritableCellFormat format, WritableSheet sheet) throws Exception {
		// A null value, or one that is neither String nor Collection, writes no cell.
		if(value==null){
			return;
		}
		if(value instanceof String ){
			WritableCell cell = new Label(colums,row, value.toString(), format);
			sheet.addCell(cell);
		}else if(value instanceof Collection ){
			Collection col = (Collection)value;
			Object[]items =col.toArray(new Object[0]);
			String text = "";
			for(Object item:items){
            	if(item instanceof String){
            		text += "\n"+item.toString();
            	}else if(item instanceof RefdocVO){
            		text += "\n"+ClientUtil.getRefDocString((RefdocVO)item, !refDoc2);
            	}
            }
            // Each item was prefixed with a newline, so dropping the first gives "\nA\nB" →
            // "A\nB"; replaceFirst takes a regex, and a newline matches itself.
            text = text.replaceFirst("\n", "");
            WritableCell cell = new Label(colums,row, text, format);
            sheet.addCell(cell);
		}
	}

	@Override
	public PdfPCell getPrintCell(Object vo, Object value, Font font)
			throws Exception {
		// Returns null rather than an empty cell for null values and for types other than String
		// and Collection.
		if(value==null){
			return null;
		}
		if(value instanceof String ){
			PdfPCell cell = new PdfPCell();
			cell.setPhrase(TemplateGenerator.getPhraseFromText(value.toString(), font));;
			return cell;
		}else if(value instanceof Collection ){
			Collection col = (Collection)value;
			Object[]items =col.toArray(new Object[0]);
			String text ="";
			for(Object item:items){
            	if(item instanceof String){
            		text += "\n"+item.toString();
            	}else if(item instanceof RefdocVO){
            		text += "\n"+ClientUtil.getRefDocString((RefdocVO)item, !refDoc2);
            	}
            }
            text = text.replaceFirst("\n", "");
			PdfPCell cell = new PdfPCell();
			cell.setPhrase(TemplateGenerator.getPhraseFromText(text, font));;
			return cell;
		}
		return null;
	}
}
