/*
 * Keeps static, lazily loaded copies of the part types with their descriptions, the traceable
 * categories and the traceable specifications fetched from the server, and builds fresh lookup
 * maps from them. Each getter fetches only while its field is null. A ServerActionException is
 * shown to the user and leaves the field null, so the next call tries again. clearCache is
 * registered by name with CacheManager when the class loads. It and the narrower clear methods
 * null fields so that the following getter call fetches again.
 */
package bb.gui.eng;

import bb.common.PartTypeVO;
import bb.common.TraceableCategoriesVO;
import bb.common.TraceableSpecsVO;
import bb.gui.CacheManager;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;

import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeMap;

public final class EngineeringConst {
    /**
     * Part-type codes in server order; null until loaded, and still null after a failed fetch.
     */
    private static String[] partTypes;
    private static Hashtable partTypeDescriptions;
    private static Collection cats;
    private static Collection specs;
    public final static String PART_MAKEBUYX_MAKE = "MAKE";
    public final static String PART_MAKEBUYX_BUY = "BUY";
    public final static String PART_MAKEBUYX_X = "X";

    static {
        CacheManager.registerCache(EngineeringConst.class, "clearCache");
    }

    public static String[] getPartTypes() {
        if (partTypes == null) {
            try {
                Collection c = CompanySettingServerActionManager.getInstance().findAllPartType(
                        0, Integer.MAX_VALUE);
                // A null reply is cached as an empty array, so no further fetch happens until it
                // is cleared, and the descriptions table stays unset.
                if (c == null) {
                    return partTypes = new String[0];
                }
                // The array and the description table fill in one pass, and i indexes the array in
                // the collection's iteration order.
                partTypes = new String[c.size()];
                partTypeDescriptions = new Hashtable();
                int i = 0;
                for (Iterator it = c.iterator(); it.hasNext();) {
                    PartTypeVO vo = (PartTypeVO) it.next();
                    partTypes[i] = vo.getPartType();
                    partTypeDescriptions.put(vo.getPartType(), vo.getDescription());
                    i++;
                }
            } catch (ServerActionException se) {
                ClientUtil.showException(se);
            }
        }
        // After a failure, callers get a new empty array that is not cached.
        if (partTypes == null) {
            return new String[0];
        }
        // The cached array itself is returned, so changing its elements changes what later callers
        // see.
        return partTypes;
    }

    public static String getPartDescription(String type) {
        if (partTypeDescriptions == null) {
            getPartTypes();
        }
        // descriptions stay unloaded when the server returned nothing or failed
        if (partTypeDescriptions == null) {
            return null;
        }
        // A type not in the table yields null.
        return (String) partTypeDescriptions.get(type);
    }

    public static Collection getCats() {
        if (cats == null) {
            try {
                // The field stays null if the call fails, so this method can return null.
                cats = EngServerActionManager.getInstance().findAllTraceableCategories(0, Integer.MAX_VALUE);
            } catch (ServerActionException se) {
                ClientUtil.showException(se);
            }
        }
        return cats;
    }

    public static Collection getSpecs() {
        if (specs == null) {
            try {
                specs = EngServerActionManager.getInstance().findAllTraceableSpecs(0, Integer.MAX_VALUE);
            } catch (ServerActionException se) {
                ClientUtil.showException(se);
            }
        }
        return specs;
    }

    /**
     * Builds a new map on every call, keyed by quality id in ascending order; a null specs
     * collection yields an empty map.
     */
    public static TreeMap<Integer,String> getQualitySpecifications() {
        // An anonymous TreeMap subclass fills itself in its instance initializer. Example: specs
        // with quality ids 5 then 2 give keys 2, 5, and a repeated id keeps the last
        // specification.
        TreeMap<Integer, String> PART_QUALITY_SPECIFICATIONS = new TreeMap() {

            {
                Collection c = getSpecs();
                for (Iterator it = (c != null ? c : Collections.emptyList()).iterator(); it.hasNext();) {
                    TraceableSpecsVO spec = (TraceableSpecsVO) it.next();
                    put(new Integer(spec.getQualityId().intValue()), spec.getQualitySpecification());
                }
            }
        };
        return PART_QUALITY_SPECIFICATIONS;
    }

    /**
     * Builds a new map on every call; a null categories collection yields an empty map.
     */
    public static TreeMap<Character,String> getCriticalCategories() {
        TreeMap<Character, String> PART_CRITICAL_CATEGORYS = new TreeMap() {

            {
                Collection c = getCats();
                for (Iterator it = (c != null ? c : Collections.emptyList()).iterator(); it.hasNext();) {
                    TraceableCategoriesVO cat = (TraceableCategoriesVO) it.next();
                    // Only the first character of the category id is the key, so ids "A1" and "A2"
                    // share key 'A' and the later one wins; an empty id throws
                    // StringIndexOutOfBoundsException.
                    put(new Character(cat.getCategoryId().charAt(0)), cat.getCriticalityCategory());
                }
            }
        };
        return PART_CRITICAL_CATEGORYS;
    }

    /**
     * partTypeDescriptions is not nulled here; it is replaced only when getPartTypes next reloads.
     */
    public static void clearCache() {
        partTypes = null;
        cats = null;
        specs = null;
    }

    /**
     * Each narrower reset nulls one field, and the fetch happens on the next getter call.
     */
    public static void clearSpecs() {
        specs = null;
    }

    public static void clearCats() {
        cats = null;
    }

    public static void clearPartTypes() {
        partTypes = null;
    }
}
