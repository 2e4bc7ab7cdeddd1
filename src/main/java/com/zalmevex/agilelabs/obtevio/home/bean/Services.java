package com.zalmevex.agilelabs.obtevio.home.bean;

/**
 * One line of business as the home menu sends it (a tile's service or a drawer lob): its id,
 * which NavigationHandler.handleLobClick routes, its name and texts, and an optional web URL.
 */
public class Services {

    private int id;
    private String name;
    private String description;
    private String description1;
    private String lobURL;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription1() {
        return description1;
    }

    public void setDescription1(String description1) {
        this.description1 = description1;
    }

    public String getLobURL() {
        return lobURL;
    }

    public void setLobURL(String lobURL) {
        this.lobURL = lobURL;
    }

    /** The drawer lists lobs by this text. */
    @Override
    public String toString() {
        return name;
    }
}
