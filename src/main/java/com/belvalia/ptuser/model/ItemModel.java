package com.belvalia.ptuser.model;

/**
 * One row of a local menu list (LocalData): a title, a drawable id for its icon and the route
 * path it opens. pic is 0 and activityUrl null when they are not set.
 */
public class ItemModel {
    private String name;
    private int pic;
    private String activityUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }
}
