/*
 * Immutable message carrying a single int id fixed at construction.
 */
package com.zalmevex.agilelabs.prepaid.model;

public class UpdateHeaderEvent {
  private final int id;

  public UpdateHeaderEvent(int id) {
    this.id = id;
  }

  public int getId() {
    return id;
  }
}
