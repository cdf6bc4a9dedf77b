package bb.gui;

import bb.gui.i18n.BB2Translator;

import java.awt.Component;
import java.math.BigDecimal;
import java.util.regex.Pattern;

import javax.swing.JTextField;

import jxl.Cell;
import jxl.Sheet;

/**
 * String helpers of the client.
 * StringUtil
 *
 */
public class StringUtil {

    private static final Pattern EMAIL_PATTERN = Pattern.compile("^[\\w!#$%&'*+/=?^`{|}~-]+(\\.[\\w!#$%&'*+/=?^`{|}~-]+)*@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$");

    private static final String[] ONES = {"", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine",
        "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen", "eighteen", "nineteen"};
    private static final String[] TENS = {"", "", "twenty", "thirty", "forty", "fifty", "sixty", "seventy", "eighty", "ninety"};
    private static final String[] GROUPS = {"", " thousand", " million", " billion", " trillion"};

    /**
     * Removes one trailing colon, ASCII or full-width, and the blanks around it: "Part:" gives
     * "Part".
     */
    public static String removeLastColon(String s) {
        if (s == null) {
            return null;
        }
        String text = s.trim();
        if (text.endsWith(":") || text.endsWith("\uFF1A")) {
            text = text.substring(0, text.length() - 1).trim();
        }
        return text;
    }

    /**
     * Removes one trailing comma: "a,b," gives "a,b".
     */
    public static String removeLastComma(String s) {
        if (s != null && s.endsWith(",")) {
            return s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * A voided order's number ends with "VOID"; this gives the number without it.
     */
    public static String removeVOID(String s) {
        if (s == null) {
            return null;
        }
        String text = s.trim();
        if (text.toUpperCase().endsWith("VOID")) {
            text = text.substring(0, text.length() - 4).trim();
            if (text.endsWith("-")) {
                text = text.substring(0, text.length() - 1);
            }
        }
        return text;
    }

    /**
     * The change order number as printed; none is 0.
     */
    public static String getChangeOrder(String changeOrder) {
        if (changeOrder == null || changeOrder.trim().length() == 0) {
            return "0";
        }
        return changeOrder.trim();
    }

    /**
     * The index from 0 of a spreadsheet column given by its letters: "A" is 0, "AB" is 27. A number
     * is taken as the column counted from 1. Null when the text is neither.
     */
    public static Integer getCellCol(String column) {
        if (column == null || column.trim().length() == 0) {
            return null;
        }
        String text = column.trim().toUpperCase();
        if (text.matches("\\d+")) {
            return Integer.valueOf(Integer.parseInt(text) - 1);
        }
        if (!text.matches("[A-Z]+")) {
            return null;
        }
        int col = 0;
        for (int i = 0; i < text.length(); i++) {
            col = col * 26 + (text.charAt(i) - 'A' + 1);
        }
        return Integer.valueOf(col - 1);
    }

    /**
     * The row and column, both from 0, of a spreadsheet cell such as "B3", which gives {2, 1}. Null
     * when the text names no cell.
     */
    public static int[] getCellRowAndColumn(String cell) {
        if (cell == null) {
            return null;
        }
        String text = cell.trim().toUpperCase();
        if (!text.matches("[A-Z]+\\d+")) {
            return null;
        }
        int index = 0;
        while (Character.isLetter(text.charAt(index))) {
            index++;
        }
        int column = getCellCol(text.substring(0, index)).intValue();
        int row = Integer.parseInt(text.substring(index)) - 1;
        return new int[] {row, column};
    }

    /**
     * True when every cell of the row is blank.
     */
    public static boolean isEmptyRow(Sheet sheet, int row) {
        if (row >= sheet.getRows()) {
            return true;
        }
        Cell[] cells = sheet.getRow(row);
        for (int i = 0; i < cells.length; i++) {
            if (cells[i].getContents() != null && cells[i].getContents().trim().length() > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * True for an ASCII letter or digit, which prints narrower than other characters.
     */
    public static boolean isLetterOrDigit(int codePoint) {
        return codePoint < 128 && Character.isLetterOrDigit(codePoint);
    }

    /**
     * True when the text holds ASCII characters only.
     */
    public static boolean isEnglishString(String s) {
        if (s == null) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) > 127) {
                return false;
            }
        }
        return true;
    }

    public static boolean isValidEmailAddress(String email) {
        return email != null && EMAIL_PATTERN.matcher(email.trim()).matches();
    }

    /**
     * Checks the address and tells the user when it is not one.
     */
    public static boolean isValidEmailAddress(String email, Component parent) {
        if (!isValidEmailAddress(email)) {
            CommonUI.showMessage(parent, BB2Translator.getGeneralString("StringUtil.InvalidEmailAddress", email == null ? "" : email));
            return false;
        }
        return true;
    }

    public static boolean isValidEmailAddress(JTextField field, Component parent) {
        if (!isValidEmailAddress(field.getText(), parent)) {
            field.requestFocus();
            field.selectAll();
            return false;
        }
        return true;
    }

    /**
     * Escapes the characters that HTML reads as markup.
     */
    public static String encodeHtmlString(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&':
                    sb.append("&amp;");
                    break;
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '"':
                    sb.append("&quot;");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * The company appended to a window's title, such as " - ACME".
     */
    public static String getCompanyNameForFrameTitle() {
        String company = ClientContext.getCompany();
        if (company == null || company.trim().length() == 0) {
            return "";
        }
        return " - " + company.toUpperCase();
    }

    /**
     * An amount in English words as written on a check: 1234.5 gives
     * "one thousand two hundred thirty-four and 50/100".
     */
    public static String convertMoney(BigDecimal money) {
        if (money == null) {
            money = BigDecimal.ZERO;
        }
        money = money.abs().setScale(2, BigDecimal.ROUND_HALF_UP);
        long whole = money.longValue();
        int cents = money.subtract(new BigDecimal(whole)).movePointRight(2).intValue();
        String words = whole == 0 ? "zero" : wholeToWords(whole);
        return words + " and " + (cents < 10 ? "0" : "") + cents + "/100";
    }

    private static String wholeToWords(long number) {
        String words = "";
        int group = 0;
        while (number > 0) {
            int part = (int) (number % 1000);
            if (part > 0) {
                words = hundredsToWords(part) + GROUPS[group] + (words.length() > 0 ? " " + words : "");
            }
            number = number / 1000;
            group++;
        }
        return words;
    }

    private static String hundredsToWords(int number) {
        String words = "";
        if (number >= 100) {
            words = ONES[number / 100] + " hundred";
            number = number % 100;
            if (number > 0) {
                words += " ";
            }
        }
        if (number >= 20) {
            words += TENS[number / 10];
            if (number % 10 > 0) {
                words += "-" + ONES[number % 10];
            }
        } else if (number > 0) {
            words += ONES[number];
        }
        return words;
    }
}
