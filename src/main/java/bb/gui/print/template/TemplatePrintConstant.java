/*
 * Holds the string markers that template cells use, with template type and data source names kept
 * in nested classes.
 */
package bb.gui.print.template;

public final class TemplatePrintConstant {

    public static class TemplateType {

        public static final String XLS = "xls";
        public static final String XML = "xml";
    }

    public static class DateSource {

        public static final String BEAN = "java_bean";
        public static final String DATABASE = "database";
    }
    public final static String table_start = "table_start";
    public final static String table_end = "table_end";
    public final static String loop_start = "loop_start";
    public final static String loop_end = "loop_end";
    public final static String split = ",";
    public final static String colon = ":";
    /**
     * Expressions are joined from these parts, e.g. "{#" + "table_start" + "," + "data" + ":"
     * gives "{#table_start,data:".
     */
    public final static String expressionStart = "{#";
    public final static String expressionEnd = "}";
    public final static String data = "data";
    public final static String arithmeticalStart = "(#";
    public final static String arithmeticalEnd = ")";
    /**
     * Matches from "(#" through the last ")" in the text, since ".*" is greedy.
     */
    public final static String arithmeticalRegex = "\\(#.*\\)";
    public final static String formularStart = "[#";
    public final static String formularEnd = "]";
}
