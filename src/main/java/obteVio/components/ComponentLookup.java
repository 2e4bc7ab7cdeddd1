/*
 * Static helpers that fetch components from a Firebase ComponentContainer, wrapping a bare Class
 * in Qualified.unqualified before each container call so callers need not build qualifiers
 * themselves.
 */
package obteVio.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Set;

public abstract class ComponentLookup {
  /**
   * Returns null when the container gives no provider; otherwise returns whatever the provider's
   * get yields, typed as Object because the raw Provider drops T.
   */
  public static <T> Object findProvider(ComponentContainer componentContainer, Qualified<T> qualified) {
    Provider provider = componentContainer.getProvider(qualified);
    return provider == null ? null : provider.get();
  }

  public static <T> T getComponent(ComponentContainer componentContainer, Class<T> type) {
    return componentContainer.get(Qualified.unqualified(type));
  }

  public static <T> Deferred<T> getDeferred(ComponentContainer componentContainer, Class<T> type) {
    return componentContainer.getDeferred(Qualified.unqualified(type));
  }

  public static <T> Provider<T> getProvider(ComponentContainer componentContainer, Class<T> type) {
    return componentContainer.getProvider(Qualified.unqualified(type));
  }

  public static <T> Set<T> getSet(ComponentContainer componentContainer, Qualified<T> qualified) {
    // No cast is needed: the qualifier carries the element type.
    return componentContainer.setOfProvider(qualified).get();
  }

  /**
   * Unlike getSet, this asks setOf directly rather than resolving a set provider first.
   */
  public static <T> Set<T> getSetOf(ComponentContainer componentContainer, Class<T> type) {
    return componentContainer.setOf(Qualified.unqualified(type));
  }
}
