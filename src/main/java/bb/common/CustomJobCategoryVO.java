package bb.common;

import java.io.Serializable;
import java.util.Vector;

public class CustomJobCategoryVO extends VO implements Serializable {

    private String id;
    private String name;
    private String comments;
    private Vector customJobCategoryGoods;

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

    public Vector getCustomJobCategoryGoods() {
        return customJobCategoryGoods;
    }

    public void setCustomJobCategoryGoods(Vector customJobCategoryGoods) {
        this.customJobCategoryGoods = customJobCategoryGoods;
    }
}
