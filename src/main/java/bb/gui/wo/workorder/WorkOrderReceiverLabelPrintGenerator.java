/*
 * Renders work order receiver labels into a PDF, one page per receiver chosen in the companion
 * setting pane. addCustomInfo walks the pane's printItems and, for each one, writes the
 * description and the assembled quantity at fixed positions through printText. printText applies
 * the pane's X/Y offsets, clamps the position to the label area and draws the text as a template.
 * Positions and sizes are kept in small label units and multiplied by scale into PDF units. The
 * page is sized from the same width, height and gaps, with all margins zero.
 */
package bb.gui.wo.workorder;

import bb.common.WorkOrderReceiverVO;
import bb.gui.ClientUtil;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;

public class WorkOrderReceiverLabelPrintGenerator  extends TemplateGenerator
{
    WorkOrderReceiverLabelPrintSettingPane settingPane = null ;
    
    /**
     * Multiplier that converts the label units used for width, height and text positions into PDF
     * user-space units.
     */
    float scale = 28.353f;  
    
    /**
     * Printable label area: printText clamps positions to 0..width and 0..height. Each gap is
     * added to the page size.
     */
    private float width = 9f; 
    private float wgap=0.5f;
    private float height = 5.5f; 
    private float hgap=0.5f;
    /**
     * Font size for the text, also used for the template height (size + 2).
     */
    private int size = 10;

    public WorkOrderReceiverLabelPrintGenerator(WorkOrderReceiverLabelPrintSettingPane settingPane)
    {
        super();
        this.settingPane = settingPane ;
    }

    @Override
    protected void addCustomInfo( PdfWriter writer, Document document ) throws Exception
    {
        // The pane's checkInputAndGetData fills printItems. Until then it is an empty list, and no
        // label is printed.
        Collection<WorkOrderReceiverVO> receivers = settingPane.printItems ;
        if ( receivers == null || receivers.size() <= 0 )
        {
            return ;
        }

        Iterator<WorkOrderReceiverVO> it = receivers.iterator() ;
        while ( it.hasNext() )
        {
            WorkOrderReceiverVO vo = it.next() ;
            printOneReciever(vo,writer, document);
            document.newPage(); //start a new page for each receiver label
        }
    }

    private void printOneReciever(WorkOrderReceiverVO vo,PdfWriter writer, Document document) {
        String description = vo.getDescription();
        BigDecimal qty=vo.getQtyAssy();

        PdfContentByte cb = writer.getDirectContent();        
        // Both lines share x = 3.8 + 0.25 = 4.05. The description sits at y = 3.5 + 0.25 = 3.75
        // and the quantity 0.75 lower, at 4.5, because y grows downward from the top.
        printText(cb, document,description, 3.8f+wgap/2, 3.5f+hgap/2, true);
        printText(cb, document,ClientUtil.getNumberStringControlledDecimal(qty), 3.8f+wgap/2, 4.25f+hgap/2, true);        
    }

    private void printText(PdfContentByte cb, Document document, String text, float x, float y, boolean wrap) {
        // Offsets are read from the pane at print time. They are applied only when the text passes
        // the numeric check and wrap is set, and both callers pass true.
        if( settingPane != null&& ClientUtil.isDoubleDigit( settingPane.txtXOffset.getText(), true )&&wrap )
        {
            x = x + Float.valueOf( settingPane.txtXOffset.getText() ) ;
        }
        if( settingPane != null && ClientUtil.isDoubleDigit( settingPane.txtYOffset.getText(), true )&&wrap )
        {
            y = y + Float.valueOf( settingPane.txtYOffset.getText() ) ;
        }
        // Clamping keeps the text on the label: with an X offset of 6, the description's x of
        // 10.05 becomes 9.
        if (x < 0)
            x = 0;
        else if (x > width)
            x = width;
        if (y < 0)
            y = 0;
        else if (y > height)
            y = height;
        // The template is as wide as the rendered text and size + 2 tall. It is placed x*scale
        // from the left and y*scale below document.top(), so y is measured downward.
        float dataLen = TemplateGenerator.getWidthPoint(text, size);
        String orgText = text;
        text = orgText;
        PdfTemplate header = cb.createTemplate(dataLen, size + 2);
        cb.addTemplate(header, x * scale, document.top() - y * scale);
        header.beginText();
        // Puts the text baseline 4 units above the template's bottom edge.
        header.setTextMatrix(0, 4);
        showText(header, text, size);
        header.endText();
    }

    
    @Override
    protected PdfPageEventHelper getPageEvent()
    {
        return new PdfPageEventHelper();
    }
    
    @Override
    protected Rectangle getPageSize()
    {
        // With the defaults this gives 9.5 * 28.353 ≈ 269.4 by 6 * 28.353 ≈ 170.1 PDF units.
        Rectangle rectangle = new Rectangle(
                ( width + wgap) * scale,
                (height + hgap) * scale);
        return rectangle ;
    }    
    
    @Override
    public int getMarinLeft()
    {
        return 0;
    }
    
    @Override
    public int getMarinBottom()
    {
        return 0;
    }
    
    @Override
    public int getMarinRight()
    {
        return 0;
    }
    
    @Override
    public int getMarinTop()
    {
        return 0;
    }
}
