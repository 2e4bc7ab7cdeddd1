/*
 * Carries one step of an order flow for display. It holds an optional result payload of type T, a
 * step name, an action label, two drawable ids, the AppFeature flow and a flag that picks
 * placeholder rendering. Three constructors cover a placeholder step, a fully specified step and a
 * result-only step. The setters can change any field afterwards, so an instance can start as a
 * placeholder and be filled in later.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity._ui.orderstepresult;

import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature;

public class OrderStepResult<T> {

    private T resultObject;
    private AppFeature newOrderFlow;
    private String stepName;
    private String stepActionName;
    private int placeholderDrawableId;
    private int itemDrawableId;
    private boolean isPlaceholderViewType;

    /**
     * Builds a placeholder step: the flag is forced to true, while resultObject stays null and
     * placeholderDrawableId stays 0 until a setter supplies them.
     */
    public OrderStepResult(String stepName, String stepActionName, int itemDrawableId, AppFeature newOrderFlow) {
        this.stepName = stepName;
        this.stepActionName = stepActionName;
        this.itemDrawableId = itemDrawableId;
        this.newOrderFlow = newOrderFlow;
        this.isPlaceholderViewType = true;
    }

    public int getItemDrawableId() {
        return itemDrawableId;
    }

    public AppFeature getNewOrderFlow() {
        return newOrderFlow;
    }

    public int getPlaceholderDrawableId() {
        return placeholderDrawableId;
    }

    public T getResultObject() {
        return resultObject;
    }

    public String getStepActionName() {
        return stepActionName;
    }

    public String getStepName() {
        return stepName;
    }

    public boolean isPlaceholderViewType() {
        return isPlaceholderViewType;
    }

    public void setIsPlaceholderViewType(boolean placeholderViewType) {
        isPlaceholderViewType = placeholderViewType;
    }

    public void setItemDrawableId(int itemDrawableId) {
        this.itemDrawableId = itemDrawableId;
    }

    public void setNewOrderFlow(AppFeature newOrderFlow) {
        this.newOrderFlow = newOrderFlow;
    }

    public void setPlaceholderDrawableId(int placeholderDrawableId) {
        this.placeholderDrawableId = placeholderDrawableId;
    }

    /**
     * Returns this as a raw OrderStepResult, so a step can be filled and handed on in one
     * expression. Callers lose the type parameter and must cast getResultObject themselves.
     */
    public OrderStepResult setResultObject(T resultObject) {
        this.resultObject = resultObject;
        return this;
    }

    public void setStepActionName(String stepActionName) {
        this.stepActionName = stepActionName;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    /**
     * Copies every argument straight into its field, including the placeholder flag, and applies
     * no defaults.
     */
    public OrderStepResult(T resultObject, String stepName, String stepActionName, int placeholderDrawableId,
                           int itemDrawableId, AppFeature newOrderFlow, boolean isPlaceholderViewType) {
        this.resultObject = resultObject;
        this.stepName = stepName;
        this.stepActionName = stepActionName;
        this.placeholderDrawableId = placeholderDrawableId;
        this.itemDrawableId = itemDrawableId;
        this.newOrderFlow = newOrderFlow;
        this.isPlaceholderViewType = isPlaceholderViewType;
    }

    /**
     * Result-only form: both names stay null, both drawable ids stay 0 and the placeholder flag is
     * false.
     */
    public OrderStepResult(T resultObject, AppFeature newOrderFlow) {
        this.resultObject = resultObject;
        this.newOrderFlow = newOrderFlow;
    }
}
