/*
 * Decides, for a diff of two User lists, whether two entries are the same item by comparing getId
 * with ==, and whether their contents match by equal names and equal ages.
 */
package com.zalmevex.apblib.payments.recylerview;

import com.zalmevex.apblib.payments.genrerics.BaseDiffCallback;

import java.util.List;

public class UserDiffCallback extends BaseDiffCallback<User> {
  public UserDiffCallback(List<User> oldList, List<User> newList) {
    super(oldList, newList);
  }

  @Override
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {

    return getOldItems().get(oldItemPosition).getId() == getNewItems().get(newItemPosition).getId();
  }

  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    User oldUser = (User) getOldItems().get(oldItemPosition);
    User newUser = (User) getNewItems().get(newItemPosition);

    // getName on the old user must not be null here, or the equals call throws.
    return oldUser.getName().equals(newUser.getName()) && oldUser.getAge() == newUser.getAge();
  }
}
