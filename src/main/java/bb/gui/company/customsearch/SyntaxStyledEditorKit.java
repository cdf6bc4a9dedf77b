/*
 * Supplies a Swing styled editor kit whose documents restyle their whole text after every insert
 * and every removal. Each SqlDocument first resets all text to plain attributes, then applies the
 * keyword style to whole-word matches, then applies the string style to quoted runs. Because the
 * string pass runs last, a keyword inside quotes ends up styled as a string.
 */
package bb.gui.company.customsearch;

import java.awt.Color;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledEditorKit;

/**
 * Editor kit for SQL text: keywords are shown in bold blue and quoted strings in dark red; the
 * colouring is redone on each change.
 */
public class SyntaxStyledEditorKit extends StyledEditorKit {

    /**
     * Case-insensitive, with word boundaries on both sides, so "select" matches but "selected" and
     * "SELECTION" do not; "order by" gives two separate matches.
     */
    private static final Pattern KEYWORDS = Pattern.compile(
            "\\b(SELECT|FROM|WHERE|AND|OR|NOT|IN|IS|NULL|LIKE|BETWEEN|ORDER|GROUP|BY|HAVING|AS|ON|JOIN|LEFT|RIGHT|INNER|OUTER"
                    + "|UNION|ALL|DISTINCT|COUNT|SUM|MAX|MIN|AVG|CASE|WHEN|THEN|ELSE|END|ASC|DESC|EXISTS)\\b",
            Pattern.CASE_INSENSITIVE);

    /**
     * A quote runs to the next quote, with no escape handling: in 'it''s' the matcher finds 'it'
     * and then 's'. An unclosed quote matches nothing.
     */
    private static final Pattern STRINGS = Pattern.compile("'[^']*'");

    @Override
    public Document createDefaultDocument() {
        return new SqlDocument();
    }

    static class SqlDocument extends DefaultStyledDocument {

        private final SimpleAttributeSet plain = new SimpleAttributeSet();

        private final SimpleAttributeSet keyword = new SimpleAttributeSet();

        private final SimpleAttributeSet string = new SimpleAttributeSet();

        SqlDocument() {
            StyleConstants.setForeground(keyword, Color.blue);
            StyleConstants.setBold(keyword, true);
            StyleConstants.setForeground(string, new Color(128, 0, 0));
        }

        @Override
        public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
            // The text is inserted first, so highlight reads the new content.
            super.insertString(offs, str, a);
            highlight();
        }

        @Override
        public void remove(int offs, int len) throws BadLocationException {
            super.remove(offs, len);
            highlight();
        }

        /**
         * Restyles the entire document on each edit, so the cost grows with the document's length
         * rather than with the size of the edit.
         */
        private void highlight() throws BadLocationException {
            String text = getText(0, getLength());
            // The plain set is empty, and replacing with it clears earlier styling, for example
            // where an edit turned a keyword into an ordinary word. It also drops any attributes
            // the caller passed to insertString.
            setCharacterAttributes(0, text.length(), plain, true);
            Matcher m = KEYWORDS.matcher(text);
            while (m.find()) {
                setCharacterAttributes(m.start(), m.end() - m.start(), keyword, true);
            }
            // Applied after keywords so that a quoted run always overrides keyword styling inside
            // it.
            m = STRINGS.matcher(text);
            while (m.find()) {
                setCharacterAttributes(m.start(), m.end() - m.start(), string, true);
            }
        }
    }
}
