package com.zalmevex.apblib.recylerview;

import java.util.HashMap;

/**
 * One row of a generic list: the name of its view type (an ItemTypeHandler.ItemViewType name),
 * the object its holder binds, the form's posted data when the row needs it, and whether it is
 * shown expanded.
 *
 * @param <T> type of the object the row's holder binds
 */
public class FeedItem<T> {
    private final String viewType;
    private final T bindingData;
    private final HashMap<String, String> formDataMap;
    private boolean expandState;

    public FeedItem(String viewType, T bindingData) {
        this(viewType, bindingData, new HashMap<>());
    }

    public FeedItem(String viewType, T bindingData, HashMap<String, String> formDataMap) {
        this.viewType = viewType;
        this.bindingData = bindingData;
        this.formDataMap = formDataMap;
    }

    public String getViewType() {
        return viewType;
    }

    public T getBindingData() {
        return bindingData;
    }

    public HashMap<String, String> getFormDataMap() {
        return formDataMap;
    }

    public boolean getExpandState() {
        return expandState;
    }

    public void setExpandState(boolean expandState) {
        this.expandState = expandState;
    }
}
