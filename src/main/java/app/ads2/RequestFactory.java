/*
 * Single-method factory that builds a request object from a t_2 and a j_2.
 */
package app.ads2;

import dramerex.j_2;
import r7.t_2;

public interface RequestFactory {

    Object createRequest(t_2 context, j_2 params);
}
