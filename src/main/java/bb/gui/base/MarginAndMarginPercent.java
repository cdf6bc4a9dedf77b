/*
 * Holds a margin and a margin percent shown together in one table cell: toString renders both as
 * centred two-line HTML, and ordering compares the margins only.
 */
package bb.gui.base;

import bb.gui.ClientUtil;

import java.math.BigDecimal;

import org.apache.commons.lang.builder.CompareToBuilder;

/**
 * 
 * <p>
 * Title: MarginAndMarginPercent
 * </p>
 * 
 * <p>
 * Description: a value with two fields, margin and marginPercent, shown
 * together in one cell.
 * </p>
 */
public class MarginAndMarginPercent implements Comparable<MarginAndMarginPercent>{

	private BigDecimal margin;
    private BigDecimal marginPercent;
    public MarginAndMarginPercent(BigDecimal margin, BigDecimal marginPercent) {
    	this.margin = margin;
        this.marginPercent = marginPercent;
    }
    
    public BigDecimal getMarginPercent() {
		return marginPercent;
	}

	public void setMarginPercent(BigDecimal marginPercent) {
		this.marginPercent = marginPercent;
	}

	public BigDecimal getMargin() {
		return margin;
	}

	public void setMargin(BigDecimal margin) {
		this.margin = margin;
	}

	public String toString(){
		// When both values are null the cell is empty; when only one is null, ClientUtil's
		// null-aware formatter produces that line.
		if (margin == null && marginPercent == null) return "";
		
		// A negative margin is drawn in a light red font; the percent line is never coloured.
		boolean highlight = margin != null && margin.compareTo(BigDecimal.ZERO) < 0;
    	return "<html><center>"+
    	(highlight?"<font color=#FF9999>":"")+ClientUtil.getNumberStringWithTwoDigitsWithNullStr(
    			margin)+
    			(highlight?"</font>":"")+"<br>"+
    			ClientUtil.getNumberStringWithTwoDigitsWithNullStr(
    					marginPercent)+"%</center></html>";
    }

	/**
	 * Equal margins compare as 0 even when the percents differ, and CompareToBuilder puts a null
	 * margin before any non-null one, e.g. null < -5 < 10.
	 */
	public int compareTo(MarginAndMarginPercent o) {
		  if(this==o)
			  return 0;
		  if(o==null)
			  return 1;
		  return new CompareToBuilder()
		  					.append(this.getMargin(), o.getMargin())
		  					.toComparison();
	}
}
