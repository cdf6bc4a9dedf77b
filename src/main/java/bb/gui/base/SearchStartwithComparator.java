/*
 * Case-insensitive prefix match: both values are cast to String and upper-cased, so "Apple"
 * matches condition "ap", and an empty condition matches every candidate.
 */
package bb.gui.base;

public class SearchStartwithComparator implements SearchComparator {
    public boolean equals(Object candidate, Object condition) {
        String sCandidate = ((String) candidate).toUpperCase();
        String sCondition = ((String) condition).toUpperCase();

        return sCandidate.startsWith(sCondition);
    }

}
