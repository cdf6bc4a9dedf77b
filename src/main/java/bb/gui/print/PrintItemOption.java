/*
 * Mutable settings for one printed item: whether it prints, its label and value key, optional MFR
 * and MPN keys with their own print flag, bracket printing and the iText font. Constructors cover
 * label items and MFR/MPN items; fields they leave out keep their defaults.
 */
package bb.gui.print;

import com.lowagie.text.Font;

public class PrintItemOption {
    private boolean isPrint;

    private String labelName;

    private String valueKey;

    private boolean isPrintMFR;

    private String MFRKey;

    private String MPNKey;

    /**
     * Defaults to true; only the four- and five-argument label constructors or the setter change
     * it.
     */
    private boolean isPrintBracket = true;

    /**
     * Holds the shared PrintConstant.COLUMN_FONT reference unless the five-argument constructor or
     * setFont supplies another.
     */
    private Font font = PrintConstant.COLUMN_FONT;

    public PrintItemOption(boolean isPrint, String labelName, String valueKey) {
        super();
        this.isPrint = isPrint;
        this.labelName = labelName;
        this.valueKey = valueKey;
    }

    public PrintItemOption(boolean isPrint, String labelName, String valueKey, boolean isPrintBracket) {
        super();
        this.isPrint = isPrint;
        this.labelName = labelName;
        this.valueKey = valueKey;
        this.isPrintBracket = isPrintBracket;
    }

    public PrintItemOption(boolean isPrint, String labelName, String valueKey, boolean isPrintBracket, Font font) {
        super();
        this.isPrint = isPrint;
        this.labelName = labelName;
        this.valueKey = valueKey;
        this.isPrintBracket = isPrintBracket;
        this.font = font;
    }

    /**
     * MFR/MPN form: labelName stays null, bracket printing stays true and the font stays the
     * column font.
     */
    public PrintItemOption(boolean isPrint, boolean isPrintMFR, String valueKey, String MFRKey, String MPNKey) {
        super();
        this.isPrint = isPrint;
        this.valueKey = valueKey;
        this.isPrintMFR = isPrintMFR;
        this.MFRKey = MFRKey;
        this.MPNKey = MPNKey;
    }

    public boolean isPrint() {
        return isPrint;
    }

    public void setPrint(boolean isPrint) {
        this.isPrint = isPrint;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getValueKey() {
        return valueKey;
    }

    public void setValueKey(String valueKey) {
        this.valueKey = valueKey;
    }

    public boolean isPrintMFR() {
        return isPrintMFR;
    }

    public void setPrintMFR(boolean isPrintMFR) {
        this.isPrintMFR = isPrintMFR;
    }

    public String getMFRKey() {
        return MFRKey;
    }

    public void setMFRKey(String key) {
        MFRKey = key;
    }

    public String getMPNKey() {
        return MPNKey;
    }

    public void setMPNKey(String key) {
        MPNKey = key;
    }

    public boolean isPrintBracket() {
        return isPrintBracket;
    }

    public void setPrintBracket(boolean isPrintBracket) {
        this.isPrintBracket = isPrintBracket;
    }

    public Font getFont() {
        return font;
    }

    public void setFont(Font font) {
        this.font = font;
    }

}
