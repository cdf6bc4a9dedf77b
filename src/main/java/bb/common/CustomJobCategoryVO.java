/*
 * Mutable bean for a named record with an id, free-text comments and a collection of goods
 * entries; accessors store and return the same references, with no checks or copies.
 */
package bb.common;

import java.io.Serializable;
import java.util.Set;

public class CustomJobCategoryVO extends VO implements Serializable {

    private String id;
    private String name;
    private String comments;
    /**
     * Raw Set, so the element type is unchecked at compile time and elements come out as Object,
     * needing a cast when read.
     */
    private Set customJobCategoryGoods;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public Set getCustomJobCategoryGoods() {
        return customJobCategoryGoods;
    }

    public void setCustomJobCategoryGoods(Set customJobCategoryGoods) {
        this.customJobCategoryGoods = customJobCategoryGoods;
    }
}
