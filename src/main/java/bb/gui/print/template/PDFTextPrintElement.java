/*
 * Draws one line of text at a template position on a PDF page. It is built either from a template
 * element, whose key is resolved against the bean map once in the constructor, or directly from
 * text, position, size and alignment. On each page, print may skip drawing when onPage is LAST and
 * this is not the last page, may re-resolve the key when updateOnPage is set, and then writes the
 * text into a small template placed on the page's direct content.
 */
package bb.gui.print.template;

import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * 文本打印元素
 * 
 */
public class PDFTextPrintElement extends PDFPrintElement {
    /**
     * 每厘米对应的点数
     */
    static float	scale			= 28.353f;
    private float	x				= 0f;
    private float	y				= 0f;
    private String	text			= "";
    private int		fontSize		= 7;
    private String	align			= "left";
    private int		decimalPlaces	= 0;																			// 数值保留几位小数
    /**
     * When true, print resolves key again before drawing, so the text matches the bean map at that
     * moment rather than at construction.
     */
    private boolean	updateOnPage	= false;
    private Map		javaBeans		= null;
    private String	key				= "";
    /**
     * Only LAST, in any case, limits printing to the last page; any other value prints on every
     * page.
     */
    private String	onPage			= PDFPrintConstant.PDFPrintOnPageType.EVERY;
    
    /**
     * 根据element构建实例
     * 
     * @param javabeans
     * @param textEl
     */
    public PDFTextPrintElement(Object javabeans, Element textEl) {
        key = textEl.getAttribute("key");
        x = Float.valueOf(textEl.getAttribute("x"));
        y = Float.valueOf(textEl.getAttribute("y"));
        // FontSize takes precedence over fontSize; the value must be an integer string, so "9.5"
        // throws NumberFormatException.
        fontSize = Integer.valueOf(textEl.getAttribute("FontSize") == null || "".equals(textEl.getAttribute("FontSize")) ? textEl.getAttribute("fontSize")
                : textEl.getAttribute("FontSize"));
        this.align = textEl.getAttribute("align");
        if ((textEl.getAttribute("decimalPlaces") != null) && (!"".equals(textEl.getAttribute("decimalPlaces")))) {
            this.decimalPlaces = Integer.valueOf(textEl.getAttribute("decimalPlaces"));
            if (decimalPlaces < 0) decimalPlaces = 0;
        }
        updateOnPage = Boolean.valueOf(textEl.getAttribute("updateOnPage") == null ? "false" : textEl.getAttribute("updateOnPage"));
        // getAttribute returns an empty string for an absent attribute, so onPage becomes "" here,
        // which is not LAST and prints on every page.
        onPage = (textEl.getAttribute("onPage") == null ? onPage : textEl.getAttribute("onPage"));
        this.javaBeans = (Map) javabeans;
        
        // The text is resolved once here with a null row bean and stored for print.
        Object o = TemplatePrintUtils.parseText(key, null, (Map) javabeans, decimalPlaces);
        text = TemplatePrintUtils.getObjectString(o, decimalPlaces);
    }
    
    /**
     * 构建新的实例
     * 
     * @param _text
     *            待显示的文本
     * @param _x
     *            在pdf里x值
     * @param _y
     *            在pdf里y值
     * @param _fontSize
     *            字体大小
     * @param _align
     *            对齐方式
     */
    public PDFTextPrintElement(String _text, float _x, float _y, int _fontSize, String _align) {
        text = _text;
        x = _x;
        y = _y;
        fontSize = _fontSize;
        align = _align;
    }
    
    @Override
    public void print(PdfWriter writer, Document document) {
        if (onPage.equalsIgnoreCase(PDFPrintConstant.PDFPrintOnPageType.LAST)) {
            if (!isLastPage()) return;
        }
        if (updateOnPage) {
            Object o = TemplatePrintUtils.parseText(key, null, javaBeans, decimalPlaces);
            text = TemplatePrintUtils.getObjectString(o, decimalPlaces);
        }
        PdfContentByte cb = writer.getDirectContent();
        float dateLen = TemplateGenerator.getWidthPoint(text, fontSize);
        // The template is twice the measured text width and at least 16 points high, leaving room
        // for the glyphs.
        PdfTemplate header = cb.createTemplate(dateLen * 2, fontSize > 16 ? fontSize : 16);
        // For right alignment x marks the right edge, so the template moves left by the text
        // width; any other value treats x as the left edge.
        if (align.equals("right")) {
            cb.addTemplate(header, x * scale - dateLen, document.top() - y * scale);
        } else {
            cb.addTemplate(header, x * scale, document.top() - y * scale);
        }
        header.beginText();
        // The baseline sits 4 points above the template's bottom edge.
        header.setTextMatrix(0, 4);
        TemplateGenerator.showText(header, text, false, fontSize, PrintConstant.BASE_FONT);
        header.endText();
    }
}
