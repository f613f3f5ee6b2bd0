/*
 * Gives E3_2 implementers no-op defaults: the map, call, event and update handlers ignore their
 * arguments and return the shared R7.m_2.a value, and onReset does nothing, so an implementer
 * overrides only the handlers it needs.
 */
package app.ads2;

import dramerex.ec3;

import app.ads2.E3_2;

import java.util.Map;

/** Default handlers that do nothing and complete immediately. */
public interface AdListenerDefaults2 extends E3_2 {
  default Object handleMap(Map map, V7.d_2 completion) {
    return R7.m_2.a;
  }

  default Object handleCall(V7.d_2 completion) {
    return R7.m_2.a;
  }

  default void onReset() {
  }

  default Object handleEvent(n5.n_2 eventName, V7.d_2 completion) {
    return R7.m_2.a;
  }

  default Object handleUpdate(ec3 update, V7.d_2 completion) {
    return R7.m_2.a;
  }
}
